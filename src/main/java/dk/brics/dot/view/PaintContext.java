package dk.brics.dot.view;

import java.awt.Color;

/**
 * Interface for graph drawing context.
 */
public interface PaintContext {
	
	/**
	 * Determines whether the given graph object has focus.
	 */
	public boolean isFocused(Element element);

	/**
	 * Determines whether the given graph object is selected.
	 */
	public boolean isSelected(Element element);
	
	/**
	 * Returns the selection color.
	 */
	public Color getSelectedColor();

}
