package dk.brics.util.swing.text;

import java.awt.RenderingHints;

import javax.swing.JComponent;

/**
 * Text rendering settings for components.
 */
public final class FontUtility {

	private FontUtility() {
	}

	/**
	 * Makes the component draw its text anti-aliased.
	 */
	public static void prepareComponent(JComponent component) {
		component.putClientProperty(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
	}
}
