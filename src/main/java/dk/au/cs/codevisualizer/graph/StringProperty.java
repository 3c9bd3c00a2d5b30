/*
 * Defines a property with plain text values: parseValue keeps the given string as the value, and
 * createComponentLayer draws the values through a StringPropertyLayer.
 */
package dk.au.cs.codevisualizer.graph;

import dk.au.cs.codevisualizer.graph.gui.StringPropertyLayer;
import dk.brics.dot.view.ComponentLayer;

/**
 * A property with text values, shown as a label at each element.
 */
public class StringProperty extends Property {

    public StringProperty(String id, String title, boolean internal) {
        super(id, title, internal);
    }

    @Override
    public PropertyValue<String> parseValue(Graph g, String value) {
        // The graph is not used here; the text becomes the value as it stands, with no parsing or
        // checks.
        return new PropertyValue<String>(this, value);
    }

    @Override
    public ComponentLayer createComponentLayer(GraphGenerator generator) {
        return new StringPropertyLayer(generator, this);
    }
}
