/*
 * Single callback that takes a list of ALocalDecl wrapped in Parser.Data1 and returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.ALocalDecl;

import java.util.List;

interface ReducePFormalParameters
{
    State shiftPFormalParameters(Parser.Data1<List<? extends ALocalDecl>> d);
}
