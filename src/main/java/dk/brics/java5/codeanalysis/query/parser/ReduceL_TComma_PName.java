/*
 * Lets a state receive a reduced list of names and return the following state.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.PName;

import java.util.List;

interface ReduceL_TComma_PName {
    State shiftL_TComma_PName(Parser.Data1<List<? extends PName>> res);
}
