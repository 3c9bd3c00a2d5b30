package dk.brics.dot.html;

import dk.brics.dot.FontAttributes;
import dk.brics.dot.Util;
import dk.brics.dot.view.LabelElement;

/**
 * Class used to represent &lt;IMG&gt; table cells.
 */
public class HTMLImgCell extends HTMLAbstractCell {

    /**
     * Identifier of the image resource. While it is null the cell writes no content.
     */
    protected String src;

    public HTMLImgCell() {
    }

    /**
     * Creates a new &lt;IMG&gt; table cell.
     * 
     * @param src
     *            the identifier of the resource
     */
    public HTMLImgCell(String src) {
        this.src = src;
    }

    /**
     * Returns the identifier of the resource.
     * 
     * @return the identifier of the resource
     */
    public String getSrc() {
        return src;
    }

    /**
     * Sets the identifier of the resource.
     * 
     * @param src
     *            the identifier of the resource
     */
    public void setSrc(String src) {
        this.src = src;
    }

    @Override
    public String htmlCellText() {
        // The identifier is escaped because it goes inside a quoted SRC attribute.
        if (src != null)
            return "<IMG SRC=\"" + Util.stringToHTMLattribute(src) + "\"/>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        return ""; //$NON-NLS-1$
    }

    /**
     * Only SRC is handled here. Every other name goes to the superclass already upper-cased, so
     * the parser can pass the TD and IMG attributes through this one method.
     */
    public void setAttribute(String name, String value) {
        if (name == null)
            throw new IllegalArgumentException(
                    "null is an invalid attribute name.");

        name = name.toUpperCase();

        if (name.equals("SRC")) //$NON-NLS-1$
            setSrc(value);
        else
            super.setAttribute(name, value);
    }

    public LabelElement createElement(FontAttributes fontAttributes, TableAttributes tableAttributes) {
    	return null;
    }

}
