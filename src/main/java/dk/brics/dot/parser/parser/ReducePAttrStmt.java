/*
 * States below a reduced PAttrStmt take its PStm value and return the next state.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.PStm;

interface ReducePAttrStmt {
    State shiftPAttrStmt(Parser.Data1<PStm> data);
}
