/*
 * Lets reductions read the shifted ':' token from its stack entry.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.TColon;

@SuppressWarnings("all")
interface StateTColon
{
	public Parser.Data1<TColon> getTColon();
}
