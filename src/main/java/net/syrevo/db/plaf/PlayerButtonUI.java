/*
 * Paints button labels through TextLine, centred both ways in the text rectangle, and inherits all
 * other button painting from the Metal look. createUI ignores its argument, so one stateless
 * instance is shared by every button that uses this UI.
 */
package net.syrevo.db.plaf;

import dk.brics.util.swing.FontColor;
import dk.brics.util.swing.HAlign;
import dk.brics.util.swing.VAlign;
import dk.brics.util.swing.text.TextLine;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalButtonUI;

public class PlayerButtonUI extends MetalButtonUI {
	private static final PlayerButtonUI playerButtonUI = new PlayerButtonUI();

	public static ComponentUI createUI(JComponent c) {
		return playerButtonUI;
	}

	@Override
	protected void paintText(Graphics g, AbstractButton b, Rectangle textRect,
			String text) {
		// Labels are drawn only on a Graphics2D; any other graphics context leaves the label
		// unpainted.
		if (!(g instanceof Graphics2D))
			return;

		Graphics2D g2 = (Graphics2D) g;
		ButtonModel model = b.getModel();

		Color color;
		// Disabled buttons take the inherited disabled text colour instead of the button's
		// foreground.
		if (model.isEnabled())
			color = b.getForeground();
		else
			color = getDisabledTextColor();
		TextLine textLine = new TextLine(text, new FontColor(g.getFont(), color));
		textLine.draw(g2, new Rectangle2D.Double(textRect.getX(), textRect
				.getY(), textRect.getWidth(), textRect.getHeight()),
				HAlign.CENTER, VAlign.CENTER);
	}
}
