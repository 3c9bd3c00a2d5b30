/*
 * Lets a state receive a reduced set of names and return the next state.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.PSet;

interface ReducePSetExp {
    State shiftPSetExp(Parser.Data1<PSet> res);
}
