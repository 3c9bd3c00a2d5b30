/*
 * Lets reductions read a subgraph declaration as an ASubgraphStm value.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.ASubgraphStm;

@SuppressWarnings("all")
interface StatePSubgraphDecl
{
	public Parser.Data1<ASubgraphStm> getPSubgraphDecl();
}
