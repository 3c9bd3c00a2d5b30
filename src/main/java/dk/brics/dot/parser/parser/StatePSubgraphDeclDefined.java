/*
 * Lets reductions read a defined subgraph declaration as an ASubgraphStm.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.ASubgraphStm;

@SuppressWarnings("all")
interface StatePSubgraphDeclDefined
{
	public Parser.Data1<ASubgraphStm> getPSubgraphDeclDefined();
}
