package dk.au.cs.java.compiler.cfg;

import dk.au.cs.java.compiler.cfg.edge.Edge;
import dk.au.cs.java.compiler.cfg.point.Point;

import java.util.Collection;

/**
 * Against the edges: from the exit, a point reads its outgoing edges and writes its ingoing ones.
 */
public class BackwardStrategy extends DependencyStrategy {
	public static final BackwardStrategy INSTANCE = new BackwardStrategy();

	private BackwardStrategy() {
	}

	@Override
	public Point getFirstPoint(ControlFlowGraph controlFlowGraph) {
		return controlFlowGraph.getExitPoint();
	}

	@Override
	public Collection<Edge> getJoinSet(Point point) {
		return point.getOutgoingEdges();
	}

	@Override
	public Collection<Edge> getDependencySet(Point point) {
		return point.getIngoingEdges();
	}

	@Override
	public Point getNextPoint(Edge edge) {
		return edge.getSource();
	}
}
