/*
 * Holds an ordered list of text items for an HTML-like label and turns them into a paragraph of
 * text lines. Items given as strings are wrapped as string items. The label text is the items'
 * HTML text joined in order and enclosed in angle brackets. Each createElement overload ignores
 * its border color, rectangle or table settings and builds the same paragraph through HTMLUtil, so
 * the layout depends only on the items and the font attributes.
 */
package dk.brics.dot.html;

import dk.brics.dot.FontAttributes;
import dk.brics.dot.view.LabelElement;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;
import java.util.List;

public class HTMLTextLabel extends HTMLAbstractLabel {
	
	protected List<HTMLTextItem> textItems = new LinkedList<HTMLTextItem>();
	
	public HTMLTextLabel() {
	}

	public HTMLTextLabel(HTMLTextItem textItem) {
		textItems.add(textItem);
	}
	
	public HTMLTextLabel(String text) {
		textItems.add(new HTMLStringTextItem(text));
	}
	
	public void addTextItem(String text) {
		textItems.add(new HTMLStringTextItem(text));
	}
	
	public void addTextItem(HTMLTextItem textItem) {
		textItems.add(textItem);
	}
	
	public String getHTMLLabelText() {
		StringBuffer sb = new StringBuffer();
		for (HTMLTextItem textItem : textItems) {
			sb.append(textItem.getHTMLTextItemText());
		}
		return sb.toString();
	}
	
	public String getLabelText() {
		return new StringBuilder("<").append(getHTMLLabelText()).append(">").toString();
	}
	
	/**
	 * No attribute is accepted: every call throws, and the message names the rejected attribute.
	 */
	public void setAttribute(String name, String value) {
		throw new IllegalArgumentException(new StringBuilder("Unsupported attribute '").append(name).append("'.").toString());
	}
	
	public LabelElement createElement(FontAttributes attr, Color borderColor) {
		return HTMLUtil.getTextParagraph(HTMLUtil.getTextParts(textItems, attr));
	}
	
	@Override
	/**
	 * In case there is not enough room for the label we just draw it anyway
	 */
	public LabelElement createElement(FontAttributes attr, Rectangle2D.Double rect, Color borderColor) {
		return HTMLUtil.getTextParagraph(HTMLUtil.getTextParts(textItems, attr));
	}

	public LabelElement createElement(FontAttributes attr, TableAttributes tableAttributes) {
		return HTMLUtil.getTextParagraph(HTMLUtil.getTextParts(textItems, attr));
	}

}
