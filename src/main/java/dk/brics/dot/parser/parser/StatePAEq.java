/*
 * Lets a reduction read the PAEq symbol, held as a Data1 of PId.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.PId;

@SuppressWarnings("all")
interface StatePAEq
{
	public Parser.Data1<PId> getPAEq();
}
