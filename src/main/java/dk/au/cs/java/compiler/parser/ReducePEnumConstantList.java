/*
 * Single callback that accepts a wildcard-typed list of AEnumConstant nodes wrapped in
 * Parser.Data1 and returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.AEnumConstant;

import java.util.List;

interface ReducePEnumConstantList
{
    State shiftPEnumConstantList(Parser.Data1<List<? extends AEnumConstant>> d);
}
