package net.syrevo.db.plaf;

import javax.swing.plaf.basic.BasicProgressBarUI;

/**
 * A flat progress bar: the bar in the foreground colour on the background, with the string in the
 * ProgressBar.selection colours. Used by the title bar of PlayerMainTitlePane.
 */
public class PlayerProgressBarUI extends BasicProgressBarUI {

	public PlayerProgressBarUI() {
	}
}
