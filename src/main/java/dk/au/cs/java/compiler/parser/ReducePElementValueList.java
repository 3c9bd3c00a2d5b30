/*
 * Single callback that takes a wildcard-typed list of PExp wrapped in Parser.Data1 and returns a
 * State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.PExp;

import java.util.List;

interface ReducePElementValueList
{
    State shiftPElementValueList(Parser.Data1<List<? extends PExp>> d);
}
