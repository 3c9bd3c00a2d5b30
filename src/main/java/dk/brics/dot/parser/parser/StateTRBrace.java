/*
 * Lets reductions read the shifted '}' token from its stack entry.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.TRBrace;

@SuppressWarnings("all")
interface StateTRBrace
{
	public Parser.Data1<TRBrace> getTRBrace();
}
