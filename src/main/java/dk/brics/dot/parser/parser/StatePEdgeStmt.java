/*
 * Lets reductions read a finished edge statement as an AEdgeStm.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.AEdgeStm;

@SuppressWarnings("all")
interface StatePEdgeStmt
{
	public Parser.Data1<AEdgeStm> getPEdgeStmt();
}
