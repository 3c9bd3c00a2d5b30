/*
 * Builds small graphs with DotGraph and compares the DOT text that toString writes. The tests
 * cover record labels, shared edge attributes combined with per-edge labels, escaping of quotes in
 * a comment, and number formatting while the default locale is set to one that uses a decimal
 * comma.
 */
package dk.brics.dot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Test;

import dk.brics.dot.color.X11;
import dk.brics.dot.record.RecordLabel;
import dk.brics.dot.record.RecordStringField;

public class DotGraphTest {

	@Test
	public void edgeLabelsSurviveSharedAttributesAndRecordLabelsAreQuoted() {
		// The second argument true makes the graph directed: it is written as "digraph" with "->"
		// edges.
		DotGraph graph = new DotGraph("g", true);
		DotNode a = graph.createNode("a");
		RecordLabel record = new RecordLabel("f0");
		record.addField(new RecordStringField("f1"));
		record.addField(new RecordStringField("f2"));
		a.setLabel(record);
		EdgeAttributes shared = new EdgeAttributes();
		shared.setColor(X11.red);
		DotEdge edge = graph.createEdge(a, graph.createNode("b"));
		// Labels set after the shared attributes must all still appear next to the shared color.
		edge.setEdgeAttributes(shared);
		edge.setLabel(new EscStringLabel("l"));
		edge.setHeadLabel("h");
		edge.setTailLabel(new EscStringLabel("t"));
		// Line separators are normalized so the expected text holds on every platform; the edge
		// attributes in it are listed in alphabetical order.
		assertEquals("digraph \"g\" {\n"
				+ "\t\"a\" [shape=record,label=\"f0|f1|f2\"];\n"
				+ "\t\"b\" [label=\"b\"];\n"
				+ "\t\"a\" -> \"b\" [color=\"red\",headlabel=\"h\",label=\"l\",taillabel=\"t\"];\n"
				+ "}\n", graph.toString().replace(System.lineSeparator(), "\n"));
	}

	@Test
	public void graphCommentIsEscaped() {
		DotGraph graph = new DotGraph("g");
		graph.setComment("say \"hi\"");
		String text = graph.toString();
		assertTrue(text, text.contains("comment=\"say \\\"hi\\\"\";"));
	}

	@Test
	public void desiredSizeIsWrittenWithPointAndBangInsideQuotes() {
		Locale locale = Locale.getDefault();
		// GERMANY formats decimals with a comma; the assertion requires points regardless, and
		// restores the default locale afterwards.
		Locale.setDefault(Locale.GERMANY);
		try {
			DotGraph graph = new DotGraph("g");
			graph.setSize(new Dim(2, 1.5));
			graph.setSizeDesired(true);
			String text = graph.toString();
			assertTrue(text, text.contains("size=\"2.000000,1.500000!\";"));
		} finally {
			Locale.setDefault(locale);
		}
	}
}
