/*
 * Vertical placement choices for a text paragraph within its rectangle.
 */
package dk.brics.dot.html;

public enum VAlign {
	TOP, MIDDLE, BOTTOM;
}
