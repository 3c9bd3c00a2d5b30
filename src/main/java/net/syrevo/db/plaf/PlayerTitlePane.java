/*
 * Builds the title bar for one root pane: the constructor reads the font and colours and creates
 * the system menu and buttons that the decoration style calls for, then sets TitlePaneLayout.
 * addNotify finds the enclosing window and attaches window and property listeners, and
 * removeNotify detaches them. Frame state changes pass through setState, which swaps the toggle
 * button's action and icon, enables restore or maximize, and removes or reinstalls the root pane
 * border through rootPaneUI. Buttons and system menu items share the same actions, so enabling an
 * action affects both. paintComponent fills the bar in active or inactive colours and draws the
 * title after the system menu.
 */
package net.syrevo.db.plaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.LayoutManager;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * The title bar of a window decorated by the Player look and feel: the system menu with the
 * window icon, the title, and the iconify, maximize/restore and close buttons. Subclasses can
 * change the icons shown through the setCurrent...Icon methods and use the free strip between the
 * title and the buttons through {@link TitlePaneLayout#layoutAdditional(int, int, int, int)}.
 */
public class PlayerTitlePane extends JComponent {

	/**
	 * Pixels between the bar's ends, the system menu, the title and the buttons.
	 */
	private static final int GAP = 5;
	/**
	 * Side of the square system icon and of each title button.
	 */
	private static final int ICON_SIZE = 16;

	/**
	 * Enclosing window, found in addNotify and cleared in removeNotify.
	 */
	protected Window window;
	protected JRootPane rootPane;
	/**
	 * Used by setState to put the decoration border back after a maximized frame is restored.
	 */
	protected PlayerRootPaneUI rootPaneUI;

	/**
	 * Filled once in the constructor by determineColors; paintComponent picks the active or
	 * inactive set.
	 */
	protected Color activeBackground;
	protected Color activeForeground;
	protected Color activeShadow;
	protected Color inactiveBackground;
	protected Color inactiveForeground;
	protected Color inactiveShadow;

	/** The frame state last shown, -1 before the first */
	private int state = -1;

	private JMenuBar menuBar;
	private JMenu systemMenu;
	private JButton iconifyButton;
	private JButton toggleButton;
	private JButton closeButton;

	/**
	 * Each action drives both a button and a system menu item, so enabling it changes both.
	 */
	private Action closeAction;
	private Action iconifyAction;
	private Action restoreAction;
	private Action maximizeAction;

	/**
	 * The toggle button shows maximizeIcon on a normal frame and minimizeIcon on a maximized one.
	 */
	private Icon maximizeIcon;
	private Icon minimizeIcon;

	private WindowAdapter windowListener;
	private PropertyChangeListener propertyListener;

	/**
	 * rootPane is assigned first because determineColors and installSubcomponents read its
	 * decoration style; the layout is set once the components exist.
	 */
	public PlayerTitlePane(JRootPane root, PlayerRootPaneUI ui) {
		this.rootPane = root;
		this.rootPaneUI = ui;
		setFont(UIManager.getFont("InternalFrame.titleFont"));
		determineColors();
		installSubcomponents();
		setLayout(createLayout());
	}

	@Override
	public void addNotify() {
		super.addNotify();
		// Drops listeners from any window still recorded before attaching to the current one, so a
		// repeated addNotify does not register twice.
		uninstallListeners();
		window = SwingUtilities.getWindowAncestor(this);
		if (window != null) {
			// A window that is not a frame passes 0; setState ignores non-frame styles anyway.
			setState(window instanceof Frame ? ((Frame) window).getExtendedState() : 0);
			installListeners();
			updateSystemIcon();
		}
	}

	@Override
	public void removeNotify() {
		super.removeNotify();
		uninstallListeners();
		window = null;
	}

	private void installListeners() {
		// Activation changes repaint the bar in active or inactive colours; state changes go
		// through setState. The adapter is registered as both window and state listener.
		windowListener = new WindowAdapter() {
			@Override
			public void windowActivated(WindowEvent e) {
				repaint();
			}

			@Override
			public void windowDeactivated(WindowEvent e) {
				repaint();
			}

			@Override
			public void windowStateChanged(WindowEvent e) {
				setState(e.getNewState());
			}
		};
		window.addWindowListener(windowListener);
		window.addWindowStateListener(windowListener);
		propertyListener = new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent e) {
				String name = e.getPropertyName();
				// A resizable change alters the toggle button without changing the state, so
				// setState is forced to rerun.
				if ("resizable".equals(name) || "state".equals(name)) {
					if (getFrame() != null) {
						setState(getFrame().getExtendedState(), true);
					}
				} else if ("iconImage".equals(name)) {
					updateSystemIcon();
				} else if ("componentOrientation".equals(name)) {
					// Relays out so system menu, title and buttons swap ends for the new
					// orientation.
					revalidate();
				}
				repaint();
			}
		};
		window.addPropertyChangeListener(propertyListener);
	}

	private void uninstallListeners() {
		if (window != null) {
			window.removeWindowListener(windowListener);
			window.removeWindowStateListener(windowListener);
			window.removePropertyChangeListener(propertyListener);
		}
	}

	/**
	 * Takes the title colours of the decoration style from the UI defaults.
	 */
	private void determineColors() {
		String prefix = null;
		// Error, warning and question dialogs use their OptionPane title colours when a background
		// is defined for them; everything else uses the caption colours. The inactive colours come
		// from the caption keys in every case.
		switch (getWindowDecorationStyle()) {
		case JRootPane.ERROR_DIALOG:
			prefix = "OptionPane.errorDialog.titlePane.";
			break;
		case JRootPane.WARNING_DIALOG:
			prefix = "OptionPane.warningDialog.titlePane.";
			break;
		case JRootPane.QUESTION_DIALOG:
			prefix = "OptionPane.questionDialog.titlePane.";
			break;
		default:
			break;
		}
		if (prefix != null && UIManager.getColor(prefix + "background") != null) {
			activeBackground = UIManager.getColor(prefix + "background");
			activeForeground = UIManager.getColor(prefix + "foreground");
			activeShadow = UIManager.getColor(prefix + "shadow");
		} else {
			activeBackground = UIManager.getColor("activeCaption");
			activeForeground = UIManager.getColor("activeCaptionText");
			activeShadow = UIManager.getColor("activeCaptionBorder");
		}
		inactiveBackground = UIManager.getColor("inactiveCaption");
		inactiveForeground = UIManager.getColor("inactiveCaptionText");
		inactiveShadow = UIManager.getColor("inactiveCaptionBorder");
	}

	/**
	 * Creates and adds the system menu and buttons that the decoration style calls for: all of them
	 * for a frame, only the close button for a dialog.
	 */
	protected void installSubcomponents() {
		// With no decoration no subcomponents exist; the button and menu fields stay null, which
		// the icon setters and the layout check for.
		int style = getWindowDecorationStyle();
		if (style == JRootPane.NONE) {
			return;
		}
		createActions();
		maximizeIcon = UIManager.getIcon("InternalFrame.maximizeIcon");
		minimizeIcon = UIManager.getIcon("InternalFrame.minimizeIcon");
		// Every decorated style gets a close button; only frames get the system menu and the
		// iconify and toggle buttons below.
		closeButton = createTitleButton(closeAction, "Close");
		if (style == JRootPane.FRAME) {
			menuBar = createMenuBar();
			add(menuBar);
			iconifyButton = createTitleButton(iconifyAction, "Iconify");
			toggleButton = createTitleButton(maximizeAction, "Maximize");
			add(iconifyButton);
			add(toggleButton);
			setCurrentIconifyButtonIcon(UIManager.getIcon("InternalFrame.iconifyIcon"));
			setCurrentToggleButtonIcon(maximizeIcon);
		}
		add(closeButton);
		setCurrentCloseButtonIcon(UIManager.getIcon("InternalFrame.closeIcon"));
	}

	private JButton createTitleButton(Action action, String name) {
		JButton button = new JButton(action);
		// Clears the text the action supplied so only the icon shows; the accessible name set
		// below stands in for it.
		button.setText(null);
		// Not focusable, so clicking a title button leaves keyboard focus where it was.
		button.setFocusable(false);
		button.setContentAreaFilled(false);
		button.setBorderPainted(false);
		button.setOpaque(false);
		button.setBorder(BorderFactory.createEmptyBorder());
		button.getAccessibleContext().setAccessibleName(name);
		return button;
	}

	private void createActions() {
		closeAction = new AbstractAction("Close") {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (window != null) {
					// Sends WINDOW_CLOSING so the window handles it like a platform close,
					// including its default close operation.
					window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
				}
			}
		};
		iconifyAction = new AbstractAction("Minimize") {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (getFrame() != null) {
					// Adds the iconified bit to the last shown state, so a maximized frame (6)
					// becomes 7 and is maximized again when de-iconified.
					getFrame().setExtendedState(state | Frame.ICONIFIED);
				}
			}
		};
		restoreAction = new AbstractAction("Restore") {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (getFrame() != null) {
					// Clears both maximized and iconified bits: 7 becomes 0.
					getFrame().setExtendedState(state & ~(Frame.MAXIMIZED_BOTH | Frame.ICONIFIED));
				}
			}
		};
		maximizeAction = new AbstractAction("Maximize") {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (getFrame() != null) {
					// Sets both maximized bits on the last shown state: 0 becomes 6.
					getFrame().setExtendedState(state | Frame.MAXIMIZED_BOTH);
				}
			}
		};
	}

	/**
	 * The system menu: the window icon, opening the restore, minimize, maximize and close items.
	 */
	private JMenuBar createMenuBar() {
		JMenuBar bar = new JMenuBar();
		// A 1 by 1 grid makes the single menu fill the bar, which the layout sizes to one icon
		// square.
		bar.setLayout(new GridLayout(1, 1));
		bar.setOpaque(false);
		bar.setBorder(BorderFactory.createEmptyBorder());
		bar.setFocusable(false);
		systemMenu = new JMenu();
		systemMenu.setOpaque(false);
		systemMenu.setBorder(BorderFactory.createEmptyBorder());
		// Same action objects as the buttons, so setState's enabling shows in the menu too.
		systemMenu.add(restoreAction);
		systemMenu.add(iconifyAction);
		systemMenu.add(maximizeAction);
		systemMenu.addSeparator();
		systemMenu.add(closeAction);
		bar.add(systemMenu);
		return bar;
	}

	/** Shows icon in the system menu; null shows none */
	protected void setCurrentSystemIcon(Icon icon) {
		if (systemMenu != null) {
			systemMenu.setIcon(icon);
			systemMenu.repaint();
		}
	}

	protected void setCurrentCloseButtonIcon(Icon icon) {
		if (closeButton != null) {
			closeButton.setIcon(icon);
		}
	}

	protected void setCurrentIconifyButtonIcon(Icon icon) {
		if (iconifyButton != null) {
			iconifyButton.setIcon(icon);
		}
	}

	protected void setCurrentToggleButtonIcon(Icon icon) {
		if (toggleButton != null) {
			toggleButton.setIcon(icon);
		}
	}

	/**
	 * The window's own icon, scaled to 16 pixels, or else the look and feel's frame icon.
	 */
	private void updateSystemIcon() {
		// Uses the window's first icon image scaled to 16x16, e.g. a 32x32 image becomes 16x16;
		// with no images it falls back to InternalFrame.icon.
		Icon icon = null;
		if (window != null) {
			List<Image> images = window.getIconImages();
			if (!images.isEmpty()) {
				icon = new ImageIcon(images.get(0).getScaledInstance(ICON_SIZE, ICON_SIZE, Image.SCALE_SMOOTH));
			}
		}
		if (icon == null) {
			icon = UIManager.getIcon("InternalFrame.icon");
		}
		setCurrentSystemIcon(icon);
	}

	protected LayoutManager createLayout() {
		return new TitlePaneLayout();
	}

	/** @return the window if it is a frame, otherwise null */
	protected Frame getFrame() {
		return window instanceof Frame ? (Frame) window : null;
	}

	protected int getWindowDecorationStyle() {
		return rootPane.getWindowDecorationStyle();
	}

	protected void setState(int state) {
		setState(state, false);
	}

	/**
	 * Shows a frame's state: the toggle button restores a maximized frame and maximizes another
	 * one, and a maximized frame loses its border.
	 */
	private void setState(int newState, boolean updateRegardless) {
		// Only frame-style panes follow state; an unchanged state is skipped unless forced by a
		// property change.
		if (getWindowDecorationStyle() != JRootPane.FRAME || (state == newState && !updateRegardless)) {
			return;
		}
		Frame frame = getFrame();
		boolean maximized = (newState & Frame.MAXIMIZED_BOTH) != 0;
		// With no frame found, the pane is treated as resizable.
		boolean resizable = frame == null || frame.isResizable();
		// A maximized frame drops its border; a restored one gets it back only if nothing else has
		// set one meanwhile.
		if (maximized) {
			rootPane.setBorder(null);
		} else if (rootPane.getBorder() == null) {
			rootPaneUI.installBorder(rootPane);
		}
		// setAction copies the action name into the text, so the text is cleared again right
		// after.
		toggleButton.setAction(maximized ? restoreAction : maximizeAction);
		toggleButton.setText(null);
		setCurrentToggleButtonIcon(maximized ? minimizeIcon : maximizeIcon);
		// A non-resizable frame hides the toggle, and the layout skips hidden buttons so no gap is
		// left.
		toggleButton.setVisible(resizable);
		// E.g. state 6 on a resizable frame enables restore and disables maximize; a non-resizable
		// frame disables both.
		restoreAction.setEnabled(maximized && resizable);
		maximizeAction.setEnabled(!maximized && resizable);
		state = newState;
		revalidate();
		repaint();
	}

	private boolean isLeftToRight() {
		// Before a window is known, the root pane's orientation decides.
		Component c = window != null ? window : rootPane;
		return c.getComponentOrientation().isLeftToRight();
	}

	private String getTitle() {
		// Only frames and JDialogs supply a title; other windows show none.
		if (window instanceof Frame) {
			return ((Frame) window).getTitle();
		} else if (window instanceof JDialog) {
			return ((JDialog) window).getTitle();
		}
		return null;
	}

	/** Where the title text starts, after the system menu */
	private int titleStart(int width) {
		// Returns the left end of the title left to right and its right end right to left; with a
		// system menu the offset is 5+16+5 = 26, so a 300-wide bar gives 26 or 274.
		int offset = GAP;
		if (menuBar != null) {
			offset += ICON_SIZE + GAP;
		}
		return isLeftToRight() ? offset : width - offset;
	}

	private int titleWidth() {
		String title = getTitle();
		return title == null || title.isEmpty() ? 0 : getFontMetrics(getFont()).stringWidth(title);
	}

	@Override
	protected void paintComponent(Graphics g) {
		// Without a window the bar paints as active.
		boolean active = window == null || window.isActive();
		int width = getWidth();
		int height = getHeight();

		g.setColor(active ? activeBackground : inactiveBackground);
		g.fillRect(0, 0, width, height);
		g.setColor(active ? activeShadow : inactiveShadow);
		// One-pixel shadow line along the bottom row.
		g.drawLine(0, height - 1, width, height - 1);

		String title = getTitle();
		if (title != null && !title.isEmpty()) {
			g.setFont(getFont());
			g.setColor(active ? activeForeground : inactiveForeground);
			FontMetrics fm = g.getFontMetrics();
			int start = titleStart(width);
			// Right to left, start is the title's right end, so drawing begins the text's width
			// before it.
			int x = isLeftToRight() ? start : start - fm.stringWidth(title);
			// Centres the text: bar height 26, font height 16 and ascent 12 give a baseline at 5 +
			// 12 = 17.
			int y = (height - fm.getHeight()) / 2 + fm.getAscent();
			g.drawString(title, x, y);
		}
	}

	/**
	 * Lays out the system menu at the start, the buttons at the end, and hands the strip between
	 * the title and the buttons to {@link #layoutAdditional(int, int, int, int)}.
	 */
	protected class TitlePaneLayout implements LayoutManager {

		@Override
		public void addLayoutComponent(String name, Component c) {
		}

		@Override
		public void removeLayoutComponent(Component c) {
		}

		@Override
		public Dimension preferredLayoutSize(Container c) {
			// The taller of the font and the icon, plus 8 pixels; e.g. a font 15 high gives 16 + 8
			// = 24.
			int height = Math.max(getFontMetrics(getFont()).getHeight(), ICON_SIZE) + 2 * GAP - 2;
			// titleStart(0) is negative right to left, so its absolute value is the menu offset;
			// each button adds 18. E.g. a frame with a 100-pixel title: 26 + 100 + 5 + 3 x 18 =
			// 185.
			int width = Math.abs(titleStart(0)) + titleWidth() + GAP;
			for (JButton button : new JButton[] { iconifyButton, toggleButton, closeButton }) {
				if (button != null) {
					width += ICON_SIZE + 2;
				}
			}
			return new Dimension(Math.abs(width), height);
		}

		@Override
		public Dimension minimumLayoutSize(Container c) {
			return preferredLayoutSize(c);
		}

		@Override
		public void layoutContainer(Container c) {
			boolean leftToRight = isLeftToRight();
			int width = getWidth();
			// Icons are centred vertically; the same y is passed to layoutAdditional.
			int y = (getHeight() - ICON_SIZE) / 2;

			if (menuBar != null) {
				menuBar.setBounds(leftToRight ? GAP : width - GAP - ICON_SIZE, y, ICON_SIZE, ICON_SIZE);
			}

			// buttons from the far end inwards
			int x = leftToRight ? width - GAP : GAP;
			// Close sits at the far end, then toggle, then iconify, with 2 pixels between. For a
			// 300-wide bar left to right they land at 279, 261 and 243, leaving x at 241.
			for (JButton button : new JButton[] { closeButton, toggleButton, iconifyButton }) {
				if (button != null && button.isVisible()) {
					if (leftToRight) {
						x -= ICON_SIZE;
						button.setBounds(x, y, ICON_SIZE, ICON_SIZE);
						x -= 2;
					} else {
						button.setBounds(x, y, ICON_SIZE, ICON_SIZE);
						x += ICON_SIZE + 2;
					}
				}
			}

			// The free strip runs from after the title to before the buttons, with GAP on both
			// sides; with a 100-pixel title and x=241 it spans 131 to 236, width 105, and it is
			// clamped to zero when the title reaches the buttons.
			int titleEnd = leftToRight ? titleStart(width) + titleWidth() + GAP : titleStart(width) - titleWidth() - GAP;
			int stripStart = leftToRight ? titleEnd : x + GAP;
			int stripEnd = leftToRight ? x - GAP : titleEnd;
			layoutAdditional(stripStart, y, Math.max(0, stripEnd - stripStart), ICON_SIZE);
		}

		/**
		 * Lays out further components in the free strip between the title and the buttons. Does
		 * nothing here.
		 */
		protected void layoutAdditional(int x, int y, int width, int height) {
		}
	}
}
