package dk.brics.dot;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * A rectangle in Graphviz coordinates, given by its lower left and upper right corners, such as
 * the bounding box "bb" of a laid out graph. The convert methods map Graphviz coordinates, where y
 * grows upwards, to Swing coordinates inside this box, where y grows downwards.
 */
public class Rect {

	protected double llx;

	protected double lly;

	protected double urx;

	protected double ury;

	/**
	 * All corners are zero until set.
	 */
	public Rect() {
	}

	public double getLowerLeftX() {
		return llx;
	}

	public double getLowerLeftY() {
		return lly;
	}

	public double getUpperRightX() {
		return urx;
	}

	public double getUpperRightY() {
		return ury;
	}

	/**
	 * @return the rectangle with the lower left corner as origin, in Graphviz coordinates
	 */
	public Rectangle2D.Double toRectangle2D() {
		return new Rectangle2D.Double(llx, lly, urx - llx, ury - lly);
	}

	/**
	 * Mirrors y inside this box, so the top of the box (ury) becomes lly and the bottom ury.
	 * @param point a point in Graphviz coordinates
	 * @return the point in Swing coordinates
	 */
	public Point2D.Double convertPoint(Point point) {
		return new Point2D.Double(point.x, lly + ury - point.y);
	}

	/**
	 * @param rect a rectangle in Graphviz coordinates, with its lower left corner as origin
	 * @return the rectangle in Swing coordinates, with its upper left corner as origin
	 */
	public Rectangle2D.Double convertRect(Rectangle2D.Double rect) {
		return new Rectangle2D.Double(rect.x, lly + ury - (rect.y + rect.height), rect.width, rect.height);
	}

	/**
	 * Bounds of a node, whose size Graphviz gives in inches (72 points each).
	 * @param centre the centre of the node in Graphviz coordinates
	 * @param widthInch the width in inches
	 * @param heightInch the height in inches
	 * @return the bounds in Swing coordinates
	 */
	public Rectangle2D.Double convertBounds(Point centre, Double widthInch, Double heightInch) {
		Point2D.Double p = convertPoint(centre);
		double width = widthInch * 72;
		double height = heightInch * 72;
		return new Rectangle2D.Double(p.x - width / 2, p.y - height / 2, width, height);
	}

	/**
	 * @return the rectangle in dot syntax, llx,lly,urx,ury
	 */
	@Override
	public String toString() {
		return llx + "," + lly + "," + urx + "," + ury;
	}
}
