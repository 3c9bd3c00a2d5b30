package dk.brics.dot;

/**
 * Visitor over the items of a dot graph, one case per kind of item.
 */
public interface GraphItemVisitor {

	public void caseGraphAttributes(GraphAttributes graphAttributes);

	public void caseNodeAttributes(NodeAttributes nodeAttributes);

	public void caseEdgeAttributes(EdgeAttributes edgeAttributes);

	public void caseDotGraph(DotGraph graph);

	public void caseDotNode(DotNode node);

	public void caseDotEdge(DotEdge edge);

	public void caseDotSubgraph(Subgraph subgraph);
}
