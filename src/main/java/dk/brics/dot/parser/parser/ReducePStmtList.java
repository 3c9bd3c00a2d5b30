/*
 * States below a reduced PStmtList take its statement list and return the next state.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.PStm;

import java.util.List;

interface ReducePStmtList {
    State shiftPStmtList(Parser.Data1<List<? extends PStm>> data);
}
