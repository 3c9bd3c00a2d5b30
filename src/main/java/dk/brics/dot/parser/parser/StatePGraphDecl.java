/*
 * Lets reductions read the graph declaration, typed as a PDot.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.PDot;

@SuppressWarnings("all")
interface StatePGraphDecl
{
	public Parser.Data1<PDot> getPGraphDecl();
}
