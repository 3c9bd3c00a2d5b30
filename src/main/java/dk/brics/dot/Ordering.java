package dk.brics.dot;

/**
 * Direction of edge ordering (graph attribute "ordering").
 */
public enum Ordering {

	/**
	 * outgoing edges keep the order in which they are defined
	 */
	out,

	/**
	 * incoming edges keep the order in which they are defined
	 */
	in
}
