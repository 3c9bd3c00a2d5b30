/*
 * Stand-in for the SpringLayout helper class layout.SpringUtilities of the Swing tutorial's
 * examples, which no Maven artifact or Debian package serves in the package "layout". Only the
 * member the code calls is here, written from its callers (QueryPanel, CodeEntryEditPanel).
 */
package layout;

import java.awt.Container;

import javax.swing.Spring;
import javax.swing.SpringLayout;

public class SpringUtilities {

	/**
	 * Lays out the first rows * cols children of parent, which must use a SpringLayout, in a grid
	 * filled row by row. Each column is as wide as its widest child and each row as high as its
	 * highest child. The grid starts at (initialX, initialY), with xPad between columns and yPad
	 * between rows, and the parent's size follows the grid.
	 */
	public static void makeCompactGrid(Container parent, int rows, int cols, int initialX, int initialY, int xPad, int yPad) {
		SpringLayout layout = (SpringLayout) parent.getLayout();

		Spring x = Spring.constant(initialX);
		for (int col = 0; col < cols; col++) {
			Spring width = Spring.constant(0);
			for (int row = 0; row < rows; row++) {
				width = Spring.max(width, layout.getConstraints(parent.getComponent(row * cols + col)).getWidth());
			}
			for (int row = 0; row < rows; row++) {
				SpringLayout.Constraints constraints = layout.getConstraints(parent.getComponent(row * cols + col));
				constraints.setX(x);
				constraints.setWidth(width);
			}
			x = Spring.sum(x, Spring.sum(width, Spring.constant(xPad)));
		}

		Spring y = Spring.constant(initialY);
		for (int row = 0; row < rows; row++) {
			Spring height = Spring.constant(0);
			for (int col = 0; col < cols; col++) {
				height = Spring.max(height, layout.getConstraints(parent.getComponent(row * cols + col)).getHeight());
			}
			for (int col = 0; col < cols; col++) {
				SpringLayout.Constraints constraints = layout.getConstraints(parent.getComponent(row * cols + col));
				constraints.setY(y);
				constraints.setHeight(height);
			}
			y = Spring.sum(y, Spring.sum(height, Spring.constant(yPad)));
		}

		SpringLayout.Constraints parentConstraints = layout.getConstraints(parent);
		parentConstraints.setConstraint(SpringLayout.SOUTH, y);
		parentConstraints.setConstraint(SpringLayout.EAST, x);
	}
}
