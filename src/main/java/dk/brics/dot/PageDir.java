package dk.brics.dot;

/**
 * The order in which pages are emitted (graph attribute "pagedir").
 */
public enum PageDir {

	/**
	 * bottom to top, then left to right
	 */
	BL,

	/**
	 * bottom to top, then right to left
	 */
	BR,

	/**
	 * top to bottom, then left to right
	 */
	TL,

	/**
	 * top to bottom, then right to left
	 */
	TR,

	/**
	 * right to left, then bottom to top
	 */
	RB,

	/**
	 * right to left, then top to bottom
	 */
	RT,

	/**
	 * left to right, then bottom to top
	 */
	LB,

	/**
	 * left to right, then top to bottom
	 */
	LT
}
