/*
 * Lets reductions read the shifted TGraph token from its stack entry.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.TGraph;

@SuppressWarnings("all")
interface StateTGraph
{
	public Parser.Data1<TGraph> getTGraph();
}
