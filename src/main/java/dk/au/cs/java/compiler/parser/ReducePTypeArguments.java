/*
 * Single callback that accepts a list of PTypeArgument wrapped in Parser.Data1 and returns a
 * State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.PTypeArgument;

import java.util.List;

interface ReducePTypeArguments
{
    State shiftPTypeArguments(Parser.Data1<List<? extends PTypeArgument>> d);
}
