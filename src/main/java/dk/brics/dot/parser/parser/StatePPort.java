/*
 * Lets reductions read a port as two parts: PId and ACompass.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.ACompass;
import dk.brics.dot.parser.node.PId;

@SuppressWarnings("all")
interface StatePPort
{
	public Parser.Data2<PId,ACompass> getPPort();
}
