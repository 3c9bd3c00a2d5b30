package dk.au.cs.codevisualizer.graph;

import dk.brics.util.file.FileLinePosition;

import java.awt.geom.Rectangle2D;
import java.io.File;
import java.util.Collection;

/**
 * A node or an edge of a {@link Graph}. Nodes and edges share one id space.
 */
public interface NodeOrEdge {

    /**
     * Returns the identity of this element.
     */
    public String getId();

    /**
     * Adds the given property value to this element.
     */
    public void addProperty(PropertyValue value);

    /**
     * Returns the properties that have a value on this element.
     */
    public Collection<? extends Property> getProperties();

    /**
     * Returns the value of the given property, or null if it has none here.
     */
    public PropertyValue<?> getPropertyValue(Property property);

    public File getFile();

    public int getLine();

    public int getPos();

    /**
     * Returns the source position, or null if no file is set.
     */
    public FileLinePosition getFileLinePosition();

    /**
     * Returns the bounding box, in layout coordinates.
     */
    public Rectangle2D.Double getBounds();
}
