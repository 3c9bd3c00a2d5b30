/*
 * States below a reduced PEdgeConnection take its value and return the next state.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.PEdgeConnection;

interface ReducePEdgeConnection {
    State shiftPEdgeConnection(Parser.Data1<PEdgeConnection> data);
}
