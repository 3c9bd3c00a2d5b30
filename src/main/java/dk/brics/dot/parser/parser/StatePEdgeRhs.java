/*
 * Lets reductions read the edge right-hand side as an AEdgeRhs.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.AEdgeRhs;

@SuppressWarnings("all")
interface StatePEdgeRhs
{
	public Parser.Data1<AEdgeRhs> getPEdgeRhs();
}
