/*
 * Abstract category for the right-hand part of an edge: an operator, a connection and a further
 * AEdgeRhs, so one right-hand side can hold another. kindNode reports _EDGERHS.
 */
package dk.brics.dot.parser.node;

import java.util.Map;

@SuppressWarnings("nls")
public abstract class PEdgeRhs extends Node
{
    @Override
	public abstract PEdgeRhs clone();

    @Override
	public abstract PEdgeRhs clone(Map<Node, Node> oldToNewMap);

    public abstract PEdgeOp getEdgeOp();

    public abstract void setEdgeOp(PEdgeOp node);

    public abstract PEdgeConnection getEdgeConnection();

    public abstract void setEdgeConnection(PEdgeConnection node);

    public abstract AEdgeRhs getEdgeRhs();

    public abstract void setEdgeRhs(AEdgeRhs node);
    
    @Override
	public NodeEnum kindNode() {
		return NodeEnum._EDGERHS;
	}
}
