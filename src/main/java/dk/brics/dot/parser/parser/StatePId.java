/*
 * Lets reductions read an identifier symbol, held as Data1 of PId.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.PId;

@SuppressWarnings("all")
interface StatePId
{
	public Parser.Data1<PId> getPId();
}
