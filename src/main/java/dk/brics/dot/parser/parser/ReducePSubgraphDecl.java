/*
 * States below a reduced PSubgraphDecl take its ASubgraphStm and return the next state.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.ASubgraphStm;

interface ReducePSubgraphDecl {
    State shiftPSubgraphDecl(Parser.Data1<ASubgraphStm> data);
}
