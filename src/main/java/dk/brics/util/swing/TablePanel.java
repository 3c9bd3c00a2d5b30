package dk.brics.util.swing;

import dk.brics.util.dynamic.IValue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JPanel;
import javax.swing.JViewport;
import javax.swing.Scrollable;

/**
 * A panel that lays out its components in a table, much like an HTML table: rows are added
 * with {@link #addTableRow()}, cells with {@link TableRow#addTableCell()}, and a component is
 * put into a cell with {@link TableCell#add(Component)} or {@code add(component, cell)}. See
 * {@link TableLayout} for how the table is sized. By default the table is stretched over the
 * whole panel, with no gaps. The panel is transparent: only the colours of its rows and cells
 * are painted over the background of its container.
 */
public class TablePanel extends JPanel implements Scrollable {

	final List<TableRow> rows = new ArrayList<TableRow>();

	int columnGap;

	boolean outerColumnGap;

	int rowGap;

	boolean outerRowGap;

	HAlign hAlign = HAlign.JUSTIFY;

	VAlign vAlign = VAlign.JUSTIFY;

	private boolean allowHorizontalScroll = true;

	private final TableLayout tableLayout;

	private final Set<IValue<?>> watched = new HashSet<IValue<?>>();

	/**
	 * Constructs a new empty table.
	 */
	public TablePanel() {
		super(null);
		tableLayout = new TableLayout(this);
		setLayout(tableLayout);
		setOpaque(false);
	}

	/**
	 * Appends a new row to the table.
	 * @return the new row
	 */
	public TableRow addTableRow() {
		TableRow row = new TableRow(this);
		rows.add(row);
		revalidate();
		return row;
	}

	/**
	 * Removes the row and the components of its cells from the table.
	 */
	public void removeTableRow(TableRow row) {
		for (TableCell cell : row.cells) {
			for (Component component : new ArrayList<Component>(cell.components)) {
				remove(component);
			}
		}
		rows.remove(row);
		revalidate();
		repaint();
	}

	/**
	 * Sets the gap between columns; there is no gap left and right of the table.
	 */
	public void setColumnGap(int gap) {
		setColumnGap(gap, false);
	}

	/**
	 * Sets the gap between columns.
	 * @param outer whether the gap is also left and right of the table
	 */
	public void setColumnGap(int gap, boolean outer) {
		columnGap = gap;
		outerColumnGap = outer;
		revalidate();
	}

	/**
	 * Sets the gap between rows.
	 * @param outer whether the gap is also above and below the table
	 */
	public void setRowGap(int gap, boolean outer) {
		rowGap = gap;
		outerRowGap = outer;
		revalidate();
	}

	/**
	 * Sets how the table is aligned horizontally in a wider panel; JUSTIFY widens its columns.
	 */
	public void setHAlign(HAlign hAlign) {
		this.hAlign = hAlign;
		revalidate();
	}

	/**
	 * Sets how the table is aligned vertically in a higher panel; JUSTIFY heightens its rows.
	 */
	public void setVAlign(VAlign vAlign) {
		this.vAlign = vAlign;
		revalidate();
	}

	/**
	 * Sets whether the panel may become wider than the viewport of a scroll pane it is in; if
	 * not, it always takes the width of the viewport.
	 */
	public void setAllowHorizontalScroll(boolean allowHorizontalScroll) {
		this.allowHorizontalScroll = allowHorizontalScroll;
		revalidate();
	}

	/**
	 * Ends a series of changes to the table: lays it out and paints it again.
	 */
	public void endUpdate() {
		revalidate();
		repaint();
	}

	/**
	 * Repaints the panel whenever the value changes.
	 */
	void watch(IValue<?> value) {
		if (value != null && watched.add(value)) {
			value.addListener(new RepaintListener(this));
		}
	}

	/**
	 * Repaints a panel as long as it exists.
	 */
	private static class RepaintListener implements IValue.Listener {

		private final WeakReference<Component> reference;

		RepaintListener(Component component) {
			reference = new WeakReference<Component>(component);
		}

		public void valueChanged(IValue<?> value) {
			Component component = reference.get();
			if (component == null) {
				value.removeListener(this);
			} else {
				component.repaint();
			}
		}
	}

	/**
	 * Paints the backgrounds of rows and cells and the borders of cells, as placed by the last
	 * layout.
	 */
	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (getLayout() != tableLayout) {
			return;
		}
		for (Map.Entry<TableRow, Rectangle> entry : tableLayout.rowAreas.entrySet()) {
			Color color = entry.getKey().backgroundColor != null ? entry.getKey().backgroundColor.getValue() : null;
			if (color != null) {
				g.setColor(color);
				Rectangle r = entry.getValue();
				g.fillRect(r.x, r.y, r.width, r.height);
			}
		}
		for (TableLayout.Slot slot : tableLayout.slots) {
			Rectangle r = slot.area;
			if (r == null || !slot.cell.row.display) {
				continue;
			}
			Color color = slot.cell.backgroundColor != null ? slot.cell.backgroundColor.getValue() : null;
			if (color != null) {
				g.setColor(color);
				g.fillRect(r.x, r.y, r.width, r.height);
			}
			Insets b = slot.cell.border;
			if (b.top > 0 || b.left > 0 || b.bottom > 0 || b.right > 0) {
				color = slot.cell.borderColor != null ? slot.cell.borderColor.getValue() : getForeground();
				g.setColor(color);
				g.fillRect(r.x, r.y, r.width, b.top);
				g.fillRect(r.x, r.y + r.height - b.bottom, r.width, b.bottom);
				g.fillRect(r.x, r.y, b.left, r.height);
				g.fillRect(r.x + r.width - b.right, r.y, b.right, r.height);
			}
		}
	}

	public Dimension getPreferredScrollableViewportSize() {
		return getPreferredSize();
	}

	public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
		return 10;
	}

	public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {
		return orientation == javax.swing.SwingConstants.VERTICAL ? visibleRect.height : visibleRect.width;
	}

	/**
	 * Takes the width of the viewport if horizontal scrolling is not allowed or the viewport is
	 * wider than the table needs.
	 */
	public boolean getScrollableTracksViewportWidth() {
		Container parent = getParent();
		return !allowHorizontalScroll || parent instanceof JViewport && parent.getWidth() > getPreferredSize().width;
	}

	/**
	 * Takes the height of the viewport if it is higher than the table needs.
	 */
	public boolean getScrollableTracksViewportHeight() {
		Container parent = getParent();
		return parent instanceof JViewport && parent.getHeight() > getPreferredSize().height;
	}
}
