/*
 * Stacks text lines vertically into a label element and paints them aligned horizontally and
 * vertically within a rectangle, or centered on a point; both alignments default to the center.
 * Its bounds are kept in baseline coordinates, with the first line's baseline at y 0.
 */
package dk.brics.dot.html;

import dk.brics.dot.view.LabelElement;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;
import java.util.List;

public class TextParagraph implements LabelElement {
	
	protected List<TextLine> textLines = new LinkedList<TextLine>();
	protected Rectangle2D.Double bounds = new Rectangle2D.Double();
	protected Align align = Align.CENTER;
	protected VAlign valign = VAlign.MIDDLE;
	
	public Rectangle2D.Double getBounds() {
		return (Rectangle2D.Double) bounds.clone();
	}
		

	/**
	 * Each line's bounds are pushed down by the paragraph height so far before the union; two
	 * lines with top -10 and height 13 make the paragraph span from -10 to 16.
	 */
	public void addTextLine(TextLine textLine) {
		textLines.add(textLine);
		Rectangle2D.Double lineBounds = textLine.getBounds();
		lineBounds.y += bounds.height;
		Rectangle2D.union(bounds, lineBounds, bounds);
	}
	
	public void setAlign(Align align) {
		this.align = align;
	}
	
	public Align getAlign() {
		return align;
	}

	public void setVAlign(VAlign valign) {
		this.valign = valign;
	}
	
	public VAlign getVAlign() {
		return valign;
	}

	public void paint(Graphics2D g2d, Rectangle2D.Double boundingRect) {
		double x = boundingRect.x;
		switch (align) {
			case CENTER:
				x = boundingRect.x + (boundingRect.width - bounds.getWidth()) / 2.0 - bounds.getX();
				break;
			case RIGHT:
				x = boundingRect.x + boundingRect.width - bounds.getWidth();
				break;
			default:
				break;
		}
		// Subtracting the bounds' y turns the rectangle's top edge into the first line's baseline;
		// TOP keeps this value.
		double y = boundingRect.y - bounds.getY();
		switch (valign) {
			case MIDDLE:
				y = boundingRect.y + (boundingRect.height - bounds.getHeight()) / 2.0 - bounds.getY();
				break;
			case BOTTOM:
				y = boundingRect.y + boundingRect.height - bounds.getHeight() - bounds.getY();
				break;
			default:
				break;
		}
		paint(g2d, x, y);
	}
	
	public void paint(Graphics2D g2d, Point2D.Double point) {
		// Centers the paragraph on the point in both directions, again turning its top edge into a
		// baseline.
		paint(g2d, point.x - bounds.getWidth() / 2.0, point.y - bounds.getHeight() / 2.0 - bounds.getY());
	}
	
	private void paint(Graphics2D g2d, double x, double y) {
		// lines are stacked from the top, each as wide as the paragraph
		for (TextLine textLine : textLines) {
			Rectangle2D.Double lineBounds = textLine.getBounds();
			textLine.paint(g2d, new Rectangle2D.Double(x, y, bounds.width, lineBounds.height), align);
			y += lineBounds.height;
		}
	}
	
	public boolean isEmpty() {
		return bounds.isEmpty();
	}

}
