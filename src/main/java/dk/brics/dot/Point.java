package dk.brics.dot;

/**
 * A point in Graphviz coordinates (points, y growing upwards).
 */
public class Point {

	public Double x;

	public Double y;

	/**
	 * Both coordinates are null until set.
	 */
	public Point() {
	}

	/**
	 * @return the point in dot syntax, x,y
	 */
	@Override
	public String toString() {
		return x + "," + y;
	}
}
