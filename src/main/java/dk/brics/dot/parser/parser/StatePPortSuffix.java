/*
 * Lets reductions read the port suffix symbol as an ACompass value.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.ACompass;

@SuppressWarnings("all")
interface StatePPortSuffix
{
	public Parser.Data1<ACompass> getPPortSuffix();
}
