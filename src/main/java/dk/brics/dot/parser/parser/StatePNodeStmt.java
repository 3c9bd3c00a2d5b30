/*
 * Lets reductions read a finished node statement as an ANodeStm.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.ANodeStm;

@SuppressWarnings("all")
interface StatePNodeStmt
{
	public Parser.Data1<ANodeStm> getPNodeStmt();
}
