/*
 * Lets a state receive one reduced name from a list and return the next state.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.PName;

interface Reduce_TComma_PName {
    State shift_TComma_PName(Parser.Data1<PName> res);
}
