/*
 * Lets a state receive a reduced predicate value and return the next state.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.PPred;

interface ReducePPred {
    State shiftPPred(Parser.Data1<PPred> res);
}
