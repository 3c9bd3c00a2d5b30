/*
 * Single callback that receives a PWildcard wrapped in Parser.Data1 and returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.PWildcard;

interface ReducePWildcardGt
{
    State shiftPWildcardGt(Parser.Data1<PWildcard> d);
}
