/*
 * Lets a state receive a reduced OR-level expression and return the next state.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.PExp;

interface ReducePOrExp {
    State shiftPOrExp(Parser.Data1<PExp> res);
}
