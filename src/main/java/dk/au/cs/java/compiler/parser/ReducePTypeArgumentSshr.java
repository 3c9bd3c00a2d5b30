/*
 * Declares one method that receives a PTypeArgument wrapped in Parser.Data1 and returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.PTypeArgument;

interface ReducePTypeArgumentSshr
{
    State shiftPTypeArgumentSshr(Parser.Data1<PTypeArgument> d);
}
