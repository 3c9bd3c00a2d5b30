/*
 * States below a reduced PPortSuffix take its ACompass value and return the next state.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.ACompass;

interface ReducePPortSuffix {
    State shiftPPortSuffix(Parser.Data1<ACompass> data);
}
