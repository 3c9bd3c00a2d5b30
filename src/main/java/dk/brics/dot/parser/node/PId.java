/*
 * Abstract category for identifiers, where kindPId tells HTML, string, number and plain identifier
 * forms apart.
 */
package dk.brics.dot.parser.node;

import java.util.Map;

@SuppressWarnings("nls")
public abstract class PId extends Node
{
    @Override
	public abstract PId clone();

    @Override
	public abstract PId clone(Map<Node, Node> oldToNewMap);

	public abstract EId kindPId();
	
	@Override
	public NodeEnum kindNode() {
		return NodeEnum._ID;
	}
}
