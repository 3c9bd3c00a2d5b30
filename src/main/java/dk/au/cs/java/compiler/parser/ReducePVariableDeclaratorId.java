/*
 * Single method that receives a Parser.Data2 holding a TIdentifier followed by a list of
 * ABracketDim, and returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.TIdentifier;

import java.util.List;

interface ReducePVariableDeclaratorId
{
    State shiftPVariableDeclaratorId(Parser.Data2<TIdentifier, List<? extends ABracketDim>> d);
}
