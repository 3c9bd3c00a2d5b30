/*
 * States below a reduced PNodeStmt take its ANodeStm value and return the next state.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.ANodeStm;

interface ReducePNodeStmt {
    State shiftPNodeStmt(Parser.Data1<ANodeStm> data);
}
