/*
 * Abstract category for compass nodes holding one TIdentifier token child; kindNode reports
 * _COMPASS for every subclass.
 */
package dk.brics.dot.parser.node;

import java.util.Map;

@SuppressWarnings("nls")
public abstract class PCompass extends Node
{

    @Override
	public abstract PCompass clone();

    @Override
	public abstract PCompass clone(Map<Node, Node> oldToNewMap);

    public abstract TIdentifier getIdentifier();

    public abstract void setIdentifier(TIdentifier node);
    
    @Override
	public NodeEnum kindNode() {
		return NodeEnum._COMPASS;
	}
}
