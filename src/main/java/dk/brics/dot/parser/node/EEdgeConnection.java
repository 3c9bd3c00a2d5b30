/*
 * Lists the two values PEdgeConnection.kindPEdgeConnection returns to tell concrete edge
 * connections apart.
 */
package dk.brics.dot.parser.node;

public enum EEdgeConnection
{ SUBGRAPH, NODE }
