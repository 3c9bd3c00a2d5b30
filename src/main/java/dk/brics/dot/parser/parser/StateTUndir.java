/*
 * Lets reductions read the shifted TUndir token from its stack entry.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.TUndir;

@SuppressWarnings("all")
interface StateTUndir
{
	public Parser.Data1<TUndir> getTUndir();
}
