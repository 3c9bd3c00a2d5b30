/*
 * Lets reductions read an attribute statement, typed as a PStm.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.PStm;

@SuppressWarnings("all")
interface StatePAttrStmt
{
	public Parser.Data1<PStm> getPAttrStmt();
}
