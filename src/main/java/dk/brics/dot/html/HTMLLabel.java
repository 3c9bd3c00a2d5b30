package dk.brics.dot.html;

import dk.brics.dot.DotLabel;
import dk.brics.dot.FontAttributes;
import dk.brics.dot.view.LabelElement;

/**
 * Represents HTML like labels.
 * 
 * @see HTMLTextLabel
 * @see HTMLTableLabel
 */
public interface HTMLLabel extends DotLabel, HTMLElement {

    /**
     * Returns text to write between &lt;&gt; in a dot file.
     * 
     * @return text to write between &lt;&gt; in a dot file.
     */
    public String getHTMLLabelText();

	/**
	 * Builds the view element for this label from the inherited font and table attributes.
	 */
	public LabelElement createElement(FontAttributes attr, TableAttributes table);
}
