/*
 * Positions children by looking up each one's Constraints in a map filled when it is added and
 * cleared when it is removed; a child with no entry falls back to full stretch. Every child gets
 * the same inside-insets area, so children overlap, and the preferred or minimum container size is
 * the largest child size plus the insets.
 */
package dk.brics.util.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

/**
 * Layout that places every component within the whole container (inside its insets), aligned
 * according to its {@link Constraints}. A component added without Constraints fills the
 * container. The components overlap; the preferred size of the container is the largest
 * preferred size of its components.
 */
public class AbsoluteLayout implements LayoutManager2 {

	/**
	 * Used by layoutContainer for any child that has no entry in constraintsMap.
	 */
	private static final Constraints FILL = new Constraints(HAlign.JUSTIFY, VAlign.JUSTIFY);

	private final Map<Component, Constraints> constraintsMap = new HashMap<Component, Constraints>();

	/**
	 * Constructs a new layout for the given container.
	 */
	public AbsoluteLayout(Container container) {
	}

	public void addLayoutComponent(Component comp, Object constraints) {
		// Adding a component again without a Constraints object drops its earlier entry, so it
		// goes back to filling the container.
		if (constraints instanceof Constraints) {
			constraintsMap.put(comp, (Constraints) constraints);
		} else {
			constraintsMap.remove(comp);
		}
	}

	public void addLayoutComponent(String name, Component comp) {
		constraintsMap.remove(comp);
	}

	public void removeLayoutComponent(Component comp) {
		constraintsMap.remove(comp);
	}

	public void layoutContainer(Container parent) {
		Insets insets = parent.getInsets();
		int width = parent.getWidth() - insets.left - insets.right;
		int height = parent.getHeight() - insets.top - insets.bottom;
		for (Component comp : parent.getComponents()) {
			Constraints constraints = constraintsMap.get(comp);
			if (constraints == null) {
				constraints = FILL;
			}
			Dimension pref = comp.getPreferredSize();
			// A non-justified child keeps its preferred width but is capped at the space
			// available: a preferred width of 80 in a 50-wide area gives 50.
			int w = constraints.getHAlign() == HAlign.JUSTIFY ? width : Math.min(pref.width, width);
			int h = constraints.getVAlign() == VAlign.JUSTIFY ? height : Math.min(pref.height, height);
			// The free space is split by alignment: with width 100 and w 40, free is 60, so CENTER
			// gives x offset 30, RIGHT 60 and any other value 0.
			int x = insets.left + align(constraints.getHAlign() == HAlign.CENTER, constraints.getHAlign() == HAlign.RIGHT, width - w);
			int y = insets.top + align(constraints.getVAlign() == VAlign.CENTER, constraints.getVAlign() == VAlign.BOTTOM, height - h);
			comp.setBounds(x, y, w, h);
		}
	}

	private static int align(boolean center, boolean end, int free) {
		// Integer division, so an odd free space puts the extra pixel after the component.
		return center ? free / 2 : end ? free : 0;
	}

	public Dimension preferredLayoutSize(Container parent) {
		return size(parent, false);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return size(parent, true);
	}

	public Dimension maximumLayoutSize(Container target) {
		// The layout sets no upper bound on the container size.
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	private Dimension size(Container parent, boolean minimum) {
		int w = 0;
		int h = 0;
		for (Component comp : parent.getComponents()) {
			Dimension d = minimum ? comp.getMinimumSize() : comp.getPreferredSize();
			w = Math.max(w, d.width);
			h = Math.max(h, d.height);
		}
		Insets insets = parent.getInsets();
		return new Dimension(w + insets.left + insets.right, h + insets.top + insets.bottom);
	}

	public float getLayoutAlignmentX(Container target) {
		return 0.5f;
	}

	public float getLayoutAlignmentY(Container target) {
		return 0.5f;
	}

	public void invalidateLayout(Container target) {
	}
}
