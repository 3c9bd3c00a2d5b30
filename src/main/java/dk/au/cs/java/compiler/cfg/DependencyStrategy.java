package dk.au.cs.java.compiler.cfg;

import dk.au.cs.java.compiler.cfg.edge.Edge;
import dk.au.cs.java.compiler.cfg.point.Point;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The direction of an analysis: where it starts, which edges a point reads (the join set) and
 * which it writes (the dependency set).
 */
public abstract class DependencyStrategy {
	public abstract Point getFirstPoint(ControlFlowGraph controlFlowGraph);

	public abstract Collection<Edge> getJoinSet(Point point);

	public abstract Collection<Edge> getDependencySet(Point point);

	/**
	 * The point that reads the edge.
	 */
	public abstract Point getNextPoint(Edge edge);

	/**
	 * The points that read the edges the point writes.
	 */
	public Iterable<? extends Point> getNextPoints(Point point) {
		Collection<Point> points = new ArrayList<Point>();
		for (Edge edge : getDependencySet(point)) {
			points.add(getNextPoint(edge));
		}
		return points;
	}
}
