package dk.brics.dot.html;

import dk.brics.dot.FontAttributes;
import dk.brics.dot.view.LabelElement;

/**
 * Class used to represent table cells containing labels.
 */
public class HTMLLabelCell extends HTMLAbstractCell {

    /**
     * Stays null unless it is set or the cell is created from text. A null label writes an empty
     * cell.
     */
    protected HTMLLabel label;

    public HTMLLabelCell() {
    }

    /**
     * Creates a new label table cell.
     * 
     * @param text
     *            the initial text to write in the cell
     */
    public HTMLLabelCell(String text) {
        // Plain text is wrapped in a text label, so it is escaped when written.
        label = new HTMLTextLabel(text);
    }

    /**
     * Returns the label.
     * 
     * @return the label
     */
    public HTMLLabel getLabel() {
        return label;
    }

    /**
     * Sets the label.
     * 
     * @param label
     *            the label
     */
    public void setLabel(HTMLLabel label) {
        this.label = label;
    }

    @Override
    public String htmlCellText() {
        if (label != null)
            return label.getHTMLLabelText();
        return ""; //$NON-NLS-1$
    }

	/**
	 * Passes the same font and table attributes on to the contained label.
	 */
	@Override
	public LabelElement createElement(FontAttributes fontAttributes, TableAttributes tableAttributes) {
		HTMLLabel l = label != null ? label : new HTMLTextLabel(""); //$NON-NLS-1$
		return l.createElement(fontAttributes, tableAttributes);
	}

}
