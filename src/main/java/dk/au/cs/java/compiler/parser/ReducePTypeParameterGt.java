/*
 * Single callback that receives an ATypeParameter wrapped in Parser.Data1 and returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.ATypeParameter;

interface ReducePTypeParameterGt
{
    State shiftPTypeParameterGt(Parser.Data1<ATypeParameter> d);
}
