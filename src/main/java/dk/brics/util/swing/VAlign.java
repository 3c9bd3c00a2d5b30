package dk.brics.util.swing;

/**
 * Vertical alignment of a component within the space given to it. JUSTIFY stretches the
 * component to the full height.
 */
public enum VAlign {
	TOP, CENTER, BOTTOM, JUSTIFY
}
