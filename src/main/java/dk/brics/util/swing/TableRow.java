package dk.brics.util.swing;

import dk.brics.util.dynamic.IValue;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

/**
 * A row of a {@link TablePanel}, holding its cells from left to right. A row that is not
 * displayed takes no space and its components are hidden.
 */
public class TableRow {

	private final TablePanel panel;

	final List<TableCell> cells = new ArrayList<TableCell>();

	int height = -1;

	boolean display = true;

	IValue<Color> backgroundColor;

	TableRow(TablePanel panel) {
		this.panel = panel;
	}

	/**
	 * Appends a new cell to this row. The cell is placed in the first column to the right of the
	 * previous cell that is not taken by a cell spanning down from a row above.
	 * @return the new cell
	 */
	public TableCell addTableCell() {
		TableCell cell = new TableCell(panel, this);
		cells.add(cell);
		panel.revalidate();
		return cell;
	}

	/**
	 * Gives this row a fixed height in pixels, whatever its components need.
	 */
	public void setHeight(int height) {
		this.height = height;
		panel.revalidate();
	}

	/**
	 * Shows or hides this row.
	 */
	public void setDisplay(boolean display) {
		this.display = display;
		for (TableCell cell : cells) {
			for (Component component : cell.components) {
				component.setVisible(display);
			}
		}
		panel.revalidate();
		panel.repaint();
	}

	/**
	 * Returns whether this row is shown.
	 */
	public boolean isDisplay() {
		return display;
	}

	/**
	 * Sets the colour painted behind the whole row, or null for none.
	 */
	public void setIBackgroundColor(IValue<Color> color) {
		backgroundColor = color;
		panel.watch(color);
		panel.repaint();
	}
}
