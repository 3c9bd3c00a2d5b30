package dk.brics.dot.view;

import dk.brics.dot.DotShape;
import dk.brics.dot.NodeAttributes;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Element class for drawing nodes.
 */
public class NodeElement implements Element {
	
	protected final String id;
	protected Rectangle2D.Double rect = new Rectangle2D.Double();
	protected NodeAttributes nodeAttributes;
	protected DotShape shape;
	/**
	 * Starts as an empty array, so paint draws no fill or outline until setShapes is called.
	 */
	protected Shape[] shapes = new Shape[0];
	protected Color fillColor;
	protected Color borderColor;
	protected Stroke stroke;
	protected LabelElement labelElement;

	/**
	 * Constructs blank node element with the given node id.
	 * @param id node id
	 */
	public NodeElement(String id) {
		this.id = id;
	}
	
	public Rectangle2D.Double getBounds() {
		return rect;
	}
	
	public void paint(Graphics2D g2d, PaintContext context) {
		// Index 0 is the fill area. It is filled first so the outlines drawn next sit on top of
		// it, and only when a fill color is set and the array has a first entry.
		if (fillColor != null && shapes.length > 0 && shapes[0] != null) {
			g2d.setPaint(fillColor);
			g2d.fill(shapes[0]);
		}
		if (stroke != null && borderColor != null) {
			g2d.setColor(borderColor);
			g2d.setStroke(stroke);
			// Outlines start at index 1, so index 0 is never stroked. Null entries are skipped.
			for (int i = 1; i < shapes.length; i++)
				if (shapes[i] != null)
					g2d.draw(shapes[i]);
		}
		// The selection box traces the bounding rectangle and is drawn after fill and outlines so
		// it stays visible. The stroke is reset to width 1 so the box does not take on the node's
		// own stroke.
		if (context.isSelected(this)) {
			g2d.setColor(context.getSelectedColor());
			g2d.setStroke(new BasicStroke()); // thickness: 1.0
			g2d.draw(rect);
		}
       		// Point-shaped nodes never show a label. Otherwise the label is painted last, above
       		// everything else.
       		if (shape != DotShape.point && labelElement != null)
            		labelElement.paint(g2d, rect);
	}

	/**
	 * Returns node bounding rectangle.
	 */
	public Rectangle2D.Double getRect() {
		return rect;
	}
	
	/**
	 * Sets node bounding rectangle.
	 */
	public void setRect(Rectangle2D.Double rect) {
		this.rect = rect;
	}

	/**
	 * Returns node attributes.
	 */
	public NodeAttributes getNodeAttributes() {
		return nodeAttributes;
	}
	
	/**
	 * Sets node attributes.
	 */
	public void setNodeAttributes(NodeAttributes nodeAttributes) {
		this.nodeAttributes = nodeAttributes;
	}
	
	/**
	 * Returns node predefined shape.
	 */
	public DotShape getShape() {
		return shape;
	}
	
	/**
	 * Sets node predefined shape.
	 */
	public void setShape(DotShape shape) {
		this.shape = shape;
	}
	
	/**
	 * Returns node shapes.
	 */
	public Shape[] getShapes() {
		return shapes;
	}
	
	/**
	 * Sets node shapes.
	 */
	public void setShapes(Shape[] shapes) {
		this.shapes = shapes;
	}
	
	/**
	 * Returns node fill color.
	 */
	public Color getFillColor() {
		return fillColor;
	}
	
	/**
	 * Sets node fill color.
	 */
	public void setFillColor(Color fillColor) {
		this.fillColor = fillColor;
	}
	
	/**
	 * Returns node border color.
	 */
	public Color getBorderColor() {
		return borderColor;
	}
	
	/**
	 * Sets node border color.
	 */
	public void setBorderColor(Color borderColor) {
		this.borderColor = borderColor;
	}
	
	/**
	 * Returns node stroke.
	 */
	public Stroke getStroke() {
		return stroke;
	}
	
	/**
	 * Sets node stroke.
	 */
	public void setStroke(Stroke stroke) {
		this.stroke = stroke;
	}

	/**
	 * Returns label element.
	 */
	public LabelElement getLabelElement() {
		return labelElement;
	}

	/**
	 * Sets label element.
	 */
	public void setLabelElement(LabelElement labelElement) {
		this.labelElement = labelElement;
	}

	public boolean containsPoint(Point2D point) {
		return rect.contains(point);
	}

	/**
	 * Measured to the rectangle's center, so only a point exactly at the center gives 0.
	 */
	public double getDistanceToPoint(Point2D point) {
		return point.distance(rect.getCenterX(), rect.getCenterY());
	}

	public Point2D.Double getAnnotationPoint() {
		return new Point2D.Double(rect.getMaxX(), rect.getMaxY());
	}

	public String toString() {
		return id;
	}

}
