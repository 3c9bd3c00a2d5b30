package dk.brics.util.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The layout of a {@link TablePanel}: an HTML-like table of rows and cells.
 * <p>
 * Cells are placed row by row; a cell takes the first free column to the right of the previous
 * cell of its row, skipping columns taken by cells spanning down from rows above. A column is as
 * wide as its widest cell needs, or as its fixed width; a row is as high as its highest cell
 * needs, or as its fixed height. When the table has more room than it needs, columns with a
 * width percentage grow to that share of the room; if the table is justified, the rest is shared
 * by the columns (rows) that have no fixed size, in proportion to their size. Otherwise the table
 * is aligned within the panel. Gaps separate the columns and rows, and with outer gaps also
 * surround the table.
 */
public class TableLayout implements LayoutManager2 {

	private final TablePanel panel;

	private final Map<Component, TableCell> cellMap = new HashMap<Component, TableCell>();

	/**
	 * The cells as placed by the last layout, with their areas, for painting.
	 */
	List<Slot> slots = new ArrayList<Slot>();

	/**
	 * The area of each row in the last layout, or null for rows not displayed.
	 */
	Map<TableRow, Rectangle> rowAreas = new HashMap<TableRow, Rectangle>();

	/**
	 * Constructs the layout of the given panel.
	 */
	public TableLayout(TablePanel panel) {
		this.panel = panel;
	}

	public void addLayoutComponent(Component comp, Object constraints) {
		if (constraints instanceof TableCell) {
			TableCell cell = (TableCell) constraints;
			cellMap.put(comp, cell);
			cell.components.add(comp);
			if (!cell.row.display) {
				comp.setVisible(false);
			}
		}
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
		TableCell cell = cellMap.remove(comp);
		if (cell != null) {
			cell.components.remove(comp);
		}
	}

	public Dimension preferredLayoutSize(Container parent) {
		return layoutSize(false);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return layoutSize(true);
	}

	public Dimension maximumLayoutSize(Container target) {
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	public float getLayoutAlignmentX(Container target) {
		return 0.5f;
	}

	public float getLayoutAlignmentY(Container target) {
		return 0.5f;
	}

	public void invalidateLayout(Container target) {
	}

	/**
	 * A cell at its place in the grid.
	 */
	static class Slot {
		final TableCell cell;
		final int row;
		final int col;
		final int rowSpan;
		final int colSpan;
		Rectangle area;

		Slot(TableCell cell, int row, int col, int rowSpan, int colSpan) {
			this.cell = cell;
			this.row = row;
			this.col = col;
			this.rowSpan = rowSpan;
			this.colSpan = colSpan;
		}
	}

	/**
	 * The sizes of the columns or rows along one axis.
	 */
	private static class Tracks {
		final int[] min;
		final int[] pref;
		final int[] percent;
		final boolean[] fixed;
		final boolean[] shown;

		Tracks(int n) {
			min = new int[n];
			pref = new int[n];
			percent = new int[n];
			fixed = new boolean[n];
			shown = new boolean[n];
		}

		int count() {
			return pref.length;
		}
	}

	private List<Slot> placeCells(List<TableRow> rows, int[] colCount) {
		List<Slot> result = new ArrayList<Slot>();
		List<boolean[]> taken = new ArrayList<boolean[]>();
		for (int r = 0; r < rows.size(); r++) {
			int c = 0;
			for (TableCell cell : rows.get(r).cells) {
				while (isTaken(taken, r, c)) {
					c++;
				}
				int rowSpan = Math.max(1, Math.min(cell.rowSpan, rows.size() - r));
				int colSpan = Math.max(1, cell.colSpan);
				for (int rr = r; rr < r + rowSpan; rr++) {
					for (int cc = c; cc < c + colSpan; cc++) {
						take(taken, rr, cc);
					}
				}
				result.add(new Slot(cell, r, c, rowSpan, colSpan));
				c += colSpan;
				colCount[0] = Math.max(colCount[0], c);
			}
		}
		return result;
	}

	private static boolean isTaken(List<boolean[]> taken, int r, int c) {
		return r < taken.size() && c < taken.get(r).length && taken.get(r)[c];
	}

	private static void take(List<boolean[]> taken, int r, int c) {
		while (taken.size() <= r) {
			taken.add(new boolean[0]);
		}
		boolean[] row = taken.get(r);
		if (row.length <= c) {
			boolean[] grown = new boolean[c + 8];
			System.arraycopy(row, 0, grown, 0, row.length);
			taken.set(r, row = grown);
		}
		row[c] = true;
	}

	private static Dimension size(TableCell cell, boolean minimum) {
		int w = 0;
		int h = 0;
		for (Component comp : cell.components) {
			Dimension d = minimum ? comp.getMinimumSize() : comp.getPreferredSize();
			w = Math.max(w, d.width);
			h = Math.max(h, d.height);
		}
		return new Dimension(w + cell.border.left + cell.border.right, h + cell.border.top + cell.border.bottom);
	}

	/**
	 * Returns the baseline of the component at its preferred size, or -1 if the cell does not
	 * take part in baseline alignment.
	 */
	private static int baseline(TableCell cell, Component comp) {
		if (!cell.baselineAligned || cell.vAlign == VAlign.JUSTIFY) {
			return -1;
		}
		Dimension d = comp.getPreferredSize();
		return comp.getBaseline(d.width, d.height);
	}

	private Tracks columns(List<Slot> slots, int colCount) {
		Tracks tracks = new Tracks(colCount);
		java.util.Arrays.fill(tracks.shown, true);
		for (Slot slot : slots) {
			TableCell cell = slot.cell;
			if (slot.colSpan == 1 && cell.row.display) {
				if (cell.width >= 0) {
					if (!tracks.fixed[slot.col]) {
						tracks.min[slot.col] = tracks.pref[slot.col] = 0;
					}
					tracks.fixed[slot.col] = true;
					tracks.min[slot.col] = tracks.pref[slot.col] = Math.max(tracks.pref[slot.col], cell.width);
				} else if (!tracks.fixed[slot.col]) {
					tracks.pref[slot.col] = Math.max(tracks.pref[slot.col], size(cell, false).width);
					tracks.min[slot.col] = Math.max(tracks.min[slot.col], size(cell, true).width);
				}
				tracks.percent[slot.col] = Math.max(tracks.percent[slot.col], cell.widthPercentage);
			}
		}
		int gap = panel.columnGap;
		for (Slot slot : slots) {
			if (slot.colSpan > 1 && slot.cell.row.display) {
				spread(tracks, slot.col, slot.colSpan, size(slot.cell, false).width, size(slot.cell, true).width, gap);
				int percent = 0;
				for (int c = slot.col; c < slot.col + slot.colSpan; c++) {
					percent += tracks.percent[c];
				}
				if (slot.cell.widthPercentage > percent) {
					for (int c = slot.col; c < slot.col + slot.colSpan; c++) {
						tracks.percent[c] += (slot.cell.widthPercentage - percent) / slot.colSpan;
					}
				}
			}
		}
		return tracks;
	}

	private Tracks rows(List<TableRow> rows, List<Slot> slots) {
		Tracks tracks = new Tracks(rows.size());
		int[] ascent = new int[rows.size()];
		int[] descent = new int[rows.size()];
		for (int r = 0; r < rows.size(); r++) {
			TableRow row = rows.get(r);
			tracks.shown[r] = row.display;
			if (row.display && row.height >= 0) {
				tracks.fixed[r] = true;
				tracks.min[r] = tracks.pref[r] = row.height;
			}
		}
		for (Slot slot : slots) {
			if (slot.rowSpan == 1 && tracks.shown[slot.row] && !tracks.fixed[slot.row]) {
				TableCell cell = slot.cell;
				tracks.pref[slot.row] = Math.max(tracks.pref[slot.row], size(cell, false).height);
				tracks.min[slot.row] = Math.max(tracks.min[slot.row], size(cell, true).height);
				for (Component comp : cell.components) {
					int baseline = baseline(cell, comp);
					if (baseline >= 0) {
						ascent[slot.row] = Math.max(ascent[slot.row], baseline + cell.border.top);
						descent[slot.row] = Math.max(descent[slot.row], comp.getPreferredSize().height - baseline + cell.border.bottom);
					}
				}
			}
		}
		for (int r = 0; r < rows.size(); r++) {
			if (!tracks.fixed[r]) {
				tracks.pref[r] = Math.max(tracks.pref[r], ascent[r] + descent[r]);
			}
		}
		int gap = panel.rowGap;
		for (Slot slot : slots) {
			if (slot.rowSpan > 1 && tracks.shown[slot.row]) {
				spread(tracks, slot.row, slot.rowSpan, size(slot.cell, false).height, size(slot.cell, true).height, gap);
			}
		}
		return tracks;
	}

	/**
	 * Makes the tracks spanned by a cell large enough for it: what they lack is shared evenly by
	 * the shown tracks without a fixed size, or by all shown tracks if every one is fixed.
	 */
	private static void spread(Tracks tracks, int first, int span, int pref, int min, int gap) {
		int free = 0;
		int shown = 0;
		int havePref = 0;
		int haveMin = 0;
		for (int i = first; i < first + span; i++) {
			if (tracks.shown[i]) {
				havePref += tracks.pref[i];
				haveMin += tracks.min[i];
				if (shown > 0) {
					havePref += gap;
					haveMin += gap;
				}
				shown++;
				if (!tracks.fixed[i]) {
					free++;
				}
			}
		}
		if (shown == 0) {
			return;
		}
		int n = free > 0 ? free : shown;
		for (int i = first, k = 0; i < first + span; i++) {
			if (tracks.shown[i] && (free == 0 || !tracks.fixed[i])) {
				if (pref > havePref) {
					tracks.pref[i] += share(pref - havePref, n, k);
				}
				if (min > haveMin) {
					tracks.min[i] += share(min - haveMin, n, k);
				}
				k++;
			}
		}
	}

	private static int share(int amount, int n, int k) {
		return amount / n + (k < amount % n ? 1 : 0);
	}

	private static int gaps(Tracks tracks, int gap, boolean outer) {
		int shown = 0;
		for (boolean s : tracks.shown) {
			if (s) {
				shown++;
			}
		}
		if (shown == 0) {
			return outer ? gap : 0;
		}
		return gap * (shown - 1) + (outer ? 2 * gap : 0);
	}

	private static int sum(Tracks tracks, int[] values) {
		int sum = 0;
		for (int i = 0; i < values.length; i++) {
			if (tracks.shown[i]) {
				sum += values[i];
			}
		}
		return sum;
	}

	private Dimension layoutSize(boolean minimum) {
		List<TableRow> rows = panel.rows;
		int[] colCount = new int[1];
		List<Slot> placed = placeCells(rows, colCount);
		Tracks cols = columns(placed, colCount[0]);
		Tracks rowTracks = rows(rows, placed);
		Insets insets = panel.getInsets();
		int w = sum(cols, minimum ? cols.min : cols.pref) + gaps(cols, panel.columnGap, panel.outerColumnGap);
		int h = sum(rowTracks, minimum ? rowTracks.min : rowTracks.pref) + gaps(rowTracks, panel.rowGap, panel.outerRowGap);
		return new Dimension(w + insets.left + insets.right, h + insets.top + insets.bottom);
	}

	/**
	 * Computes the sizes of the tracks within the available room.
	 */
	private static int[] fit(Tracks tracks, int available, boolean justify) {
		int n = tracks.count();
		int[] size = new int[n];
		for (int i = 0; i < n; i++) {
			size[i] = tracks.shown[i] ? tracks.pref[i] : 0;
		}
		int total = sum(tracks, size);
		if (total > available) {
			// shrink the tracks without fixed size towards their minimum
			int shrinkable = 0;
			for (int i = 0; i < n; i++) {
				if (tracks.shown[i] && !tracks.fixed[i]) {
					shrinkable += Math.max(0, tracks.pref[i] - tracks.min[i]);
				}
			}
			if (shrinkable > 0) {
				int excess = Math.min(total - available, shrinkable);
				for (int i = 0; i < n; i++) {
					if (tracks.shown[i] && !tracks.fixed[i] && tracks.pref[i] > tracks.min[i]) {
						int room = tracks.pref[i] - tracks.min[i];
						int cut = Math.min(room, (int) (((long) excess * room + shrinkable - 1) / shrinkable));
						size[i] -= cut;
						total -= cut;
						if (total <= available) {
							break;
						}
					}
				}
			}
			return size;
		}
		// grow the columns with a percentage towards their share of the room
		int free = available - total;
		for (int i = 0; i < n && free > 0; i++) {
			if (tracks.shown[i] && tracks.percent[i] > 0) {
				int target = (int) ((long) available * tracks.percent[i] / 100);
				int grow = Math.min(free, Math.max(0, target - size[i]));
				size[i] += grow;
				free -= grow;
			}
		}
		if (justify && free > 0) {
			int weight = 0;
			int count = 0;
			for (int i = 0; i < n; i++) {
				if (tracks.shown[i] && !tracks.fixed[i]) {
					weight += size[i];
					count++;
				}
			}
			if (count > 0) {
				int given = 0;
				int last = -1;
				for (int i = 0; i < n; i++) {
					if (tracks.shown[i] && !tracks.fixed[i]) {
						int grow = weight > 0 ? (int) ((long) free * size[i] / weight) : free / count;
						size[i] += grow;
						given += grow;
						last = i;
					}
				}
				size[last] += free - given;
			}
		}
		return size;
	}

	/**
	 * Computes the start of each track, with the table aligned within the room.
	 */
	private static int[] positions(Tracks tracks, int[] size, int start, int available, int gap, boolean outer, boolean center, boolean end) {
		int margin = outer ? gap : 0;
		int free = Math.max(0, available - sum(tracks, size) - gaps(tracks, gap, outer));
		int pos = start + margin + (center ? free / 2 : end ? free : 0);
		int[] result = new int[size.length];
		boolean first = true;
		for (int i = 0; i < size.length; i++) {
			if (tracks.shown[i]) {
				if (!first) {
					pos += gap;
				}
				first = false;
			}
			result[i] = pos;
			pos += size[i];
		}
		return result;
	}

	public void layoutContainer(Container parent) {
		List<TableRow> rows = panel.rows;
		int[] colCount = new int[1];
		List<Slot> placed = placeCells(rows, colCount);
		Tracks cols = columns(placed, colCount[0]);
		Tracks rowTracks = rows(rows, placed);
		Insets insets = panel.getInsets();
		int width = panel.getWidth() - insets.left - insets.right;
		int height = panel.getHeight() - insets.top - insets.bottom;
		int colGap = panel.columnGap;
		int rowGap = panel.rowGap;
		int[] colSize = fit(cols, width - gaps(cols, colGap, panel.outerColumnGap), panel.hAlign == HAlign.JUSTIFY);
		int[] rowSize = fit(rowTracks, height - gaps(rowTracks, rowGap, panel.outerRowGap), panel.vAlign == VAlign.JUSTIFY);
		int[] colPos = positions(cols, colSize, insets.left, width, colGap, panel.outerColumnGap,
				panel.hAlign == HAlign.CENTER, panel.hAlign == HAlign.RIGHT);
		int[] rowPos = positions(rowTracks, rowSize, insets.top, height, rowGap, panel.outerRowGap,
				panel.vAlign == VAlign.CENTER, panel.vAlign == VAlign.BOTTOM);

		Map<TableRow, Rectangle> areas = new HashMap<TableRow, Rectangle>();
		if (colCount[0] > 0) {
			int left = colPos[0];
			int right = colPos[colCount[0] - 1] + colSize[colCount[0] - 1];
			for (int r = 0; r < rows.size(); r++) {
				if (rowTracks.shown[r]) {
					areas.put(rows.get(r), new Rectangle(left, rowPos[r], right - left, rowSize[r]));
				}
			}
		}

		for (Slot slot : placed) {
			if (!rowTracks.shown[slot.row]) {
				continue;
			}
			int lastCol = slot.col + slot.colSpan - 1;
			int lastRow = slot.row + slot.rowSpan - 1;
			int x = colPos[slot.col];
			int y = rowPos[slot.row];
			int w = lastCol < colCount[0] ? colPos[lastCol] + colSize[lastCol] - x : 0;
			int h = rowPos[lastRow] + rowSize[lastRow] - y;
			slot.area = new Rectangle(x, y, w, h);
			layoutCell(slot, rowTracks, rowSize);
		}
		slots = placed;
		rowAreas = areas;
	}

	private void layoutCell(Slot slot, Tracks rowTracks, int[] rowSize) {
		TableCell cell = slot.cell;
		Insets b = cell.border;
		int x = slot.area.x + b.left;
		int y = slot.area.y + b.top;
		int w = Math.max(0, slot.area.width - b.left - b.right);
		int h = Math.max(0, slot.area.height - b.top - b.bottom);
		for (Component comp : cell.components) {
			Dimension pref = comp.getPreferredSize();
			int cw = cell.hAlign == HAlign.JUSTIFY ? w : Math.min(pref.width, w);
			int ch = cell.vAlign == VAlign.JUSTIFY ? h : Math.min(pref.height, h);
			int cx = x + (cell.hAlign == HAlign.CENTER ? (w - cw) / 2 : cell.hAlign == HAlign.RIGHT ? w - cw : 0);
			int cy = y + (cell.vAlign == VAlign.CENTER ? (h - ch) / 2 : cell.vAlign == VAlign.BOTTOM ? h - ch : 0);
			int baseline = slot.rowSpan == 1 && !rowTracks.fixed[slot.row] ? baseline(cell, comp) : -1;
			if (baseline >= 0) {
				cy = slot.area.y + rowBaseline(slot, rowSize[slot.row]) - baseline;
			}
			comp.setBounds(cx, cy, cw, ch);
		}
	}

	/**
	 * Returns the baseline of the row of the slot, relative to the top of the row: the baselines
	 * of the taking part components, as a group, are aligned in the row as the slot's cell is.
	 */
	private int rowBaseline(Slot slot, int rowHeight) {
		int ascent = 0;
		int descent = 0;
		for (TableCell cell : slot.cell.row.cells) {
			if (cell.rowSpan > 1 && slot.row + 1 < panel.rows.size()) {
				continue;
			}
			for (Component comp : cell.components) {
				int baseline = baseline(cell, comp);
				if (baseline >= 0) {
					ascent = Math.max(ascent, baseline + cell.border.top);
					descent = Math.max(descent, comp.getPreferredSize().height - baseline + cell.border.bottom);
				}
			}
		}
		int free = rowHeight - ascent - descent;
		VAlign vAlign = slot.cell.vAlign;
		return ascent + (vAlign == VAlign.CENTER ? free / 2 : vAlign == VAlign.BOTTOM ? free : 0);
	}
}
