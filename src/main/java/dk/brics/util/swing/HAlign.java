package dk.brics.util.swing;

/**
 * Horizontal alignment of a component within the space given to it. JUSTIFY stretches the
 * component to the full width.
 */
public enum HAlign {
	LEFT, CENTER, RIGHT, JUSTIFY
}
