/*
 * States below a reduced PAList take its attribute list and return the next state.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.AAttr;

import java.util.List;

interface ReducePAList {
    State shiftPAList(Parser.Data1<List<? extends AAttr>> data);
}
