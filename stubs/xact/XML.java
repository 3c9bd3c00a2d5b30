/*
 * Stand-in for the XACT runtime: the XML template values that the compiler's +xact desugaring
 * (dk.au.cs.java.compiler.phases.XACTDesugaring) builds and plugs. It holds only what the
 * desugared code calls; the rules are worked out from the template syntax the compiler accepts.
 */
package xact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An immutable XML template: a sequence of character data, elements and named gaps. Every
 * operation returns a new template. Plugging fills the first open gap in document order together
 * with every other gap of the same name; {@link #toString()} gives the XML text, leaving out the
 * gaps that are still open.
 */
public final class XML {

	/**
	 * One item of a template: markup copied from the template, text from a code gap, an element
	 * or an open gap.
	 */
	private static final class Item {
		static final int MARKUP = 0;
		static final int TEXT = 1;
		static final int ELEMENT = 2;
		static final int GAP = 3;

		final int kind;
		/** The markup, the text, the element name or the gap name. */
		final String value;
		/** The attributes of an element: name, then value or gap. */
		final List<Attribute> attributes;
		final List<Item> content;

		Item(int kind, String value, List<Attribute> attributes, List<Item> content) {
			this.kind = kind;
			this.value = value;
			this.attributes = attributes;
			this.content = content;
		}
	}

	private static final class Attribute {
		final String name;
		final String value;
		/** The name of the gap that gives the value, or null when the value is set. */
		final String gap;

		Attribute(String name, String value, String gap) {
			this.name = name;
			this.value = value;
			this.gap = gap;
		}
	}

	private final List<Item> items;

	private XML(List<Item> items) {
		this.items = Collections.unmodifiableList(items);
	}

	/**
	 * Returns a template of markup copied as it is from a template's text (character data or a
	 * CDATA section).
	 */
	public static XML text(String markup) {
		List<Item> items = new ArrayList<Item>();
		if (markup.length() > 0)
			items.add(new Item(Item.MARKUP, markup, null, null));
		return new XML(items);
	}

	/**
	 * Returns a template holding one element without attributes and content.
	 */
	public static XML element(String name) {
		List<Item> items = new ArrayList<Item>();
		items.add(new Item(Item.ELEMENT, name, new ArrayList<Attribute>(), new ArrayList<Item>()));
		return new XML(items);
	}

	/**
	 * Returns a template holding one open gap.
	 */
	public static XML gap(String name) {
		List<Item> items = new ArrayList<Item>();
		items.add(new Item(Item.GAP, name, null, null));
		return new XML(items);
	}

	/**
	 * Returns this one-element template with the attribute added; the value is converted with
	 * String.valueOf.
	 */
	public XML attribute(String name, Object value) {
		return withAttribute(new Attribute(name, String.valueOf(value), null));
	}

	/**
	 * Returns this one-element template with an attribute whose value is the gap of the name.
	 */
	public XML attributeGap(String name, String gap) {
		return withAttribute(new Attribute(name, null, gap));
	}

	private XML withAttribute(Attribute attribute) {
		Item element = items.get(0);
		List<Attribute> attributes = new ArrayList<Attribute>(element.attributes);
		attributes.add(attribute);
		return single(new Item(Item.ELEMENT, element.value, attributes, element.content));
	}

	/**
	 * Returns this one-element template with the value added at the end of the element's content.
	 */
	public XML content(Object value) {
		Item element = items.get(0);
		List<Item> content = new ArrayList<Item>(element.content);
		content.addAll(toItems(value));
		return single(new Item(Item.ELEMENT, element.value, element.attributes, content));
	}

	/**
	 * Returns this template with the value added at its end.
	 */
	public XML append(Object value) {
		List<Item> result = new ArrayList<Item>(items);
		result.addAll(toItems(value));
		return new XML(result);
	}

	/**
	 * Fills the first open gap, and every gap of the same name, with the value. A template is
	 * inserted as it is, any other value as the text of String.valueOf; in an attribute the value
	 * is String.valueOf of the value. Without an open gap the template is returned unchanged.
	 */
	public XML plug(Object value) {
		String name = firstGap(items);
		if (name == null)
			return this;
		return new XML(plug(items, name, toItems(value), String.valueOf(value)));
	}

	private static String firstGap(List<Item> items) {
		for (Item item : items) {
			if (item.kind == Item.GAP)
				return item.value;
			if (item.kind == Item.ELEMENT) {
				for (Attribute attribute : item.attributes)
					if (attribute.gap != null)
						return attribute.gap;
				String name = firstGap(item.content);
				if (name != null)
					return name;
			}
		}
		return null;
	}

	private static List<Item> plug(List<Item> items, String name, List<Item> value, String text) {
		List<Item> result = new ArrayList<Item>();
		for (Item item : items) {
			if (item.kind == Item.GAP && item.value.equals(name))
				result.addAll(value);
			else if (item.kind == Item.ELEMENT) {
				List<Attribute> attributes = new ArrayList<Attribute>();
				for (Attribute attribute : item.attributes) {
					if (name.equals(attribute.gap))
						attributes.add(new Attribute(attribute.name, text, null));
					else
						attributes.add(attribute);
				}
				result.add(new Item(Item.ELEMENT, item.value, attributes, plug(item.content, name, value, text)));
			} else
				result.add(item);
		}
		return result;
	}

	private static List<Item> toItems(Object value) {
		if (value instanceof XML)
			return ((XML)value).items;
		List<Item> items = new ArrayList<Item>();
		items.add(new Item(Item.TEXT, String.valueOf(value), null, null));
		return items;
	}

	private static XML single(Item item) {
		List<Item> items = new ArrayList<Item>();
		items.add(item);
		return new XML(items);
	}

	/**
	 * Returns the XML text of the template.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		write(items, sb);
		return sb.toString();
	}

	private static void write(List<Item> items, StringBuilder sb) {
		for (Item item : items) {
			switch (item.kind) {
			case Item.MARKUP:
				sb.append(item.value);
				break;
			case Item.TEXT:
				sb.append(escape(item.value, false));
				break;
			case Item.ELEMENT:
				sb.append('<').append(item.value);
				for (Attribute attribute : item.attributes)
					if (attribute.gap == null)
						sb.append(' ').append(attribute.name).append("=\"").append(escape(attribute.value, true)).append('"');
				if (item.content.isEmpty())
					sb.append("/>");
				else {
					sb.append('>');
					write(item.content, sb);
					sb.append("</").append(item.value).append('>');
				}
				break;
			default:
				// an open gap gives no text
			}
		}
	}

	private static String escape(String text, boolean attribute) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append(attribute ? "&quot;" : "\""); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
