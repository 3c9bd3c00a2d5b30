/*
 * Holds what is needed to draw one edge: its spline path, optional arrow shapes at each end, its
 * colors and stroke, and up to three labels with their anchor points. DotGraphElement creates an
 * instance and fills it through the setters, and paint then draws only from these fields. Picking
 * works by distance: containsPoint never matches, and getDistanceToPoint and getAnnotationPoint
 * both work on the spline.
 */
package dk.brics.dot.view;

import dk.brics.dot.EdgeAttributes;
import dk.brics.util.swing.PathUtil;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class EdgeElement implements Element {
    // =========================================================================
    // private/protected fields

    protected final String id;

    /**
     * Combined edge attributes are kept for callers; paint reads only the fields below.
     */
    protected EdgeAttributes edgeAttributes;

    // -------------------------------------------------------------------------
    protected Path2D.Double spline = new Path2D.Double();

    // -------------------------------------------------------------------------

    protected Shape[] arrowhead;
    /**
     * Arrow shape slots for each end. When an array is non-null, paint reads indices 0 to 4, fills
     * the first two, outlines the other three, and skips any null slot.
     */
    protected Shape[] arrowtail;

    // -------------------------------------------------------------------------

    /** The Colors used to draw the edge.
     * The first color is used for painting the edge, its arrows and its labels.
     */
    protected Color[] edgeColors = {Color.BLACK};
    /** The stroke used to draw the common spline of the edge */
    protected Stroke edgeStroke = new BasicStroke();

    // -------------------------------------------------------------------------

    protected LabelElement labelElement;
    /**
     * labelElement is painted anchored at this point; DotGraphElement always sets the two
     * together.
     */
    protected Point2D.Double labelPoint;

    protected LabelElement headLabelElement;
    protected Point2D.Double headLabelPoint;

    protected LabelElement tailLabelElement;
    protected Point2D.Double tailLabelPoint;

    // =========================================================================
    // constructors

    public EdgeElement(String id) {
        // The id is used only by toString.
        this.id = id;
    }

    // =========================================================================
    // methods

    /** Return the bounds */
    public Rectangle2D.Double getBounds() {
        // The bounds cover the spline path only, so arrows and labels drawn beyond it fall outside
        // them.
        Rectangle2D bounds = spline.getBounds2D();
        return new Rectangle2D.Double(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    /**
     * Paint a representation of this element using the given graphics object
     */
    public void paint(Graphics2D g2d, PaintContext context) {
        // One stroke is set for the whole paint, so the arrow outlines use the edge's stroke too.
        g2d.setStroke(edgeStroke);

        // line between arrows
        if (context.isSelected(this))
            g2d.setColor(context.getSelectedColor());
        else
            g2d.setColor(edgeColors[0]);

        // The color chosen above applies to the spline and to both arrows, so selection recolors
        // all of them at once.
        g2d.draw(spline);
        // Tail and head are drawn the same way; a null array means that end has no arrow.
        if (arrowtail != null) {
            if (arrowtail[0] != null) g2d.fill(arrowtail[0]);
            if (arrowtail[1] != null) g2d.fill(arrowtail[1]);
            if (arrowtail[2] != null) g2d.draw(arrowtail[2]);
            if (arrowtail[3] != null) g2d.draw(arrowtail[3]);
            if (arrowtail[4] != null) g2d.draw(arrowtail[4]);
        }
        if (arrowhead != null) {
            if (arrowhead[0] != null) g2d.fill(arrowhead[0]);
            if (arrowhead[1] != null) g2d.fill(arrowhead[1]);
            if (arrowhead[2] != null) g2d.draw(arrowhead[2]);
            if (arrowhead[3] != null) g2d.draw(arrowhead[3]);
            if (arrowhead[4] != null) g2d.draw(arrowhead[4]);
        }

        // Labels
        if (labelElement != null) labelElement.paint(g2d, labelPoint);
        // Head and tail labels are drawn after the main label, each only if present.
        if (headLabelElement != null) headLabelElement.paint(g2d, headLabelPoint);
        if (tailLabelElement != null) tailLabelElement.paint(g2d, tailLabelPoint);
    }

    // =========================================================================
    // property accessors

    public EdgeAttributes getEdgeAttributes() {
        return edgeAttributes;
    }

    public void setEdgeAttributes(EdgeAttributes edgeAttributes) {
        this.edgeAttributes = edgeAttributes;
    }

    public Path2D.Double getSpline() {
        return spline;
    }

    public void setSpline(Path2D.Double spline) {
        this.spline = spline;
    }

    public Shape[] getArrowhead() {
        return arrowhead;
    }

    public void setArrowhead(Shape[] arrowhead) {
        this.arrowhead = arrowhead;
    }

    public Shape[] getArrowtail() {
        return arrowtail;
    }

    public void setArrowtail(Shape[] arrowtail) {
        this.arrowtail = arrowtail;
    }

    public Color[] getEdgeColors() {
        return edgeColors;
    }

    public void setEdgeColors(Color[] edgeColors) {
        this.edgeColors = edgeColors;
    }

    public Stroke getEdgeStroke() {
        return edgeStroke;
    }

    public void setEdgeStroke(Stroke edgeStroke) {
        this.edgeStroke = edgeStroke;
    }

    public LabelElement getLabelElement() {
        return labelElement;
    }

    public void setLabelElement(LabelElement labelElement) {
        this.labelElement = labelElement;
    }

    public Point2D.Double getLabelPoint() {
        return labelPoint;
    }

    public void setLabelPoint(Point2D.Double labelPoint) {
        this.labelPoint = labelPoint;
    }

    public LabelElement getHeadLabelElement() {
        return headLabelElement;
    }

    public void setHeadLabelElement(LabelElement headLabelElement) {
        this.headLabelElement = headLabelElement;
    }

    public Point2D.Double getHeadLabelPoint() {
        return headLabelPoint;
    }

    public void setHeadLabelPoint(Point2D.Double headLabelPoint) {
        this.headLabelPoint = headLabelPoint;
    }

    public LabelElement getTailLabelElement() {
        return tailLabelElement;
    }

    public void setTailLabelElement(LabelElement tailLabelElement) {
        this.tailLabelElement = tailLabelElement;
    }

    public Point2D.Double getTailLabelPoint() {
        return tailLabelPoint;
    }

    public void setTailLabelPoint(Point2D.Double tailLabelPoint) {
        this.tailLabelPoint = tailLabelPoint;
    }

    /** Edges never contain a point; selection uses the distance instead */
    public boolean containsPoint(Point2D point) {
        return false;
    }

    /** Return the distance to the element */
    public double getDistanceToPoint(Point2D point) {
        // Distance is measured under an identity transform, so the point must be in the same
        // coordinates as the spline.
        return PathUtil.distance(spline, new AffineTransform(), point);
    }

    /** Return the midpoint of the spline as the point at which to annotate the element */
    public Point2D.Double getAnnotationPoint() {
        return PathUtil.getMidpoint(spline, new AffineTransform());
    }

    public String toString() {
        // Returns the id given at construction, which is empty for edges built by DotGraphElement.
        return id;
    }
}
