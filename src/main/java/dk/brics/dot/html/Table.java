/*
 * Lays out an HTML-style table as a label element. The constructor builds a TableCell per HTML
 * cell, places the cells on a grid that honors spans, sizes the rows and columns from the cells'
 * bounds, and records cumulative start offsets. Painting centers the table, draws its background
 * and border, and gives each cell the rectangle derived from those offsets.
 */
package dk.brics.dot.html;

import dk.brics.dot.FontAttributes;
import dk.brics.dot.view.LabelElement;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;
import java.util.List;

public class Table implements LabelElement {

	protected FontAttributes fontAttributes;
	protected Rectangle2D.Double bounds = new Rectangle2D.Double();
	private TableAttributes tableAttributes;
	private Color bgcolor;
	private List<TableCell> cells = new LinkedList<TableCell>();
	private TableCell[][] table;
	
	/**
	 * Offsets of each row top, and in colstart each column left, from the table edge, with spacing
	 * included and one extra entry at the far edge.
	 */
	double[] rowstart;
	double[] colstart;


	public Table(HTMLTableLabel tableLabel, FontAttributes fontAttributes, TableAttributes ta) {
		tableAttributes = ta.clone();
		tableAttributes.setBorder(tableLabel.getBorder());
		tableAttributes.setCellPadding(tableLabel.getCellPadding());
		tableAttributes.setCellSpacing(tableLabel.getCellSpacing());
		tableAttributes.setCellBorder(tableLabel.getCellBorder());

		fontAttributes = fontAttributes.merge(tableLabel.getFontStyle());
		
		bgcolor = tableLabel.getBgColor() == null ? null : tableLabel.getBgColor().createAwtColor();
		
		// First pass: cells keep their HTML row and position within the row; the summed spans are
		// only an upper bound used to size the grid.
		int colcount = 0;
		int rowcount = 0;
		int rowindex = 0;
		for (HTMLRow row : tableLabel.getRows()) {
			int colindex = 0;
			for (HTMLCell cell : row.getCells()) {
				TableCell tableCell = new TableCell(cell, fontAttributes, tableAttributes, rowindex, colindex);
				cells.add(tableCell);
				colcount += tableCell.getColSpan();
				rowcount += tableCell.getRowSpan();				
				colindex++;
			}
			rowindex++;
		}
		
		TableCell[][] table = new TableCell[rowcount][colcount];

		// These now track the highest occupied row and column, hence -1 before any cell is placed.
		rowcount = -1;
		colcount = -1;
		int colindex = 0;
		rowindex = -1;

		for (TableCell cell : cells) {
			if (rowindex != cell.getRow()) {
				// new row - start again from the colindex given in html
				colindex = cell.getColumn();
			}
			rowindex = cell.getRow();
			
			// look for available space - first try with given colindex
			boolean fit = false;
			// Example: if row 0 holds A with rowspan 2 followed by B, then row 1's C asks for
			// column 0, finds it held by A, and lands in column 1.
			while (!fit) {
				fit = true;
				for (int c = 0; c < cell.getColSpan(); c++) {
					if (table[cell.getRow()][colindex + c] != null) {
						// colindex not available
						colindex++;
						fit = false;
						break;
					}
				}
				if (fit) {
					// use colindex - mark cell in table
					cell.setColumn(colindex);
					for (int c = 0; c < cell.getColSpan(); c++) {
						for (int r = 0; r < cell.getRowSpan(); r++) {
							table[cell.getRow() + r][cell.getColumn() + c] = cell;
							if (cell.getRow() + r > rowcount) rowcount = cell.getRow() + r; 
							if (cell.getColumn() + c > colcount) colcount = cell.getColumn() + c; 
						}
					}
					// The next cell in the same row starts searching just right of this one.
					colindex += cell.getColSpan();
				}
			}
		}

		colcount++;
		rowcount++;

		// get row heights and column widths
		double[] rowheight = new double[rowcount];
		double[] colwidth = new double[colcount];
	
		// A spanning cell's size is split evenly over its rows or columns, and each row or column
		// keeps the largest share; a cell 30 wide spanning two columns needs 15 from each.
		for (TableCell cell : cells) {
			Rectangle2D.Double bounds = cell.getBounds();
			for (int c = 0; c < cell.getColSpan(); c++) {
				colwidth[cell.getColumn() + c] = Math.max(colwidth[cell.getColumn() + c], bounds.width / cell.getColSpan());
			}
			for (int r = 0; r < cell.getRowSpan(); r++) {
				rowheight[cell.getRow() + r] = Math.max(rowheight[cell.getRow() + r], bounds.height / cell.getRowSpan());
			}
		}
		
		bounds.width = tableAttributes.getCellSpacing();
		bounds.height = tableAttributes.getCellSpacing();
		
		rowstart = new double[rowcount + 1];
		colstart = new double[colcount + 1];
		rowstart[0] = bounds.height;
		colstart[0] = bounds.width;
		
		// With spacing 2 and column widths 10 and 20, colstart becomes 2, 14, 36 and the table
		// width 36.
		for (int c = 0; c < colcount; c++) {
			bounds.width += colwidth[c] + tableAttributes.getCellSpacing();
			colstart[c + 1] = bounds.width;
		}
		for (int r = 0; r < rowcount; r++) {
			bounds.height += rowheight[r] + tableAttributes.getCellSpacing();
			rowstart[r + 1] = bounds.height;
		}
	}

	@Override
	public Rectangle2D.Double getBounds() {
		return (Rectangle2D.Double) bounds.clone();
	}

	@Override
	public void paint(Graphics2D g2d, Rectangle2D.Double rect) {
		double x = rect.x + (rect.width - bounds.width) / 2.0;
		double y = rect.y + (rect.height - bounds.height) / 2.0;

		paint(g2d, x, y);
	}
	
	@Override
	public void paint(Graphics2D g2d, Point2D.Double point) {
		double x = point.x - bounds.width / 2.0;
		double y = point.y - bounds.height / 2.0;

		paint(g2d, x, y);
	}
	
	private void paint(Graphics2D g2d, double x, double y) {
		Rectangle2D.Double boundRect = new Rectangle2D.Double(x, y, bounds.width, bounds.height);
		if (bgcolor != null) {
			g2d.setColor(bgcolor);
			g2d.fill(boundRect);
		}
		if (tableAttributes.getBorder() != 0) {
			g2d.setStroke(new BasicStroke(tableAttributes.getBorder()));
			g2d.setColor(tableAttributes.getBorderColor());
			g2d.draw(boundRect);
		}

		for (TableCell cell : cells) {
			// A cell runs from its first start offset to the start after its last spanned track,
			// less the trailing spacing, so the gaps between spanned tracks are included.
			Rectangle2D.Double cellRect = new Rectangle2D.Double(x + colstart[cell.getColumn()], y + rowstart[cell.getRow()], 
					colstart[cell.getColumn() + cell.getColSpan()] - colstart[cell.getColumn()] - tableAttributes.getCellSpacing(), 
					rowstart[cell.getRow() + cell.getRowSpan()] - rowstart[cell.getRow()] - tableAttributes.getCellSpacing());
			cell.paint(g2d, cellRect);
		}
	}
}
