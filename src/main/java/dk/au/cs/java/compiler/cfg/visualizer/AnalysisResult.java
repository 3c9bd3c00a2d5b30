package dk.au.cs.java.compiler.cfg.visualizer;

import dk.au.cs.java.compiler.cfg.ControlFlowGraph;
import dk.au.cs.java.compiler.cfg.edge.Edge;

/**
 * The computed values of an analysis, as the visualizers show them.
 */
public interface AnalysisResult {
	String getName();

	/**
	 * The value of the edge as text.
	 */
	String getVariableText(Edge edge);

	/**
	 * Adds the analysis's properties and their values to the collector.
	 */
	void generateProperties(VisualizerPropertyCollector collector, ControlFlowGraph controlFlowGraph);
}
