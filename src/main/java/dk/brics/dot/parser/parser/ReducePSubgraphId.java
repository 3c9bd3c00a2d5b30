/*
 * States below a reduced PSubgraphId take its PId value and return the next state.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.PId;

interface ReducePSubgraphId {
    State shiftPSubgraphId(Parser.Data1<PId> data);
}
