/*
 * Lets a state receive a reduced simple expression and return the next state.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.PExp;

interface ReducePSimpleExp {
    State shiftPSimpleExp(Parser.Data1<PExp> res);
}
