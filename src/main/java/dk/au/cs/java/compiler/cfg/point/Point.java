package dk.au.cs.java.compiler.cfg.point;

import dk.au.cs.java.compiler.cfg.analysis.PointVisitor;
import dk.au.cs.java.compiler.cfg.edge.Edge;
import dk.au.cs.java.compiler.cfg.gen.PointContext;
import dk.au.cs.java.compiler.node.Token;

import java.util.Collection;

/**
 * A point of a control flow graph. A point is also a context: it knows the locals in scope and the
 * #ifdef var set at the place it was created, so new points can be made in its context.
 */
public interface Point extends PointContext, Cloneable {
	/**
	 * Creates an edge from this point to the target; the edge registers itself in both points.
	 */
	Edge createOutgoingEdge(Point target);

	/**
	 * The edges leaving this point. The collection is a copy, so edges can be added or removed
	 * while it is iterated.
	 */
	Collection<Edge> getOutgoingEdges();

	/**
	 * The edges entering this point, as a copy.
	 */
	Collection<Edge> getIngoingEdges();

	/**
	 * Removes every edge into and out of this point.
	 */
	void dispose();

	Token getToken();

	String toDot();

	String getLabelText();

	String getType();

	String getLinkedNameDescriptor();

	String getCommand();

	<Q, A> A apply(PointVisitor<Q, A> visitor, Q question);

	/**
	 * A copy of the point without any edges.
	 */
	Point clone();
}
