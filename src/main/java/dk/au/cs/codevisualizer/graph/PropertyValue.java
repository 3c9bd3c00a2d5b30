package dk.au.cs.codevisualizer.graph;

/**
 * The value of a property on one node or edge.
 */
public class PropertyValue<T> {

    private final Property property;

    private final T value;

    public PropertyValue(Property property, T value) {
        this.property = property;
        this.value = value;
    }

    public Property getProperty() {
        return property;
    }

    public T getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
