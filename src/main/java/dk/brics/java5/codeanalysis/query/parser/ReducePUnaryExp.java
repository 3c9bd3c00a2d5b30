/*
 * Lets a state receive a reduced unary expression and return the next state.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.PExp;

interface ReducePUnaryExp {
    State shiftPUnaryExp(Parser.Data1<PExp> res);
}
