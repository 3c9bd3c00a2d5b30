/*
 * Lets reductions read the shifted TNode token from its stack entry.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.TNode;

@SuppressWarnings("all")
interface StateTNode
{
	public Parser.Data1<TNode> getTNode();
}
