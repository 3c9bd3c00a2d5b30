package dk.brics.util.swing;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;

/**
 * Measurements on paths. Curves are flattened into line segments first.
 */
public final class PathUtil {

	/**
	 * The largest distance between a curve and the segments that approximate it.
	 */
	private static final double FLATNESS = 0.5;

	private PathUtil() {
	}

	/**
	 * Returns the smallest distance from the point to the path, after the transform is applied to
	 * the path, or positive infinity if the path is empty.
	 */
	public static double distance(Shape path, AffineTransform transform, Point2D point) {
		double distance = Double.POSITIVE_INFINITY;
		double[] coords = new double[6];
		double startX = 0;
		double startY = 0;
		double x = 0;
		double y = 0;
		for (PathIterator it = path.getPathIterator(transform, FLATNESS); !it.isDone(); it.next()) {
			switch (it.currentSegment(coords)) {
			case PathIterator.SEG_MOVETO:
				x = startX = coords[0];
				y = startY = coords[1];
				distance = Math.min(distance, point.distance(x, y));
				break;
			case PathIterator.SEG_LINETO:
				distance = Math.min(distance, Line2D.ptSegDist(x, y, coords[0], coords[1], point.getX(), point.getY()));
				x = coords[0];
				y = coords[1];
				break;
			case PathIterator.SEG_CLOSE:
				distance = Math.min(distance, Line2D.ptSegDist(x, y, startX, startY, point.getX(), point.getY()));
				x = startX;
				y = startY;
				break;
			}
		}
		return distance;
	}

	/**
	 * Returns the point halfway along the path, measured by length, after the transform is
	 * applied to the path, or null if the path is empty.
	 */
	public static Point2D.Double getMidpoint(Shape path, AffineTransform transform) {
		double half = length(path, transform) / 2;
		double[] coords = new double[6];
		double startX = 0;
		double startY = 0;
		double x = 0;
		double y = 0;
		Point2D.Double first = null;
		for (PathIterator it = path.getPathIterator(transform, FLATNESS); !it.isDone(); it.next()) {
			int type = it.currentSegment(coords);
			if (type == PathIterator.SEG_MOVETO) {
				x = startX = coords[0];
				y = startY = coords[1];
				if (first == null) {
					first = new Point2D.Double(x, y);
				}
				continue;
			}
			double toX = type == PathIterator.SEG_CLOSE ? startX : coords[0];
			double toY = type == PathIterator.SEG_CLOSE ? startY : coords[1];
			double segment = Point2D.distance(x, y, toX, toY);
			if (segment > 0 && segment >= half) {
				double t = half / segment;
				return new Point2D.Double(x + (toX - x) * t, y + (toY - y) * t);
			}
			half -= segment;
			x = toX;
			y = toY;
		}
		return first;
	}

	private static double length(Shape path, AffineTransform transform) {
		double length = 0;
		double[] coords = new double[6];
		double startX = 0;
		double startY = 0;
		double x = 0;
		double y = 0;
		for (PathIterator it = path.getPathIterator(transform, FLATNESS); !it.isDone(); it.next()) {
			switch (it.currentSegment(coords)) {
			case PathIterator.SEG_MOVETO:
				x = startX = coords[0];
				y = startY = coords[1];
				break;
			case PathIterator.SEG_LINETO:
				length += Point2D.distance(x, y, coords[0], coords[1]);
				x = coords[0];
				y = coords[1];
				break;
			case PathIterator.SEG_CLOSE:
				length += Point2D.distance(x, y, startX, startY);
				x = startX;
				y = startY;
				break;
			}
		}
		return length;
	}
}
