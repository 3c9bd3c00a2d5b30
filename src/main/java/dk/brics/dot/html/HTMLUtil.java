/*
 * Static helpers that turn text into nested lists of text parts, one inner list per line, and turn
 * those lists into a TextParagraph; appendBound is how a TextLine widens its bounds as parts are
 * added.
 */
package dk.brics.dot.html;

import dk.brics.dot.FontAttributes;

import java.awt.geom.Rectangle2D;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class HTMLUtil {
	
	/**
	 * Joins the items' lines: an item's first line continues the current line, and each further
	 * line starts a new one, so items [[p1],[p2]] then [[p3]] give [[p1],[p2,p3]]. The result
	 * always has at least one line, even with no items.
	 */
	public static List<List<TextPart>> getTextParts(Collection<HTMLTextItem> items, FontAttributes attr) {
		List<List<TextPart>> lines = new LinkedList<List<TextPart>>();
		List<TextPart> currentLine = new LinkedList<TextPart>();
		lines.add(currentLine);
		for (HTMLTextItem item : items) {
			List<List<TextPart>> textParts = item.getTextParts(attr);
			if (!textParts.isEmpty()) {
				currentLine.addAll(textParts.get(0));
				for (int i = 1; i < textParts.size(); i++) {
					currentLine = new LinkedList<TextPart>();
					lines.add(currentLine);
					currentLine.addAll(textParts.get(i));
				}
			}
		}
		return lines;
	}
	
	/**
	 * Shifts bound right by the line's current width, then unions it into line; bound itself is
	 * changed.
	 */
	public static void appendBound(Rectangle2D.Double line, Rectangle2D.Double bound) {
		bound.x += line.width;
		Rectangle2D.union(line, bound, line);
	}

	/**
	 * Splits the text on line breaks into lines of one part each; an empty line becomes an empty
	 * list, and empty text gives no lines.
	 */
	public static List<List<TextPart>> getTextParts(FontAttributes attr, String text) {
		List<List<TextPart>> textParts = new LinkedList<List<TextPart>>();
		BufferedReader br;
		try {
			br = new BufferedReader(new StringReader(text));
			for (String line = br.readLine(); line != null; line = br.readLine()) {
				if (line.isEmpty()) {
					// empty line
					textParts.add(new LinkedList<TextPart>());
				} else {
					List<TextPart> textLine = new LinkedList<TextPart>();
					textLine.add(new TextPart(line, attr));
					textParts.add(textLine);
				}
			}
			return textParts;
		} catch (IOException e) {
		}
		return textParts;
	}
	
	public static TextParagraph getTextParagraph(List<List<TextPart>> textParts) {
		TextParagraph textParagraph = new TextParagraph();
		for (List<TextPart> line : textParts) {
			TextLine textLine = new TextLine();
			for (TextPart part : line) {
				textLine.addTextPart(part);
			}
			textParagraph.addTextLine(textLine);
		}
		return textParagraph;
	}
	
	
}
