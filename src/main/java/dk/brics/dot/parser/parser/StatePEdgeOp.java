/*
 * Lets reductions read the edge operator stored on the stack.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.PEdgeOp;

@SuppressWarnings("all")
interface StatePEdgeOp
{
	public Parser.Data1<PEdgeOp> getPEdgeOp();
}
