/*
 * Single callback that receives an AConstructorInvocationStm node wrapped in Parser.Data1 and
 * returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.AConstructorInvocationStm;

interface ReducePExplicitConstructorInvocation
{
    State shiftPExplicitConstructorInvocation(Parser.Data1<AConstructorInvocationStm> d);
}
