/*
 * Represents a directed edge between two nodes and also carries the layout geometry that
 * GraphBuilder.doDotLayout computes: a spline path, its first and last points, optional head and
 * tail points, and a label position. Creating an edge registers it with both endpoints, and that
 * is the only way nodes learn their incident edges. All geometry fields stay null until setPath or
 * setLabelPosition is called.
 */
package dk.au.cs.codevisualizer.graph;

import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * An edge in a graph. An edge has a source and a target node.
 * 
 */
public class Edge extends AbstractGraphElement {

    private final Node source;

    private final Node target;

    private String label;

    private Point2D.Double labelPoint;

    private Point2D.Double headPoint;

    private Point2D.Double firstPoint;

    private Path2D.Double path;

    private Point2D.Double lastPoint;

    private Point2D.Double tailPoint;

    /*
     * Constructors
     */

    public Edge(String id, Node source, Node target) {
        super(id);
        this.source = source;
        this.target = target;
        // A null source or target throws NullPointerException here, which is what happens when
        // GraphBuilder meets an edge whose endpoint id names no node.
        source.addOutgoingEdge(this);
        target.addIngoingEdge(this);
    }

    /*
     * Methods
     */

    /**
     * Returns the source node of this edge.
     */
    public Node getSource() {
        return source;
    }

    /**
     * Returns the target node of this edge.
     */
    public Node getTarget() {
        return target;
    }

    /**
     * startPoint and endPoint are stored as firstPoint and lastPoint. headPoint and tailPoint hold
     * the spline's optional start and end points from dot and may be null. In doDotLayout,
     * lastPoint equals firstPoint when the spline has no curve segments.
     */
    public void setPath(Point2D.Double headPoint, Point2D.Double startPoint,
            Path2D.Double path, Point2D.Double endPoint, Point2D.Double tailPoint) {
        this.headPoint = headPoint;
        this.firstPoint = startPoint;
        this.path = path;
        this.lastPoint = endPoint;
        this.tailPoint = tailPoint;
    }

    public Path2D.Double getPath() {
        return path;
    }

    public Point2D.Double getHeadPoint() {
        return headPoint;
    }

    public Point2D.Double getTailPoint() {
        return tailPoint;
    }

    public Point2D.Double getFirstPoint() {
        return firstPoint;
    }

    public Point2D.Double getLastPoint() {
        return lastPoint;
    }

    public void setLabel(String value) {
        this.label = value;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Sets the label position, in layout coordinates.
     */
    public void setLabelPosition(Point2D.Double point) {
        this.labelPoint = point;
    }

    /**
     * Returns the label position, in layout coordinates.
     */
    public Point2D.Double getLabelPosition() {
        return labelPoint;
    }

    @Override
    public Rectangle2D.Double getBounds() {
        // Requires setPath to have been called with a non-null path. The Rectangle2D from
        // getBounds2D is copied into a Rectangle2D.Double to match the declared return type.
        Rectangle2D bounds = path.getBounds2D();
        return new Rectangle2D.Double(bounds.getX(), bounds.getY(),
                bounds.getWidth(), bounds.getHeight());
    }
}
