/*
 * Declares one method that takes a list of AFieldDecl wrapped in Parser.Data1 and returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.AFieldDecl;

import java.util.List;

interface ReducePFieldDecl
{
    State shiftPFieldDecl(Parser.Data1<List<? extends AFieldDecl>> d);
}
