package dk.au.cs.java.compiler.cfg.visualizer;

import dk.au.cs.java.compiler.cfg.ControlFlowGraph;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes a control flow graph, with the results of analyses, in some file format.
 */
public abstract class ControlFlowGraphVisualizer {
	public abstract void generate(Writer writer, ControlFlowGraph controlFlowGraph, AnalysisResult... analyses) throws IOException;

	/**
	 * The file name extension of the format, without the dot.
	 */
	public abstract String getExtension();
}
