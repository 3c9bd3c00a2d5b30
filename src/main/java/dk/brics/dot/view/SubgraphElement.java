package dk.brics.dot.view;

import dk.brics.dot.GraphAttributes;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Element class for drawing subgraphs.
 */
public class SubgraphElement implements Element {
	
	/**
	 * Starts as null. getBounds, containsPoint, getDistanceToPoint and getAnnotationPoint need
	 * setRect to have been called first.
	 */
	protected Rectangle2D.Double rect;
	protected GraphAttributes graphAttributes;
	protected Shape[] shapes;
	protected Color fillColor;
	protected Color borderColor;
	protected Stroke stroke;
	protected LabelElement labelElement;

	public Rectangle2D.Double getBounds() {
		return rect;
	}

	public void paint(Graphics2D g2d, PaintContext context) {
		// Assumes setShapes was given at least one entry. Index 0 is the fill area, filled before
		// the outlines so they stay on top.
		if (fillColor != null && shapes[0] != null) {
			g2d.setPaint(fillColor);
			g2d.fill(shapes[0]);
		}
		// Outlines from index 1 on are drawn whenever a stroke and a border color are set. Null entries are skipped.
		if (stroke != null && borderColor != null) {
			g2d.setColor(borderColor);
			g2d.setStroke(stroke);
			for (int i = 1; i < shapes.length; i++)
				if (shapes[i] != null)
					g2d.draw(shapes[i]);
		}
		// The label comes last, above fill and outlines. No selection box is drawn for subgraphs.
		if (labelElement != null)
			labelElement.paint(g2d, rect);
	}

	/**
	 * Returns subgraph bounding rectangle.
	 */
	public Rectangle2D.Double getRect() {
		return rect;
	}
	
	/**
	 * Sets subgraph bounding rectangle.
	 */
	public void setRect(Rectangle2D.Double rect) {
		this.rect = rect;
	}
	
	/**
	 * Returns subgraph attributes.
	 */
	public GraphAttributes getGraphAttributes() {
		return graphAttributes;
	}
	
	/**
	 * Sets subgraph attributes.
	 */
	public void setGraphAttributes(GraphAttributes graphAttributes) {
		this.graphAttributes = graphAttributes;
	}
	
	/**
	 * Returns subgraph shapes.
	 */
	public Shape[] getShapes() {
		return shapes;
	}
	
	/**
	 * Sets subgraph shapes.
	 */
	public void setShapes(Shape[] shapes) {
		this.shapes = shapes;
	}
	
	/**
	 * Returns subgraph fill color or <code>null</code> if no fill.
	 */
	public Color getFillColor() {
		return fillColor;
	}
	
	/**
	 * Sets subgraph fill color.
	 * Use <code>null</code> for no fill.
	 */
	public void setFillColor(Color fillColor) {
		this.fillColor = fillColor;
	}
	
	/**
	 * Returns subgraph border color or <code>null</code> if no border.
	 */
	public Color getBorderColor() {
		return borderColor;
	}
	
	/**
	 * Sets subgraph border color.
	 * Use <code>null</code> for no border.
	 */
	public void setBorderColor(Color borderColor) {
		this.borderColor = borderColor;
	}
	
	/**
	 * Returns subgraph stroke.
	 */
	public Stroke getStroke() {
		return stroke;
	}
	
	/**
	 * Sets subgraph stroke.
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

	public double getDistanceToPoint(Point2D point) {
		return point.distance(rect.getCenterX(), rect.getCenterY());
	}

	public Point2D.Double getAnnotationPoint() {
		return new Point2D.Double(rect.getMaxX(), rect.getMaxY());
	}

}
