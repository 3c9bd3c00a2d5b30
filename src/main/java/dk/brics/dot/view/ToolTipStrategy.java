package dk.brics.dot.view;

/**
 * Strategy interface for controlling the tooltip shown for graph items by {@link JGraphComponent}.
 */
public interface ToolTipStrategy {

	/**
	 * Returns tooltip string.
	 * @param element the element where the tooltip should appear, or <code>null</code> if outside any element
	 * @return tooltip, or <code>null</code> if no tooltip
	 */
	String getToolTip(Element element);
	
}
