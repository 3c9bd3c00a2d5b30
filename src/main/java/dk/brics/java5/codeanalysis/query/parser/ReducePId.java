/*
 * Lets a state receive a reduced id value and return the next state.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.PId;

interface ReducePId {
    State shiftPId(Parser.Data1<PId> res);
}
