/*
 * Writes a control-flow graph, optionally with analysis results, to a file in the report
 * directory, using the CVCFG visualizer unless another one is given. Output happens only when the
 * graph is non-null, a report directory is set and the CVCFG flag is on.
 */
package dk.au.cs.java.compiler.cfg;

import dk.au.cs.java.compiler.Flags;
import dk.au.cs.java.compiler.Main;
import dk.au.cs.java.compiler.cfg.visualizer.AnalysisResult;
import dk.au.cs.java.compiler.cfg.visualizer.CVCFGVisualizer;
import dk.au.cs.java.compiler.cfg.visualizer.ControlFlowGraphVisualizer;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Collections;

public class VisualizerUtil {
	private static ControlFlowGraphVisualizer defaultVisualizer = new CVCFGVisualizer();
	
	public static void output(ControlFlowGraph controlFlowGraph) {
		output(defaultVisualizer, controlFlowGraph,Collections.<AnalysisResult>emptySet());
	}
	
	public static void output(ControlFlowGraph controlFlowGraph, Collection<? extends AnalysisResult> analyses) {
		output(defaultVisualizer, controlFlowGraph, analyses);
	}
	
	public static void output(ControlFlowGraphVisualizer visualizer, ControlFlowGraph controlFlowGraph,Collection<? extends AnalysisResult> analyses) {
		if(controlFlowGraph!=null && Main.getReportDir()!=null && Main.FLAGS.contains(Flags.CVCFG)){
			try {
				// The name is the graph's file name plus the visualizer's extension; parent
				// directories are created first so the writer can open the file.
				File file = new File(Main.getReportDir(),controlFlowGraph.getFileName()+"."+visualizer.getExtension());
				file.getParentFile().mkdirs();
				PrintWriter writer = new PrintWriter(file);
				visualizer.generate(writer, controlFlowGraph, analyses.toArray(new AnalysisResult[analyses.size()]));
				writer.close();
			} catch (IOException e) {
				// I/O failures are printed and otherwise ignored, so the caller carries on.
				System.err.println(e);
			}
		}
	}
}
