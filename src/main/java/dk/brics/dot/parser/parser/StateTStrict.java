/*
 * Lets reductions read the shifted TStrict token from its stack entry.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.TStrict;

@SuppressWarnings("all")
interface StateTStrict
{
	public Parser.Data1<TStrict> getTStrict();
}
