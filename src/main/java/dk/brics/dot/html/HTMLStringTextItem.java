package dk.brics.dot.html;

import dk.brics.dot.FontAttributes;
import dk.brics.dot.Util;

import java.util.List;

/**
 * A simple string text item object which writes the HTML-converted version of
 * the text, or the text itself if it is raw.
 */
public class HTMLStringTextItem implements HTMLTextItem {

    protected String text;

    /**
     * When true, the text is written without escaping and must already be valid HTML-like markup.
     */
    protected boolean raw = false;

    public HTMLStringTextItem(String text) {
        this.text = text;
    }

    public HTMLStringTextItem(String text, boolean raw) {
        this.text = text;
        this.raw = raw;
    }

    /**
     * Returns the text to write.
     * 
     * @return the text to write.
     */
    public String getText() {
        return text;
    }

    /**
     * Sets the text to write.
     * 
     * @param text
     *            the text to write.
     */
    public void setText(String text) {
        // Null becomes the empty string here. The constructors store the text exactly as given.
        if (text == null)
            text = ""; //$NON-NLS-1$

        this.text = text;
    }

    public String getHTMLTextItemText() {
        if (raw)
            return text;
        // Raw text bypasses escaping. Anything else is converted so that markup characters in it
        // print as text.
        return Util.stringToHTML(text);
    }

    public void setAttribute(String name, String value) {
        throw new IllegalArgumentException(
                "Unsupported attribute '" + name + "'."); //$NON-NLS-1$ //$NON-NLS-2$
    }

    public List<List<TextPart>> getTextParts(FontAttributes attr) {
        // Uses the unescaped text, because escaping only applies to the dot output.
        return HTMLUtil.getTextParts(attr, text);
    }

}
