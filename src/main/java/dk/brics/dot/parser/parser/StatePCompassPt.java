/*
 * Lets reductions read the PCompassPt symbol as an ACompass value.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.ACompass;

@SuppressWarnings("all")
interface StatePCompassPt
{
	public Parser.Data1<ACompass> getPCompassPt();
}
