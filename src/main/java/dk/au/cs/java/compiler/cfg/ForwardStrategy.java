package dk.au.cs.java.compiler.cfg;

import dk.au.cs.java.compiler.cfg.edge.Edge;
import dk.au.cs.java.compiler.cfg.point.Point;

import java.util.Collection;

/**
 * Along the edges: from the entry, a point reads its ingoing edges and writes its outgoing ones.
 */
public class ForwardStrategy extends DependencyStrategy {
	public static final ForwardStrategy INSTANCE = new ForwardStrategy();

	private ForwardStrategy() {
	}

	@Override
	public Point getFirstPoint(ControlFlowGraph controlFlowGraph) {
		return controlFlowGraph.getEntryPoint();
	}

	@Override
	public Collection<Edge> getJoinSet(Point point) {
		return point.getIngoingEdges();
	}

	@Override
	public Collection<Edge> getDependencySet(Point point) {
		return point.getOutgoingEdges();
	}

	@Override
	public Point getNextPoint(Edge edge) {
		return edge.getTarget();
	}
}
