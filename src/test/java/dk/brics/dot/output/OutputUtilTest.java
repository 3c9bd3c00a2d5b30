/*
 * Compares the DOT text of a small graph and then, only when the dot program can be run, renders
 * the graph to a PNG and checks the file's leading bytes. A second test checks that a failing
 * Graphviz run surfaces as an IOException. hasGraphviz is public because DotParserTest uses it
 * too.
 */
package dk.brics.dot.output;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

import dk.brics.dot.DotEdge;
import dk.brics.dot.DotGraph;
import dk.brics.dot.DotNode;
import dk.brics.dot.Engine;
import dk.brics.dot.EscStringLabel;
import dk.brics.dot.OutputType;
import dk.brics.dot.color.X11;

public class OutputUtilTest {

	/**
	 * Runs "dot -V": an exit code of 0 means Graphviz is usable. Any exception, such as dot not
	 * being on the path, gives false, so the callers' assumeTrue skips their tests instead of
	 * failing them.
	 */
	public static boolean hasGraphviz() {
		try {
			return new ProcessBuilder("dot", "-V").start().waitFor() == 0;
		} catch (Exception e) {
			return false;
		}
	}

	@Test
	public void graphIsWrittenAsDotTextAndRenderedToPng() throws IOException {
		DotGraph graph = new DotGraph("g", true);
		DotNode a = graph.createNode("a");
		a.setFillColor(X11.gold);
		DotEdge edge = graph.createEdge(a, graph.createNode("b"));
		// In the expected text this label has its space escaped as "\ " and its quotes as \".
		edge.setLabel(new EscStringLabel("x \"y\""));
		assertEquals("digraph \"g\" {\n"
				+ "\t\"a\" [fillcolor=\"gold\",label=\"a\",style=\"filled\"];\n"
				+ "\t\"b\" [label=\"b\"];\n"
				+ "\t\"a\" -> \"b\" [label=\"x\\ \\\"y\\\"\"];\n"
				+ "}\n", graph.toString().replace(System.lineSeparator(), "\n"));

		assumeTrue(hasGraphviz());
		File png = File.createTempFile("graph", ".png");
		png.deleteOnExit();
		graph.generateOutput(png, Engine.DOT, OutputType.png);
		byte[] magic = new byte[4];
		InputStream in = new FileInputStream(png);
		in.read(magic);
		in.close();
		// These are the first four bytes of the PNG file signature.
		assertArrayEquals(new byte[] { (byte) 0x89, 'P', 'N', 'G' }, magic);
	}

	@Test(expected = IOException.class)
	public void graphvizErrorIsReported() throws IOException {
		assumeTrue(hasGraphviz());
		// The text "digraph {" never closes its brace, so dot fails on it.
		OutputUtil.generateOutput(new StringGenerator("digraph {"), Engine.DOT, OutputType.dot);
	}
}
