/*
 * Enumerates the two graph kinds, DIGRAPH and GRAPH, as enum constants.
 */
package dk.brics.dot.parser.node;

public enum EDot
{
    DIGRAPH,
    GRAPH
}
