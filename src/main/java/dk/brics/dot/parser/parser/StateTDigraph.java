/*
 * Lets reductions read the shifted TDigraph token from its stack entry.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.TDigraph;

@SuppressWarnings("all")
interface StateTDigraph
{
	public Parser.Data1<TDigraph> getTDigraph();
}
