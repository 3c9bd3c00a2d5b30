/*
 * Lets reductions read the shifted ';' token from its stack entry.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.TSemicolon;

@SuppressWarnings("all")
interface StateTSemicolon
{
	public Parser.Data1<TSemicolon> getTSemicolon();
}
