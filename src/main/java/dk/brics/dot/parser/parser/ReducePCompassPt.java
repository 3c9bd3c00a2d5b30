/*
 * States below a reduced PCompassPt take its ACompass value and return the next state.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.ACompass;

interface ReducePCompassPt {
    State shiftPCompassPt(Parser.Data1<ACompass> data);
}
