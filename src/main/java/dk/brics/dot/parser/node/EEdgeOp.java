/*
 * Lists the two values PEdgeOp.kindPEdgeOp returns to tell edge operators apart.
 */
package dk.brics.dot.parser.node;

public enum EEdgeOp
{ DIRECTED, UNDIRECTED }
