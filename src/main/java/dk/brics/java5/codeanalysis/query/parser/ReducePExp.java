/*
 * Lets a state receive a reduced top-level expression and return the next state.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.PExp;

interface ReducePExp {
    State shiftPExp(Parser.Data1<PExp> res);
}
