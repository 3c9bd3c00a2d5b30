/*
 * Lets reductions read the shifted '[' token from its stack entry.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.TLBracket;

@SuppressWarnings("all")
interface StateTLBracket
{
	public Parser.Data1<TLBracket> getTLBracket();
}
