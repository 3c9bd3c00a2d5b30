package dk.brics.dot.html;

import dk.brics.dot.DotColor;
import dk.brics.dot.FontAttributes;
import dk.brics.dot.Util;
import dk.brics.dot.view.LabelElement;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Class used to represent HTML-like tables.
 */
public class HTMLTableLabel extends HTMLAbstractLabel {

    /**
     * Constant names are written verbatim as the ALIGN value and read back with valueOf. Input
     * must therefore be exactly "CENTER", "LEFT" or "RIGHT"; "left" throws.
     */
    public static enum Align {
        CENTER(), LEFT(), RIGHT();
    }
    
    /**
     * Handled like Align. Only "MIDDLE", "BOTTOM" and "TOP" in upper case are accepted.
     */
    public static enum VAlign {
        MIDDLE(), BOTTOM(), TOP();
    }
    
    /**
     * Rows are written in the order they were added.
     */
    protected List<HTMLRow> rows = new LinkedList<HTMLRow>();

    /**
     * The table's font settings. When any of them is set, they are written as a FONT element
     * wrapped around the TABLE, which is the same form the parser reads back into these settings.
     */
    protected FontAttributes fontstyle = new FontAttributes();

    /**
     * Every attribute below may be null, which means it is left out of the output.
     */
    protected Align align;
    protected DotColor bgcolor;
    protected Integer border;
    protected Integer cellborder;
    protected Integer cellpadding;
    protected Integer cellspacing;
    protected Boolean fixedsize;
    protected Integer height;
    protected String href;
    protected String port;
    protected String target;
    protected String title;
    protected String tooltip;
    protected VAlign valign;
    protected Integer width;

    /**
     * Creates a new row.
     * 
     * @return the newly created row
     */
    public HTMLRow createRow() {
        // The new row is already appended. Passing it to addRow as well would place it in the
        // table twice.
        HTMLRow row = new HTMLRow();
        rows.add(row);

        return row;
    }

    /**
     * Adds an existing row to the end of this table.
     * 
     * @param row
     *            the row to add
     */
    public void addRow(HTMLRow row) {
        rows.add(row);
    }

    /**
     * Returns the horizontal alignment of the label text within the HTML-like
     * label.
     * 
     * @return the horizontal alignment of the label text
     */
    public Align getAlign() {
        return align;
    }

    /**
     * Sets the horizontal alignment of the label text within the HTML-like
     * label.
     * 
     * @param align
     *            the horizontal alignment of the label text
     */
    public void setAlign(Align align) {
        this.align = align;
    }

    /**
     * Returns the background color for the entire HTML-like label.
     * 
     * @return the background color for the entire HTML-like label
     */
    public DotColor getBgColor() {
        return bgcolor;
    }

    /**
     * Sets the background color for the entire HTML-like label.
     * 
     * @param bgcolor
     *            the background color for the entire HTML-like label
     */
    public void setBgColor(DotColor bgcolor) {
        this.bgcolor = bgcolor;
    }

    /**
     * Returns the line width of the lines around outer border of the HTML-like
     * table label.
     * 
     * @return the line width of the lines around outer border of the HTML-like
     *         table label
     */
    public Integer getBorder() {
        return border;
    }

    /**
     * Sets the line width of the lines around outer border of the HTML-like
     * table label.
     * 
     * @param border
     *            the line width of the lines around outer border of the
     *            HTML-like table label
     */
    public void setBorder(Integer border) {
        this.border = border;
    }

    /**
     * Returns the line width of the lines around the cells in the HTML-like
     * table label.
     * 
     * @return the line width of the lines around the cells in the HTML-like
     *         table label
     */
    public Integer getCellBorder() {
        return cellborder;
    }

    /**
     * Sets the line width of the lines around the cells in the HTML-like table
     * label.
     * 
     * @param cellborder
     *            the line width of the lines around the cells in the HTML-like
     *            table label
     */
    public void setCellBorder(Integer cellborder) {
        this.cellborder = cellborder;
    }

    /**
     * Returns the padding between cell's bounding box and its content margins.
     * 
     * @return the padding between cell's bounding box and its content margins
     */
    public Integer getCellPadding() {
        return cellpadding;
    }

    /**
     * Sets the padding between cell's bounding box and its content margins.
     * 
     * @param cellpadding
     *            the padding between cell's bounding box and its content
     *            margins
     */
    public void setCellPadding(Integer cellpadding) {
        this.cellpadding = cellpadding;
    }

    /**
     * Returns the spacing between cells within the table.
     * 
     * @return the spacing between cells within the table
     */
    public Integer getCellSpacing() {
        return cellspacing;
    }

    /**
     * Sets the spacing between cells within the table.
     * 
     * @param cellspacing
     *            the spacing between cells within the table
     */
    public void setCellSpacing(Integer cellspacing) {
        this.cellspacing = cellspacing;
    }

    /**
     * Returns the font color of label text.
     * 
     * @return the font color of label text
     */
    public DotColor getColor() {
        return fontstyle.getFontColor();
    }

    /**
     * Sets the font color of label text.
     * 
     * @param color
     *            the font color of label text
     */
    public void setColor(DotColor color) {
        fontstyle.setFontColor(color);
    }

    /**
     * Returns the font family of text.
     * 
     * @return the font family of text
     */
    public String getFace() {
        return fontstyle.getFontName();
    }

    /**
     * Sets the font family of text.
     * 
     * @param face
     *            the font family of text
     */
    public void setFace(String face) {
        fontstyle.setFontName(face);
    }

    /**
     * Indicates if the HTML-like table label has a fixed size determined by the
     * label.
     * 
     * @return if the HTML-like table label has a fixed size determined by the
     *         label
     */
    public Boolean getFixedSize() {
        return fixedsize;
    }

    /**
     * Indicates if the HTML-like table label should have a fixed size
     * determined by the label.
     * 
     * @param fixedsize
     *            if the HTML-like table label should have a fixed size
     *            determined by the label
     */
    public void setFixedsize(Boolean fixedsize) {
        this.fixedsize = fixedsize;
    }

    /**
     * Returns the height of the table in points.
     * 
     * @return the height of the table in points
     */
    public Integer getHeight() {
        return height;
    }

    /**
     * Sets the height of the table in points.
     * 
     * @param height
     *            the height of the table in points
     */
    public void setHeight(Integer height) {
        this.height = height;
    }

    /**
     * Returns the link of the table.
     * 
     * @return the link of the table
     */
    public String getHref() {
        return href;
    }

    /**
     * Sets the link of the table.
     * 
     * @param href
     *            the link of the table
     */
    public void setHref(String href) {
        this.href = href;
    }

    /**
     * Returns the font size.
     * 
     * @return the font size
     */
    public Double getPointSize() {
        return fontstyle.getFontSize();
    }

    /**
     * Sets the font size.
     * 
     * @param point_size
     *            the font size
     */
    public void setPointSize(Double point_size) {
        fontstyle.setFontSize(point_size);
    }

    /**
     * Returns the DotPort name to be used as the attachment point for edges
     * whose head or tail attribute is set to the HTML-like table label.
     * 
     * @return the DotPort name to be used as the attachment point for edges
     *         whose head or tail attribute is set to the HTML-like table label
     */
    public String getPort() {
        return port;
    }

    /**
     * Sets the DotPort name to be used as the attachment point for edges whose
     * head or tail attribute is set to the HTML-like table label.
     * 
     * @param port
     *            the DotPort name to be used as the attachment point for edges
     *            whose head or tail attribute is set to the HTML-like table
     *            label
     */
    public void setPort(String port) {
        this.port = port;
    }

    /**
     * Returns the frame or window name that is targeted for output when
     * handling clicks on clickable areas in Web output.
     * 
     * @return the frame or window name that is targeted
     */
    public String getTarget() {
        return target;
    }

    /**
     * Sets the frame or window name that is targeted for output when handling
     * clicks on clickable areas in Web output.
     * 
     * @param target
     *            the frame or window name that is targeted
     */
    public void setTarget(String target) {
        this.target = target;
    }

    /**
     * Returns the tooltip text displayed on hovering the mouse over a clickable
     * area in Web output.
     * 
     * @return the tooltip text displayed on hovering the mouse over a clickable
     *         area in Web output
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the tooltip text displayed on hovering the mouse over a clickable
     * area in Web output.
     * 
     * @param title
     *            the tooltip text displayed on hovering the mouse over a
     *            clickable area in Web output
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the tooltip text displayed on hovering the mouse over a clickable
     * area in Web output.
     * 
     * @return the tooltip text displayed on hovering the mouse over a clickable
     *         area in Web output
     */
    public String getTooltip() {
        return tooltip;
    }

    /**
     * Sets the tooltip text displayed on hovering the mouse over a clickable
     * area in Web output.
     * 
     * @param tooltip
     *            the tooltip text displayed on hovering the mouse over a
     *            clickable area in Web output
     */
    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    /**
     * Returns the vertical alignment of the label text within the HTML-like
     * label.
     * 
     * @return the vertical alignment of the label text
     */
    public VAlign getVAlign() {
        return valign;
    }

    /**
     * Sets the vertical alignment of the label text within the HTML-like table
     * label.
     * 
     * @param valign
     *            the vertical alignment of the label text
     */
    public void setVAlign(VAlign valign) {
        this.valign = valign;
    }

    /**
     * Returns the width of the table in points.
     * 
     * @return the width of the table in points
     */
    public Integer getWidth() {
        return width;
    }

    /**
     * Sets the width of the table in points.
     * 
     * @param width
     *            the width of the table in points
     */
    public void setWidth(Integer width) {
        this.width = width;
    }

    /**
     * Returns the font style attributes used in this HTML-like table label.
     * 
     * @return the font style attributes
     */
    public FontAttributes getFontStyle() {
        // Returns the live object, so changes made through it alter the written FONT settings.
        return fontstyle;
    }

    /**
     * Returns the rows in the table.
     * 
     * @return the rows in the table
     */
    public Collection<HTMLRow> getRows() {
        // Returns the live list, so changes made through it change the table.
        return rows;
    }

    /**
     * Writes an optional FONT opening tag, then the TABLE opening tag with its set attributes in a
     * fixed order, then the rows, then closes both in reverse order. For example, a color plus
     * border 1 gives <FONT COLOR="..."><TABLE BORDER="1">...</TABLE></FONT>.
     */
    public String getHTMLLabelText() {
        StringBuffer sb = new StringBuffer();

        // Computed once so that the closing FONT tag is written exactly when the opening one was.
        boolean hasFont = fontstyle.getFontColor() != null
                || fontstyle.getFontName() != null
                || fontstyle.getFontSize() != null;

        if (hasFont) {
            sb.append("<FONT"); //$NON-NLS-1$
            if (fontstyle.getFontColor() != null) {
                sb.append(" COLOR=\""); //$NON-NLS-1$
                sb.append(fontstyle.getFontColor().htmlColorText());
                sb.append("\""); //$NON-NLS-1$
            }
            if (fontstyle.getFontName() != null) {
                sb.append(" FACE=\""); //$NON-NLS-1$
                sb.append(Util.stringToHTMLattribute(fontstyle.getFontName()));
                sb.append("\""); //$NON-NLS-1$
            }
            if (fontstyle.getFontSize() != null) {
                sb.append(" POINT-SIZE=\""); //$NON-NLS-1$
                // A Double prints with a fraction, so a size of 10 is written as "10.0".
                sb.append(fontstyle.getFontSize());
                sb.append("\""); //$NON-NLS-1$
            }
            sb.append(">"); //$NON-NLS-1$
        }

        sb.append("<TABLE"); //$NON-NLS-1$
        if (align != null) {
            sb.append(" ALIGN=\""); //$NON-NLS-1$
            // The enum name is written, which Align.valueOf in setAttribute accepts when the label
            // is read back.
            sb.append(align);
            sb.append("\""); //$NON-NLS-1$
        }
        if (bgcolor != null) {
            sb.append(" BGCOLOR=\""); //$NON-NLS-1$
            sb.append(bgcolor.htmlColorText());
            sb.append("\""); //$NON-NLS-1$
        }
        if (border != null) {
            sb.append(" BORDER=\""); //$NON-NLS-1$
            sb.append(border);
            sb.append("\""); //$NON-NLS-1$
        }
        if (cellborder != null) {
            sb.append(" CELLBORDER=\""); //$NON-NLS-1$
            sb.append(cellborder);
            sb.append("\""); //$NON-NLS-1$
        }
        if (cellpadding != null) {
            sb.append(" CELLPADDING=\""); //$NON-NLS-1$
            sb.append(cellpadding);
            sb.append("\""); //$NON-NLS-1$
        }
        if (cellspacing != null) {
            sb.append(" CELLSPACING=\""); //$NON-NLS-1$
            sb.append(cellspacing);
            sb.append("\""); //$NON-NLS-1$
        }
        if (fixedsize != null) {
            sb.append(" FIXEDSIZE=\""); //$NON-NLS-1$
            // Boolean.toString yields "true" or "false", which is upper-cased here to "TRUE" or
            // "FALSE".
            sb.append(fixedsize.toString().toUpperCase());
            sb.append("\""); //$NON-NLS-1$
        }
        if (height != null) {
            sb.append(" HEIGHT=\""); //$NON-NLS-1$
            sb.append(height);
            sb.append("\""); //$NON-NLS-1$
        }
        if (href != null) {
            sb.append(" HREF=\""); //$NON-NLS-1$
            // Free-text values are escaped for the quoted attribute. Numbers and enum names need
            // no escaping.
            sb.append(Util.stringToHTMLattribute(href));
            sb.append("\""); //$NON-NLS-1$
        }
        if (port != null) {
            sb.append(" PORT=\""); //$NON-NLS-1$
            sb.append(Util.stringToHTMLattribute(port));
            sb.append("\""); //$NON-NLS-1$
        }
        if (target != null) {
            sb.append(" TARGET=\""); //$NON-NLS-1$
            sb.append(Util.stringToHTMLattribute(target));
            sb.append("\""); //$NON-NLS-1$
        }
        if (title != null) {
            sb.append(" TITLE=\""); //$NON-NLS-1$
            sb.append(Util.stringToHTMLattribute(title));
            sb.append("\""); //$NON-NLS-1$
        }
        if (tooltip != null) {
            sb.append(" TOOLTIP=\""); //$NON-NLS-1$
            sb.append(Util.stringToHTMLattribute(tooltip));
            sb.append("\""); //$NON-NLS-1$
        }
        if (valign != null) {
            sb.append(" VALIGN=\""); //$NON-NLS-1$
            sb.append(valign);
            sb.append("\""); //$NON-NLS-1$
        }
        if (width != null) {
            sb.append(" WIDTH=\""); //$NON-NLS-1$
            sb.append(width);
            sb.append("\""); //$NON-NLS-1$
        }
        sb.append(">"); //$NON-NLS-1$

        for (HTMLRow row : rows)
            sb.append(row.getHTMLRowText());

        sb.append("</TABLE>"); //$NON-NLS-1$
        if (hasFont)
            sb.append("</FONT>"); //$NON-NLS-1$
        return sb.toString();
    }

    @Override
    public String getLabelText() {
        // The surrounding angle brackets mark the text as an HTML-like label in dot, for example
        // "<<TABLE>...</TABLE>>".
        return "<" + getHTMLLabelText() + ">"; //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Attribute names are case-insensitive, but ALIGN and VALIGN values are case-sensitive.
     * Numeric, boolean and color values are converted by the Util parsers. Any other name throws.
     * The parser calls this method again for the attributes of an enclosing FONT.
     */
    public void setAttribute(String name, String value) {
        if (name == null)
            throw new IllegalArgumentException(
                    "null is an invalid attribute name."); //$NON-NLS-1$

        name = name.toUpperCase();

        if (name.equals("COLOR")) //$NON-NLS-1$
            setColor(Util.parseColor(value));
        else if (name.equals("FACE")) //$NON-NLS-1$
            setFace(value);
        else if (name.equals("POINT-SIZE")) //$NON-NLS-1$
            setPointSize(Util.parseDouble(value));
        else if (name.equals("ALIGN")) //$NON-NLS-1$
            setAlign(Align.valueOf(value));
        else if (name.equals("BGCOLOR")) //$NON-NLS-1$
            setBgColor(Util.parseColor(value));
        else if (name.equals("BORDER")) //$NON-NLS-1$
            setBorder(Util.parseInteger(value));
        else if (name.equals("CELLBORDER")) //$NON-NLS-1$
            setCellBorder(Util.parseInteger(value));
        else if (name.equals("CELLPADDING")) //$NON-NLS-1$
            setCellPadding(Util.parseInteger(value));
        else if (name.equals("CELLSPACING")) //$NON-NLS-1$
            setCellSpacing(Util.parseInteger(value));
        else if (name.equals("FIXEDSIZE")) //$NON-NLS-1$
            setFixedsize(Util.parseBoolean(value));
        else if (name.equals("HEIGHT")) //$NON-NLS-1$
            setHeight(Util.parseInteger(value));
        else if (name.equals("HREF")) //$NON-NLS-1$
            setHref(value);
        else if (name.equals("PORT")) //$NON-NLS-1$
            setPort(value);
        else if (name.equals("TARGET")) //$NON-NLS-1$
            setTarget(value);
        else if (name.equals("TITLE")) //$NON-NLS-1$
            setTitle(value);
        else if (name.equals("TOOLTIP")) //$NON-NLS-1$
            setTooltip(value);
        else if (name.equals("VALIGN")) //$NON-NLS-1$
            setVAlign(VAlign.valueOf(value));
        else if (name.equals("WIDTH")) //$NON-NLS-1$
            setWidth(Util.parseInteger(value));
        else
            throw new IllegalArgumentException(
                    "Unsupported attribute '" + name + "'."); //$NON-NLS-1$ //$NON-NLS-2$
    }

	/**
	 * Uses default table attributes except for the border color.
	 */
	public LabelElement createElement(FontAttributes attr, Color borderColor) {
		TableAttributes tableAttributes = new TableAttributes();
		tableAttributes.setBorderColor(borderColor);
		return new Table(this, attr, tableAttributes);
	}

	public LabelElement createElement(FontAttributes attr, Rectangle2D.Double rect, Color borderColor) {
		TableAttributes tableAttributes = new TableAttributes();
		tableAttributes.setBorderColor(borderColor);
		return new Table(this, attr, tableAttributes);
	}

	/**
	 * Uses the given table attributes as they are.
	 */
	public LabelElement createElement(FontAttributes attr, TableAttributes tableAttributes) {
		return new Table(this, attr, tableAttributes);
	}

}
