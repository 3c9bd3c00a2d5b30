/*
 * Installs the look and feel through PlayerTheme.initialise and checks the root pane UIs it
 * supplies: a decorated frame gets PlayerRootPaneUI and a border, a PlayerMainRootPaneUI gives a
 * dialog a title pane, and the title pane keeps its preferred width when the orientation flips.
 * The look and feel and default decoration are global to the JVM, so each test puts back what it
 * found.
 */
package net.syrevo.db.plaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.ComponentOrientation;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JRootPane;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

import org.junit.Test;

public class PlayerLookAndFeelTest {

	@Test
	public void lookAndFeelInstallsAndDecoratesRootPanes() throws Exception {
		LookAndFeel previous = UIManager.getLookAndFeel();
		try {
			PlayerTheme.initialise();
			assertTrue(UIManager.getLookAndFeel() instanceof PlayerLookAndFeel);

			// A root pane made after the install takes its UI from the UIManager, hence from the
			// new look and feel.
			JRootPane root = new JRootPane();
			root.setWindowDecorationStyle(JRootPane.FRAME);
			assertTrue(root.getUI() instanceof PlayerRootPaneUI);
			assertNotNull(root.getBorder());

			root = new JRootPane();
			root.setUI(new PlayerMainRootPaneUI());
			root.setWindowDecorationStyle(JRootPane.PLAIN_DIALOG);
			assertNotNull(PlayerMainRootPaneUI.getTitlePane(root));
		} finally {
			JFrame.setDefaultLookAndFeelDecorated(false);
			JDialog.setDefaultLookAndFeelDecorated(false);
			UIManager.setLookAndFeel(previous);
		}
	}

	@Test
	public void titlePaneIsAsWideRightToLeft() throws Exception {
		LookAndFeel previous = UIManager.getLookAndFeel();
		try {
			PlayerTheme.initialise();
			JRootPane root = new JRootPane();
			root.setWindowDecorationStyle(JRootPane.FRAME);
			PlayerTitlePane pane = new PlayerTitlePane(root, (PlayerRootPaneUI) root.getUI());
			int leftToRight = pane.getPreferredSize().width;
			// Flipping to right to left must leave the title pane's preferred width unchanged.
			root.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			assertEquals(leftToRight, pane.getPreferredSize().width);
		} finally {
			JFrame.setDefaultLookAndFeelDecorated(false);
			JDialog.setDefaultLookAndFeelDecorated(false);
			UIManager.setLookAndFeel(previous);
		}
	}
}
