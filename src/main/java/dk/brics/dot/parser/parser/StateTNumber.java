/*
 * Lets reductions read the shifted TNumber token from its stack entry.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.TNumber;

@SuppressWarnings("all")
interface StateTNumber
{
	public Parser.Data1<TNumber> getTNumber();
}
