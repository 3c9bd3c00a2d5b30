package dk.au.cs.java.compiler.cfg;

import dk.au.cs.java.compiler.cfg.edge.Edge;
import dk.au.cs.java.compiler.cfg.point.Point;

/**
 * An analysis the Worklist can run: it computes points until no value changes, then visits every
 * point once to check the results.
 * 
 * @param <V> the value kept per edge
 */
public interface FixedPointAnalysis<V> {
	/**
	 * Prepares the analysis of the graph and returns the point to start from.
	 */
	Point startAnalysis(ControlFlowGraph controlFlowGraph);

	void endAnalysis(ControlFlowGraph controlFlowGraph);

	/**
	 * Computes the point and returns the points whose input has changed.
	 */
	Iterable<? extends Point> computePoint(Point point);

	/**
	 * Checks the point against the computed values and returns the points that follow it.
	 */
	Iterable<? extends Point> visitPoint(Point point);

	V getVariable(Edge edge);
}
