package dk.brics.dot.html;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Class used to represent table rows.
 * 
 * @see HTMLTableLabel
 */
public class HTMLRow implements HTMLElement {

    /**
     * Cells are kept in the order they were added, and the TR output follows that order.
     */
    protected List<HTMLCell> cells = new LinkedList<HTMLCell>();

    /**
     * Creates a new HTML-like label table cell.
     * 
     * @param text
     *            the text of the cell
     * @return the newly created label cell
     */
    public HTMLCell createCell(String text) {
        // The new cell is already appended. Passing it to addCell as well would place it in the
        // row twice.
        HTMLCell cell = new HTMLLabelCell(text);
        cells.add(cell);

        return cell;
    }

    /**
     * Adds an existing cell to the end of this row.
     * 
     * @param cell
     *            the cell to add
     */
    public void addCell(HTMLCell cell) {
        cells.add(cell);
    }

    public String getHTMLRowText() {
        StringBuffer sb = new StringBuffer();
        sb.append("<TR>"); //$NON-NLS-1$
        for (HTMLCell cell : cells)
            sb.append(cell.getHTMLCellText());

        sb.append("</TR>"); //$NON-NLS-1$
        return sb.toString();
    }

    /**
     * Rows accept no attributes. Any name, including null, throws, so a TR with attributes fails
     * to parse.
     */
    public void setAttribute(String name, String value) {
        throw new IllegalArgumentException(
                "Unsupported attribute '" + name + "'."); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Returns the live list, so changes made through it change the row.
     */
    public Collection<HTMLCell> getCells() {
        return cells;
    }

}
