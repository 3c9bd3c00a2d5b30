/*
 * Abstract category for edge operators; kindPEdgeOp tells directed from undirected, and kindNode
 * reports _EDGEOP.
 */
package dk.brics.dot.parser.node;

import java.util.Map;

@SuppressWarnings("nls")
public abstract class PEdgeOp extends Node
{
    @Override
	public abstract PEdgeOp clone();

    @Override
	public abstract PEdgeOp clone(Map<Node, Node> oldToNewMap);

    public abstract EEdgeOp kindPEdgeOp();
    
	@Override
	public NodeEnum kindNode() {
		return NodeEnum._EDGEOP;
	}
}
