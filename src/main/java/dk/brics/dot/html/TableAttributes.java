/*
 * Holds table border, cell border, padding, spacing and border color, with defaults of 1 for the
 * border and 2 for padding and spacing. The setters for border, padding and spacing ignore null,
 * so absent values keep the inherited ones.
 */
package dk.brics.dot.html;

import java.awt.Color;

public class TableAttributes {
	
	protected int border = 1;
	protected Integer cellborder = null;
	protected int cellpadding = 2;
	protected int cellspacing = 2;
	protected Color bordercolor;

	public void setBorder(Integer border) {
		if (border != null)
			this.border = border;
	}
	
	public int getBorder() {
		return border;
	}

	public void setCellPadding(Integer cellpadding) {
		if (cellpadding != null)
			this.cellpadding = cellpadding;
	}
	
	public int getCellPadding() {
		return cellpadding;
	}

	public void setCellSpacing(Integer cellspacing) {
		if (cellspacing != null)
			this.cellspacing = cellspacing;
	}
	
	public int getCellSpacing() {
		return cellspacing;
	}

	public void setBorderColor(Color bordercolor) {
		this.bordercolor = bordercolor;
	}
	
	public Color getBorderColor() {
		return bordercolor;
	}
	
	/**
	 * With no cell border set, cells use the table border width.
	 */
	public int getCellBorder() {
		if (cellborder == null) {
			return border;			
		}
		return cellborder;
	}
	
	/**
	 * Unlike the other setters, this one stores null, which restores the fallback to the border.
	 */
	public void setCellBorder(Integer cellborder) {
		this.cellborder = cellborder;
	}
	
	/**
	 * border, cellpadding and cellspacing are values which may change independently
	 * bordercolor is specific for border
	 */
	@Override
	public TableAttributes clone() {
		TableAttributes clone = new TableAttributes();
		clone.border = border;
		clone.bordercolor = bordercolor;
		clone.cellpadding = cellpadding;
		clone.cellspacing = cellspacing;
		clone.cellborder = cellborder;
		return clone;
	}
}
