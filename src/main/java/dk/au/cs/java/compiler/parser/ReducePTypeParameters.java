/*
 * Single-method contract: it takes a list of ATypeParameter wrapped in Parser.Data1 and returns a
 * State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.ATypeParameter;

import java.util.List;

interface ReducePTypeParameters
{
    State shiftPTypeParameters(Parser.Data1<List<? extends ATypeParameter>> d);
}
