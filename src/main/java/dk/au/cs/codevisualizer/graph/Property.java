package dk.au.cs.codevisualizer.graph;

import dk.brics.dot.view.ComponentLayer;

/**
 * A property of the graph elements: a named attribute whose values are
 * given per node or edge.
 */
public abstract class Property {

    private final String id;

    private final String title;

    private final boolean internal;

    /**
     * Constructs a new property.
     * 
     * @param id
     *            identity of the property in the graph file
     * @param title
     *            title shown in the property table
     * @param internal
     *            whether the property is internal
     */
    public Property(String id, String title, boolean internal) {
        this.id = id;
        this.title = title;
        this.internal = internal;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isInternal() {
        return internal;
    }

    /**
     * Parses a value of this property, as written in the graph file.
     */
    public abstract PropertyValue parseValue(Graph g, String value);

    /**
     * Creates the layer that shows this property on the graph, or null if
     * the property is not shown.
     */
    public abstract ComponentLayer createComponentLayer(GraphGenerator generator);

    @Override
    public String toString() {
        return title;
    }
}
