package dk.brics.dot;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * A Graphviz edge spline: an optional start point (the arrow tail), an optional end point (the
 * arrow head), and the control points of a piecewise cubic Bezier curve, 1 + 3n points.
 */
public class Spline {

	protected Point start;

	protected List<Point> points;

	protected Point end;

	/**
	 * @param start the start point or null
	 * @param points the control points
	 * @param end the end point or null
	 */
	public Spline(Point start, List<Point> points, Point end) {
		this.start = start;
		this.points = points;
		this.end = end;
	}

	public Point getStartPoint() {
		return start;
	}

	public Point getEndPoint() {
		return end;
	}

	/**
	 * @return the first control point, where the curve begins
	 */
	public Point getPoint() {
		return points.get(0);
	}

	/**
	 * @return the control points after the first, in groups of three; an incomplete group at the
	 * end is left out
	 */
	public List<Triple> getTripleList() {
		List<Triple> triples = new LinkedList<Triple>();
		for (int i = 1; i + 2 < points.size(); i += 3) {
			triples.add(new Triple(points.get(i), points.get(i + 1), points.get(i + 2)));
		}
		return triples;
	}

	/**
	 * @return the spline in dot syntax, e.g. s,1,2 e,3,4 5,6 7,8 9,10 11,12
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		if (start != null) {
			sb.append("s,").append(start).append(" ");
		}
		if (end != null) {
			sb.append("e,").append(end).append(" ");
		}
		for (Iterator<Point> i = points.iterator(); i.hasNext();) {
			sb.append(i.next());
			if (i.hasNext()) {
				sb.append(" ");
			}
		}
		return sb.toString();
	}

	/**
	 * The three control points of one Bezier segment; the segment starts at the last point of the
	 * previous segment.
	 */
	public static class Triple {

		protected Point p1;

		protected Point p2;

		protected Point p3;

		public Triple(Point p1, Point p2, Point p3) {
			this.p1 = p1;
			this.p2 = p2;
			this.p3 = p3;
		}

		public Point getP1() {
			return p1;
		}

		public Point getP2() {
			return p2;
		}

		public Point getP3() {
			return p3;
		}
	}
}
