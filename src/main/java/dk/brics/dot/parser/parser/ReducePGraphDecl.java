/*
 * States below a reduced PGraphDecl, such as State0, take the PDot and return the next state.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.PDot;

interface ReducePGraphDecl {
    State shiftPGraphDecl(Parser.Data1<PDot> data);
}
