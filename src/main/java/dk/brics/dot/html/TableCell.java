/*
 * Wraps one HTML cell's content element together with its spans, grid position and an inset made
 * of cell border plus padding. The constructor measures the content and grows its bounds by the
 * inset on every side. paint does the reverse: it draws the background and border in the given
 * rectangle, then the content in that rectangle shrunk by the inset.
 */
package dk.brics.dot.html;

import dk.brics.dot.FontAttributes;
import dk.brics.dot.view.LabelElement;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public class TableCell {
	
	private int col;
	private int row;
	private int colspan;
	private int rowspan;
    protected TableAttributes tableAttributes;
	protected int inset;

	protected Color bgcolor;
	protected LabelElement cellElement;
	private HTMLCell cell;
	protected Rectangle2D.Double minimumBounds;
	private Rectangle2D.Double bounds;

	protected FontAttributes fontAttributes;
	

	public TableCell(HTMLCell cell, FontAttributes fontAttributes, TableAttributes tableAttributes, int rowindex, int colindex) {
		this.cell = cell;
		// The content is built with the enclosing table's attributes, before this cell's own
		// overrides are applied below.
		this.cellElement = cell.createElement(fontAttributes, tableAttributes);
		this.fontAttributes = fontAttributes;
		this.bounds = cellElement.getBounds();
		
		this.tableAttributes = tableAttributes.clone();
		this.tableAttributes.setBorder(cell.getBorder());
		this.tableAttributes.setCellPadding(cell.getCellPadding());
		this.tableAttributes.setCellSpacing(cell.getCellSpacing());
		
		// Example: with no cellborder, a cell border of 1 and padding of 2 give an inset of 3, so
		// content 40 by 12 becomes 46 by 18.
		inset = this.tableAttributes.getCellBorder() + this.tableAttributes.getCellPadding();

		bounds.width += inset * 2;
		bounds.height += inset * 2;
		bounds.x -= inset;
		bounds.y -= inset;
		
		this.bgcolor = cell.getBgColor() == null ? null : cell.getBgColor().createAwtColor();
		
		// Spans default to 1 when the HTML cell gives none.
		if (cell.getColSpan() != null) {
			this.colspan = cell.getColSpan();
		} else {
			this.colspan = 1;
		}
		
		if (cell.getRowSpan() != null) {
			this.rowspan = cell.getRowSpan();
		} else {
			this.rowspan = 1;
		}
		
		this.row = rowindex;
		this.col = colindex;
	}
	
	public int getColumn() {
		return col;
	}
	
	public void setColumn(int col) {
		this.col = col;
	}

	public int getColSpan() {
		return colspan;
	}
	
	public int getRow() {
		return row;
	}

	public int getRowSpan() {
		return rowspan;
	}
	
	public Rectangle2D.Double getBounds() {
		return (Rectangle2D.Double) bounds.clone();
	}
	
	public void paint(Graphics2D g2d, Rectangle2D.Double rect) {
		// Copied so that shrinking by the inset leaves the caller's rectangle untouched.
		rect = (Rectangle2D.Double) rect.clone();

		if (bgcolor != null) {
			g2d.setColor(bgcolor);
			g2d.fill(rect);
		}
		if (tableAttributes.getCellBorder() != 0) {
			g2d.setStroke(new BasicStroke(tableAttributes.getCellBorder()));
			g2d.setColor(tableAttributes.getBorderColor());
			g2d.draw(rect);
		}
		rect.width -= inset * 2;
		rect.height -= inset * 2;
		rect.x += inset;
		rect.y += inset;
		
		cellElement.paint(g2d, rect);
	}
	
}
