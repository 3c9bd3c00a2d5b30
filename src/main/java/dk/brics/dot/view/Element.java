package dk.brics.dot.view;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Interface implemented by datastructures that hold information about how to
 * display a given graph item. One could think of it as a lazy dynamic view.
 */
public interface Element {
    /** Return true if the given point is within the boundaries of this element */
    public boolean containsPoint(Point2D p);

    /** Return the distance to the element */
    public double getDistanceToPoint(Point2D p);

    /** Return the smallest rectangle that includes all of this element */
    public Rectangle2D.Double getBounds();

    /** Return the point at which to annotate the element */
    public Point2D.Double getAnnotationPoint();

    /** Paint a representation of this element using the given graphics object */
    public void paint(Graphics2D g2d, PaintContext context);
}
