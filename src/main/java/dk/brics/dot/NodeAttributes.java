package dk.brics.dot;

import dk.brics.dot.record.RecordLabel;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Graph item containing the attributes of a node/nodecollection. A null attribute is not set and
 * is left out of the output.
 */
public class NodeAttributes implements GraphItem {

	protected DotShape shape = null;

	protected DotColor color = null;

	protected DotColor fillcolor = null;

	protected Boolean filled = null;

	protected Boolean fixedsize = null;

	protected Double width = null;

	protected Double height = null;

	protected EdgeStyle edgestyle = null;

	protected Double linewidth = null;

	protected FontAttributes fontstyle = null;

	protected Boolean regular = null;

	protected Integer peripheries = null;

	protected Integer sides = null;

	protected Double orientation = null;

	protected Double distortion = null;

	protected Double skew = null;

	protected CornerStyle cornerstyle = null;

	DotLabel label = null;

	Double z = null;

	/**
	 * Explicitly set font values. As for edges, the field is never null.
	 */
	FontAttributes explicit_fontstyle = new FontAttributes();

	/**
	 * Create a node attributes item for a node/nodecollection.
	 */
	public NodeAttributes() {
		/* do nothing */
	}

	/**
	 * Create a copy of this node attributes item. The explicit font style is cloned; all other
	 * values are shared.
	 */
	@Override
	public NodeAttributes clone() {
		NodeAttributes res = new NodeAttributes();
		res.shape = shape;
		res.color = color;
		res.fillcolor = fillcolor;
		res.filled = filled;
		res.fixedsize = fixedsize;
		res.width = width;
		res.height = height;
		res.edgestyle = edgestyle;
		res.linewidth = linewidth;
		res.fontstyle = fontstyle;
		res.regular = regular;
		res.peripheries = peripheries;
		res.sides = sides;
		res.orientation = orientation;
		res.distortion = distortion;
		res.skew = skew;
		res.cornerstyle = cornerstyle;
		res.label = label;
		res.z = z;
		res.explicit_fontstyle = explicit_fontstyle.clone();
		return res;
	}

	/**
	 * Merge the information of two node attributes items.
	 * @param attr info to be merged with the current, shadowing existing info; may be null.
	 * @return the resulting merged node attributes; neither item is changed.
	 */
	public NodeAttributes merge(NodeAttributes attr) {
		NodeAttributes res = clone();
		if (attr != null) {
			if (attr.shape != null)
				res.shape = attr.shape;
			if (attr.color != null)
				res.color = attr.color;
			if (attr.fillcolor != null)
				res.fillcolor = attr.fillcolor;
			if (attr.filled != null)
				res.filled = attr.filled;
			if (attr.fixedsize != null)
				res.fixedsize = attr.fixedsize;
			if (attr.width != null)
				res.width = attr.width;
			if (attr.height != null)
				res.height = attr.height;
			if (attr.edgestyle != null)
				res.edgestyle = attr.edgestyle;
			if (attr.linewidth != null)
				res.linewidth = attr.linewidth;
			if (attr.fontstyle != null)
				res.fontstyle = attr.fontstyle;
			if (attr.regular != null)
				res.regular = attr.regular;
			if (attr.peripheries != null)
				res.peripheries = attr.peripheries;
			if (attr.sides != null)
				res.sides = attr.sides;
			if (attr.orientation != null)
				res.orientation = attr.orientation;
			if (attr.distortion != null)
				res.distortion = attr.distortion;
			if (attr.skew != null)
				res.skew = attr.skew;
			if (attr.cornerstyle != null)
				res.cornerstyle = attr.cornerstyle;
			if (attr.label != null)
				res.label = attr.label;
			if (attr.z != null)
				res.z = attr.z;
			res.explicit_fontstyle = res.explicit_fontstyle.merge(attr.explicit_fontstyle);
		}
		return res;
	}

	/**
	 * Add attributes to a list of property definitions. A record label forces the record shape.
	 * A fill colour fills the node unless filled is set to false.
	 * @param props list of property definitions to which to add the attributes.
	 */
	public void addProperties(List<String> props) {
		// Style words, corner style and line width all go into the one dot "style" attribute.
		List<String> styles = new LinkedList<String>();
		DotShape _shape = label instanceof RecordLabel ? ((RecordLabel) label).getForcedShape() : shape;
		if (_shape != null) props.add("shape=" + _shape);
		if (color != null) props.add("color=" + color.colorText(true));
		if (fillcolor != null) props.add("fillcolor=" + fillcolor.colorText(true));
		if (fixedsize != null) props.add("fixedsize=" + fixedsize);
		if (width != null) props.add("width=" + width);
		if (height != null) props.add("height=" + height);
		FontAttributes fs = FontAttributes.merge(fontstyle, explicit_fontstyle);
		if (fs != null) {
			fs.addProperties(props, "");
		}
		if (regular != null) props.add("regular=" + regular);
		if (peripheries != null) props.add("peripheries=" + peripheries);
		if (sides != null) props.add("sides=" + sides);
		if (orientation != null) props.add("orientation=" + orientation);
		if (distortion != null) props.add("distortion=" + distortion);
		if (skew != null) props.add("skew=" + skew);
		if (z != null) props.add("z=" + z);
		if (label != null) props.add("label=" + label.getLabelText());
		if (filled != null ? filled : fillcolor != null) styles.add("filled");
		if (edgestyle != null) styles.add(edgestyle.toString());
		if (cornerstyle != null && cornerstyle != CornerStyle.normal) styles.add(cornerstyle.toString());
		if (linewidth != null) styles.add("setlinewidth(" + linewidth + ")");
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
	 * Generate dot file text for this item: a node attribute statement, or nothing when no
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
			ps.print("node [");
			for (Iterator<String> it = props.iterator(); it.hasNext();) {
				ps.print(it.next());
				if (it.hasNext()) ps.print(",");
			}
			ps.print("];");
			ps.println();
		}
	}

	/**
	 * Apply untyped, string-based attribute. Names that are no node attribute are passed to the
	 * explicit font style, which ignores all but the font attributes.
	 * @param name GraphViz attribute to apply value to.
	 * @param value a proper string-based value for the attribute.
	 */
	@Override
	public void setAttribute(String name, String value) {
		if (name == null)
			throw new IllegalArgumentException("Illegal attribute name.");
		if (name.equals("shape"))
			setShape(DotShape.valueOf(value));
		else if (name.equals("color"))
			setColor(Util.parseColor(value));
		else if (name.equals("fillcolor"))
			setFillColor(Util.parseColor(value));
		else if (name.equals("fixedsize"))
			setFixedSize(Util.parseBoolean(value));
		else if (name.equals("width"))
			setWidth(Util.parseDouble(value));
		else if (name.equals("height"))
			setHeight(Util.parseDouble(value));
		else if (name.equals("label"))
			setLabel(Util.parseLabel(value));
		else if (name.equals("regular"))
			setRegular(Util.parseBoolean(value));
		else if (name.equals("peripheries"))
			setPeripheries(Util.parseInteger(value));
		else if (name.equals("sides"))
			setSides(Util.parseInteger(value));
		else if (name.equals("orientation"))
			setOrientation(Util.parseDouble(value));
		else if (name.equals("distortion"))
			setDistortion(Util.parseDouble(value));
		else if (name.equals("skew"))
			setSkew(Util.parseDouble(value));
		else if (name.equals("z"))
			z = Util.parseDouble(value);
		else if (name.equals("style")) {
			// Each comma-separated word is applied in turn.
			StringTokenizer st = new StringTokenizer(value, ",");
			while (st.hasMoreTokens()) {
				String t = st.nextToken().trim();
				if (t.equals("filled"))
					setFilled(true);
				else if (t.equals("rounded"))
					setCornerStyle(CornerStyle.rounded);
				else if (t.equals("diagonals"))
					setCornerStyle(CornerStyle.diagonals);
				else if (t.equals("dashed"))
					setEdgeStyle(EdgeStyle.dashed);
				else if (t.equals("dotted"))
					setEdgeStyle(EdgeStyle.dotted);
				else if (t.equals("solid"))
					setEdgeStyle(EdgeStyle.solid);
				else if (t.equals("invis") || t.equals("invisible"))
					setEdgeStyle(EdgeStyle.invis);
				else if (t.startsWith("setlinewidth(") && t.endsWith(")"))
					setLineWidth(Util.parseDouble(t.substring(13, t.length() - 1)));
				else
					System.err.print("Warning: unknown node style '" + value + "'.");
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
		visitor.caseNodeAttributes(this);
	}

	public DotShape getShape() {
		return shape;
	}

	public void setShape(DotShape shape) {
		this.shape = shape;
	}

	public DotColor getColor() {
		return color;
	}

	public void setColor(DotColor color) {
		this.color = color;
	}

	public DotColor getFillColor() {
		return fillcolor;
	}

	public void setFillColor(DotColor fillcolor) {
		this.fillcolor = fillcolor;
	}

	public Boolean getFilled() {
		return filled;
	}

	public void setFilled(Boolean filled) {
		this.filled = filled;
	}

	public void setFixedSize(Boolean fixedsize) {
		this.fixedsize = fixedsize;
	}

	/**
	 * @return the width in inches
	 */
	public Double getWidth() {
		return width;
	}

	public void setWidth(Double width) {
		this.width = width;
	}

	/**
	 * @return the height in inches
	 */
	public Double getHeight() {
		return height;
	}

	public void setHeight(Double height) {
		this.height = height;
	}

	public EdgeStyle getEdgeStyle() {
		return edgestyle;
	}

	public void setEdgeStyle(EdgeStyle edgestyle) {
		this.edgestyle = edgestyle;
	}

	public Double getLineWidth() {
		return linewidth;
	}

	public void setLineWidth(Double linewidth) {
		this.linewidth = linewidth;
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

	public void setFontName(String name) {
		explicit_fontstyle.setFontName(name);
	}

	public DotLabel getLabel() {
		return label;
	}

	public void setLabel(DotLabel label) {
		this.label = label;
	}

	public Boolean getRegular() {
		return regular;
	}

	public void setRegular(Boolean regular) {
		this.regular = regular;
	}

	public Integer getPeripheries() {
		return peripheries;
	}

	public void setPeripheries(Integer peripheries) {
		this.peripheries = peripheries;
	}

	public Integer getSides() {
		return sides;
	}

	public void setSides(Integer sides) {
		this.sides = sides;
	}

	public Double getOrientation() {
		return orientation;
	}

	public void setOrientation(Double orientation) {
		this.orientation = orientation;
	}

	public Double getDistortion() {
		return distortion;
	}

	public void setDistortion(Double distortion) {
		this.distortion = distortion;
	}

	public Double getSkew() {
		return skew;
	}

	public void setSkew(Double skew) {
		this.skew = skew;
	}

	public CornerStyle getCornerStyle() {
		return cornerstyle;
	}

	public void setCornerStyle(CornerStyle cornerstyle) {
		this.cornerstyle = cornerstyle;
	}
}
