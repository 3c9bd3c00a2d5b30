package dk.brics.util.swing.text;

import dk.brics.util.swing.FontColor;
import dk.brics.util.swing.HAlign;
import dk.brics.util.swing.VAlign;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.LineMetrics;
import java.awt.geom.Rectangle2D;

/**
 * A single line of text in one font and colour.
 */
public class TextLine {

	private final String text;

	private final FontColor fontColor;

	/**
	 * Constructs a new line.
	 * @param text the text
	 * @param fontColor the font and colour to draw it in
	 */
	public TextLine(String text, FontColor fontColor) {
		this.text = text;
		this.fontColor = fontColor;
	}

	/**
	 * Draws the line anti-aliased, aligned within the rectangle. A justified line starts at the
	 * left; vertically, a justified line is centred.
	 */
	public void draw(Graphics2D g, Rectangle2D rect, HAlign hAlign, VAlign vAlign) {
		if (text == null || text.isEmpty()) {
			return;
		}
		Font font = fontColor.getFont();
		Rectangle2D bounds = font.getStringBounds(text, g.getFontRenderContext());
		LineMetrics metrics = font.getLineMetrics(text, g.getFontRenderContext());
		double height = metrics.getAscent() + metrics.getDescent();
		double x = rect.getX();
		if (hAlign == HAlign.CENTER) {
			x += (rect.getWidth() - bounds.getWidth()) / 2;
		} else if (hAlign == HAlign.RIGHT) {
			x += rect.getWidth() - bounds.getWidth();
		}
		double y = rect.getY() + metrics.getAscent();
		if (vAlign == VAlign.CENTER || vAlign == VAlign.JUSTIFY) {
			y += (rect.getHeight() - height) / 2;
		} else if (vAlign == VAlign.BOTTOM) {
			y += rect.getHeight() - height;
		}
		Object antialiasing = g.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setFont(font);
		g.setColor(fontColor.getColor());
		g.drawString(text, (float) x, (float) y);
		if (antialiasing != null) {
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, antialiasing);
		}
	}
}
