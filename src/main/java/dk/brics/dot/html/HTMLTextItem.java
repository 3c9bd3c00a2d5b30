package dk.brics.dot.html;

import dk.brics.dot.FontAttributes;

import java.util.List;

/**
 * Objects used to create table labels using HTML-like strings.
 */
public interface HTMLTextItem extends HTMLElement {

    /**
     * Returns text to write between the &lt;&gt; tags in a dot file.
     * 
     * @return text to write between the &lt;&gt; tags in a dot file.
     */
    public String getHTMLTextItemText();

    /**
     * Returns this item's text as nested lists of parts, styled by the given inherited attributes.
     */
    public List<List<TextPart>> getTextParts(FontAttributes attr);

}
