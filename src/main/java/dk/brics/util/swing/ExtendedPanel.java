package dk.brics.util.swing;

import javax.swing.JPanel;

/**
 * Base class for the panels of the tools.
 */
public class ExtendedPanel extends JPanel {

	/**
	 * Constructs a new panel with the default layout.
	 */
	public ExtendedPanel() {
		super();
	}
}
