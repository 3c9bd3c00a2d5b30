/*
 * States below a reduced PStmt take its PStm value and return the next state.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.PStm;

interface ReducePStmt {
    State shiftPStmt(Parser.Data1<PStm> data);
}
