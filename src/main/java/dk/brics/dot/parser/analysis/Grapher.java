/*
 * Turns a parsed DOT syntax tree into a tree of GraphNode values, one per AST node, and converts
 * such trees to and from text and to Swing tree nodes. Each case method handles one AST node kind
 * and recurses into its children through apply(this). It records the children as links in child
 * order: a DirectLink for a single child, a MultiLink for a list and a TextLink for token text.
 * The node's number comes from the Indexer given to the constructor. toString on GraphNode and its
 * links writes a compact form that readGraph parses back into the same structure, so the writer
 * and the reader must change together.
 */
package dk.brics.dot.parser.analysis;

import dk.brics.dot.parser.node.AAttr;
import dk.brics.dot.parser.node.ACompass;
import dk.brics.dot.parser.node.ADigraphDot;
import dk.brics.dot.parser.node.ADirectedEdgeOp;
import dk.brics.dot.parser.node.AEdgeAttrStm;
import dk.brics.dot.parser.node.AEdgeRhs;
import dk.brics.dot.parser.node.AEdgeStm;
import dk.brics.dot.parser.node.AEqStm;
import dk.brics.dot.parser.node.AGraphAttrStm;
import dk.brics.dot.parser.node.AGraphDot;
import dk.brics.dot.parser.node.AHtmlId;
import dk.brics.dot.parser.node.AIdentifierId;
import dk.brics.dot.parser.node.ANodeAttrStm;
import dk.brics.dot.parser.node.ANodeEdgeConnection;
import dk.brics.dot.parser.node.ANodeStm;
import dk.brics.dot.parser.node.ANumberId;
import dk.brics.dot.parser.node.AStringId;
import dk.brics.dot.parser.node.ASubgraphEdgeConnection;
import dk.brics.dot.parser.node.ASubgraphStm;
import dk.brics.dot.parser.node.AUndirectedEdgeOp;
import dk.brics.dot.parser.node.EOF;
import dk.brics.dot.parser.node.PStm;
import dk.brics.dot.parser.node.Start;
import dk.brics.dot.parser.node.TBrTag;
import dk.brics.dot.parser.node.TColon;
import dk.brics.dot.parser.node.TComma;
import dk.brics.dot.parser.node.TCommentBlock;
import dk.brics.dot.parser.node.TCommentSingle;
import dk.brics.dot.parser.node.TDigraph;
import dk.brics.dot.parser.node.TDir;
import dk.brics.dot.parser.node.TEdge;
import dk.brics.dot.parser.node.TEq;
import dk.brics.dot.parser.node.TFontTag;
import dk.brics.dot.parser.node.TGraph;
import dk.brics.dot.parser.node.TGt;
import dk.brics.dot.parser.node.THtml;
import dk.brics.dot.parser.node.TIdentifier;
import dk.brics.dot.parser.node.TImgTag;
import dk.brics.dot.parser.node.TLBrace;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.TLt;
import dk.brics.dot.parser.node.TLtSlash;
import dk.brics.dot.parser.node.TNode;
import dk.brics.dot.parser.node.TNumber;
import dk.brics.dot.parser.node.TRBrace;
import dk.brics.dot.parser.node.TRBracket;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.TSlashGt;
import dk.brics.dot.parser.node.TStrict;
import dk.brics.dot.parser.node.TString;
import dk.brics.dot.parser.node.TSubgraph;
import dk.brics.dot.parser.node.TTableTag;
import dk.brics.dot.parser.node.TTdTag;
import dk.brics.dot.parser.node.TTrTag;
import dk.brics.dot.parser.node.TUndir;
import dk.brics.dot.parser.node.TWhiteSpace;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

/**
 * AST node analyzer that builds a directed graph of the AST nodes. Each graph
 * node represents an AST node.
 */
public class Grapher extends AnswerAdapter<Grapher.GraphNode> {

	/**
	 * Graph node. Corresponds to an AST node and has links to the children AST
	 * nodes of that node.
	 */
	public static class GraphNode {

		/** AST node index. */
		public final int index;

		/** AST node type name. */
		public final String typeName;

		/** Children AST nodes. */
		public final List<? extends Link> links;

		/**
		 * Constructor.
		 * 
		 * @param index
		 *            AST node index.
		 * @param typeName
		 *            AST node type name.
		 * @param links
		 *            Children AST nodes.
		 */
		public GraphNode(int index, String typeName, List<? extends Link> links) {
			// Stores the given list itself, so equality and hashing follow any later change made
			// to that list.
			this.index = index;
			this.typeName = typeName;
			this.links = links;
		}

		/**
		 * Creates a tree node for this graph node.
		 * 
		 * @return Tree node.
		 */
		public MutableTreeNode createTreeNode() {
			// A top-level node gets an empty prefix, while DirectLink passes "name=" so the label
			// shows which child slot the node fills.
			return createTreeNode("");
		}

		/**
		 * Creates a tree node for this graph node.
		 * 
		 * @param prefix
		 *            Prefix.
		 * @return Tree node.
		 */
		MutableTreeNode createTreeNode(String prefix) {
			// The label is the prefix, the index, a colon and the type name, then the text of
			// every TextLink in parentheses, separated by commas. For example, a TNumber with
			// index 5 and text 42 under a Number link reads Number=5:TNumber(42).
			StringBuilder sb = new StringBuilder();
			sb.append(prefix);
			sb.append(index);
			sb.append(":");
			sb.append(typeName);
			boolean first = true;
			for (Link link : links) {
				if (link instanceof TextLink) {
					if (first) {
						sb.append("(");
					} else {
						sb.append(",");
					}
					sb.append(((TextLink) link).text);
					first = false;
				}
			}
			// first is still true when no TextLink was seen, so nodes without text get no
			// parentheses at all, e.g. 7:TSemicolon.
			if (!first) {
				sb.append(")");
			}
			DefaultMutableTreeNode treeNode = new DefaultMutableTreeNode(sb.toString());
			// Second pass: every non-text link becomes a child tree node, in list order. Text
			// already went into the label, so it is not repeated as a child.
			for (Link link : links) {
				if (!(link instanceof TextLink)) {
					treeNode.add(link.createTreeNode());
				}
			}
			return treeNode;
		}

		/**
		 * Nodes are equal only when index, type name and the whole link list match. List.equals
		 * compares links pairwise in order, so this recurses through the subtrees and depends on
		 * child order.
		 */
		@Override
		public boolean equals(Object other) {
			if (other == this) {
				return true;
			}
			if (other == null) {
				return false;
			}
			if (!(other instanceof GraphNode)) {
				return false;
			}
			GraphNode otherGraphNode = (GraphNode) other;
			if (index != otherGraphNode.index) {
				return false;
			}
			if (!typeName.equals(otherGraphNode.typeName)) {
				return false;
			}
			if (!links.equals(otherGraphNode.links)) {
				return false;
			}
			return true;
		}

		/**
		 * Combines the same three fields that equals compares, so equal nodes get equal hashes;
		 * the links hash recurses through the subtree.
		 */
		@Override
		public int hashCode() {
			return 13 * index + 17 * typeName.hashCode() + 19 * links.hashCode();
		}

		/**
		 * Writes the form that readGraphNode parses: index, colon, type name, then each link's own
		 * toString inside parentheses with no separators, e.g. 5:TNumber(2:42). No separator is
		 * needed because each link's form shows where it ends.
		 */
		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append(index);
			sb.append(":");
			sb.append(typeName);
			sb.append("(");
			for (Link link : links) {
				sb.append(link);
			}
			sb.append(")");
			return sb.toString();
		}
	}

	/**
	 * Graph link.
	 */
	public static abstract class Link {

		/** Link name. */
		public final String name;

		/**
		 * Constructor.
		 * 
		 * @param name
		 *            Link name.
		 */
		public Link(String name) {
			this.name = name;
		}

		/**
		 * Creates a tree node for this graph link.
		 * 
		 * @return Tree node.
		 */
		public abstract MutableTreeNode createTreeNode();
	}

	/**
	 * Text link. Represents a simple text in the AST tree. In the graph, the
	 * text is a simple constant value.
	 */
	public static class TextLink extends Link {

		/** Text. */
		public final String text;

		/**
		 * Constructor.
		 * 
		 * @param text
		 *            Text.
		 */
		public TextLink(String text) {
			// Every TextLink shares the name Text, which only the tree label uses. toString writes
			// no name, so the reader tells text apart from other links by its leading digit.
			super("Text");
			this.text = text;
		}

		@Override
		public MutableTreeNode createTreeNode() {
			// Shown as Text=value, using the fixed name set in the constructor.
			return new DefaultMutableTreeNode(name + "=" + text);
		}

		/**
		 * Compares only the text; the name is the same constant for every TextLink, and hashCode
		 * likewise uses only the text.
		 */
		@Override
		public boolean equals(Object other) {
			if (other == this) {
				return true;
			}
			if (other == null) {
				return false;
			}
			if (!(other instanceof TextLink)) {
				return false;
			}
			TextLink otherTextLink = (TextLink) other;
			if (!text.equals(otherTextLink.text)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return 13 * text.hashCode();
		}

		@Override
		public String toString() {
			// The length prefix lets the reader take exactly that many characters, so the text may
			// contain delimiters such as ':', ')' or ']'; e.g. a:b is written as 3:a:b.
			return text.length() + ":" + text;
		}
	}

	/**
	 * Direct link. Represents a link from an AST node to another AST node (a
	 * "simple" child).
	 */
	public static class DirectLink extends Link {

		/** Graph node. */
		public final GraphNode node;

		/**
		 * Constructor.
		 * 
		 * @param name
		 *            Link name.
		 * @param node
		 *            Graph node.
		 */
		public DirectLink(String name, GraphNode node) {
			super(name);
			this.node = node;
		}

		@Override
		public MutableTreeNode createTreeNode() {
			// The child's label is prefixed with the link name, e.g. Value=12:AStringId, instead
			// of adding an extra tree level.
			return node.createTreeNode(name + "=");
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) {
				return true;
			}
			if (other == null) {
				return false;
			}
			if (!(other instanceof DirectLink)) {
				return false;
			}
			DirectLink otherDirectLink = (DirectLink) other;
			if (!name.equals(otherDirectLink.name)) {
				return false;
			}
			if (!node.equals(otherDirectLink.node)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return 13 * name.hashCode() + 17 * node.hashCode();
		}

		/**
		 * Writes the name, a colon and then the child's serialized form with no delimiter, e.g.
		 * Dot:3:AGraphDot(...). The reader tells this apart from the other link kinds because the
		 * byte after the colon is not '[', '{' or ')'.
		 */
		@Override
		public String toString() {
			return name + ":" + node;
		}
	}

	/**
	 * Multi link. Represents a link from an AST node to a list of AST nodes (a
	 * "plural" child).
	 */
	public static class MultiLink extends Link {

		/** Graph nodes. */
		public final List<? extends GraphNode> nodeList;

		/**
		 * Constructor.
		 * 
		 * @param name
		 *            Link name.
		 * @param nodeList
		 *            Graph nodes.
		 */
		public MultiLink(String name, List<? extends GraphNode> nodeList) {
			super(name);
			this.nodeList = nodeList;
		}

		@Override
		public MutableTreeNode createTreeNode() {
			// Unlike DirectLink, a list gets its own tree level labelled with the link name, with
			// one child per node in order; an empty list gives a leaf.
			DefaultMutableTreeNode treeNode = new DefaultMutableTreeNode(name);
			for (GraphNode node : nodeList) {
				treeNode.add(node.createTreeNode());
			}
			return treeNode;
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) {
				return true;
			}
			if (other == null) {
				return false;
			}
			if (!(other instanceof MultiLink)) {
				return false;
			}
			MultiLink otherMultiLink = (MultiLink) other;
			if (!name.equals(otherMultiLink.name)) {
				return false;
			}
			if (!nodeList.equals(otherMultiLink.nodeList)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return 13 * name.hashCode() + 17 * nodeList.hashCode();
		}

		/**
		 * The form is name:[ followed by each node's serialized form back to back and then ], e.g.
		 * Attr:[] for an empty list; each node ends at its own ')'.
		 */
		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append(name);
			sb.append(":[");
			for (GraphNode node : nodeList) {
				sb.append(node);
			}
			sb.append("]");
			return sb.toString();
		}
	}

	/**
	 * Routing link. Represents a link from an AST node to other AST nodes,
	 * identified by their indices.
	 */
	public static class RoutingLink extends Link {

		/** Target node list. */
		public final List<? extends Integer> targetList;

		/**
		 * Constructor.
		 * 
		 * @param name
		 *            Link name.
		 * @param targetList
		 *            Target node list.
		 */
		public RoutingLink(String name, List<? extends Integer> targetList) {
			// None of the case methods in this class create routing links; readGraphNode builds
			// them when it meets a {...} list.
			super(name);
			this.targetList = targetList;
		}

		/**
		 * Rendered as a single leaf such as name->3,8, with the target indices separated by
		 * commas. The targets are indices rather than nodes, so nothing below them is expanded.
		 */
		@Override
		public MutableTreeNode createTreeNode() {
			StringBuilder sb = new StringBuilder();
			sb.append(name);
			sb.append("->");
			boolean first = true;
			for (Integer target : targetList) {
				if (!first) {
					sb.append(",");
				}
				sb.append(target);
				first = false;
			}
			return new DefaultMutableTreeNode(sb.toString());
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) {
				return true;
			}
			if (other == null) {
				return false;
			}
			if (!(other instanceof RoutingLink)) {
				return false;
			}
			RoutingLink otherRoutingLink = (RoutingLink) other;
			if (!name.equals(otherRoutingLink.name)) {
				return false;
			}
			if (!targetList.equals(otherRoutingLink.targetList)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return 13 * name.hashCode() + 17 * targetList.hashCode();
		}

		/**
		 * The form is name:{, each target followed by a colon, then }, e.g. name:{3:8:}. The colon
		 * after every target, including the last, is what the reader's readUntil(':') loop
		 * consumes.
		 */
		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append(name);
			sb.append(":{");
			for (Integer target : targetList) {
				sb.append(target);
				sb.append(":");
			}
			sb.append("}");
			return sb.toString();
		}
	}

	/**
	 * Reads a graph node tree from a given stream.
	 * 
	 * @param is
	 *            Stream.
	 * @return Graph node.
	 * @throws IOException
	 *             if there is an error reading the stream.
	 */
	public static GraphNode readGraph(InputStream is) throws Exception {
		// Wraps the stream so the parser can push back the single byte it peeks at to decide
		// between text, a named link and the end of a node.
		return readGraphNode(new PushbackInputStream(is));
	}

	/**
	 * Reads a graph node tree from a given stream.
	 * 
	 * @param in
	 *            Stream.
	 * @return Graph node.
	 * @throws IOException
	 *             if there is an error reading the stream.
	 */
	private static GraphNode readGraphNode(PushbackInputStream in) throws Exception {
		// Reads the header index:typeName( ; readUntil consumes the ':' and '(' delimiters.
		// Integer.valueOf throws NumberFormatException if the index text is not a number.
		int index = Integer.valueOf(readUntil(in, ':'));
		String typeName = readUntil(in, '(');
		List<Link> linkList = new LinkedList<Link>();
		// Each pass starts one link from its first byte: a digit opens a length-prefixed TextLink
		// and an identifier start opens a named link. A ')' or the end of the stream closes this
		// node, and any other byte is rejected.
		for (int c = in.read(); c != ')' && c != -1; c = in.read()) {
			if (Character.isDigit(c)) {
				// The digit belongs to the length, so it is pushed back before readUntil reads the
				// whole count.
				in.unread(c);
				int length = Integer.valueOf(readUntil(in, ':'));
				StringBuilder sb = new StringBuilder();
				// Exactly length characters are read, each decoded from its UTF-8 byte sequence, so
				// the count agrees with the String.length() that toString writes.
				while (sb.length() < length) {
					appendUtf8Char(in, sb);
				}
				linkList.add(new TextLink(sb.toString()));
			} else if (Character.isJavaIdentifierStart(c)) {
				in.unread(c);
				// After the name and its colon, the next byte picks the link kind: '[' gives a
				// MultiLink, '{' a RoutingLink, ')' no link, and anything else starts a nested
				// node for a DirectLink.
				String name = readUntil(in, ':');
				c = in.read();
				if (c == '[') {
					c = in.read();
					List<GraphNode> nodeList = new LinkedList<GraphNode>();
					// Nodes follow one another until ']'. The peeked byte is the first digit of
					// the next node's index, so it is pushed back before recursing. For example,
					// Attr:[4:AAttr()] reads '4', pushes it back, parses 4:AAttr() and then reads
					// ']'.
					for (; c != ']' && c != -1; c = in.read()) {
						in.unread(c);
						nodeList.add(readGraphNode(in));
					}
					linkList.add(new MultiLink(name, nodeList));
				} else if (c == '{') {
					c = in.read();
					List<Integer> targetList = new LinkedList<Integer>();
					// Each target is digits ending in ':', so {3:8:} gives 3 and then 8. The first
					// digit of each target is pushed back so readUntil sees it.
					for (; c != '}' && c != -1; c = in.read()) {
						in.unread(c);
						targetList.add(Integer.valueOf(readUntil(in, ':')));
					}
					linkList.add(new RoutingLink(name, targetList));
				} else if (c == ')') {
					// A name followed directly by ')' adds no link; the ')' is pushed back so the
					// outer loop reads it and ends this node.
					in.unread(c);
				} else {
					in.unread(c);
					// The peeked byte starts the child's index, so it is pushed back before the
					// recursive call reads the child's header.
					linkList.add(new DirectLink(name, readGraphNode(in)));
				}
			} else {
				throw new IOException("Unexpected char " + (char) c + " in serialized file");
			}
		}
		// Reaching the end of the stream also lands here, so truncated input yields a node holding
		// the links read so far rather than an error.
		return new GraphNode(index, typeName, linkList);
	}

	/**
	 * Reads one UTF-8 encoded character from a stream and appends it.
	 * 
	 * @param in
	 *            Stream.
	 * @param sb
	 *            Builder to append to.
	 * @throws IOException
	 *             if there is an error reading the stream.
	 */
	private static void appendUtf8Char(PushbackInputStream in, StringBuilder sb) throws IOException {
		// At the end of the stream, (char) -1, the char 0xFFFF, is appended, so the caller's
		// length loop still advances instead of looping forever.
		int b = in.read();
		if (b == -1) {
			sb.append((char) b);
			return;
		}
		// The lead byte gives the number of continuation bytes: three from 0xF0 up, two from 0xE0,
		// one from 0xC0 and none below that. The mask keeps the lead byte's payload bits, e.g.
		// 0x3F >> 1 = 0x1F for a two-byte sequence.
		int extra = b >= 0xF0 ? 3 : b >= 0xE0 ? 2 : b >= 0xC0 ? 1 : 0;
		int cp = extra == 0 ? b : b & (0x3F >> extra);
		// Each continuation byte adds its low six bits. For example, C3 A9 gives (0x03 << 6) |
		// 0x29 = 0xE9.
		for (int i = 0; i < extra; i++) {
			cp = (cp << 6) | (in.read() & 0x3F);
		}
		// appendCodePoint adds two chars for code points above 0xFFFF, which is why the caller
		// counts chars rather than code points.
		sb.appendCodePoint(cp);
	}

	/**
	 * Reads bytes from a stream until a end character is read, or until the
	 * stream ends. The end character is consumed (but not returned).
	 * 
	 * @param in
	 *            Stream.
	 * @param end
	 *            End character.
	 * @return String.
	 * @throws IOException
	 *             if there is an error reading the stream.
	 */
	private static String readUntil(PushbackInputStream in, char end) throws IOException {
		// Each byte becomes one char directly, so indices, type names and link names are read as
		// single-byte characters; only TextLink content goes through UTF-8 decoding. The end of
		// the stream ends the string just as the delimiter does.
		StringBuilder sb = new StringBuilder();
		int c = in.read();
		boolean first = true;
		for (; c != end && c != -1; c = in.read()) {
			sb.append((char) c);
		}
		return sb.toString();
	}

	/** Indexer. */
	protected Indexer indexer;

	/**
	 * Constructor.
	 * 
	 * @param indexer
	 *            Indexer.
	 */
	public Grapher(Indexer indexer) {
		// Every GraphNode built by the case methods takes its index from this indexer, so two
		// graphs compare equal only if it numbers their AST nodes alike.
		this.indexer = indexer;
	}

	@Override
	public GraphNode caseStart(Start node) {
		List<Link> linkList = new LinkedList<Link>();
		// The Dot child is added first and EOF second, which fixes their order in the link list
		// and so in the serialized text and in equality.
		linkList.add(new DirectLink("Dot", node.getDot().apply(this)));
		linkList.add(new DirectLink("EOF", node.getEOF().apply(this)));
		return new GraphNode(indexer.getIndex(node), "Start", linkList);
	}

	@Override
	public GraphNode caseEOF(EOF node) {
		// EOF carries no text, so it gets an immutable empty link list. It still equals an empty
		// list read back by readGraph, because List equality ignores the list class.
		return new GraphNode(indexer.getIndex(node), "EOF", Collections.<Link>emptyList());
	}

	@Override
	public GraphNode caseTWhiteSpace(TWhiteSpace node) {
		List<Link> linkList = new LinkedList<Link>();
		// Token text is kept as a TextLink, so whitespace and comments appear in the graph and in
		// the tree label.
		linkList.add(new TextLink(node.getText()));
		return new GraphNode(indexer.getIndex(node), "TWhiteSpace", linkList);
	}

	@Override
	public GraphNode caseTCommentSingle(TCommentSingle node) {
		List<Link> linkList = new LinkedList<Link>();
		linkList.add(new TextLink(node.getText()));
		return new GraphNode(indexer.getIndex(node), "TCommentSingle", linkList);
	}

	@Override
	public GraphNode caseTCommentBlock(TCommentBlock node) {
		List<Link> linkList = new LinkedList<Link>();
		linkList.add(new TextLink(node.getText()));
		return new GraphNode(indexer.getIndex(node), "TCommentBlock", linkList);
	}

	@Override
	public GraphNode caseTStrict(TStrict node) {
		List<Link> linkList = new LinkedList<Link>();
		linkList.add(new TextLink(node.getText()));
		return new GraphNode(indexer.getIndex(node), "TStrict", linkList);
	}

	@Override
	public GraphNode caseTGraph(TGraph node) {
		List<Link> linkList = new LinkedList<Link>();
		// Fixed-spelling tokens keep only their type name and index, with no text. Unlike TStrict
		// above, they serialize as an empty form such as 6:TGraph().
		return new GraphNode(indexer.getIndex(node), "TGraph", linkList);
	}

	@Override
	public GraphNode caseTDigraph(TDigraph node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TDigraph", linkList);
	}

	@Override
	public GraphNode caseTNode(TNode node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TNode", linkList);
	}

	@Override
	public GraphNode caseTEdge(TEdge node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TEdge", linkList);
	}

	@Override
	public GraphNode caseTSubgraph(TSubgraph node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TSubgraph", linkList);
	}

	@Override
	public GraphNode caseTLBrace(TLBrace node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TLBrace", linkList);
	}

	@Override
	public GraphNode caseTRBrace(TRBrace node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TRBrace", linkList);
	}

	@Override
	public GraphNode caseTLBracket(TLBracket node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TLBracket", linkList);
	}

	@Override
	public GraphNode caseTRBracket(TRBracket node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TRBracket", linkList);
	}

	@Override
	public GraphNode caseTColon(TColon node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TColon", linkList);
	}

	@Override
	public GraphNode caseTSemicolon(TSemicolon node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TSemicolon", linkList);
	}

	@Override
	public GraphNode caseTComma(TComma node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TComma", linkList);
	}

	@Override
	public GraphNode caseTEq(TEq node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TEq", linkList);
	}

	@Override
	public GraphNode caseTLt(TLt node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TLt", linkList);
	}

	@Override
	public GraphNode caseTGt(TGt node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TGt", linkList);
	}

	@Override
	public GraphNode caseTUndir(TUndir node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TUndir", linkList);
	}

	@Override
	public GraphNode caseTDir(TDir node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TDir", linkList);
	}

	@Override
	public GraphNode caseTIdentifier(TIdentifier node) {
		List<Link> linkList = new LinkedList<Link>();
		// Identifier, number, string and HTML tokens each record their text as one TextLink, which
		// the tree label shows in parentheses.
		linkList.add(new TextLink(node.getText()));
		return new GraphNode(indexer.getIndex(node), "TIdentifier", linkList);
	}

	@Override
	public GraphNode caseTNumber(TNumber node) {
		List<Link> linkList = new LinkedList<Link>();
		linkList.add(new TextLink(node.getText()));
		return new GraphNode(indexer.getIndex(node), "TNumber", linkList);
	}

	@Override
	public GraphNode caseTString(TString node) {
		List<Link> linkList = new LinkedList<Link>();
		linkList.add(new TextLink(node.getText()));
		return new GraphNode(indexer.getIndex(node), "TString", linkList);
	}

	@Override
	public GraphNode caseTLtSlash(TLtSlash node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TLtSlash", linkList);
	}

	@Override
	public GraphNode caseTSlashGt(TSlashGt node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TSlashGt", linkList);
	}

	@Override
	public GraphNode caseTTableTag(TTableTag node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TTableTag", linkList);
	}

	@Override
	public GraphNode caseTFontTag(TFontTag node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TFontTag", linkList);
	}

	@Override
	public GraphNode caseTTrTag(TTrTag node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TTrTag", linkList);
	}

	@Override
	public GraphNode caseTTdTag(TTdTag node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TTdTag", linkList);
	}

	@Override
	public GraphNode caseTImgTag(TImgTag node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TImgTag", linkList);
	}

	@Override
	public GraphNode caseTBrTag(TBrTag node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TBrTag", linkList);
	}

	@Override
	public GraphNode caseTHtml(THtml node) {
		List<Link> linkList = new LinkedList<Link>();
		linkList.add(new TextLink(node.getText()));
		return new GraphNode(indexer.getIndex(node), "THtml", linkList);
	}

	@Override
	public GraphNode caseAAttr(AAttr node) {
		List<Link> linkList = new LinkedList<Link>();
		// An optional child becomes a DirectLink only when it is present, so a missing child
		// leaves no link at all rather than one holding null.
		if (node.getAttribute() != null) {
			linkList.add(new DirectLink("Attribute", node.getAttribute().apply(this)));
		}
		if (node.getValue() != null) {
			linkList.add(new DirectLink("Value", node.getValue().apply(this)));
		}
		return new GraphNode(indexer.getIndex(node), "AAttr", linkList);
	}

	@Override
	public GraphNode caseAUndirectedEdgeOp(AUndirectedEdgeOp node) {
		List<Link> linkList = new LinkedList<Link>();
		if (node.getUndir() != null) {
			linkList.add(new DirectLink("Undir", node.getUndir().apply(this)));
		}
		return new GraphNode(indexer.getIndex(node), "AUndirectedEdgeOp", linkList);
	}

	@Override
	public GraphNode caseANumberId(ANumberId node) {
		List<Link> linkList = new LinkedList<Link>();
		if (node.getNumber() != null) {
			linkList.add(new DirectLink("Number", node.getNumber().apply(this)));
		}
		return new GraphNode(indexer.getIndex(node), "ANumberId", linkList);
	}

	@Override
	public GraphNode caseANodeAttrStm(ANodeAttrStm node) {
		List<Link> linkList = new LinkedList<Link>();
		if (node.getNode() != null) {
			linkList.add(new DirectLink("Node", node.getNode().apply(this)));
		}
		// A list child always produces a MultiLink, even with no attributes, so the output
		// contains Attr:[] rather than leaving it out.
		List<GraphNode> nodeList = new LinkedList<GraphNode>();
		for (AAttr child : node.getAttr()) {
			nodeList.add(child.apply(this));
		}
		linkList.add(new MultiLink("Attr", nodeList));
		return new GraphNode(indexer.getIndex(node), "ANodeAttrStm", linkList);
	}

	@Override
	public GraphNode caseASubgraphStm(ASubgraphStm node) {
		List<Link> linkList = new LinkedList<Link>();
		// With no Id the subgraph's links begin directly with Stm, which the reader handles
		// because it keys on link names, not positions.
		if (node.getId() != null) {
			linkList.add(new DirectLink("Id", node.getId().apply(this)));
		}
		List<GraphNode> nodeList = new LinkedList<GraphNode>();
		for (PStm child : node.getStm()) {
			nodeList.add(child.apply(this));
		}
		linkList.add(new MultiLink("Stm", nodeList));
		return new GraphNode(indexer.getIndex(node), "ASubgraphStm", linkList);
	}

	@Override
	public GraphNode caseAEdgeAttrStm(AEdgeAttrStm node) {
		List<Link> linkList = new LinkedList<Link>();
		if (node.getEdge() != null) {
			linkList.add(new DirectLink("Edge", node.getEdge().apply(this)));
		}
		List<GraphNode> nodeList = new LinkedList<GraphNode>();
		for (AAttr child : node.getAttr()) {
			nodeList.add(child.apply(this));
		}
		linkList.add(new MultiLink("Attr", nodeList));
		return new GraphNode(indexer.getIndex(node), "AEdgeAttrStm", linkList);
	}

	@Override
	public GraphNode caseADirectedEdgeOp(ADirectedEdgeOp node) {
		List<Link> linkList = new LinkedList<Link>();
		if (node.getDir() != null) {
			linkList.add(new DirectLink("Dir", node.getDir().apply(this)));
		}
		return new GraphNode(indexer.getIndex(node), "ADirectedEdgeOp", linkList);
	}

	@Override
	public GraphNode caseAEdgeStm(AEdgeStm node) {
		List<Link> linkList = new LinkedList<Link>();
		// Links are added in the order source, operator, destination, rest of the chain, then
		// attributes; that order decides equality and the serialized text.
		if (node.getSource() != null) {
			linkList.add(new DirectLink("Source", node.getSource().apply(this)));
		}
		if (node.getEdgeOp() != null) {
			linkList.add(new DirectLink("EdgeOp", node.getEdgeOp().apply(this)));
		}
		if (node.getDestination() != null) {
			linkList.add(new DirectLink("Destination", node.getDestination().apply(this)));
		}
		if (node.getEdgeRhs() != null) {
			linkList.add(new DirectLink("EdgeRhs", node.getEdgeRhs().apply(this)));
		}
		List<GraphNode> nodeList = new LinkedList<GraphNode>();
		for (AAttr child : node.getAttr()) {
			nodeList.add(child.apply(this));
		}
		linkList.add(new MultiLink("Attr", nodeList));
		return new GraphNode(indexer.getIndex(node), "AEdgeStm", linkList);
	}

	@Override
	public GraphNode caseANodeEdgeConnection(ANodeEdgeConnection node) {
		List<Link> linkList = new LinkedList<Link>();
		if (node.getId() != null) {
			linkList.add(new DirectLink("Id", node.getId().apply(this)));
		}
		if (node.getPort() != null) {
			linkList.add(new DirectLink("Port", node.getPort().apply(this)));
		}
		if (node.getCompass() != null) {
			linkList.add(new DirectLink("Compass", node.getCompass().apply(this)));
		}
		return new GraphNode(indexer.getIndex(node), "ANodeEdgeConnection", linkList);
	}

	@Override
	public GraphNode caseASubgraphEdgeConnection(ASubgraphEdgeConnection node) {
		List<Link> linkList = new LinkedList<Link>();
		if (node.getStm() != null) {
			// The subgraph is visited through apply, so its statements appear nested under this
			// connection's Stm link.
			linkList.add(new DirectLink("Stm", node.getStm().apply(this)));
		}
		return new GraphNode(indexer.getIndex(node), "ASubgraphEdgeConnection", linkList);
	}

	@Override
	public GraphNode caseAHtmlId(AHtmlId node) {
		List<Link> linkList = new LinkedList<Link>();
		if (node.getHtml() != null) {
			linkList.add(new DirectLink("Html", node.getHtml().apply(this)));
		}
		return new GraphNode(indexer.getIndex(node), "AHtmlId", linkList);
	}

	@Override
	public GraphNode caseAIdentifierId(AIdentifierId node) {
		List<Link> linkList = new LinkedList<Link>();
		if (node.getIdentifier() != null) {
			linkList.add(new DirectLink("Identifier", node.getIdentifier().apply(this)));
		}
		return new GraphNode(indexer.getIndex(node), "AIdentifierId", linkList);
	}

	@Override
	public GraphNode caseAEdgeRhs(AEdgeRhs node) {
		List<Link> linkList = new LinkedList<Link>();
		if (node.getEdgeOp() != null) {
			linkList.add(new DirectLink("EdgeOp", node.getEdgeOp().apply(this)));
		}
		if (node.getEdgeConnection() != null) {
			linkList.add(new DirectLink("EdgeConnection", node.getEdgeConnection().apply(this)));
		}
		if (node.getEdgeRhs() != null) {
			// The recursion through nested EdgeRhs builds one node per further hop in an edge
			// chain, each node wrapping the next.
			linkList.add(new DirectLink("EdgeRhs", node.getEdgeRhs().apply(this)));
		}
		return new GraphNode(indexer.getIndex(node), "AEdgeRhs", linkList);
	}

	@Override
	public GraphNode caseAGraphDot(AGraphDot node) {
		List<Link> linkList = new LinkedList<Link>();
		if (node.getStrict() != null) {
			linkList.add(new DirectLink("Strict", node.getStrict().apply(this)));
		}
		if (node.getGraph() != null) {
			linkList.add(new DirectLink("Graph", node.getGraph().apply(this)));
		}
		if (node.getId() != null) {
			linkList.add(new DirectLink("Id", node.getId().apply(this)));
		}
		List<GraphNode> nodeList = new LinkedList<GraphNode>();
		// Statements are visited in list order, and each PStm dispatches through apply to its own
		// case method, such as caseANodeStm or caseAEdgeStm.
		for (PStm child : node.getStm()) {
			nodeList.add(child.apply(this));
		}
		linkList.add(new MultiLink("Stm", nodeList));
		return new GraphNode(indexer.getIndex(node), "AGraphDot", linkList);
	}

	@Override
	public GraphNode caseAEqStm(AEqStm node) {
		List<Link> linkList = new LinkedList<Link>();
		if (node.getLeft() != null) {
			linkList.add(new DirectLink("Left", node.getLeft().apply(this)));
		}
		if (node.getRight() != null) {
			linkList.add(new DirectLink("Right", node.getRight().apply(this)));
		}
		return new GraphNode(indexer.getIndex(node), "AEqStm", linkList);
	}

	@Override
	public GraphNode caseAStringId(AStringId node) {
		List<Link> linkList = new LinkedList<Link>();
		if (node.getString() != null) {
			linkList.add(new DirectLink("String", node.getString().apply(this)));
		}
		return new GraphNode(indexer.getIndex(node), "AStringId", linkList);
	}

	@Override
	public GraphNode caseAGraphAttrStm(AGraphAttrStm node) {
		List<Link> linkList = new LinkedList<Link>();
		if (node.getGraph() != null) {
			linkList.add(new DirectLink("Graph", node.getGraph().apply(this)));
		}
		List<GraphNode> nodeList = new LinkedList<GraphNode>();
		for (AAttr child : node.getAttr()) {
			nodeList.add(child.apply(this));
		}
		linkList.add(new MultiLink("Attr", nodeList));
		return new GraphNode(indexer.getIndex(node), "AGraphAttrStm", linkList);
	}

	@Override
	public GraphNode caseACompass(ACompass node) {
		List<Link> linkList = new LinkedList<Link>();
		if (node.getIdentifier() != null) {
			linkList.add(new DirectLink("Identifier", node.getIdentifier().apply(this)));
		}
		return new GraphNode(indexer.getIndex(node), "ACompass", linkList);
	}

	@Override
	public GraphNode caseADigraphDot(ADigraphDot node) {
		List<Link> linkList = new LinkedList<Link>();
		// Mirrors caseAGraphDot except for the Digraph link, so the two root kinds differ only by
		// type name and that one link name.
		if (node.getStrict() != null) {
			linkList.add(new DirectLink("Strict", node.getStrict().apply(this)));
		}
		if (node.getDigraph() != null) {
			linkList.add(new DirectLink("Digraph", node.getDigraph().apply(this)));
		}
		if (node.getId() != null) {
			linkList.add(new DirectLink("Id", node.getId().apply(this)));
		}
		List<GraphNode> nodeList = new LinkedList<GraphNode>();
		for (PStm child : node.getStm()) {
			nodeList.add(child.apply(this));
		}
		linkList.add(new MultiLink("Stm", nodeList));
		return new GraphNode(indexer.getIndex(node), "ADigraphDot", linkList);
	}

	@Override
	public GraphNode caseANodeStm(ANodeStm node) {
		List<Link> linkList = new LinkedList<Link>();
		// Uses the same Id, Port and Compass links as caseANodeEdgeConnection, followed by the
		// attribute list.
		if (node.getId() != null) {
			linkList.add(new DirectLink("Id", node.getId().apply(this)));
		}
		if (node.getPort() != null) {
			linkList.add(new DirectLink("Port", node.getPort().apply(this)));
		}
		if (node.getCompass() != null) {
			linkList.add(new DirectLink("Compass", node.getCompass().apply(this)));
		}
		List<GraphNode> nodeList = new LinkedList<GraphNode>();
		for (AAttr child : node.getAttr()) {
			nodeList.add(child.apply(this));
		}
		linkList.add(new MultiLink("Attr", nodeList));
		return new GraphNode(indexer.getIndex(node), "ANodeStm", linkList);
	}
}
