/*
 * States below a reduced PEdgeRhs take its AEdgeRhs value and return the next state.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.AEdgeRhs;

interface ReducePEdgeRhs {
    State shiftPEdgeRhs(Parser.Data1<AEdgeRhs> data);
}
