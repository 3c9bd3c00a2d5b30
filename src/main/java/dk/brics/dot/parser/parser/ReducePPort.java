/*
 * States below a reduced PPort take its PId and ACompass pair and return the next state.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.ACompass;
import dk.brics.dot.parser.node.PId;

interface ReducePPort {
    State shiftPPort(Parser.Data2<PId,ACompass> data);
}
