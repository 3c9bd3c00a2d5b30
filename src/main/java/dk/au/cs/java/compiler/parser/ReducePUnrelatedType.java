/*
 * Declares one method that receives a PType wrapped in Parser.Data1 and returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.PType;

interface ReducePUnrelatedType
{
    State shiftPUnrelatedType(Parser.Data1<PType> d);
}
