/*
 * Lets reductions read the shifted '=' token from its stack entry.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.TEq;

@SuppressWarnings("all")
interface StateTEq
{
	public Parser.Data1<TEq> getTEq();
}
