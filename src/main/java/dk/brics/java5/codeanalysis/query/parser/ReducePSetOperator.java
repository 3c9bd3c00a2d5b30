/*
 * Lets a state receive a reduced set operator and return the next state.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.PSetOp;

interface ReducePSetOperator {
    State shiftPSetOperator(Parser.Data1<PSetOp> res);
}
