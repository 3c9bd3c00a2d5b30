/*
 * Records each title pane it creates in a static map keyed by root pane, so other code can reach
 * the main title pane from the root pane alone.
 */
package net.syrevo.db.plaf;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JRootPane;

/**
 * Customizes only the title pane
 */
public class PlayerMainRootPaneUI extends PlayerRootPaneUI {
	protected static Map<JRootPane, PlayerMainTitlePane> titlePaneMap = new HashMap<JRootPane, PlayerMainTitlePane>();

	@Override
	public JComponent createTitlePane(JRootPane root) {
		PlayerMainTitlePane titlePane = new PlayerMainTitlePane(root, this);
		titlePaneMap.put(root, titlePane);
		return titlePane;
	}

	/**
	 * Gives null for a root pane whose title pane was not made by createTitlePane.
	 */
	public static PlayerMainTitlePane getTitlePane(JRootPane rootPane) {
		return titlePaneMap.get(rootPane);
	}
}
