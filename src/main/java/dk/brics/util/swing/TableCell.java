package dk.brics.util.swing;

import dk.brics.util.dynamic.IValue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

/**
 * A cell of a {@link TablePanel}. The components of a cell are children of the panel, placed in
 * the cell's area (inside its border) according to the cell's alignment. By default a cell spans
 * one row and one column, takes the width its components need and stretches them over its area.
 */
public class TableCell {

	private final TablePanel panel;

	final TableRow row;

	final List<Component> components = new ArrayList<Component>();

	HAlign hAlign = HAlign.JUSTIFY;

	VAlign vAlign = VAlign.JUSTIFY;

	int colSpan = 1;

	int rowSpan = 1;

	int width = -1;

	int widthPercentage = 0;

	boolean baselineAligned = true;

	Insets border = new Insets(0, 0, 0, 0);

	IValue<Color> borderColor;

	IValue<Color> backgroundColor;

	TableCell(TablePanel panel, TableRow row) {
		this.panel = panel;
		this.row = row;
	}

	/**
	 * Adds the component to the panel, in this cell.
	 */
	public void add(Component component) {
		panel.add(component, this);
	}

	/**
	 * Removes the component from the panel.
	 */
	public void remove(Component component) {
		panel.remove(component);
	}

	/**
	 * Sets the horizontal alignment of the components in the cell.
	 */
	public void setHAlign(HAlign hAlign) {
		this.hAlign = hAlign;
		panel.revalidate();
	}

	/**
	 * Sets the vertical alignment of the components in the cell.
	 */
	public void setVAlign(VAlign vAlign) {
		this.vAlign = vAlign;
		panel.revalidate();
	}

	/**
	 * Sets the number of columns the cell spans.
	 */
	public void setColSpan(int colSpan) {
		this.colSpan = colSpan;
		panel.revalidate();
	}

	/**
	 * Sets the number of rows the cell spans, downwards from its own row.
	 */
	public void setRowSpan(int rowSpan) {
		this.rowSpan = rowSpan;
		panel.revalidate();
	}

	/**
	 * Gives the cell's column a fixed width in pixels.
	 */
	public void setWidth(int width) {
		this.width = width;
		panel.revalidate();
	}

	/**
	 * Lets the cell's column grow to the given percentage of the width available to the table.
	 */
	public void setWidthPercentage(int widthPercentage) {
		this.widthPercentage = widthPercentage;
		panel.revalidate();
	}

	/**
	 * Sets whether the components of the cell are aligned on the common baseline of their row
	 * (the default). Only components that have a baseline and are not stretched vertically take
	 * part.
	 */
	public void setBaselineAligned(boolean baselineAligned) {
		this.baselineAligned = baselineAligned;
		panel.revalidate();
	}

	/**
	 * Sets the width in pixels of the border line on each side of the cell.
	 */
	public void setBorder(Insets border) {
		this.border = (Insets) border.clone();
		panel.revalidate();
		panel.repaint();
	}

	/**
	 * Sets the colour of the border; without one the foreground of the panel is used.
	 */
	public void setIBorderColor(IValue<Color> color) {
		borderColor = color;
		panel.watch(color);
		panel.repaint();
	}

	/**
	 * Sets the colour painted behind the cell, or null for none.
	 */
	public void setIBackgroundColor(IValue<Color> color) {
		backgroundColor = color;
		panel.watch(color);
		panel.repaint();
	}
}
