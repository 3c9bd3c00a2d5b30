/*
 * Lets reductions read the shifted '{' token from its stack entry.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.TLBrace;

@SuppressWarnings("all")
interface StateTLBrace
{
	public Parser.Data1<TLBrace> getTLBrace();
}
