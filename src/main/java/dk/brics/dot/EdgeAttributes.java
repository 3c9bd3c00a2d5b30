/*
 * Holds the optional attributes of a dot edge or edge collection, where null in any field means
 * "not set" and produces no output. Values arrive through the typed setters or through
 * setAttribute, which parses GraphViz name/value strings. merge layers another item over a copy of
 * this one. addProperties turns every set value into a "name=value" string, and generateOutput
 * prints those as a single "edge [...]" statement. Font settings have two layers: a base
 * FontAttributes reference (fontstyle, labelfontstyle) and a per-item explicit object that the
 * font setters write into, which the font getters consult first.
 */
package dk.brics.dot;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Graph item containing the attributes of an edge/edgecollection.
 */
public class EdgeAttributes implements GraphItem {

    protected ArrowShape arrowhead = null;

    protected Double arrowsize = null;

    protected ArrowShape arrowtail = null;

    protected DotColors color = null;

    protected Boolean constraint = null;

    protected Boolean decorate = null;

    protected Dir dir = null;

    /**
     * Base edge font style. It is held by reference: clone and merge copy the reference, and the
     * font setters never write into it.
     */
    protected FontAttributes fontstyle = null;

    protected Double labelangle = null;

    protected Double labeldistance = null;

    protected Boolean labelfloat = null;

    /**
     * Base font style for the head, tail and edge labels. It is handled like fontstyle: shared by
     * reference and only read by the label font getters.
     */
    protected FontAttributes labelfontstyle = null;

    protected String layer = null;

    protected Integer minlen = null;

    protected String samehead = null;

    protected String sametail = null;

    protected EdgeStyle style = null;

    protected Double weight = null;

    protected Double linewidth = null;

    private String comment = null;

    private DotLabel headlabel = null;

    private String headport = null;

    private DotLabel label = null;

    private DotLabel taillabel = null;

    private String tailport = null;

    /**
     * Stored as a Subgraph, not a string. Output writes the subgraph's name, and setAttribute
     * cannot set it.
     */
    private Subgraph lhead = null;

    private Subgraph ltail = null;

    /**
     * Per-item font settings written by setFontColor, setFontName and setFontSize, and by
     * setAttribute for any attribute name it does not recognise. The font getters read this object
     * before falling back to fontstyle.
     */
    protected FontAttributes explicit_fontstyle = new FontAttributes();

    /**
     * Per-item label font settings, written by the setLabelFont* setters and by the labelfont*
     * attribute names. They take precedence over labelfontstyle in the getters.
     */
    protected FontAttributes explicit_labelfontstyle = new FontAttributes();

    /**
     * Create an edge attributes item for an edge/edgecollection.
     */
    public EdgeAttributes() {
        /* do nothing */
    }

    /**
     * Create a copy of this edge attributes item. Only the explicit font
     * styles are cloned; all other values are shared.
     */
    @Override
    public EdgeAttributes clone() {
        // Only the constructor is used, so a subclass's extra fields are not carried into the
        // copy.
        EdgeAttributes res = new EdgeAttributes();
        res.arrowhead = arrowhead;
        res.arrowsize = arrowsize;
        res.arrowtail = arrowtail;
        res.color = color;
        res.constraint = constraint;
        res.decorate = decorate;
        res.dir = dir;
        // The explicit styles must be cloned because the font setters mutate them in place. If
        // they were shared, setFontSize on the copy would also change this item.
        res.explicit_fontstyle = explicit_fontstyle.clone();
        res.explicit_labelfontstyle = explicit_labelfontstyle.clone();
        res.fontstyle = fontstyle;
        res.labelangle = labelangle;
        res.labeldistance = labeldistance;
        res.labelfloat = labelfloat;
        res.labelfontstyle = labelfontstyle;
        res.layer = layer;
        res.linewidth = linewidth;
        res.minlen = minlen;
        res.samehead = samehead;
        res.sametail = sametail;
        res.style = style;
        res.weight = weight;
        res.comment = comment;
        res.headlabel = headlabel;
        res.headport = headport;
        res.label = label;
        res.taillabel = taillabel;
        res.tailport = tailport;
        res.lhead = lhead;
        res.ltail = ltail;
        return res;
    }

    /**
     * Merge the information of two edge attributes items.
     * 
     * @param attr info to be merged with the current, shadowing existing info.
     * 
     * @return the resulting merged edge attributes.
     */
    public EdgeAttributes merge(EdgeAttributes attr) {
        // The result starts as a copy, so neither this item nor attr is modified. A null attr
        // yields a plain copy. A null field in attr means "not set" and keeps this item's value.
        EdgeAttributes res = clone();
        if (attr != null) {
            if (attr.arrowhead != null)
                res.arrowhead = attr.arrowhead;
            if (attr.arrowsize != null)
                res.arrowsize = attr.arrowsize;
            if (attr.arrowtail != null)
                res.arrowtail = attr.arrowtail;
            if (attr.color != null)
                res.color = attr.color;
            if (attr.constraint != null)
                res.constraint = attr.constraint;
            if (attr.decorate != null)
                res.decorate = attr.decorate;
            if (attr.dir != null)
                res.dir = attr.dir;
            // The explicit font styles are combined through FontAttributes' own merge rather than
            // replaced outright. This lets individual font settings from both items come together,
            // and it happens even when attr sets no font values.
            res.explicit_fontstyle =
                res.explicit_fontstyle.merge(attr.explicit_fontstyle);
            res.explicit_labelfontstyle =
                res.explicit_labelfontstyle.merge(attr.explicit_labelfontstyle);
            if (attr.fontstyle != null)
                res.fontstyle = attr.fontstyle;
            if (attr.labelangle != null)
                res.labelangle = attr.labelangle;
            if (attr.labeldistance != null)
                res.labeldistance = attr.labeldistance;
            if (attr.labelfloat != null)
                res.labelfloat = attr.labelfloat;
            if (attr.labelfontstyle != null)
                res.labelfontstyle = attr.labelfontstyle;
            if (attr.layer != null)
                res.layer = attr.layer;
            if (attr.linewidth != null)
                res.linewidth = attr.linewidth;
            if (attr.minlen != null)
                res.minlen = attr.minlen;
            if (attr.samehead != null)
                res.samehead = attr.samehead;
            if (attr.sametail != null)
                res.sametail = attr.sametail;
            if (attr.style != null)
                res.style = attr.style;
            if (attr.weight != null)
                res.weight = attr.weight;
            if (attr.comment != null)
                res.comment = attr.comment;
            if (attr.headlabel != null)
                res.headlabel = attr.headlabel;
            if (attr.headport != null)
                res.headport = attr.headport;
            if (attr.label != null)
                res.label = attr.label;
            if (attr.taillabel != null)
                res.taillabel = attr.taillabel;
            if (attr.tailport != null)
                res.tailport = attr.tailport;
            if (attr.lhead != null)
                res.lhead = attr.lhead;
            if (attr.ltail != null)
                res.ltail = attr.ltail;
        }
        return res;
    }

    /**
     * Add attributes to a list of property definitions.
     * 
     * @param props list of property definitions to which to add the attributes.
     */
    public void addProperties(List<String> props) {
        // Collects the style and linewidth parts separately because dot takes them as one
        // comma-joined style attribute. That attribute is appended after all other properties.
        List<String> styles = new LinkedList<>();
        if (arrowhead != null) props.add("arrowhead=" + arrowhead);
        if (arrowsize != null) props.add("arrowsize=" + arrowsize);
        if (arrowtail != null) props.add("arrowtail=" + arrowtail);
        if (color != null) props.add("color=" + color.colorText(true));
        if (constraint != null) props.add("constraint=" + constraint);
        if (decorate != null) props.add("decorate=" + decorate);
        if (dir != null) props.add("dir=" + dir);
        // The base and explicit edge font styles are combined first. The combined result may be
        // null, in which case no font properties are written. The empty prefix marks these as the
        // edge's own font properties.
        FontAttributes fs = FontAttributes.merge(fontstyle, explicit_fontstyle);
        if (fs != null) {
            fs.addProperties(props, "");
        }
        if (labelangle != null) props.add("labelangle=" + labelangle);
        // The label font is built only from the two label layers, with the "label" prefix. The
        // edge font is not folded in here, unlike in getEffectiveLabelFontStyle.
        fs = FontAttributes.merge(labelfontstyle, explicit_labelfontstyle);
        if (fs != null) {
            fs.addProperties(props, "label");
        }
        if (labelfloat != null) props.add("labelfloat=" + labelfloat);
        if (labeldistance != null) props.add("labeldistance=" + labeldistance);
        // Only layer is passed through Util.stringToId and wrapped in quotes. samehead and
        // sametail are written exactly as stored.
        if (layer != null)
            props.add("layer=\"" + Util.stringToId(layer) + "\"");
        if (minlen != null) props.add("minlen=" + minlen);
        if (samehead != null) props.add("samehead=" + samehead);
        if (sametail != null) props.add("sametail=" + sametail);
        if (style != null) styles.add(style.toString());
        // The width is written with Double's toString. For example, 2.0 becomes
        // "setlinewidth(2.0)".
        if (linewidth != null) styles.add("setlinewidth(" + linewidth + ")");
        if (weight != null) props.add("weight=" + weight);

        // Each label supplies its own quoting through getLabelText. An EscStringLabel, for
        // example, returns its escaped text already wrapped in double quotes.
        if (headlabel != null)
            props.add("headlabel=" + headlabel.getLabelText());
        if (headport != null) props.add("headport=" + headport);
        if (label != null) props.add("label=" + label.getLabelText());
        if (taillabel != null)
            props.add("taillabel=" + taillabel.getLabelText());
        if (tailport != null) props.add("tailport=" + tailport);
        // The free-text comment is escaped with Util.stringToEsc and quoted, so embedded quotes
        // cannot end the value early.
        if (comment != null)
            props.add("comment=\"" + Util.stringToEsc(comment) + "\"");
        // lhead and ltail refer to clusters by name. The Subgraph's name is turned into an
        // identifier and quoted.
        if (lhead != null)
            props.add("lhead=\"" + Util.stringToId(lhead.getName()) + "\"");
        if (ltail != null)
            props.add("ltail=\"" + Util.stringToId(ltail.getName()) + "\"");

        // Joins the collected parts with commas. For example, style dashed with linewidth 2.0
        // yields style="dashed,setlinewidth(2.0)", and a lone style solid yields style="solid".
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
     * Generate dot file text for this item.
     * 
     * @param out output stream to which the text is emitted.
     * @param indent number of levels to indent the output.
     */
    @Override
    public void generateOutput(OutputStream out, int indent)
            throws IOException {
        // The PrintStream wraps the caller's stream with autoflush off and is not closed, so the
        // caller's stream stays open for the items written after this one.
        PrintStream ps = new PrintStream(out, false, StandardCharsets.UTF_8);
        List<String> props = new LinkedList<>();
        addProperties(props);
        // An item with no set values prints nothing, not even an empty "edge []". With arrowsize
        // 1.5 and weight 2.0 set, the line is the indentation followed by edge
        // [arrowsize=1.5,weight=2.0]; and a newline.
        if (props.size() > 0) {
            ps.print(Util.makeIndentation(indent));
            ps.print("edge [");
            for (Iterator<String> it = props.iterator(); it.hasNext();) {
                String prop = it.next();
                ps.print(prop);
                if (it.hasNext()) ps.print(",");
            }
            ps.print("];");
            ps.println();
        }
    }

    /**
     * Apply untyped, string-based attribute.
     * 
     * @param name GraphViz attribute to apply value to.
     * @param value a proper string-based value for the attribute.
     */
    @Override
    public void setAttribute(String name, String value) {
        // A null name is rejected before dispatch. Value parsing is delegated to Util helpers and
        // to the constructors of the value types.
        if (name == null)
            throw new IllegalArgumentException("Illegal attribute name.");
        // Names are matched exactly and case-sensitively. lhead, ltail and layer are accepted but
        // leave the item unchanged. Any name not listed below falls through to the explicit font
        // style.
        if (name.equals("comment"))
            setComment(value);
        else if (name.equals("headlabel"))
            setHeadLabel(Util.parseLabel(value));
        else if (name.equals("headport"))
            setHeadPort(value);
        else if (name.equals("label"))
            setLabel(Util.parseLabel(value));
        else if (name.equals("lhead") || name.equals("ltail")) {
            /* ignored */
        } else if (name.equals("taillabel"))
            setTailLabel(Util.parseLabel(value));
        else if (name.equals("tailport"))
            setTailPort(value);

        else if (name.equals("arrowhead"))
            setArrowHead(new ArrowShape(value));
        else if (name.equals("arrowsize"))
            setArrowSize(Util.parseDouble(value));
        else if (name.equals("arrowtail"))
            setArrowTail(new ArrowShape(value));
        else if (name.equals("color"))
            setColor(Util.parseColors(value));
        else if (name.equals("constraint"))
            setConstraint(Boolean.valueOf(value));
        else if (name.equals("decorate"))
            setDecorate(Boolean.valueOf(value));
        else if (name.equals("dir"))
            setDir(Dir.valueOf(value));
        else if (name.equals("labelangle"))
            setLabelAngle(Util.parseDouble(value));
        else if (name.equals("labeldistance"))
            setLabelDistance(Util.parseDouble(value));
        else if (name.equals("labelfloat"))
            setLabelFloat(Boolean.valueOf(value));

        else if (name.equals("labelfontcolor"))
            setLabelFontColor(Util.parseColor(value));
        else if (name.equals("labelfontname"))
            setLabelFontName(value);
        else if (name.equals("labelfontsize"))
            setLabelFontSize(Util.parseDouble(value));

        else if (name.equals("layer")) {
            /* ignored */
        } else if (name.equals("minlen"))
            setMinLen(Util.parseInteger(value));
        else if (name.equals("samehead"))
            setSameHead(value);
        else if (name.equals("sametail"))
            setSameTail(value);
        else if (name.equals("style")) {
            // A style value may list several comma-separated tokens, each trimmed and handled in
            // turn. Because setStyle overwrites, the last style token wins: "dashed, dotted" ends
            // as dotted. Both "invisible" and "invis" map to EdgeStyle.invis.
            StringTokenizer st = new StringTokenizer(value, ",");
            while (st.hasMoreTokens()) {
                String t = st.nextToken().trim();
                if (t.equals("invisible"))
                    setStyle(EdgeStyle.invis);
                else if (t.equals("dashed"))
                    setStyle(EdgeStyle.dashed);
                else if (t.equals("dotted"))
                    setStyle(EdgeStyle.dotted);
                else if (t.equals("solid"))
                    setStyle(EdgeStyle.solid);
                else if (t.startsWith("setlinewidth(") && t.endsWith(")")) {
                    // Removes the 13-character "setlinewidth(" prefix and the closing parenthesis.
                    // For example, "setlinewidth(2.5)" gives "2.5", which is parsed as the line
                    // width.
                    setLineWidth(Util.parseDouble(t.substring(13,
                            t.length() - 1)));
                } else if (t.equals("invis"))
                    setStyle(EdgeStyle.invis);
                else
                    System.err.print("Warning: unknown node style '" + value
                            + "'.");
            }
        } else if (name.equals("weight"))
            setWeight(Util.parseDouble(value));
        else {
            // This covers fontname, fontcolor and fontsize, and also any unrecognised name. What
            // happens to such a name is decided by FontAttributes.setAttribute.
            explicit_fontstyle.setAttribute(name, value);
        }
    }

    /**
     * Apply graph item visitor to this item.
     * 
     * @param visitor an instance of some graph item visitor.
     */
    @Override
    public void applyVisitor(GraphItemVisitor visitor) {
        // Double dispatch: the visitor learns the concrete type through the case method for edge
        // attributes.
        visitor.caseEdgeAttributes(this);
    }

    public ArrowShape getArrowHead() {
        return arrowhead;
    }

    public void setArrowHead(ArrowShape arrowhead) {
        this.arrowhead = arrowhead;
    }

    public Double getArrowSize() {
        return arrowsize;
    }

    public void setArrowSize(Double arrowsize) {
        this.arrowsize = arrowsize;
    }

    public ArrowShape getArrowTail() {
        return arrowtail;
    }

    public void setArrowTail(ArrowShape arrowtail) {
        this.arrowtail = arrowtail;
    }

    public DotColors getColor() {
        return color;
    }

    public void setColor(DotColors color) {
        this.color = color;
    }

    public Boolean getConstraint() {
        return constraint;
    }

    public void setConstraint(Boolean constraint) {
        this.constraint = constraint;
    }

    public Boolean getDecorate() {
        return decorate;
    }

    public void setDecorate(Boolean decorate) {
        this.decorate = decorate;
    }

    public Dir getDir() {
        return dir;
    }

    public void setDir(Dir dir) {
        this.dir = dir;
    }

    /**
     * The explicit value wins. If it is null, the base fontstyle is used when one exists. For
     * example, an explicit color of null with a base color set returns the base color, and null is
     * returned only when both layers lack a value.
     */
    public DotColor getFontColor() {
        DotColor color = explicit_fontstyle.getFontColor();
        if (color == null && fontstyle != null)
            color = fontstyle.getFontColor();
        return color;
    }

    /**
     * Writes only to the explicit layer, so a shared base fontstyle is never altered through this
     * item.
     */
    public void setFontColor(DotColor color) {
        this.explicit_fontstyle.setFontColor(color);
    }

    public String getFontName() {
        String name = explicit_fontstyle.getFontName();
        if (name == null && fontstyle != null)
            name = fontstyle.getFontName();
        return name;
    }

    public void setFontName(String name) {
        this.explicit_fontstyle.setFontName(name);
    }

    /**
     * Resolves the same way as getFontColor. For example, an explicit size of null with a base
     * size of 12.0 returns 12.0.
     */
    public Double getFontSize() {
        Double size = explicit_fontstyle.getFontSize();
        if (size == null && fontstyle != null)
            size = fontstyle.getFontSize();
        return size;
    }

    public void setFontSize(Double size) {
        explicit_fontstyle.setFontSize(size);
    }

    /**
     * Returns only the base layer, without the explicit settings. Use getEffectiveFontStyle to get
     * the combined view.
     */
    public FontAttributes getFontStyle() {
        return fontstyle;
    }

    /**
     * Combines the base and explicit styles with the same call that addProperties uses for output.
     */
    public FontAttributes getEffectiveFontStyle() {
        return FontAttributes.merge(fontstyle, explicit_fontstyle);
    }

    public void setFontStyle(FontAttributes fontstyle) {
        this.fontstyle = fontstyle;
    }

    public Double getLabelAngle() {
        return labelangle;
    }

    public void setLabelAngle(Double labelangle) {
        this.labelangle = labelangle;
    }

    public Double getLabelDistance() {
        return labeldistance;
    }

    public void setLabelDistance(Double labeldistance) {
        this.labeldistance = labeldistance;
    }

    public Boolean getLabelFloat() {
        return labelfloat;
    }

    public void setLabelFloat(Boolean labelfloat) {
        this.labelfloat = labelfloat;
    }

    /**
     * The label getters fall back only to labelfontstyle, never to the edge's own font. An edge
     * with only fontcolor set therefore reports a null label font color here.
     */
    public DotColor getLabelFontColor() {
        DotColor color = explicit_labelfontstyle.getFontColor();
        if (color == null && labelfontstyle != null)
            color = labelfontstyle.getFontColor();
        return color;
    }

    public void setLabelFontColor(DotColor color) {
        this.explicit_labelfontstyle.setFontColor(color);
    }

    public String getLabelFontName() {
        String name = explicit_labelfontstyle.getFontName();
        if (name == null && labelfontstyle != null)
            name = labelfontstyle.getFontName();
        return name;
    }

    public void setLabelFontName(String name) {
        this.explicit_labelfontstyle.setFontName(name);
    }

    public Double getLabelFontSize() {
        Double size = explicit_labelfontstyle.getFontSize();
        if (size == null && labelfontstyle != null)
            size = labelfontstyle.getFontSize();
        return size;
    }

    /**
     * Like the other label font setters, this changes only the explicit label layer.
     */
    public void setLabelFontSize(Double size) {
        explicit_labelfontstyle.setFontSize(size);
    }

    public FontAttributes getLabelFontStyle() {
        return labelfontstyle;
    }

    /**
     * The edge's effective font style is the base. labelfontstyle is merged in first, then the
     * explicit label style.
     */
    public FontAttributes getEffectiveLabelFontStyle() {
        return getEffectiveFontStyle().merge(labelfontstyle).merge(
                explicit_labelfontstyle);
    }

    /**
     * Replaces the base label style reference. Settings already made through setLabelFont* stay in
     * the explicit layer and keep precedence.
     */
    public void setLabelFontStyle(FontAttributes labelfontstyle) {
        this.labelfontstyle = labelfontstyle;
    }

    public String getLayer() {
        return layer;
    }

    public void setLayer(String layer) {
        this.layer = layer;
    }

    public Integer getMinLen() {
        return minlen;
    }

    public void setMinLen(Integer minlen) {
        this.minlen = minlen;
    }

    public String getSameHead() {
        return samehead;
    }

    public void setSameHead(String samehead) {
        this.samehead = samehead;
    }

    public String getSameTail() {
        return sametail;
    }

    public void setSameTail(String sametail) {
        this.sametail = sametail;
    }

    public EdgeStyle getStyle() {
        return style;
    }

    public void setStyle(EdgeStyle style) {
        this.style = style;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public Double getLineWidth() {
        return linewidth;
    }

    /**
     * The width is not stored in the style field. addProperties emits it as a setlinewidth entry
     * inside the style attribute.
     */
    public void setLineWidth(Double linewidth) {
        this.linewidth = linewidth;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public DotLabel getHeadLabel() {
        return headlabel;
    }

    public void setHeadLabel(DotLabel headlabel) {
        this.headlabel = headlabel;
    }

    /**
     * Convenience overload that wraps the plain text in an EscStringLabel, so the text is escaped
     * and quoted when written out.
     */
    public void setHeadLabel(String headlabel) {
        setHeadLabel(new EscStringLabel(headlabel));
    }

    public String getHeadPort() {
        return headport;
    }

    public void setHeadPort(String headport) {
        this.headport = headport;
    }

    public DotLabel getLabel() {
        return label;
    }

    public void setLabel(DotLabel label) {
        this.label = label;
    }

    public Subgraph getLHead() {
        return lhead;
    }

    /**
     * Takes the Subgraph object itself. Only its name is used when the attribute is written.
     */
    public void setLHead(Subgraph lhead) {
        this.lhead = lhead;
    }

    public Subgraph getLTail() {
        return ltail;
    }

    public void setLTail(Subgraph ltail) {
        this.ltail = ltail;
    }

    public DotLabel getTailLabel() {
        return taillabel;
    }

    public void setTailLabel(DotLabel taillabel) {
        this.taillabel = taillabel;
    }

    public String getTailPort() {
        return tailport;
    }

    public void setTailPort(String tailport) {
        this.tailport = tailport;
    }
}
