/*
 * Lets a state receive a reduced AND-level expression and return the next state.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.PExp;

interface ReducePAndExp {
    State shiftPAndExp(Parser.Data1<PExp> res);
}
