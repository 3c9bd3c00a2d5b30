package dk.brics.util.swing;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * A row or column of buttons, one for each action.
 */
public class ButtonPanel extends ComponentPanel {

	/**
	 * Constructs a new panel with a button for each action, in their order.
	 */
	public ButtonPanel(Direction direction, Action[] actions) {
		super(direction);
		for (Action action : actions) {
			add(new JButton(action));
		}
	}
}
