/*
 * Supplies a Metal file chooser UI, one new instance per chooser; createUI casts its argument, so
 * a component that is not a JFileChooser fails with ClassCastException.
 */
package net.syrevo.db.plaf;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalFileChooserUI;

public class PlayerFileChooserUI extends MetalFileChooserUI {
	public static ComponentUI createUI(JComponent c) {
		return new PlayerFileChooserUI((JFileChooser) c);
	}

	public PlayerFileChooserUI(JFileChooser filechooser) {
		super(filechooser);
	}
}
