/*
 * States below a reduced PEdgeStmt take its AEdgeStm value and return the next state.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.AEdgeStm;

interface ReducePEdgeStmt {
    State shiftPEdgeStmt(Parser.Data1<AEdgeStm> data);
}
