/*
 * Lets reductions read the shifted ']' token from its stack entry.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.TRBracket;

@SuppressWarnings("all")
interface StateTRBracket
{
	public Parser.Data1<TRBracket> getTRBracket();
}
