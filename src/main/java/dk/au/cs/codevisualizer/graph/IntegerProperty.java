/*
 * Property whose graph-file values are parsed as integers and shown through a StringPropertyLayer.
 */
package dk.au.cs.codevisualizer.graph;

import dk.au.cs.codevisualizer.graph.gui.StringPropertyLayer;
import dk.brics.dot.view.ComponentLayer;

/**
 * A property with integer values, shown as a label at each element.
 */
public class IntegerProperty extends Property {

    public IntegerProperty(String id, String title, boolean internal) {
        super(id, title, internal);
    }

    @Override
    public PropertyValue<Integer> parseValue(Graph g, String value) {
        // Trims first, so " 42 " gives 42; text that is not a decimal integer makes
        // Integer.valueOf throw NumberFormatException.
        return new PropertyValue<Integer>(this, Integer.valueOf(value.trim()));
    }

    @Override
    public ComponentLayer createComponentLayer(GraphGenerator generator) {
        return new StringPropertyLayer(generator, this);
    }
}
