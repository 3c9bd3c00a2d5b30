/*
 * Declares one method that takes a list of PDecl wrapped in Parser.Data1 and returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.PDecl;

import java.util.List;

interface ReducePEnumBodyDecls
{
    State shiftPEnumBodyDecls(Parser.Data1<List<? extends PDecl>> d);
}
