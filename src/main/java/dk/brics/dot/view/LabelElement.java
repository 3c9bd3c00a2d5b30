package dk.brics.dot.view;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Instances of this interface represents labels for a given element
 */
public interface LabelElement {
    /** Return the bounds */
    public Rectangle2D.Double getBounds();

    /**
     * Paint a representation of this element using the given graphics object
     */
    public void paint(Graphics2D g2d, Rectangle2D.Double rect);

    /**
     * Paint a representation of this element using the given graphics object
     * and using the given point as an anchor
     */
    public void paint(Graphics2D g2d, Point2D.Double point);
}
