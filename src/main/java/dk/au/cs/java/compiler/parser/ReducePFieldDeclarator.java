/*
 * Single method that receives a Parser.Data3 holding, in order, a TIdentifier, a list of
 * ABracketDim and a PExp, and returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TIdentifier;

import java.util.List;

interface ReducePFieldDeclarator
{
    State shiftPFieldDeclarator(Parser.Data3<TIdentifier, List<? extends ABracketDim>, PExp> d);
}
