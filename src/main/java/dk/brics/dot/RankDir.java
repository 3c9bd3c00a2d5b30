package dk.brics.dot;

/**
 * Direction of graph layout (graph attribute "rankdir").
 */
public enum RankDir {

	/**
	 * top to bottom
	 */
	TB,

	/**
	 * left to right
	 */
	LR,

	/**
	 * bottom to top
	 */
	BT,

	/**
	 * right to left
	 */
	RL
}
