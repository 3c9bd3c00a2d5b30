/*
 * Gives each text field its own Metal text field UI after passing the component to
 * FontUtility.prepareComponent.
 */
package net.syrevo.db.plaf;

import dk.brics.util.swing.text.FontUtility;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalTextFieldUI;

public class PlayerTextFieldUI extends MetalTextFieldUI {
	public static ComponentUI createUI(JComponent c) {
		FontUtility.prepareComponent(c);
		return new PlayerTextFieldUI();
	}
}
