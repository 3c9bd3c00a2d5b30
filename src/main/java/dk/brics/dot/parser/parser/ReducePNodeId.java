/*
 * States below a reduced PNodeId take its three values, two PIds and an ACompass, and continue.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.ACompass;
import dk.brics.dot.parser.node.PId;

interface ReducePNodeId {
    State shiftPNodeId(Parser.Data3<PId,PId,ACompass> data);
}
