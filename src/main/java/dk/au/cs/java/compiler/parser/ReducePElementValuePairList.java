/*
 * Declares one method that receives a list of AValuePairExp nodes in Parser.Data1, typed with an
 * extends wildcard, and returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.AValuePairExp;

import java.util.List;

interface ReducePElementValuePairList
{
    State shiftPElementValuePairList(Parser.Data1<List<? extends AValuePairExp>> d);
}
