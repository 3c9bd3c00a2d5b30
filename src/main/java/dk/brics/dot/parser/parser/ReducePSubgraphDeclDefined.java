/*
 * States below a reduced PSubgraphDeclDefined take its ASubgraphStm and return the next state.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.ASubgraphStm;

interface ReducePSubgraphDeclDefined {
    State shiftPSubgraphDeclDefined(Parser.Data1<ASubgraphStm> data);
}
