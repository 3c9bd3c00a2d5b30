package dk.brics.dot.parser.node;

/**
 * Lists the seven values PStm.kindPStm returns to tell statement node kinds apart.
 */
public enum EStm {
	NODE, EDGE, NODE_ATTR, EDGE_ATTR, EQ, SUBGRAPH, GRAPH_ATTR
}
