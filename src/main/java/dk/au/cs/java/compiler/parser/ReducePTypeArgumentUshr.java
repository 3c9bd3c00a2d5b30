/*
 * Single-method contract: it takes a PTypeArgument wrapped in Parser.Data1 and yields a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.PTypeArgument;

interface ReducePTypeArgumentUshr
{
    State shiftPTypeArgumentUshr(Parser.Data1<PTypeArgument> d);
}
