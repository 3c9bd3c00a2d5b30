/*
 * Lets reductions read the statement list as a PStm list.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.PStm;

import java.util.List;

@SuppressWarnings("all")
interface StatePStmtList
{
	public Parser.Data1<List<? extends PStm>> getPStmtList();
}
