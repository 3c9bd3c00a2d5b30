/*
 * Callback through which an analysis registers the transfer Process for a point, with or without
 * two EdgeFilter arguments.
 */
package dk.au.cs.java.compiler.cfg.analysis;

import dk.au.cs.java.compiler.cfg.edge.EdgeFilter;
import dk.au.cs.java.compiler.cfg.point.Point;

public interface VariableInfo<V> {

	void process(Point point, Process<V> process);

	void process(Point point, Process<V> process, EdgeFilter f1,
			EdgeFilter f2);
}
