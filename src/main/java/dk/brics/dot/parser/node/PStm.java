/*
 * Abstract category for graph statements, where kindPStm gives the statement form and kindNode
 * reports _STM.
 */
package dk.brics.dot.parser.node;

import java.util.Map;

@SuppressWarnings("nls")
public abstract class PStm extends Node
{
    @Override
	public abstract PStm clone();

    @Override
	public abstract PStm clone(Map<Node, Node> oldToNewMap);

    public abstract EStm kindPStm();
    
	@Override
	public NodeEnum kindNode() {
		return NodeEnum._STM;
	}
}
