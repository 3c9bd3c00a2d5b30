/*
 * Collects text parts drawn left to right along one baseline, growing its bounds by each part's
 * width as the parts are added.
 */
package dk.brics.dot.html;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;
import java.util.List;

public class TextLine {
	
	protected List<TextPart> textParts = new LinkedList<TextPart>();
	
	protected Rectangle2D.Double bounds = new Rectangle2D.Double();


	public void addTextPart(TextPart textPart) {
		textParts.add(textPart);
		HTMLUtil.appendBound(bounds, textPart.getBounds());
	}

	public Rectangle2D.Double getBounds() {
		return bounds;
	}
	
	/**
	 * The bounding rectangle's y is used as the baseline for every part; CENTER also subtracts the
	 * bounds' x offset.
	 */
	public void paint(Graphics2D g2d, Rectangle2D.Double boundingRect, Align align) {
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
		for (TextPart textPart : textParts) {
			textPart.paint(g2d, x, boundingRect.y);
			x += textPart.getBounds().width;
		}
	}
	
	public List<TextPart> getTextParts() {
		return textParts;
	}

	public boolean isEmpty() {
		return bounds.isEmpty();
	}
	
}
