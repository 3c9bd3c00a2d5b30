package dk.brics.dot.view;

import java.awt.geom.Rectangle2D;
import java.util.Collection;

/**
 * A layered view of the dot graph elements
 *
 */
public interface ComponentLayer {
	
	/**
	 * Gets if  the elements in this layer is selectable
	 * 
	 * @return {@code true} if the DotElement in this layer is selectable
	 */
	public boolean isSelectable();

	/**
	 * Gets the bounding {@link Rectangle2D} for this layer
	 * 
	 * @return the bounding {@link Rectangle2D}
	 */
	public Rectangle2D.Double getBoundingBox();

	/**
	 * Gets the DotElement belonging to this layer
	 * 
	 * @return The DotElement belonging to this layer
	 */
	public Collection<? extends Element> getElements();
}
