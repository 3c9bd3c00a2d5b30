package dk.brics.dot;

/**
 * Output formats of Graphviz. The constant names are the names given to the -T option.
 */
public enum OutputType {

	/**
	 * Dot text with the layout added as attributes (pos, bb, ...).
	 */
	dot,

	/**
	 * PNG image.
	 */
	png
}
