package dk.brics.dot.html;

import dk.brics.dot.DotColor;
import dk.brics.dot.FontAttributes;
import dk.brics.dot.Util;

import java.util.LinkedList;
import java.util.List;

/**
 * A FONT element inside an HTML-like label. It holds child text items and applies its own font
 * settings to them. Settings left null are not written and are taken from the enclosing label.
 */
public class HTMLFontTextItem implements HTMLTextItem {

    /**
     * Children are kept in the order they were added, and both the dot text and the text parts
     * follow that order.
     */
    protected List<HTMLTextItem> textItems = new LinkedList<HTMLTextItem>();
    protected FontAttributes fontstyle = new FontAttributes();

    public HTMLFontTextItem() {
    }

    /**
     * Wraps a single existing item.
     */
    public HTMLFontTextItem(HTMLTextItem text) {
        textItems.add(text);
    }

    /**
     * Returns the color of the text.
     * 
     * @return the color of the text
     */
    public DotColor getColor() {
        return fontstyle.getFontColor();
    }

    /**
     * Sets the font color of the text.
     * 
     * If color is null, inherits the color used by the enclosing label.
     * 
     * @param color
     *            the font color of the text
     */
    public void setColor(DotColor color) {
        fontstyle.setFontColor(color);
    }

    /**
     * Returns a comma-separated list of font families in decreasing order of preference.
     * 
     * If face is null, inherits the face used by the enclosing label.
     * 
     * @return a comma-separated list of font families in decreasing order of
     *         preference
     */
    public String getFace() {
        return fontstyle.getFontName();
    }

    /**
     * Sets a comma-separated list of font families in decreasing order of
     * preference.
     * 
     * If face is null, inherits the face used by the enclosing label.
     * 
     * @param face
     *            a comma-separated list of font families in decreasing order
     *            of preference
     */
    public void setFace(String face) {
        fontstyle.setFontName(face);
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
     * If point_size is null, inherits the point size used by the enclosing
     * label.
     * 
     * @param point_size
     *            the font size
     */
    public void setPointSize(Double point_size) {
        fontstyle.setFontSize(point_size);
    }

    /**
     * Adds text to the contents of this object.
     * 
     * @param text
     *            the text to add
     */
    public void addTextItem(String text) {
        textItems.add(new HTMLStringTextItem(text));
    }

    public void addTextItem(HTMLTextItem textItem) {
        textItems.add(textItem);
    }

    /**
     * Each attribute is written only when it is set, so an item with no settings still yields a
     * bare <FONT>...</FONT> pair. The face is escaped for a quoted attribute. A point size of 12
     * prints as "12.0".
     */
    public String getHTMLTextItemText() {
        StringBuffer sb = new StringBuffer();
        sb.append("<FONT");
        if (fontstyle.getFontColor() != null) {
            sb.append(" COLOR=\"");
            sb.append(fontstyle.getFontColor().htmlColorText());
            sb.append("\"");
        }

        if (fontstyle.getFontName() != null) {
            sb.append(" FACE=\"");
            sb.append(Util.stringToHTMLattribute(fontstyle.getFontName()));
            sb.append("\"");
        }

        if (fontstyle.getFontSize() != null) {
            sb.append(" POINT-SIZE=\"");
            sb.append(fontstyle.getFontSize());
            sb.append("\"");
        }
        sb.append(">");

        for (HTMLTextItem textItem : textItems)
            sb.append(textItem.getHTMLTextItemText());

        sb.append("</FONT>");
        return sb.toString();
    }

    /**
     * Names are matched case-insensitively, so "color" and "COLOR" take the same branch. A null
     * name is rejected before it is upper-cased, and any name other than COLOR, FACE or POINT-SIZE
     * throws.
     */
    public void setAttribute(String name, String value) {
        if (name == null)
            throw new IllegalArgumentException(
                    "null is an invalid attribute name.");

        name = name.toUpperCase();

        if (name.equals("COLOR"))
            setColor(Util.parseColor(value));
        else if (name.equals("FACE"))
            setFace(value);
        else if (name.equals("POINT-SIZE"))
            setPointSize(Util.parseDouble(value));
        else
            throw new IllegalArgumentException(
                    "Unsupported attribute '" + name + "'."); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Combines the inherited attributes with this item's own before going down, so each nested
     * FONT sees the style built up by all the FONTs around it.
     */
    public List<List<TextPart>> getTextParts(FontAttributes attr) {
        attr = attr.merge(fontstyle);
        return HTMLUtil.getTextParts(textItems, attr);
    }

}
