package dk.brics.dot.view;

import java.util.Collection;

/**
 * Special element for representing a number of elements as a
 * group (for instance a graph or a subgraph)
 */
public interface GraphElement extends Element {
    /**
     * The collection of Elements contained in this GraphElement.
     */
    public Collection<? extends Element> getElements();
}
