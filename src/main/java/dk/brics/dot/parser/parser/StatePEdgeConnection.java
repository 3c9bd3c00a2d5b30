/*
 * Lets reductions read one edge connection stored on the stack.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.PEdgeConnection;

@SuppressWarnings("all")
interface StatePEdgeConnection
{
	public Parser.Data1<PEdgeConnection> getPEdgeConnection();
}
