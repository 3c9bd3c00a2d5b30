/*
 * Lets reductions read the shifted TEdge token from its stack entry.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.TEdge;

@SuppressWarnings("all")
interface StateTEdge
{
	public Parser.Data1<TEdge> getTEdge();
}
