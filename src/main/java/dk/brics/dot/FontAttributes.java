package dk.brics.dot;

import java.awt.Color;
import java.awt.Font;
import java.util.List;

/**
 * Font settings of a node, edge, graph or label: colour, name and size. A null value means "not
 * set"; merging lets the set values of one style override those of another.
 */
public class FontAttributes {

	DotColor fontcolor = null;

	String fontname = null;

	Double fontsize = null;

	/**
	 * Create font attributes with no value set.
	 */
	public FontAttributes() {
		/* do nothing */
	}

	/**
	 * Copy of this style; the values themselves are shared.
	 */
	@Override
	public FontAttributes clone() {
		FontAttributes res = new FontAttributes();
		res.fontcolor = fontcolor;
		res.fontname = fontname;
		res.fontsize = fontsize;
		return res;
	}

	/**
	 * Merge the information of two font styles.
	 * @param attr the style whose set values override those of this one; may be null.
	 * @return a new merged style; neither style is changed.
	 */
	public FontAttributes merge(FontAttributes attr) {
		FontAttributes res = clone();
		if (attr != null) {
			if (attr.fontcolor != null)
				res.fontcolor = attr.fontcolor;
			if (attr.fontname != null)
				res.fontname = attr.fontname;
			if (attr.fontsize != null)
				res.fontsize = attr.fontsize;
		}
		return res;
	}

	/**
	 * Merge two font styles, either of which may be null.
	 * @param a the base style
	 * @param b the style whose set values override those of a
	 * @return the merged style, or null when both are null
	 */
	public static FontAttributes merge(FontAttributes a, FontAttributes b) {
		if (a == null) {
			return b == null ? null : b.clone();
		}
		return a.merge(b);
	}

	/**
	 * Add the set values to a list of property definitions.
	 * @param props the list to add to
	 * @param prefix put before each attribute name, e.g. "label" for labelfontname
	 */
	public void addProperties(List<String> props, String prefix) {
		if (fontcolor != null)
			props.add(prefix + "fontcolor=" + fontcolor.colorText(true));
		if (fontname != null)
			props.add(prefix + "fontname=" + Util.stringToId(fontname));
		if (fontsize != null)
			props.add(prefix + "fontsize=" + fontsize);
	}

	/**
	 * Apply untyped, string-based attribute. Only fontcolor, fontname and fontsize are font
	 * attributes; every other name is ignored, since callers pass on whatever attributes they do
	 * not handle themselves.
	 * @param name GraphViz attribute to apply value to.
	 * @param value a proper string-based value for the attribute.
	 */
	public void setAttribute(String name, String value) {
		if (name.equals("fontcolor"))
			setFontColor(Util.parseColor(value));
		else if (name.equals("fontname"))
			setFontName(value);
		else if (name.equals("fontsize"))
			setFontSize(Util.parseDouble(value));
	}

	public DotColor getFontColor() {
		return fontcolor;
	}

	public void setFontColor(DotColor fontcolor) {
		this.fontcolor = fontcolor;
	}

	public String getFontName() {
		return fontname;
	}

	public void setFontName(String fontname) {
		this.fontname = fontname;
	}

	public Double getFontSize() {
		return fontsize;
	}

	public void setFontSize(Double fontsize) {
		this.fontsize = fontsize;
	}

	public void setFontSize(double fontsize) {
		this.fontsize = fontsize;
	}

	/**
	 * Creates the AWT font for this style. The PostScript names Graphviz uses are mapped to the
	 * logical Java fonts: Times to serif, Helvetica and Arial to sans serif, Courier to
	 * monospaced; "Bold" and "Italic" or "Oblique" in the name select the style. Unset values are
	 * Times-Roman and 14 points, the Graphviz defaults.
	 * @return the font, with its size in points
	 */
	public Font createFont() {
		String name = fontname != null ? fontname : "Times-Roman";
		float size = fontsize != null ? fontsize.floatValue() : 14f;
		String lower = name.toLowerCase();
		String family;
		if (lower.startsWith("times"))
			family = Font.SERIF;
		else if (lower.startsWith("helvetica") || lower.startsWith("arial"))
			family = Font.SANS_SERIF;
		else if (lower.startsWith("courier"))
			family = Font.MONOSPACED;
		else
			family = name;
		int style = Font.PLAIN;
		if (lower.contains("bold"))
			style |= Font.BOLD;
		if (lower.contains("italic") || lower.contains("oblique"))
			style |= Font.ITALIC;
		return new Font(family, style, 1).deriveFont(size);
	}

	/**
	 * @return the AWT colour of the font; black when no colour is set
	 */
	public Color createFontColor() {
		return fontcolor != null ? fontcolor.createAwtColor() : Color.black;
	}
}
