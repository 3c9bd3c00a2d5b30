/*
 * States below a reduced PId take its PId value and return the next state.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.PId;

interface ReducePId {
    State shiftPId(Parser.Data1<PId> data);
}
