/*
 * Lets reductions read the shifted TIdentifier token from its stack entry.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.TIdentifier;

@SuppressWarnings("all")
interface StateTIdentifier
{
	public Parser.Data1<TIdentifier> getTIdentifier();
}
