/*
 * Abstract category for attribute nodes, with an attribute identifier and a value identifier as
 * PId children; kindNode reports _ATTR for every subclass.
 */
package dk.brics.dot.parser.node;

import java.util.Map;

@SuppressWarnings("nls")
public abstract class PAttr extends Node
{
    @Override
    public abstract PAttr clone();

    @Override
    public abstract PAttr clone(Map<Node, Node> oldToNewMap);

    public abstract PId getAttribute();

    public abstract void setAttribute(PId node);

    public abstract PId getValue();

    public abstract void setValue(PId node);
    
    @Override
	public NodeEnum kindNode() {
		return NodeEnum._ATTR;
	}
}
