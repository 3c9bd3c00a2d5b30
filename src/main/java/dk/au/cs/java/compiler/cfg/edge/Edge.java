package dk.au.cs.java.compiler.cfg.edge;

import dk.au.cs.java.compiler.cfg.point.NormalPoint;
import dk.au.cs.java.compiler.cfg.point.Point;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A directed edge between two points, carrying a set of edge infos. Creating an edge registers it
 * in both points; remove() takes it out of both again.
 */
public class Edge {
	private final Point source;
	private final Point target;
	private final Set<EdgeInfo> info = new LinkedHashSet<EdgeInfo>();

	public Edge(Point source, Point target) {
		this.source = source;
		this.target = target;
		((NormalPoint)source).addOutgoingEdge(this);
		((NormalPoint)target).addIngoingEdge(this);
	}

	public Point getSource() {
		return source;
	}

	public Point getTarget() {
		return target;
	}

	/**
	 * The infos of this edge, read only.
	 */
	public Set<EdgeInfo> getInfo() {
		return Collections.unmodifiableSet(info);
	}

	public Edge addInfo(EdgeInfo edgeInfo) {
		info.add(edgeInfo);
		return this;
	}

	public Edge addInfoSet(Set<EdgeInfo> infoSet) {
		info.addAll(infoSet);
		return this;
	}

	public void remove() {
		((NormalPoint)source).removeOutgoingEdge(this);
		((NormalPoint)target).removeIngoingEdge(this);
	}

	/**
	 * The infos separated by ", ", e.g. "true" or "exception java.io.IOException, exit"; empty
	 * for an edge without infos.
	 */
	public String getLabelText() {
		StringBuilder sb = new StringBuilder();
		for (EdgeInfo edgeInfo : info) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(edgeInfo);
		}
		return sb.toString();
	}

	@Override
	public String toString() {
		return source + " -> " + target;
	}
}
