/*
 * Abstract category for a whole graph: a strict token, an identifier and an ordered list of
 * statements. kindPDot tells concrete forms apart, and kindNode reports _DOT.
 */
package dk.brics.dot.parser.node;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@SuppressWarnings("nls")
public abstract class PDot extends Node
{
    @Override
	public abstract PDot clone();

    @Override
	public abstract PDot clone(Map<Node, Node> oldToNewMap);

    public abstract TStrict getStrict();

    public abstract void setStrict(TStrict node);

    public abstract PId getId();

    public abstract void setId(PId node);

    /**
     * Returns the statements as a LinkedList; setStm takes any list of statements to replace them.
     */
    public abstract LinkedList<PStm> getStm();

	public abstract void setStm(List<? extends PStm> list);

    public abstract EDot kindPDot();
    
    @Override
	public NodeEnum kindNode() {
		return NodeEnum._DOT;
	}
}
