package dk.au.cs.codevisualizer.graph;

import dk.au.cs.codevisualizer.graph.gui.NodeComponentLayer;
import dk.brics.dot.view.ComponentLayer;

/**
 * A property whose values are sets of elements, shown as links from each
 * element to the members of its set.
 */
public abstract class SetProperty<T> extends Property {

    public SetProperty(String id, String title, boolean internal) {
        super(id, title, internal);
    }

    @Override
    public ComponentLayer createComponentLayer(GraphGenerator generator) {
        return new NodeComponentLayer(generator, this);
    }
}
