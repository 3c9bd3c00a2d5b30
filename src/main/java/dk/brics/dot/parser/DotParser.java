package dk.brics.dot.parser;

import dk.brics.dot.Attributes;
import dk.brics.dot.DotEdge;
import dk.brics.dot.DotGraph;
import dk.brics.dot.DotLabel;
import dk.brics.dot.DotNode;
import dk.brics.dot.EdgeAttributes;
import dk.brics.dot.EdgeConnection;
import dk.brics.dot.EscStringLabel;
import dk.brics.dot.NodeAttributes;
import dk.brics.dot.NodeConnection;
import dk.brics.dot.Subgraph;
import dk.brics.dot.SubgraphConnection;
import dk.brics.dot.Util;
import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.lexer.LexerException;
import dk.brics.dot.parser.node.AAttr;
import dk.brics.dot.parser.node.ACompass;
import dk.brics.dot.parser.node.AEdgeAttrStm;
import dk.brics.dot.parser.node.AEdgeRhs;
import dk.brics.dot.parser.node.AEdgeStm;
import dk.brics.dot.parser.node.AEqStm;
import dk.brics.dot.parser.node.AGraphAttrStm;
import dk.brics.dot.parser.node.AHtmlId;
import dk.brics.dot.parser.node.AIdentifierId;
import dk.brics.dot.parser.node.ANodeAttrStm;
import dk.brics.dot.parser.node.ANodeEdgeConnection;
import dk.brics.dot.parser.node.ANodeStm;
import dk.brics.dot.parser.node.ANumberId;
import dk.brics.dot.parser.node.AStringId;
import dk.brics.dot.parser.node.ASubgraphEdgeConnection;
import dk.brics.dot.parser.node.ASubgraphStm;
import dk.brics.dot.parser.node.EDot;
import dk.brics.dot.parser.node.PDot;
import dk.brics.dot.parser.node.PEdgeConnection;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.PStm;
import dk.brics.dot.parser.node.Start;
import dk.brics.dot.parser.parser.Parser;
import dk.brics.dot.parser.parser.ParserException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Reads dot text, such as the -Tdot output of Graphviz with its layout attributes, into a
 * {@link DotGraph}. Attribute values the library cannot represent are skipped with a warning.
 */
public class DotParser {

	/**
	 * Parses a dot file.
	 * @param file the file
	 * @return the graph
	 * @throws IOException if the file cannot be read or is no valid dot text
	 */
	public static DotGraph parse(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			return parse(in);
		} finally {
			in.close();
		}
	}

	/**
	 * Parses dot text.
	 * @param in the text; the stream is read to the end of the graph but not closed
	 * @return the graph
	 * @throws IOException if the stream cannot be read or is no valid dot text; the message gives
	 * the line and position of the error
	 */
	public static DotGraph parse(InputStream in) throws IOException {
		Start start;
		try {
			start = new Parser(new Lexer(new BufferedInputStream(in))).parse();
		} catch (LexerException e) {
			throw new IOException(e.getMessage());
		} catch (ParserException e) {
			throw new IOException(e.getMessage() + " @ [" + e.getToken().getLine() + "," + e.getToken().getPos() + "]");
		}
		PDot dot = start.getDot();
		DotGraph graph = new DotGraph(getId(dot.getId()), dot.kindPDot() == EDot.DIGRAPH, dot.getStrict() != null);
		addStatements(graph, dot.getStm());
		return graph;
	}

	/**
	 * Adds the statements to the graph or subgraph, in their order.
	 */
	private static void addStatements(DotGraph graph, List<PStm> statements) {
		for (PStm statement : statements) {
			switch (statement.kindPStm()) {
			case NODE: {
				ANodeStm stm = (ANodeStm) statement;
				setAttributes(getNode(graph, getId(stm.getId())), stm.getAttr());
				break;
			}
			case EDGE: {
				AEdgeStm stm = (AEdgeStm) statement;
				DotEdge edge = graph.createEdge(getConnection(graph, stm.getSource()),
						getConnection(graph, stm.getDestination()));
				for (AEdgeRhs rhs = stm.getEdgeRhs(); rhs != null; rhs = rhs.getEdgeRhs()) {
					edge.addConnection(getConnection(graph, rhs.getEdgeConnection()));
				}
				setAttributes(edge, stm.getAttr());
				break;
			}
			case NODE_ATTR: {
				NodeAttributes attributes = new NodeAttributes();
				setAttributes(attributes, ((ANodeAttrStm) statement).getAttr());
				graph.createNodeStatement(attributes);
				break;
			}
			case EDGE_ATTR: {
				EdgeAttributes attributes = new EdgeAttributes();
				setAttributes(attributes, ((AEdgeAttrStm) statement).getAttr());
				graph.createEdgeStatement(attributes);
				break;
			}
			case GRAPH_ATTR:
				// Graph attributes belong to the graph itself; the bounding box "bb" among them.
				setAttributes(graph, ((AGraphAttrStm) statement).getAttr());
				break;
			case EQ: {
				AEqStm stm = (AEqStm) statement;
				setAttribute(graph, getId(stm.getLeft()), stm.getRight());
				break;
			}
			case SUBGRAPH:
				createSubgraph(graph, (ASubgraphStm) statement);
				break;
			}
		}
	}

	/**
	 * A subgraph whose name starts with "cluster" is a cluster. A subgraph without a name keeps
	 * the generated one.
	 */
	private static Subgraph createSubgraph(DotGraph graph, ASubgraphStm stm) {
		String name = stm.getId() != null ? getId(stm.getId()) : null;
		Subgraph subgraph = graph.createSubgraph(name != null && name.startsWith("cluster"));
		if (name != null) {
			subgraph.setName(name);
		}
		addStatements(subgraph, stm.getStm());
		return subgraph;
	}

	/**
	 * Returns the node of the given name, created in the graph if it does not exist yet.
	 */
	private static DotNode getNode(DotGraph graph, String name) {
		DotNode node = graph.getNode(name);
		if (node == null) {
			node = graph.createNode(name);
		}
		return node;
	}

	private static EdgeConnection getConnection(DotGraph graph, PEdgeConnection connection) {
		switch (connection.kindPEdgeConnection()) {
		case NODE: {
			ANodeEdgeConnection c = (ANodeEdgeConnection) connection;
			String port = null;
			if (c.getPort() != null) {
				port = Util.stringToId(getId(c.getPort()));
				ACompass compass = c.getCompass();
				if (compass != null) {
					port += ":" + compass.getIdentifier().getText();
				}
			}
			return new NodeConnection(getNode(graph, getId(c.getId())), port);
		}
		default:
			return new SubgraphConnection(createSubgraph(graph, ((ASubgraphEdgeConnection) connection).getStm()));
		}
	}

	private static void setAttributes(Attributes target, List<AAttr> attributes) {
		for (AAttr attr : attributes) {
			setAttribute(target, getId(attr.getAttribute()), attr.getValue());
		}
	}

	/**
	 * An attribute without a value, as in [filled], is set to "true". A quoted label that starts
	 * with '<' is set as the string label it is; {@link Util#parseLabel(String)} would take it for
	 * HTML, which only an HTML string is.
	 */
	private static void setAttribute(Attributes target, String name, PId id) {
		String value = id != null ? getId(id) : "true";
		if (id instanceof AStringId && value.startsWith("<")) {
			DotLabel label = new EscStringLabel(value);
			if (target instanceof EdgeAttributes && name.equals("headlabel")) {
				((EdgeAttributes) target).setHeadLabel(label);
				return;
			} else if (target instanceof EdgeAttributes && name.equals("taillabel")) {
				((EdgeAttributes) target).setTailLabel(label);
				return;
			} else if (target instanceof EdgeAttributes && name.equals("label")) {
				((EdgeAttributes) target).setLabel(label);
				return;
			} else if (target instanceof NodeAttributes && name.equals("label")) {
				((NodeAttributes) target).setLabel(label);
				return;
			} else if (target.getClass() == DotGraph.class && name.equals("label")) {
				((DotGraph) target).setLabel(label);
				return;
			}
		}
		try {
			target.setAttribute(name, value);
		} catch (IllegalArgumentException e) {
			System.err.println("Warning: attribute " + name + "=" + value + " ignored: " + e.getMessage());
		}
	}

	/**
	 * The text of an id. A quoted string loses its quotes and the escapes that
	 * {@link Util#stringToEsc(String)} writes; an HTML string keeps its angle brackets, which mark
	 * it as HTML for {@link Util#parseLabel(String)}.
	 */
	private static String getId(PId id) {
		switch (id.kindPId()) {
		case STRING:
			return unescape(Util.parseId(((AStringId) id).getString().getText()));
		case HTML:
			return ((AHtmlId) id).getHtml().getText();
		case NUMBER:
			return ((ANumberId) id).getNumber().getText();
		default:
			return ((AIdentifierId) id).getIdentifier().getText();
		}
	}

	/**
	 * A backslash before a quote, a backslash, a brace or a space stands for that character, and
	 * a backslash before a line break continues the line. Other escapes, such as \N or \l, are
	 * kept for the label.
	 */
	private static String unescape(String text) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\\' && i + 1 < text.length()) {
				char next = text.charAt(i + 1);
				if ("\"\\{} ".indexOf(next) != -1) {
					sb.append(next);
					i++;
					continue;
				} else if (next == '\n') {
					i++;
					continue;
				} else if (next == '\r') {
					i += i + 2 < text.length() && text.charAt(i + 2) == '\n' ? 2 : 1;
					continue;
				}
			}
			sb.append(c);
		}
		return sb.toString();
	}
}
