/*
 * Lets reductions read a node id as three parts: PId, PId, ACompass.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.ACompass;
import dk.brics.dot.parser.node.PId;

@SuppressWarnings("all")
interface StatePNodeId
{
	public Parser.Data3<PId,PId,ACompass> getPNodeId();
}
