/*
 * Lets a state receive a single reduced name and return the next state.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.PName;

interface ReducePName {
    State shiftPName(Parser.Data1<PName> res);
}
