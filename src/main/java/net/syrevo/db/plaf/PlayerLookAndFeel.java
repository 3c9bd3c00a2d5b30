package net.syrevo.db.plaf;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.UIDefaults;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * The Player look and feel: Metal with the Player delegates for buttons, text fields, file choosers
 * and decorated root panes. Its colours and fonts come from the current Metal theme, which
 * PlayerTheme.initialise sets to a PlayerTheme.
 */
public class PlayerLookAndFeel extends MetalLookAndFeel {

	/**
	 * Paints an icon for a title or frame button, one pixel lower and to the right while the
	 * button is pressed. A null icon paints nothing and keeps the size of a 16 by 16 icon.
	 */
	public static class ButtonIcon implements Icon {
		private final Icon icon;

		public ButtonIcon(Icon icon) {
			this.icon = icon;
		}

		@Override
		public void paintIcon(Component c, Graphics g, int x, int y) {
			if (icon == null) {
				return;
			}
			if (c instanceof AbstractButton && ((AbstractButton) c).getModel().isPressed()) {
				x++;
				y++;
			}
			icon.paintIcon(c, g, x, y);
		}

		@Override
		public int getIconWidth() {
			return icon != null ? icon.getIconWidth() : 16;
		}

		@Override
		public int getIconHeight() {
			return icon != null ? icon.getIconHeight() : 16;
		}
	}

	public PlayerLookAndFeel() {
	}

	@Override
	public String getName() {
		return "Player";
	}

	@Override
	public String getID() {
		return "Player";
	}

	@Override
	public String getDescription() {
		return "The Player look and feel";
	}

	@Override
	protected void initClassDefaults(UIDefaults table) {
		super.initClassDefaults(table);
		table.putDefaults(new Object[] {
			"ButtonUI", PlayerButtonUI.class.getName(),
			"TextFieldUI", PlayerTextFieldUI.class.getName(),
			"FileChooserUI", PlayerFileChooserUI.class.getName(),
			"RootPaneUI", PlayerRootPaneUI.class.getName()
		});
	}
}
