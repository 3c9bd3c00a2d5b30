/*
 * Lets reductions read the shifted ',' token from its stack entry.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.TComma;

@SuppressWarnings("all")
interface StateTComma
{
	public Parser.Data1<TComma> getTComma();
}
