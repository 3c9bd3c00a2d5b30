/*
 * Lets reductions read a single statement symbol, typed as a PStm.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.PStm;

@SuppressWarnings("all")
interface StatePStmt
{
	public Parser.Data1<PStm> getPStmt();
}
