package dk.brics.dot;

import dk.brics.dot.color.RGBAColor;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Graph item containing the attributes of a graph or subgraph. A null attribute is not set and is
 * left out of the output.
 */
public class GraphAttributes implements GraphItem {

	/**
	 * The fill colour of a graph that is not filled: fully transparent.
	 */
	private static final DotColor NO_FILL = new RGBAColor(0, 0, 0, 0);

	DotColor color = null;

	DotColor fillColor = null;

	Boolean filled = null;

	Boolean rounded = null;

	LabelJust labelJust = null;

	LabelLoc labelLoc = null;

	protected RankDir rankdir = null;

	protected FontAttributes fontstyle = null;

	/**
	 * Explicitly set font values; never null.
	 */
	FontAttributes explicit_fontstyle = new FontAttributes();

	/**
	 * The bounding box "bb" that Graphviz computes in its layout.
	 */
	protected Rect bb = null;

	/**
	 * Create a graph attributes item for a graph/subgraph.
	 */
	public GraphAttributes() {
		/* do nothing */
	}

	/**
	 * Create a copy of this graph attributes item. The explicit font style is cloned; all other
	 * values are shared.
	 */
	@Override
	public GraphAttributes clone() {
		GraphAttributes res = new GraphAttributes();
		res.color = color;
		res.fillColor = fillColor;
		res.filled = filled;
		res.rounded = rounded;
		res.labelJust = labelJust;
		res.labelLoc = labelLoc;
		res.rankdir = rankdir;
		res.fontstyle = fontstyle;
		res.explicit_fontstyle = explicit_fontstyle.clone();
		res.bb = bb;
		return res;
	}

	/**
	 * Merge the information of two graph attributes items.
	 * @param attr info to be merged with the current, shadowing existing info; may be null.
	 * @return the resulting merged graph attributes; neither item is changed.
	 */
	public GraphAttributes merge(GraphAttributes attr) {
		GraphAttributes res = clone();
		if (attr != null) {
			if (attr.color != null)
				res.color = attr.color;
			if (attr.fillColor != null)
				res.fillColor = attr.fillColor;
			if (attr.filled != null)
				res.filled = attr.filled;
			if (attr.rounded != null)
				res.rounded = attr.rounded;
			if (attr.labelJust != null)
				res.labelJust = attr.labelJust;
			if (attr.labelLoc != null)
				res.labelLoc = attr.labelLoc;
			if (attr.rankdir != null)
				res.rankdir = attr.rankdir;
			if (attr.fontstyle != null)
				res.fontstyle = attr.fontstyle;
			if (attr.bb != null)
				res.bb = attr.bb;
			res.explicit_fontstyle = res.explicit_fontstyle.merge(attr.explicit_fontstyle);
		}
		return res;
	}

	/**
	 * Add attributes to a list of property definitions.
	 * @param props list of property definitions to which to add the attributes.
	 */
	public void addProperties(List<String> props) {
		List<String> styles = new LinkedList<String>();
		if (color != null) props.add("color=" + color.colorText(true));
		if (fillColor != null) props.add("fillcolor=" + fillColor.colorText(true));
		FontAttributes fs = FontAttributes.merge(fontstyle, explicit_fontstyle);
		if (fs != null) {
			fs.addProperties(props, "");
		}
		if (labelJust != null) props.add("labeljust=" + labelJust);
		if (labelLoc != null) props.add("labelloc=" + labelLoc);
		if (rankdir != null) props.add("rankdir=" + rankdir);
		if (filled != null && filled) styles.add("filled");
		if (rounded != null && rounded) styles.add("rounded");
		if (styles.size() > 0) {
			StringBuffer buf = new StringBuffer();
			buf.append("style=\"");
			for (Iterator<String> it = styles.iterator(); it.hasNext();) {
				buf.append(it.next());
				if (it.hasNext()) buf.append(",");
			}
			buf.append("\"");
			props.add(buf.toString());
		}
	}

	/**
	 * Generate dot file text for this item: a graph attribute statement, or nothing when no
	 * attribute is set.
	 * @param out output stream to which the text is emitted.
	 * @param indent number of levels to indent the output.
	 */
	@Override
	public void generateOutput(OutputStream out, int indent) throws IOException {
		PrintStream ps = new PrintStream(out, false, StandardCharsets.UTF_8);
		List<String> props = new LinkedList<String>();
		addProperties(props);
		if (props.size() > 0) {
			ps.print(Util.makeIndentation(indent));
			ps.print("graph [");
			for (Iterator<String> it = props.iterator(); it.hasNext();) {
				ps.print(it.next());
				if (it.hasNext()) ps.print(",");
			}
			ps.print("];");
			ps.println();
		}
	}

	/**
	 * Apply untyped, string-based attribute. The bounding box "bb" is kept; names that are no
	 * graph attribute here are passed to the explicit font style, which ignores all but the font
	 * attributes.
	 * @param name GraphViz attribute to apply value to.
	 * @param value a proper string-based value for the attribute.
	 */
	@Override
	public void setAttribute(String name, String value) {
		if (name == null)
			throw new IllegalArgumentException("Illegal attribute name.");
		if (name.equals("bb"))
			bb = Util.parseRect(value);
		else if (name.equals("color"))
			color = Util.parseColor(value);
		else if (name.equals("fillcolor"))
			fillColor = Util.parseColor(value);
		else if (name.equals("labeljust"))
			labelJust = LabelJust.valueOf(value);
		else if (name.equals("labelloc"))
			labelLoc = LabelLoc.valueOf(value);
		else if (name.equals("rankdir"))
			setRankDir(RankDir.valueOf(value));
		else if (name.equals("style")) {
			StringTokenizer st = new StringTokenizer(value, ",");
			while (st.hasMoreTokens()) {
				String t = st.nextToken().trim();
				if (t.equals("filled"))
					filled = true;
				else if (t.equals("rounded"))
					rounded = true;
			}
		} else
			explicit_fontstyle.setAttribute(name, value);
	}

	/**
	 * Apply graph item visitor to this item.
	 * @param visitor an instance of some graph item visitor.
	 */
	@Override
	public void applyVisitor(GraphItemVisitor visitor) {
		visitor.caseGraphAttributes(this);
	}

	public DotColor getColor() {
		return color;
	}

	/**
	 * @return the fill colour, or a transparent colour when the graph is not filled
	 */
	public DotColor getFillColor() {
		return filled != null && filled ? fillColor : NO_FILL;
	}

	/**
	 * @return the effective font style: the explicit font values overridden by the shared font
	 * style; never null
	 */
	public FontAttributes getFontStyle() {
		return explicit_fontstyle.merge(fontstyle);
	}

	public void setFontStyle(FontAttributes fontstyle) {
		this.fontstyle = fontstyle;
	}

	public RankDir getRankDir() {
		return rankdir;
	}

	public void setRankDir(RankDir rankdir) {
		this.rankdir = rankdir;
	}

	/**
	 * @return the bounding box set by the "bb" attribute, or null
	 */
	public Rect getBoundingBox() {
		return bb;
	}
}
