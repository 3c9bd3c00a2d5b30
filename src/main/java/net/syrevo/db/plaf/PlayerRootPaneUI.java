/*
 * Decorates a root pane whose decoration style is not NONE: it sets a border chosen by style,
 * replaces the layout with one that stacks a title pane over the menu bar and content pane, and
 * hangs one mouse handler on the window and the title pane. installUI and propertyChange install
 * the decorations, and uninstallUI removes them; a change of decoration style tears the old ones
 * down before building new ones. An ancestor change moves only the mouse handler to the root
 * pane's new window. The layout and the handler are inner classes that read titlePane and window
 * from the enclosing instance, so they always see the current installation.
 */
package net.syrevo.db.plaf;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.LayoutManager2;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicRootPaneUI;

/**
 * Root pane delegate for windows that the look and feel decorates: a border by decoration style, a
 * title pane above the menu bar and content pane, and moving and resizing the window with the
 * mouse. Subclasses choose the title pane by overriding {@link #createTitlePane(JRootPane)}.
 */
public class PlayerRootPaneUI extends BasicRootPaneUI {

	/** Width of the band along the window edges that resizes the window */
	private static final int RESIZE_BAND = 5;
	/** Length of the corner parts of that band that resize in both directions */
	private static final int CORNER = 16;

	/**
	 * Indexed by the JRootPane decoration style constant, so FRAME (1) maps to
	 * "RootPane.frameBorder" and WARNING_DIALOG (8) to the last key; slot 0 belongs to NONE and is
	 * never read because installBorder requires style > 0.
	 */
	private static final String[] BORDER_KEYS = new String[] {
		null, "RootPane.frameBorder", "RootPane.plainDialogBorder", "RootPane.informationDialogBorder",
		"RootPane.errorDialogBorder", "RootPane.colorChooserDialogBorder", "RootPane.fileChooserDialogBorder",
		"RootPane.questionDialogBorder", "RootPane.warningDialogBorder"
	};

	/**
	 * The root pane given to installUI, kept so uninstallUI can strip its decorations.
	 */
	private JRootPane root;
	/**
	 * Window the mouse handler is registered on; null while no handler is attached.
	 */
	private Window window;
	private JComponent titlePane;
	/**
	 * Layout that RootLayout replaced, put back on uninstall.
	 */
	private LayoutManager savedLayout;
	private WindowMouseHandler mouseHandler;

	/**
	 * A new delegate per root pane, since each instance holds the state of one decorated window.
	 */
	public static ComponentUI createUI(JComponent c) {
		return new PlayerRootPaneUI();
	}

	@Override
	public void installUI(JComponent c) {
		// Runs first so the Basic defaults and listeners are in place, including the property
		// listener that reaches propertyChange below.
		super.installUI(c);
		root = (JRootPane) c;
		if (root.getWindowDecorationStyle() != JRootPane.NONE) {
			installDecorations(root);
		}
	}

	@Override
	public void uninstallUI(JComponent c) {
		// Uses the stored root rather than c and runs before the superclass removes its listeners.
		uninstallDecorations(root);
		super.uninstallUI(c);
		root = null;
	}

	/**
	 * Builds the title pane of a decorated root pane.
	 */
	public JComponent createTitlePane(JRootPane root) {
		return new PlayerTitlePane(root, this);
	}

	@Override
	public void propertyChange(PropertyChangeEvent e) {
		super.propertyChange(e);
		String name = e.getPropertyName();
		JRootPane rootPane = (JRootPane) e.getSource();
		// Style changes rebuild everything so border, layout and title pane match the new style; a
		// change to NONE leaves the pane undecorated.
		if ("windowDecorationStyle".equals(name)) {
			uninstallDecorations(rootPane);
			if (rootPane.getWindowDecorationStyle() != JRootPane.NONE) {
				installDecorations(rootPane);
			}
		} else if ("ancestor".equals(name)) {
			uninstallWindowListeners();
			if (rootPane.getWindowDecorationStyle() != JRootPane.NONE) {
				installWindowListeners(rootPane);
			}
		}
	}

	private void installDecorations(JRootPane rootPane) {
		// The border goes on first so getInsets already reflects it at the next layout.
		installBorder(rootPane);
		savedLayout = rootPane.getLayout();
		rootPane.setLayout(new RootLayout());
		// The title pane must exist before installWindowListeners, which attaches the handler to
		// it only when titlePane is set.
		titlePane = createTitlePane(rootPane);
		// Placed in the same layer as the menu bar and content pane so RootLayout positions all
		// three in one coordinate space.
		rootPane.getLayeredPane().add(titlePane, JLayeredPane.FRAME_CONTENT_LAYER);
		installWindowListeners(rootPane);
		rootPane.revalidate();
		rootPane.repaint();
	}

	private void uninstallDecorations(JRootPane rootPane) {
		if (rootPane == null) {
			return;
		}
		// Listeners are removed while titlePane is still set, because uninstallWindowListeners
		// unregisters the handler from it too.
		uninstallWindowListeners();
		if (titlePane != null) {
			rootPane.getLayeredPane().remove(titlePane);
			titlePane = null;
		}
		if (savedLayout != null) {
			rootPane.setLayout(savedLayout);
			savedLayout = null;
		}
		// Clears whatever border the pane has, whether installed here or by setState.
		rootPane.setBorder(null);
		rootPane.revalidate();
		rootPane.repaint();
	}

	/**
	 * Sets the border that the UI defaults give to the root pane's decoration style.
	 */
	void installBorder(JRootPane rootPane) {
		int style = rootPane.getWindowDecorationStyle();
		if (style > 0 && style < BORDER_KEYS.length) {
			LookAndFeel.installBorder(rootPane, BORDER_KEYS[style]);
		}
	}

	private void installWindowListeners(JRootPane rootPane) {
		// A JFrame or JDialog is the direct parent of its root pane; otherwise the nearest window
		// ancestor is used, and before the pane is in a window this is null and nothing is
		// attached.
		Component parent = rootPane.getParent();
		window = parent instanceof Window ? (Window) parent : SwingUtilities.getWindowAncestor(rootPane);
		if (window != null) {
			// A fresh handler per attachment starts with no press recorded and no drag in
			// progress.
			mouseHandler = new WindowMouseHandler();
			window.addMouseListener(mouseHandler);
			window.addMouseMotionListener(mouseHandler);
			if (titlePane != null) {
				titlePane.addMouseListener(mouseHandler);
				titlePane.addMouseMotionListener(mouseHandler);
			}
		}
	}

	private void uninstallWindowListeners() {
		// Unregisters from the window and title pane recorded at attach time, then forgets both so
		// a later attach starts clean.
		if (window != null && mouseHandler != null) {
			window.removeMouseListener(mouseHandler);
			window.removeMouseMotionListener(mouseHandler);
			if (titlePane != null) {
				titlePane.removeMouseListener(mouseHandler);
				titlePane.removeMouseMotionListener(mouseHandler);
			}
		}
		mouseHandler = null;
		window = null;
	}

	/**
	 * Places the layered and glass panes inside the border, and in the layered pane the title pane,
	 * the menu bar and the content pane from top to bottom.
	 */
	private class RootLayout implements LayoutManager2 {

		/**
		 * which selects the size kind: 0 preferred, 1 minimum, 2 maximum. Width is the widest
		 * visible part and height the sum of their heights, plus the border insets; e.g. parts
		 * 300x24, 250x20 and 400x300 with insets of 4 give 408x352.
		 */
		private Dimension size(Container parent, int which) {
			JRootPane rootPane = (JRootPane) parent;
			Insets i = rootPane.getInsets();
			int width = 0;
			int height = 0;
			// The title pane is null when no decorations are installed and the menu bar is
			// optional, so each entry is null-checked below.
			Component[] parts = new Component[] { titlePane, rootPane.getJMenuBar(), rootPane.getContentPane() };
			for (Component part : parts) {
				if (part != null && part.isVisible()) {
					Dimension d = which == 0 ? part.getPreferredSize() : which == 1 ? part.getMinimumSize() : part.getMaximumSize();
					width = Math.max(width, d.width);
					height = which == 2 ? Math.min(Integer.MAX_VALUE / 2, height + d.height) : height + d.height;
				}
			}
			return new Dimension(width + i.left + i.right, height + i.top + i.bottom);
		}

		@Override
		public Dimension preferredLayoutSize(Container parent) {
			return size(parent, 0);
		}

		@Override
		public Dimension minimumLayoutSize(Container parent) {
			return size(parent, 1);
		}

		@Override
		public Dimension maximumLayoutSize(Container parent) {
			return size(parent, 2);
		}

		@Override
		public void layoutContainer(Container parent) {
			JRootPane rootPane = (JRootPane) parent;
			Insets i = rootPane.getInsets();
			int width = rootPane.getWidth() - i.left - i.right;
			int height = rootPane.getHeight() - i.top - i.bottom;
			// Layered and glass panes both fill the area inside the border; the title pane, menu
			// bar and content pane are children of the layered pane, which is why their y starts
			// at 0 below.
			if (rootPane.getLayeredPane() != null) {
				rootPane.getLayeredPane().setBounds(i.left, i.top, width, height);
			}
			if (rootPane.getGlassPane() != null) {
				rootPane.getGlassPane().setBounds(i.left, i.top, width, height);
			}
			int y = 0;
			if (titlePane != null && titlePane.isVisible()) {
				// Each strip takes its preferred height and the full inner width; e.g. a 400x300
				// root with insets of 4 gives width 392, title 0 to 24, menu 24 to 44, content
				// from 44 with height 248.
				int h = titlePane.getPreferredSize().height;
				titlePane.setBounds(0, y, width, h);
				y += h;
			}
			if (rootPane.getJMenuBar() != null && rootPane.getJMenuBar().isVisible()) {
				int h = rootPane.getJMenuBar().getPreferredSize().height;
				rootPane.getJMenuBar().setBounds(0, y, width, h);
				y += h;
			}
			if (rootPane.getContentPane() != null) {
				// Height is clamped at zero when the window is shorter than the title and menu
				// together.
				rootPane.getContentPane().setBounds(0, y, width, Math.max(0, height - y));
			}
		}

		/**
		 * Layout reads its parts straight from the root pane, so add, remove and invalidate keep
		 * no bookkeeping.
		 */
		@Override
		public void addLayoutComponent(String name, Component comp) {
		}

		@Override
		public void removeLayoutComponent(Component comp) {
		}

		@Override
		public void addLayoutComponent(Component comp, Object constraints) {
		}

		@Override
		public float getLayoutAlignmentX(Container target) {
			return 0.0f;
		}

		@Override
		public float getLayoutAlignmentY(Container target) {
			return 0.0f;
		}

		@Override
		public void invalidateLayout(Container target) {
		}
	}

	/**
	 * Moves the window when the title pane is dragged, toggles a frame's maximized state on a
	 * double click there, and resizes a resizable window from its edges.
	 */
	private class WindowMouseHandler extends MouseInputAdapter {
		/** The edge being dragged, as a Cursor resize type, or -1 */
		private int resizeType = -1;
		/**
		 * True when the press was on the title pane away from the resize edges, so drags move the
		 * window.
		 */
		private boolean moving = false;
		/**
		 * Screen position of the press; every drag measures its offset from here, not from the
		 * previous drag event.
		 */
		private Point pressScreen;
		/**
		 * Window bounds at the press, the base that each drag offset is applied to.
		 */
		private Rectangle pressBounds;

		/**
		 * True if either maximized bit is set, since MAXIMIZED_BOTH combines the horizontal and
		 * vertical bits.
		 */
		private boolean isMaximized() {
			return window instanceof Frame && (((Frame) window).getExtendedState() & Frame.MAXIMIZED_BOTH) != 0;
		}

		/**
		 * A maximized frame cannot be resized from its edges; windows other than frames and
		 * dialogs never are.
		 */
		private boolean isResizable() {
			if (window instanceof Frame) {
				return ((Frame) window).isResizable() && !isMaximized();
			} else if (window instanceof Dialog) {
				return ((Dialog) window).isResizable();
			}
			return false;
		}

		/** The resize type of a point in window coordinates, or -1 away from the edges */
		private int edge(Point p) {
			// Edges are a 5-pixel band; within 16 pixels of a corner the band resizes both ways.
			// For a 400x300 window, (2,10) gives NW, (2,150) gives W and (398,299) gives SE;
			// corner cases are tested before plain edges.
			int w = window.getWidth();
			int h = window.getHeight();
			boolean left = p.x < RESIZE_BAND;
			boolean right = p.x >= w - RESIZE_BAND;
			boolean top = p.y < RESIZE_BAND;
			boolean bottom = p.y >= h - RESIZE_BAND;
			if (!(left || right || top || bottom)) {
				return -1;
			}
			boolean nearLeft = p.x < CORNER;
			boolean nearRight = p.x >= w - CORNER;
			boolean nearTop = p.y < CORNER;
			boolean nearBottom = p.y >= h - CORNER;
			if ((top && nearLeft) || (left && nearTop)) {
				return Cursor.NW_RESIZE_CURSOR;
			} else if ((top && nearRight) || (right && nearTop)) {
				return Cursor.NE_RESIZE_CURSOR;
			} else if ((bottom && nearLeft) || (left && nearBottom)) {
				return Cursor.SW_RESIZE_CURSOR;
			} else if ((bottom && nearRight) || (right && nearBottom)) {
				return Cursor.SE_RESIZE_CURSOR;
			} else if (top) {
				return Cursor.N_RESIZE_CURSOR;
			} else if (bottom) {
				return Cursor.S_RESIZE_CURSOR;
			} else if (left) {
				return Cursor.W_RESIZE_CURSOR;
			}
			// Only the right edge is left at this point.
			return Cursor.E_RESIZE_CURSOR;
		}

		private Point windowPoint(MouseEvent e) {
			// Events come from the window or the title pane, so the point is converted into window
			// coordinates before edge() tests it.
			return SwingUtilities.convertPoint((Component) e.getSource(), e.getPoint(), window);
		}

		@Override
		public void mousePressed(MouseEvent e) {
			if (window == null || !SwingUtilities.isLeftMouseButton(e)) {
				return;
			}
			pressScreen = e.getLocationOnScreen();
			pressBounds = window.getBounds();
			// The resize edge is fixed at the press and used for the whole drag, even if the
			// pointer leaves the band.
			resizeType = isResizable() ? edge(windowPoint(e)) : -1;
			// Moving starts only on the title pane, never while resizing or while the frame is
			// maximized.
			moving = resizeType == -1 && e.getSource() == titlePane && !isMaximized();
		}

		@Override
		public void mouseReleased(MouseEvent e) {
			resizeType = -1;
			moving = false;
		}

		@Override
		public void mouseClicked(MouseEvent e) {
			// XOR with MAXIMIZED_BOTH flips the state: 0 becomes 6 (maximized) and 6 becomes 0
			// (normal).
			if (e.getSource() == titlePane && e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e)
					&& window instanceof Frame && ((Frame) window).isResizable()) {
				Frame frame = (Frame) window;
				frame.setExtendedState(frame.getExtendedState() ^ Frame.MAXIMIZED_BOTH);
			}
		}

		@Override
		public void mouseMoved(MouseEvent e) {
			if (window == null) {
				return;
			}
			// Only the cursor changes on hover: a resize cursor inside the band, the default
			// cursor elsewhere.
			int type = isResizable() ? edge(windowPoint(e)) : -1;
			window.setCursor(Cursor.getPredefinedCursor(type == -1 ? Cursor.DEFAULT_CURSOR : type));
		}

		@Override
		public void mouseExited(MouseEvent e) {
			// Keeps the resize cursor while a drag is running, even if the pointer leaves the
			// source component.
			if (window != null && resizeType == -1) {
				window.setCursor(Cursor.getDefaultCursor());
			}
		}

		@Override
		public void mouseDragged(MouseEvent e) {
			// No left press has been recorded yet, so there is nothing to move or resize from.
			if (window == null || pressScreen == null) {
				return;
			}
			Point now = e.getLocationOnScreen();
			int dx = now.x - pressScreen.x;
			int dy = now.y - pressScreen.y;
			if (moving) {
				// Total offset from the press, so the window follows the pointer without drift.
				window.setLocation(pressBounds.x + dx, pressBounds.y + dy);
			} else if (resizeType != -1) {
				Rectangle r = new Rectangle(pressBounds);
				Dimension min = window.getMinimumSize();
				boolean west = resizeType == Cursor.W_RESIZE_CURSOR || resizeType == Cursor.NW_RESIZE_CURSOR
						|| resizeType == Cursor.SW_RESIZE_CURSOR;
				boolean east = resizeType == Cursor.E_RESIZE_CURSOR || resizeType == Cursor.NE_RESIZE_CURSOR
						|| resizeType == Cursor.SE_RESIZE_CURSOR;
				boolean north = resizeType == Cursor.N_RESIZE_CURSOR || resizeType == Cursor.NW_RESIZE_CURSOR
						|| resizeType == Cursor.NE_RESIZE_CURSOR;
				boolean south = resizeType == Cursor.S_RESIZE_CURSOR || resizeType == Cursor.SW_RESIZE_CURSOR
						|| resizeType == Cursor.SE_RESIZE_CURSOR;
				// East and south edges grow with the offset; west and north shrink with it and
				// move the origin so the opposite edge stays put, each clamped to the minimum
				// size. E.g. x=100, width 400, min width 200, west drag dx=+250: width
				// max(200,150)=200 and x=300, so the right edge stays at 500.
				if (east) {
					r.width = Math.max(min.width, pressBounds.width + dx);
				}
				if (west) {
					r.width = Math.max(min.width, pressBounds.width - dx);
					r.x = pressBounds.x + pressBounds.width - r.width;
				}
				if (south) {
					r.height = Math.max(min.height, pressBounds.height + dy);
				}
				if (north) {
					r.height = Math.max(min.height, pressBounds.height - dy);
					r.y = pressBounds.y + pressBounds.height - r.height;
				}
				window.setBounds(r);
				// Lays out the new size at once rather than waiting for a later validation.
				window.validate();
			}
		}
	}
}
