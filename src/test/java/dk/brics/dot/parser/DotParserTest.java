/*
 * Lays out a graph by running Graphviz through OutputUtil.doLayout, then checks the graph read
 * back: its name, direction, labels, positions, node height, edge comment and subgraph count. The
 * other tests give DotParser DOT text directly: quoted labels starting with '<' must stay string
 * labels, and bad input must raise an IOException whose message names the token and its
 * [line,column] position.
 */
package dk.brics.dot.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.junit.Assume.assumeTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.junit.Test;

import dk.brics.dot.DotEdge;
import dk.brics.dot.DotGraph;
import dk.brics.dot.DotNode;
import dk.brics.dot.EscStringLabel;
import dk.brics.dot.GraphItem;
import dk.brics.dot.Subgraph;
import dk.brics.dot.Engine;
import dk.brics.dot.output.OutputUtil;
import dk.brics.dot.output.OutputUtilTest;

public class DotParserTest {

	@Test
	public void laidOutGraphParsesBackWithPositions() throws IOException {
		// The test is skipped when dot cannot be run.
		assumeTrue(OutputUtilTest.hasGraphviz());
		DotGraph graph = new DotGraph("round trip", true);
		DotNode a = graph.createNode("a");
		a.setLabel(new EscStringLabel("first node"));
		Subgraph cluster = graph.createSubgraph(true);
		DotNode b = cluster.createNode("b");
		// A non-ASCII label checks that the é survives the trip out to Graphviz and back.
		b.setLabel(new EscStringLabel("caf\u00e9"));
		graph.createEdge(a, b).setComment("a to b");

		DotGraph parsed = OutputUtil.doLayout(graph, Engine.DOT);

		assertEquals("round trip", parsed.getName());
		assertTrue(parsed.isDirected());
		assertTrue(parsed.getBoundingBox().getUpperRightY() > 100);
		DotNode pa = parsed.getNode("a");
		assertEquals("first node", ((EscStringLabel) pa.getLabel()).getText());
		assertEquals("caf\u00e9", ((EscStringLabel) parsed.getNode("b").getLabel()).getText());
		// a lies above b: dot ranks top to bottom and Graphviz y grows upwards
		assertTrue(pa.getPosition().y > parsed.getNode("b").getPosition().y);
		// A delta of 0.0 requires exactly the 0.5 that dot writes as the height of a default node,
		// as in the height=0.5 entries of a laid-out graph.
		assertEquals(0.5, pa.getHeight(), 0.0);
		DotEdge edge = null;
		int subgraphs = 0;
		// Keeps the last edge among the items and counts the subgraphs.
		for (GraphItem item : parsed.getItems()) {
			if (item instanceof DotEdge)
				edge = (DotEdge) item;
			if (item instanceof Subgraph)
				subgraphs++;
		}
		assertEquals(1, subgraphs);
		assertNotNull(edge);
		assertEquals("a to b", edge.getComment());
		assertNotNull(edge.getPosition().getEndPoint());
		// An edge pos of the form "e,x,y p0 p1 p2 p3" has an end point and one triple after the
		// start point.
		assertEquals(1, edge.getPosition().getTripleList().size());
	}

	/**
	 * A quoted label that starts with '<' stays a string label; only an HTML string is HTML.
	 */
	@Test
	public void quotedLabelStartingWithAngleBracketStaysString() throws IOException {
		String text = DotParser.parse(new ByteArrayInputStream(("digraph g {\n  m [label=\"<init>\"];\n"
				+ "  h [label=<<TABLE><TR><TD>cell</TD></TR></TABLE>>];\n  m -> h [label=\"<e>\"];\n}").getBytes())).toString();
		assertTrue(text, text.contains("label=\"<init>\""));
		assertTrue(text, text.contains("label=\"<e>\""));
		assertTrue(text, text.contains("label=<<TABLE"));
	}

	@Test
	public void malformedDotGivesParserError() {
		try {
			DotParser.parse(new ByteArrayInputStream("digraph g {\n  a -> b;\n".getBytes()));
			fail();
		} catch (IOException e) {
			assertEquals("Unexpected token  expecting: 'edge', '{', string, 'subgraph', 'graph', identifier, '}', html, 'node' or number @ [3,1]", e.getMessage());
		}
	}

	/**
	 * The lexer reads only the tokens the parser can take next, so a misplaced token is unknown.
	 */
	@Test
	public void misplacedTokenGivesLexerError() {
		try {
			DotParser.parse(new ByteArrayInputStream("digraph g {\n  a -> ;\n}".getBytes()));
			fail();
		} catch (IOException e) {
			// Counting from 1 in "  a -> ;", the ';' is at column 8.
			assertEquals("Unknown token ';' @ [2,8]", e.getMessage());
		}
	}
}
