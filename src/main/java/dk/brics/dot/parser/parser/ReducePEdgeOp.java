/*
 * States below a reduced PEdgeOp take its PEdgeOp value and return the next state.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.PEdgeOp;

interface ReducePEdgeOp {
    State shiftPEdgeOp(Parser.Data1<PEdgeOp> data);
}
