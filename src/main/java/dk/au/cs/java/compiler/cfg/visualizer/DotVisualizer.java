package dk.au.cs.java.compiler.cfg.visualizer;

import dk.au.cs.java.compiler.cfg.ControlFlowGraph;
import dk.au.cs.java.compiler.cfg.edge.Edge;
import dk.au.cs.java.compiler.cfg.point.Point;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes a graph as Graphviz dot text. Nodes are named "Node" and their number; an edge label holds
 * the edge's infos and, one per line, the value of each analysis on the edge.
 */
public class DotVisualizer extends ControlFlowGraphVisualizer {

	@Override
	public void generate(Writer writer, ControlFlowGraph controlFlowGraph, AnalysisResult... analyses) throws IOException {
		VisualizerPropertyCollector collector = new VisualizerPropertyCollector(controlFlowGraph);
		StringBuilder sb = new StringBuilder();
		// String.valueOf inside escape means a null graph name prints as "null" instead of
		// failing.
		sb.append("digraph \"").append(escape(controlFlowGraph.getName())).append("\" {\n");
		for (Point point : collector.getPoints()) {
			sb.append("\tNode").append(collector.getId(point)).append(" ").append(point.toDot()).append(";\n");
		}
		for (Edge edge : collector.getEdges()) {
			sb.append("\tNode").append(collector.getId(edge.getSource())).append(" -> Node").append(collector.getId(edge.getTarget()));
			StringBuilder label = new StringBuilder(edge.getLabelText());
			for (AnalysisResult analysis : analyses) {
				// A newline is added only when text already precedes, so an edge with empty label
				// text and analyses A and B gets "A: x\nB: y".
				if (label.length() > 0) {
					label.append("\n");
				}
				label.append(analysis.getName()).append(": ").append(analysis.getVariableText(edge));
			}
			// An edge with empty label text and no analyses gets no label attribute at all.
			if (label.length() > 0) {
				sb.append(" [label=\"").append(escape(label.toString())).append("\"]");
			}
			sb.append(";\n");
		}
		sb.append("}\n");
		writer.write(sb.toString());
	}

	private static String escape(String text) {
		// Backslashes are doubled first so that the escapes added for quotes and newlines are not
		// doubled again; a newline becomes \n, which dot shows as a line break.
		return String.valueOf(text).replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n");
	}

	@Override
	public String getExtension() {
		return "dot";
	}
}
