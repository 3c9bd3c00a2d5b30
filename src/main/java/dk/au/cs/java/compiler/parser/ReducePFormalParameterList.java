/*
 * Declares one method that receives a wildcard-typed list of ALocalDecl nodes wrapped in
 * Parser.Data1 and returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.ALocalDecl;

import java.util.List;

interface ReducePFormalParameterList
{
    State shiftPFormalParameterList(Parser.Data1<List<? extends ALocalDecl>> d);
}
