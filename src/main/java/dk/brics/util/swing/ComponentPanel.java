package dk.brics.util.swing;

import java.awt.GridLayout;

import javax.swing.JPanel;

/**
 * A panel that shows its components in one row or one column, all of the same size.
 */
public class ComponentPanel extends JPanel {

	/**
	 * The direction in which the components follow each other.
	 */
	public enum Direction {
		ROW, COLUMN
	}

	/**
	 * The gap between two components.
	 */
	private static final int GAP = 5;

	/**
	 * Constructs a new empty panel.
	 */
	public ComponentPanel(Direction direction) {
		super(direction == Direction.ROW ? new GridLayout(1, 0, GAP, GAP) : new GridLayout(0, 1, GAP, GAP));
		setOpaque(false);
	}
}
