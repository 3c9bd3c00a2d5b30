package dk.brics.dot;

/**
 * Vertical placement of graph and cluster labels (attribute "labelloc").
 */
public enum LabelLoc {

	/**
	 * top
	 */
	t,

	/**
	 * bottom
	 */
	b,

	/**
	 * centred
	 */
	c
}
