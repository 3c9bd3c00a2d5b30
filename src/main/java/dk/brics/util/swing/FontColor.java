package dk.brics.util.swing;

import java.awt.Color;
import java.awt.Font;

/**
 * A font together with the colour to draw it in.
 */
public class FontColor {

	private final Font font;

	private final Color color;

	/**
	 * Constructs a new font and colour pair.
	 */
	public FontColor(Font font, Color color) {
		this.font = font;
		this.color = color;
	}

	public Font getFont() {
		return font;
	}

	public Color getColor() {
		return color;
	}
}
