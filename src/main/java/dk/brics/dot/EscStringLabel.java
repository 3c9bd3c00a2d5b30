package dk.brics.dot;

import dk.brics.dot.html.HTMLUtil;
import dk.brics.dot.view.LabelElement;

import java.awt.Color;
import java.awt.geom.Rectangle2D;

/**
 * An escaped string label.
 */
public class EscStringLabel implements DotLabel {

    /**
     * The textual content represented by this escaped string label.
     */
    protected String text;

    /**
     * Create a new escaped string label with the specfied text.
     * 
     * @param text the textual content of the label.
     */
    public EscStringLabel(String text) {
        // Unlike setText, null is stored as given here, so getText can return null until setText
        // is called.
        this.text = text;
    }

    /**
     * Get the textual content represented by this escaped string label.
     * 
     * @return the textual content of this label.
     */
    public String getText() {
        return text;
    }

    /**
     * Set the textual content represented by this escaped string label.
     * 
     * @param text the textual content of this label.
     */
    public void setText(String text) {
        if (text == null)
            text = "";
        this.text = text;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLabelText() {
        // The text is escaped and wrapped in double quotes, so it is emitted as a single dot
        // string.
        return "\"" + Util.stringToEsc(text) + "\"";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LabelElement createElement(FontAttributes attr, Color borderColor) {
        return HTMLUtil.getTextParagraph(HTMLUtil.getTextParts(attr, text));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LabelElement createElement(FontAttributes attr,
            Rectangle2D.Double maxSize, Color borderColor) {
        // maxSize and borderColor are not used. This overload produces the same element as the one
        // above.
        return HTMLUtil.getTextParagraph(HTMLUtil.getTextParts(attr, text));
    }
}
