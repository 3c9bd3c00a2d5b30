/*
 * Builds a graph with one node pair and edge for each ArrowShape type, writes it through the DOT
 * engine to a temporary .dot file, parses that file back, and shows the parsed graph in a
 * DotComponent above a DotPanel of the unparsed graph in one split frame. testShapes follows the
 * same path with one yellow regular node per DotShape, and main does not call it.
 */
package dk.brics.dot.test;

import dk.brics.dot.ArrowShape;
import dk.brics.dot.Dir;
import dk.brics.dot.DotEdge;
import dk.brics.dot.DotGraph;
import dk.brics.dot.DotNode;
import dk.brics.dot.DotShape;
import dk.brics.dot.Engine;
import dk.brics.dot.OutputType;
import dk.brics.dot.color.X11;
import dk.brics.dot.parser.DotParser;
import dk.brics.dot.view.DotComponent;
import dk.brics.dot.view.DotGraphElement;
import dk.brics.dot.view.DotPanel;

import java.io.File;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

public class Test3 {

	public static void main(String[] args) throws Exception {
		
		DotGraph graph = new DotGraph("test3");
		
		for (ArrowShape.Type t: ArrowShape.Type.values()) {
			ArrowShape shape = new ArrowShape(t);
			DotNode a = graph.createNode(shape.toString());
			DotNode b = graph.createNode(shape.toString());
			DotEdge ab = graph.createEdge(a,b);
			// Setting the direction to both makes the edge carry the same shape at its head and at
			// its tail.
			ab.setDir(Dir.both);
			ab.setArrowHead(shape);
			ab.setArrowTail(shape);			
		}

		File outputFile = File.createTempFile("DOT", ".dot");
		graph.generateOutput(outputFile, Engine.DOT, OutputType.dot);
		
		// The parsed copy, not the built graph, is what feeds the DotComponent in the upper pane.
		DotGraph graph_parsed = DotParser.parse(outputFile);
		
		JFrame frame = new JFrame();
		frame.getContentPane().add(new JSplitPane(JSplitPane.VERTICAL_SPLIT,
				new JScrollPane(new DotComponent(new DotGraphElement(graph_parsed))),
				new DotPanel(graph)));
		
   		// Closing the frame ends the program.
   		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);

	}
	
	public static void testShapes() throws Exception {
		
		DotGraph graph = new DotGraph("test3");
		
		for (DotShape s: DotShape.values()) {
			DotNode node = graph.createNode(s.toString());
			node.setFillColor(X11.yellow);
			node.setRegular(true);
			node.setShape(s);
		}

		File outputFile = File.createTempFile("DOT", ".dot");
		graph.generateOutput(outputFile, Engine.DOT, OutputType.dot);
		
		DotGraph graph_parsed = DotParser.parse(outputFile);
		
		JFrame frame = new JFrame();
		frame.getContentPane().add(new JSplitPane(JSplitPane.VERTICAL_SPLIT,
				new JScrollPane(new DotComponent(new DotGraphElement(graph_parsed))),
				new DotPanel(graph)));
		
   		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);

	}

}
