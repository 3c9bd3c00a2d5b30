package dk.brics.dot.view;

/**
 * The default toolTip strategy.
 * <p>
 * Returns the {@link Element#toString()} value as tooltip.
 * 
 *
 */
public enum DefaultToolTipStrategy implements ToolTipStrategy {

	INSTANCE;

	@Override
	public String getToolTip(Element element) {
		// A null element gives a null tooltip, which turns the Swing tooltip off.
		return element != null ? element.toString() : null;
	}
	

}
