/*
 * Gives computed analysis values by edge, by point, or by point with an edge filter, plus the
 * graph they belong to.
 */
package dk.au.cs.java.compiler.cfg.analysis;

import dk.au.cs.java.compiler.cfg.ControlFlowGraph;
import dk.au.cs.java.compiler.cfg.edge.Edge;
import dk.au.cs.java.compiler.cfg.edge.EdgeFilter;
import dk.au.cs.java.compiler.cfg.point.Point;

public interface VariableRead<V> {

	V getVariable(Edge edge);

	V getVariable(Point point);
	
	V getVariable(Point point, EdgeFilter filter);
	
	ControlFlowGraph getControlFlowGraph();
}
