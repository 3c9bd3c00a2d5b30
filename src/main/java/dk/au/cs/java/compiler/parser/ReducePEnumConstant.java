/*
 * Package-private contract whose one method takes an AEnumConstant wrapped in Parser.Data1 and
 * returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.AEnumConstant;

interface ReducePEnumConstant
{
    State shiftPEnumConstant(Parser.Data1<AEnumConstant> d);
}
