/*
 * Lets reductions read the subgraph identifier symbol, typed as a PId.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.PId;

@SuppressWarnings("all")
interface StatePSubgraphId
{
	public Parser.Data1<PId> getPSubgraphId();
}
