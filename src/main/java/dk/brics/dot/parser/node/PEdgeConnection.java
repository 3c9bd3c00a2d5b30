/*
 * Abstract category for an edge endpoint, either a subgraph or a node according to
 * kindPEdgeConnection; kindNode reports _EDGECONNECTION for every subclass.
 */
package dk.brics.dot.parser.node;

import java.util.Map;

@SuppressWarnings("nls")
public abstract class PEdgeConnection extends Node
{
    @Override
	public abstract PEdgeConnection clone();

    @Override
	public abstract PEdgeConnection clone(Map<Node, Node> oldToNewMap);

	public abstract EEdgeConnection kindPEdgeConnection();
    
	@Override
	public NodeEnum kindNode() {
		return NodeEnum._EDGECONNECTION;
	}
}
