/*
 * States below a reduced PAEq take its PId value and return their successor state.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.PId;

interface ReducePAEq {
    State shiftPAEq(Parser.Data1<PId> data);
}
