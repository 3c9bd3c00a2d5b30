/*
 * States below a reduced PAttrList take its attribute list and return the next state.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.AAttr;

import java.util.List;

interface ReducePAttrList {
    State shiftPAttrList(Parser.Data1<List<? extends AAttr>> data);
}
