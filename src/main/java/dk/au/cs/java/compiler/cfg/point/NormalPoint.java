package dk.au.cs.java.compiler.cfg.point;

import dk.au.cs.java.compiler.InternalCompilerError;
import dk.au.cs.java.compiler.cfg.edge.Edge;
import dk.au.cs.java.compiler.cfg.gen.PointContext;
import dk.au.cs.java.compiler.ifdef.IfDefVarSet;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.members.Local;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base of the points. The locals in scope and the var set are taken from the context when the point
 * is created, so later changes of the context do not reach the point.
 */
public abstract class NormalPoint implements Point {
	private final Token token;
	private final Collection<? extends Local> localsInScope;
	private final IfDefVarSet varSet;
	private List<Edge> outgoingEdges = new ArrayList<Edge>();
	private List<Edge> ingoingEdges = new ArrayList<Edge>();

	public NormalPoint(Token token, PointContext context) {
		this.token = token;
		this.localsInScope = context.getLocalsInScope();
		this.varSet = context.getVarSet();
	}

	/**
	 * Takes token, scope and var set from another point.
	 */
	public NormalPoint(Point point) {
		this.token = point.getToken();
		this.localsInScope = point.getLocalsInScope();
		this.varSet = point.getVarSet();
	}

	@Override
	public Edge createOutgoingEdge(Point target) {
		return new Edge(this, target);
	}

	/**
	 * Called by the edge constructor.
	 */
	public void addOutgoingEdge(Edge edge) {
		outgoingEdges.add(edge);
	}

	public void addIngoingEdge(Edge edge) {
		ingoingEdges.add(edge);
	}

	/**
	 * Called by Edge.remove.
	 */
	public void removeOutgoingEdge(Edge edge) {
		outgoingEdges.remove(edge);
	}

	public void removeIngoingEdge(Edge edge) {
		ingoingEdges.remove(edge);
	}

	@Override
	public Collection<Edge> getOutgoingEdges() {
		return new ArrayList<Edge>(outgoingEdges);
	}

	@Override
	public Collection<Edge> getIngoingEdges() {
		return new ArrayList<Edge>(ingoingEdges);
	}

	@Override
	public void dispose() {
		for (Edge edge : getOutgoingEdges()) {
			edge.remove();
		}
		for (Edge edge : getIngoingEdges()) {
			edge.remove();
		}
	}

	@Override
	public Token getToken() {
		return token;
	}

	@Override
	public Collection<? extends Local> getLocalsInScope() {
		return localsInScope;
	}

	@Override
	public IfDefVarSet getVarSet() {
		return varSet;
	}

	/**
	 * A node with the label text, quotes and backslashes escaped for dot.
	 */
	@Override
	public String toDot() {
		return new StringBuilder("[label=\"").append(escape(getLabelText())).append("\"]").toString();
	}

	static String escape(String text) {
		return text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n");
	}

	@Override
	public String toString() {
		return getLabelText();
	}

	/**
	 * The copy shares token, scope and var set but has no edges.
	 */
	@Override
	public Point clone() {
		try {
			NormalPoint point = (NormalPoint)super.clone();
			point.outgoingEdges = new ArrayList<Edge>();
			point.ingoingEdges = new ArrayList<Edge>();
			return point;
		} catch (CloneNotSupportedException e) {
			throw new InternalCompilerError("Point not cloneable: " + e);
		}
	}
}
