/*
 * Lets reductions read the shifted TSubgraph token from its stack entry.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.TSubgraph;

@SuppressWarnings("all")
interface StateTSubgraph
{
	public Parser.Data1<TSubgraph> getTSubgraph();
}
