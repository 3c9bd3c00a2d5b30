/*
 * Holds the state shared by graph nodes and edges: an id fixed at construction, a property map
 * created on first use, and an optional source location made of a file, a line and a position.
 * Properties keep insertion order because the map is a LinkedHashMap. The location is exposed as a
 * FileLinePosition only once a file has been set.
 */
package dk.au.cs.codevisualizer.graph;

import dk.brics.util.file.FileLinePosition;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Abstract base class for {@link Node} and {@link Edge}.
 * 
 */
public abstract class AbstractGraphElement implements NodeOrEdge {

    private String id;

    /**
     * Stays null until the first addProperty call, so every reader checks for null first.
     */
    private Map<Property, PropertyValue> propertyMap;

    private File file;

    private int line;

    private int pos;

    /*
     * Constructors
     */

    public AbstractGraphElement(String id) {
        this.id = id;
    }

    /*
     * Methods
     */

    @Override
    public String getId() {
        return id;
    }

    /**
     * Adds the given value to the set of properties.
     */
    @Override
    public void addProperty(PropertyValue value) {
        if (propertyMap == null) {
            propertyMap = new LinkedHashMap<Property, PropertyValue>();
        }

        // A second value for the same property replaces the first but keeps the property's
        // original place in iteration order.
        propertyMap.put(value.getProperty(), value);
    }

    /**
     * Returns the set of properties.
     */
    @Override
    public Collection<? extends Property> getProperties() {
        if (propertyMap == null) {
            // An element that never received a property reports an empty collection rather than
            // null.
            return Collections.emptyList();
        }
        return propertyMap.keySet();
    }

    /**
     * Returns the value of the given property.
     */
    @Override
    public PropertyValue getPropertyValue(Property property) {
        if (propertyMap == null) {
            return null;
        }
        return propertyMap.get(property);
    }

    @Override
    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    @Override
    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    @Override
    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    @Override
    public FileLinePosition getFileLinePosition() {
        // Line and position default to 0 when never set; without a file the result is null no
        // matter what line and position hold.
        return file != null ? new FileLinePosition(file, line, pos) : null;
    }

}
