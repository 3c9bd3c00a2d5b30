package dk.brics.dot;

/**
 * Horizontal justification of graph and cluster labels (attribute "labeljust").
 */
public enum LabelJust {

	/**
	 * left
	 */
	l,

	/**
	 * right
	 */
	r,

	/**
	 * centred
	 */
	c
}
