/*
 * Measures and draws a run of text in one font. The constructor creates the font once and computes
 * both the string bounds and a glyph vector in the same render context. paint draws the glyphs in
 * the font color, with the given point as the baseline origin.
 */
package dk.brics.dot.html;

import dk.brics.dot.FontAttributes;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

public class TextPart {
	
	protected String text;
	protected FontAttributes fontAttributes;
	
	/**
	 * Relative to the baseline origin, as Font.getStringBounds returns them; getBounds hands out
	 * copies.
	 */
	protected Rectangle2D.Double bounds;
	protected GlyphVector glyphVector;
	
	
	/**
	 * An empty text, still measured with the given font.
	 */
	public TextPart(FontAttributes fontAttributes) {
		this("", fontAttributes);
	}
	
	public TextPart(String text, FontAttributes fontAttributes) {
		this.text = text;
		this.fontAttributes = fontAttributes;
		Font font = fontAttributes.createFont();
		bounds = getTextBounds(font, text);
		glyphVector = getTextGlyphVector(font, text);
	}
		
	public void paint(Graphics2D g2d, double x, double y) {
		g2d.setColor(fontAttributes.createFontColor());
		g2d.drawGlyphVector(glyphVector, (float) x, (float) y);
	}
	
	public Rectangle2D.Double getBounds() {
		return (Rectangle2D.Double) bounds.clone();
	}
	
	public boolean isEmpty() {
		return bounds.isEmpty();
	}
	
	// We need the same context when calculating bounds and glyph vectors as they must be aligned
	protected static final AffineTransform at = AffineTransform.getScaleInstance(1, 1);
	
	public static Rectangle2D.Double getTextBounds(Font font, String str) {
		// An identity transform, with antialiasing and fractional metrics both turned on.
		FontRenderContext frc = new FontRenderContext(at, true, true);
		Rectangle2D rect = font.getStringBounds(str, frc);
		return new Rectangle2D.Double(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()); 
	}
	
	public static GlyphVector getTextGlyphVector(Font font, String str) {
		FontRenderContext frc = new FontRenderContext(at, true, true);
		return font.createGlyphVector(frc, str);
	}

}
