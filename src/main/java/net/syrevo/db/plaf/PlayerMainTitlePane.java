/*
 * Draws the main window's title bar as a flat fill with a bottom shadow line, shows the window
 * buttons and system icon only while hover is set, and embeds a progress bar. Icon setters from
 * the superclass are intercepted: the requested icons are stored here, and updateButtons passes
 * them on when hover is set and null otherwise. The progress bar is created in
 * installSubcomponents, placed by the layout's layoutAdditional hook, and driven by showProgress,
 * hideProgress and the setProgress methods, which all need installSubcomponents to have run first.
 */
package net.syrevo.db.plaf;

import dk.brics.util.dynamic.DynamicManager;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JProgressBar;
import javax.swing.JRootPane;

public class PlayerMainTitlePane extends PlayerTitlePane {
	/**
	 * Button whose icon appears only while the pointer is over it; getIcon still reports the
	 * stored icon while it is hidden.
	 */
	public static class InvisibleButton extends JButton {
		private Icon icon = null;
		private boolean invisible = true;

		public InvisibleButton() {
			super();
			addMouseListener(new MouseAdapter() {
				@Override
				public void mouseEntered(MouseEvent e) {
					setInvisible(false);
				}

				@Override
				public void mouseExited(MouseEvent e) {
					setInvisible(true);
				}
			});
		}

		@Override
		public void setIcon(Icon defaultIcon) {
			icon = defaultIcon;
			// The real icon stays null until mouseEntered calls setInvisible(false).
			super.setIcon(null);
		}

		@Override
		public void setPressedIcon(Icon icon) {
			// The argument is ignored, so the pressed icon is always null.
			super.setPressedIcon(null);
		}

		@Override
		public Icon getIcon() {
			return icon;
		}

		public void setInvisible(boolean value) {
			invisible = value;
			super.setIcon(invisible ? null : icon);
		}
	}

	private boolean hover = false;
	private Icon closeButtonIcon;
	private Icon iconifyButtonIcon;
	private Icon toggleButtonIcon;
	private Icon currentSystemIcon;

	private JProgressBar progressBar;

	public PlayerMainTitlePane(JRootPane root, PlayerRootPaneUI ui) {
		super(root, ui);
		setOpaque(true);

		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent e) {
				setHover(e.getY() <= getHeight());
			}

			@Override
			public void mouseExited(MouseEvent e) {
				// Hover is cleared only when the pointer leaves at or below the bottom edge: with
				// height 20, exiting at y = 20 gives false, while exiting through the top at y =
				// -1 keeps it true.
				setHover(e.getY() < getHeight());
			}
		});
	}

	public void setHover(boolean value) {
		// Buttons are refreshed only on an actual change of hover.
		if (hover != value) {
			hover = value;
			updateButtons();
		}
	}

	@Override
	protected void setCurrentSystemIcon(Icon icon) {
		currentSystemIcon = icon;
		updateButtons();
	}

	@Override
	protected void setCurrentCloseButtonIcon(Icon icon) {
		closeButtonIcon = icon;
		updateButtons();
	}

	@Override
	protected void setCurrentIconifyButtonIcon(Icon icon) {
		iconifyButtonIcon = icon;
		updateButtons();
	}

	@Override
	protected void setCurrentToggleButtonIcon(Icon icon) {
		toggleButtonIcon = icon;
		updateButtons();
	}

	protected void updateButtons() {
		// While not hovering the superclass receives null, but the stored icons are kept, so they
		// return on the next hover.
		super.setCurrentCloseButtonIcon(hover ? closeButtonIcon : null);
		super.setCurrentIconifyButtonIcon(hover ? iconifyButtonIcon : null);
		super.setCurrentToggleButtonIcon(hover ? toggleButtonIcon : null);
		super.setCurrentSystemIcon(hover ? currentSystemIcon : null);
	}

	@Override
	protected void installSubcomponents() {
		super.installSubcomponents();
		
		progressBar = new JProgressBar();
		progressBar.setUI(new PlayerProgressBarUI());
		progressBar.setString("");
		progressBar.setStringPainted(true);
		// Background and foreground both follow the theme background, so the bar's fill blends
		// into the background until showProgress recolours the foreground.
		DynamicManager.linkComponentBackground(progressBar, PlayerTheme.background);
		DynamicManager.linkComponentForeground(progressBar, PlayerTheme.background);
		add(progressBar);
	}
	
	@Override
	protected LayoutManager createLayout() {
		return new TitlePaneLayout() {
			@Override
			protected void layoutAdditional(int x, int y, int width, int height) {
				progressBar.setBounds(x, y, width, height);
			}
		};
	}
	
	public void showProgress() {
		// Only the fill colour changes; text, value and maximum are set through the other progress
		// methods.
		progressBar.setForeground(PlayerTheme.color3.getValue());
	}

	public void hideProgress() {
		// Resets text, value and maximum so the next run starts empty, then hides the fill again
		// by matching it to the background.
		progressBar.setString("");
		progressBar.setValue(0);
		progressBar.setMaximum(0);
		
		progressBar.setForeground(PlayerTheme.background.getValue());
	}

	public void setProgressText(String text) {
		progressBar.setString(text);
	}

	public void setProgressPosition(int position) {
		progressBar.setValue(position);
	}

	public void setProgressMaximum(int maximum) {
		progressBar.setMaximum(maximum);
	}

	@Override
	public void paintComponent(Graphics g) {
		if (getFrame() != null) {
			// The frame's extended state is copied into the pane on each paint, so the state is
			// current before drawing.
			setState(getFrame().getExtendedState());
		}

		boolean leftToRight = (window == null) ? rootPane
				.getComponentOrientation().isLeftToRight() : window
				.getComponentOrientation().isLeftToRight();

		// Without a window the pane is painted as active.
		boolean isSelected = (window == null) ? true : window.isActive();

		int width = getWidth();
		int height = getHeight();

		Color background;
		Color darkShadow;

		if (isSelected) {
			background = activeBackground;
			darkShadow = activeShadow;
		} else {
			background = inactiveBackground;
			darkShadow = inactiveShadow;
		}

		g.setColor(background);
		g.fillRect(0, 0, width, height);

		g.setColor(darkShadow);
		g.drawLine(0, height - 1, width, height - 1);
		// Two single-pixel points mark the top-left and top-right corners in the shadow colour.
		g.drawLine(0, 0, 0, 0);
		g.drawLine(width - 1, 0, width - 1, 0);

		int xOffset = leftToRight ? 5 : width - 5;

		if (getWindowDecorationStyle() == JRootPane.FRAME) {
			xOffset += leftToRight ? 21 : -21;
		}
	}
}
