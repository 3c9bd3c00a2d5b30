package dk.brics.dot.view;

import java.awt.geom.Rectangle2D;

/**
 * Superclass for implementations of interface {@link Element}, holding the bounding rectangle
 *
 */
public abstract class AbstractElement implements Element {
	
	/**
	 * The bounding {@link Rectangle2D}
	 */
	protected Rectangle2D.Double rect;

	/**
	 * Creates a new AbstractElement with {@code null} as bounding {@link Rectangle2D}
	 * 
	 */
	public AbstractElement() {

	}
	
	/**
	 * Creates a new AbstractElement with the specified {@link Rectangle2D} as bounding {@link Rectangle2D}
	 * 
	 * @param rect The bounding {@link Rectangle2D}
	 */
	public AbstractElement(Rectangle2D.Double rect) {
		// Goes through the setter so a subclass overriding setRect also sees the constructor's
		// rectangle.
		setRect(rect);
	}
		
	/**
	 * Sets the bounding {@link Rectangle2D} for this Element
	 * 
	 * @param rect The bounding {@link Rectangle2D} for this Element
	 */
	public void setRect(Rectangle2D.Double rect) {
		// Stores the reference as given; the no-argument constructor leaves it null until this is
		// called.
		this.rect = rect;
	}
	
}
