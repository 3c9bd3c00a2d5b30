/*
 * Converts a parsed query syntax tree into a generic tree of GraphNode values, and reads such a
 * tree back from a byte stream. As a visitor, each case method gets the node's index from the
 * Indexer, graphs the children through apply(this) and wraps the results as named links in a fixed
 * order. Tokens become leaves, and only whitespace, identifier and string tokens keep their text.
 * GraphNode and the Link kinds give structural equals and hashCode, a compact toString form and
 * Swing tree nodes for display. readGraph parses the same layout that toString produces, recursing
 * once per embedded node.
 */
package dk.brics.java5.codeanalysis.query.analysis;

import dk.brics.java5.codeanalysis.query.node.AAndExp;
import dk.brics.java5.codeanalysis.query.node.AEmptyExp;
import dk.brics.java5.codeanalysis.query.node.AEmptySet;
import dk.brics.java5.codeanalysis.query.node.AEqOp;
import dk.brics.java5.codeanalysis.query.node.AEqSetOp;
import dk.brics.java5.codeanalysis.query.node.AGroupModifiedPred;
import dk.brics.java5.codeanalysis.query.node.AGroupPred;
import dk.brics.java5.codeanalysis.query.node.AId;
import dk.brics.java5.codeanalysis.query.node.AIdName;
import dk.brics.java5.codeanalysis.query.node.AModifiedPred;
import dk.brics.java5.codeanalysis.query.node.ANeqOp;
import dk.brics.java5.codeanalysis.query.node.ANeqSetOp;
import dk.brics.java5.codeanalysis.query.node.ANonemptySet;
import dk.brics.java5.codeanalysis.query.node.ANotExp;
import dk.brics.java5.codeanalysis.query.node.AOrExp;
import dk.brics.java5.codeanalysis.query.node.APercentName;
import dk.brics.java5.codeanalysis.query.node.APredExp;
import dk.brics.java5.codeanalysis.query.node.AStringId;
import dk.brics.java5.codeanalysis.query.node.ASubsetSetOp;
import dk.brics.java5.codeanalysis.query.node.ASupersetSetOp;
import dk.brics.java5.codeanalysis.query.node.ATagPred;
import dk.brics.java5.codeanalysis.query.node.EOF;
import dk.brics.java5.codeanalysis.query.node.PName;
import dk.brics.java5.codeanalysis.query.node.Start;
import dk.brics.java5.codeanalysis.query.node.TAnd;
import dk.brics.java5.codeanalysis.query.node.TComma;
import dk.brics.java5.codeanalysis.query.node.TEmpty;
import dk.brics.java5.codeanalysis.query.node.TEq;
import dk.brics.java5.codeanalysis.query.node.TGroup;
import dk.brics.java5.codeanalysis.query.node.TIdentifier;
import dk.brics.java5.codeanalysis.query.node.TLParen;
import dk.brics.java5.codeanalysis.query.node.TModified;
import dk.brics.java5.codeanalysis.query.node.TNeq;
import dk.brics.java5.codeanalysis.query.node.TNot;
import dk.brics.java5.codeanalysis.query.node.TOr;
import dk.brics.java5.codeanalysis.query.node.TPercent;
import dk.brics.java5.codeanalysis.query.node.TRParen;
import dk.brics.java5.codeanalysis.query.node.TString;
import dk.brics.java5.codeanalysis.query.node.TSubset;
import dk.brics.java5.codeanalysis.query.node.TSuperset;
import dk.brics.java5.codeanalysis.query.node.TWhitespace;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

/**
 * Its only state is the indexer given at construction, and every case method asks it for the index
 * of the node being graphed.
 */
public class Grapher extends AnswerAdapter<Grapher.GraphNode> {
	
	/**
	 * Representation for a node in the AST.
	 */
	public static class GraphNode {
		
		/**
		 * Number taken from the Indexer for the AST node, or parsed from the stream; it is part of
		 * equality and of every textual form.
		 */
		public final int index;
		public final String typeName;
		/**
		 * Links in the order the visitor or parser added them. Order matters in equals, toString
		 * and the tree display. TextLink entries hold token text, and the other link kinds hold
		 * children.
		 */
		public final List<? extends Link> links;
		
		public GraphNode (int index, String typeName, List<? extends Link> links) {
			this.index = index;
			this.typeName = typeName;
			this.links = links;
		}
		
		/**
		 * Display tree with no label prefix; DirectLink uses the overload below to put its link
		 * name in front.
		 */
		public MutableTreeNode createTreeNode () {
			return createTreeNode("");
		}
		
		MutableTreeNode createTreeNode (String prefix) {
			StringBuilder sb = new StringBuilder();
			// The label is prefix, index, ':' and type name. For example, index 5 of type
			// TIdentifier under the prefix "Identifier=" gives "Identifier=5:TIdentifier".
			sb.append(prefix).append(index).append(":").append(typeName);
			// Text links are folded into the label as a parenthesised, comma-separated list
			// instead of becoming children. With text foo, the label above becomes
			// "Identifier=5:TIdentifier(foo)". first stays true when there is no text, so no empty
			// parentheses are added.
			boolean first = true;
			for (Link l : links) {
				if (l instanceof TextLink) {
					if (first) {
						sb.append("(");
						first = false;
					} else {
						sb.append(",");
					}
					sb.append(((TextLink) l).text);
				}
			}
			if (!first) {
				sb.append(")");
			}
			DefaultMutableTreeNode root = new DefaultMutableTreeNode(sb.toString());
			// Second pass: every non-text link becomes a child node, in list order.
			for (Link l : links) {
				if (l instanceof TextLink) continue;
				root.add(l.createTreeNode());
			}
			return root;
		}
		
		@Override
		public boolean equals (Object other) {
			// Deep structural equality: links compare recursively, so two separately built trees
			// with the same shape, indices, types and texts are equal.
			if (other == this) return true;
			if (other == null) return false;
			if (!(other instanceof GraphNode)) return false;
			GraphNode og = (GraphNode) other;
			if (index != og.index) return false;
			if (!typeName.equals(og.typeName)) return false;
			if (!links.equals(og.links)) return false;
			return true;
		}
		
		@Override
		public int hashCode () {
			// Mixes the same three fields that equals compares, so equal nodes get equal hashes.
			// The cost grows with the subtree, because the links hash recursively.
			return 13 * index + 17 * typeName.hashCode() + 19 * links.hashCode();
		}
		
		@Override
		public String toString () {
			StringBuilder sb = new StringBuilder();
			// Writes index:typeName( followed by each link's own form with no separator, then ).
			// readGraphNode parses exactly this layout, and text links carry their length so that
			// no separator is needed.
			sb.append(index).append(":").append(typeName).append("(");
			for (Link l : links) {
				sb.append(l);
			}
			sb.append(")");
			return sb.toString();
		}
	}
	
	/**
	 * Named edge from a GraphNode; each subclass decides whether the target is text, one node, a
	 * list of nodes or a list of index numbers.
	 */
	public static abstract class Link {
		
		public final String name;
		
		public Link (String name) {
			this.name = name;
		}
		
		public abstract MutableTreeNode createTreeNode ();
	}
	
	/**
	 * Leaf text of a token node; the link name is fixed to Text.
	 */
	public static class TextLink extends Link {
		
		public final String text;
		
		public TextLink (String text) {
			super("Text");
			this.text = text;
		}
		
		@Override
		public MutableTreeNode createTreeNode () {
			return new DefaultMutableTreeNode(name + "=" + text);
		}
		
		@Override
		public boolean equals (Object other) {
			if (other == this) return true;
			if (other == null) return false;
			if (!(other instanceof TextLink)) return false;
			TextLink ot = (TextLink) other;
			if (!text.equals(ot.text)) return false;
			return true;
		}
		
		@Override
		public int hashCode () {
			return 13 * text.hashCode();
		}
		
		@Override
		public String toString () {
			// The length prefix lets readGraphNode read the text by count. For example, "a:b" is
			// written 3:a:b, and the inner ':' is not taken as a terminator.
			return text.length() + ":" + text;
		}
	}
	
	/**
	 * Edge to exactly one embedded child node.
	 */
	public static class DirectLink extends Link {
		
		public final GraphNode node;
		
		public DirectLink (String name, GraphNode node) {
			super(name);
			this.node = node;
		}
		
		@Override
		public MutableTreeNode createTreeNode () {
			// Passes name= as the label prefix, so the child's line reads like Left=3:AIdName.
			return node.createTreeNode(name + "=");
		}
		
		@Override
		public boolean equals (Object other) {
			if (other == this) return true;
			if (other == null) return false;
			if (!(other instanceof DirectLink)) return false;
			DirectLink ol = (DirectLink) other;
			if (!name.equals(ol.name)) return false;
			if (!node.equals(ol.node)) return false;
			return true;
		}
		
		@Override
		public int hashCode () {
			return 13 * name.hashCode() + 17 * node.hashCode();
		}
		
		@Override
		public String toString () {
			// Written as name:node; the reader sees a byte other than '[' or '{' after the colon
			// and parses a nested node.
			return name + ":" + node;
		}
	}
	
	/**
	 * Edge to an ordered list of embedded child nodes, used for list-valued AST children.
	 */
	public static class MultiLink extends Link {
		
		public final List<? extends GraphNode> nodeList;
		
		public MultiLink (String name, List<? extends GraphNode> nodeList) {
			super(name);
			this.nodeList = nodeList;
		}
		
		@Override
		public MutableTreeNode createTreeNode () {
			// Label node holding the link name, with one child per listed node in order; an empty
			// list gives a bare label.
			DefaultMutableTreeNode root = new DefaultMutableTreeNode(name);
			for (GraphNode gn : nodeList) {
				root.add(gn.createTreeNode());
			}
			return root;
		}
		
		@Override
		public boolean equals (Object other) {
			if (other == this) return true;
			if (other == null) return false;
			if (!(other instanceof MultiLink)) return false;
			MultiLink ol = (MultiLink) other;
			if (!name.equals(ol.name)) return false;
			if (!nodeList.equals(ol.nodeList)) return false;
			return true;
		}
		
		@Override
		public int hashCode () {
			return 13 * name.hashCode() + 17 * nodeList.hashCode();
		}
		
		@Override
		public String toString () {
			StringBuilder sb = new StringBuilder();
			// Written as name:[nodes]; the nodes follow each other directly, because each one ends
			// with its own ')'.
			sb.append(name).append(":[");
			for (GraphNode gn : nodeList) {
				sb.append(gn);
			}
			sb.append("]");
			return sb.toString();
		}
	}
	
	/**
	 * Edge that refers to other nodes by their index numbers instead of embedding them. None of
	 * the visitor cases here create one; readGraphNode builds it from the {...} form.
	 */
	public static class RoutingLink extends Link {
		
		public final List<? extends Integer> targetList;
		
		public RoutingLink (String name, List<? extends Integer> targetList) {
			super(name);
			this.targetList = targetList;
		}
		
		@Override
		public MutableTreeNode createTreeNode () {
			StringBuilder sb = new StringBuilder();
			boolean first = true;
			// Shown as a single leaf. For example, the name Next with targets 4 and 9 gives
			// Next->4,9; first suppresses the comma before the first target.
			sb.append(name).append("->");
			for (Integer h : targetList) {
				if (!first) sb.append(",");
				sb.append(h);
				first = false;
			}
			return new DefaultMutableTreeNode(sb.toString());
		}
		
		/**
		 * Equal when the name and the target indices match, in order.
		 */
		public boolean equals (Object other) {
			if (other == this) return true;
			if (other == null) return false;
			if (!(other instanceof RoutingLink)) return false;
			RoutingLink ol = (RoutingLink) other;
			if (!name.equals(ol.name)) return false;
			if (!targetList.equals(ol.targetList)) return false;
			return true;
		}
		
		@Override
		public int hashCode () {
			return 13 * name.hashCode() + 17 * targetList.hashCode();
		}
		
		@Override
		public String toString () {
			StringBuilder sb = new StringBuilder();
			// Each target is followed by ':', as in Next:{4:9:}, and the reader uses that ':' as
			// the terminator of every number.
			sb.append(name).append(":{");
			for (Integer t : targetList) {
				sb.append(t).append(":");
			}
			sb.append("}");
			return sb.toString();
		}
	}
	
	/**
	 * Wraps the stream so the parser can push back one byte after peeking at it to choose a
	 * branch.
	 */
	public static GraphNode readGraph (final InputStream is) throws Exception {
		return readGraphNode(new PushbackInputStream(is));
	}
	
	private static GraphNode readGraphNode (final PushbackInputStream in) throws Exception {
		// A node starts with digits up to ':' and then the type name up to '('; both delimiters
		// are consumed. Non-digit text before ':' makes Integer.valueOf throw
		// NumberFormatException.
		int index = Integer.valueOf(readUntil(in, ':'));
		String typeName = readUntil(in, '(');
		List<Link> linkList = new LinkedList<Link>();
		// Each pass of the loop reads one link, chosen by its first byte. ')' closes the node, and
		// end of stream also ends it, keeping the links read so far.
		int next = in.read();
		while (next != ')' && next != -1) {
			// A digit starts a length-prefixed text link; the byte is pushed back so readUntil
			// sees the whole length.
			if (Character.isDigit(next)) {
				in.unread(next);
				int length = Integer.valueOf(readUntil(in, ':'));
				StringBuilder sb = new StringBuilder();
				// Reads exactly length characters, each decoded from its UTF-8 byte sequence, so the
				// text may contain ')' or ':' without ending the node.
				while (sb.length () < length) {
					appendUtf8Char (in, sb);
				}
				linkList.add(new TextLink(sb.toString()));
			} else if (Character.isJavaIdentifierStart(next)) {
				in.unread(next);
				String name = readUntil(in, ':');
				boolean multi = false;
				next = in.read();
				// '[' opens a node list: each element is parsed recursively until ']' or end of
				// stream.
				if (next == '[') {
					next = in.read();
					List<GraphNode> nodeList = new LinkedList<GraphNode>();
					while (next != ']' && next != -1) {
						in.unread(next);
						nodeList.add(readGraphNode(in));
						next = in.read();
					}
					linkList.add(new MultiLink(name, nodeList));
				} else if (next == '{') {
					next = in.read();
					List<Integer> targetList = new LinkedList<Integer>();
					while (next != '}' && next != -1) {
						in.unread(next);
						targetList.add(Integer.valueOf(readUntil(in, ':')));
						next = in.read();
					}
					linkList.add(new RoutingLink(name, targetList));
				} else if (next != ')') {
					in.unread(next);
					linkList.add(new DirectLink(name, readGraphNode(in)));
				} else {
					in.unread(next);
				}
			} else {
				// Only a digit or an identifier-start character may begin a link.
				throw new IOException("Unexpected char " + ((char) next) + " in serialized file");
			}
			// Reads the first byte of the next link or the closing ')', since every branch above
			// has already consumed its own terminator.
			next = in.read();
		}
		return new GraphNode(index, typeName, linkList);
	}
	
	/**
	 * Reads one UTF-8 encoded character and appends it; at end of stream it appends (char) -1.
	 */
	private static void appendUtf8Char (final PushbackInputStream in, StringBuilder sb) throws IOException {
		// At end of stream, (char) -1 is appended so the caller's length loop still advances.
		int b = in.read();
		if (b == -1) {
			sb.append((char) b);
			return;
		}
		// The leading byte decides how many continuation bytes follow: 0xF0 and above gives three,
		// 0xE0 two, 0xC0 one, and anything lower none, so ASCII passes through unchanged.
		int extra = b >= 0xF0 ? 3 : b >= 0xE0 ? 2 : b >= 0xC0 ? 1 : 0;
		// The mask 0x3F >> extra keeps the payload bits of the leading byte: 0x1F, 0x0F or 0x07.
		// Example: bytes C3 A9 give extra 1 and cp 0x03, then (0x03 << 6) | 0x29 = 0xE9.
		int cp = extra == 0 ? b : b & (0x3F >> extra);
		for (int i = 0; i < extra; ++i) {
			// Each continuation byte adds its low six bits below those already collected.
			cp = (cp << 6) | (in.read() & 0x3F);
		}
		// appendCodePoint adds two chars for code points above 0xFFFF, which matches how
		// TextLink.toString counts length in chars.
		sb.appendCodePoint(cp);
	}
	
	/**
	 * Reads bytes up to, but not including, end, which is consumed. Each byte becomes one char
	 * with no UTF-8 decoding. At end of stream it returns whatever was read.
	 */
	private static String readUntil (final PushbackInputStream in, char end) throws IOException {
		StringBuilder sb = new StringBuilder();
		int next = in.read();
		boolean first = true;
		while (next != end && next != -1) {
			sb.append((char) next);
			next = in.read();
		}
		return sb.toString();
	}
	
	/**
	 * Supplies the index of every node graphed; set once by the constructor.
	 */
	protected Indexer indexer;
	
	public Grapher (Indexer indexer) {
		this.indexer = indexer;
	}
	
	/**
	 * Start is the root: its Exp and EOF children are graphed with no null check, giving the links
	 * Exp and EOF in that order.
	 */
	@Override
	public GraphNode caseStart (Start node) {
		List<Link> linkList = new LinkedList<Link>();
		linkList.add(new DirectLink("Exp", node.getExp().apply(this)));
		linkList.add(new DirectLink("EOF", node.getEOF().apply(this)));
		return new GraphNode(indexer.getIndex(node), "Start", linkList);
	}
	
	/**
	 * The only case here that uses an immutable empty link list; the others allocate a fresh
	 * LinkedList.
	 */
	@Override
	public GraphNode caseEOF (EOF node) {
		return new GraphNode(indexer.getIndex(node), "EOF", Collections.<Link>emptyList());
	}
	
	/**
	 * Whitespace, identifier and string tokens keep their source text as a single TextLink; the
	 * other token cases below return leaves with no links.
	 */
	@Override
	public GraphNode caseTWhitespace (TWhitespace node) {
		List<Link> linkList = new LinkedList<Link>();
		linkList.add(new TextLink(node.getText()));
		return new GraphNode(indexer.getIndex(node), "TWhitespace", linkList);
	}
	
	@Override
	public GraphNode caseTSubset (TSubset node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TSubset", linkList);
	}
	
	@Override
	public GraphNode caseTSuperset (TSuperset node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TSuperset", linkList);
	}
	
	@Override
	public GraphNode caseTEmpty (TEmpty node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TEmpty", linkList);
	}
	
	@Override
	public GraphNode caseTGroup (TGroup node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TGroup", linkList);
	}
	
	@Override
	public GraphNode caseTModified (TModified node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TModified", linkList);
	}
	
	@Override
	public GraphNode caseTIdentifier (TIdentifier node) {
		List<Link> linkList = new LinkedList<Link>();
		linkList.add(new TextLink(node.getText()));
		return new GraphNode(indexer.getIndex(node), "TIdentifier", linkList);
	}
	
	@Override
	public GraphNode caseTString (TString node) {
		List<Link> linkList = new LinkedList<Link>();
		linkList.add(new TextLink(node.getText()));
		return new GraphNode(indexer.getIndex(node), "TString", linkList);
	}
	
	@Override
	public GraphNode caseTEq (TEq node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TEq", linkList);
	}
	
	@Override
	public GraphNode caseTNeq (TNeq node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TNeq", linkList);
	}
	
	@Override
	public GraphNode caseTNot (TNot node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TNot", linkList);
	}
	
	@Override
	public GraphNode caseTAnd (TAnd node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TAnd", linkList);
	}
	
	@Override
	public GraphNode caseTOr (TOr node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TOr", linkList);
	}
	
	@Override
	public GraphNode caseTLParen (TLParen node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TLParen", linkList);
	}
	
	@Override
	public GraphNode caseTRParen (TRParen node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TRParen", linkList);
	}
	
	@Override
	public GraphNode caseTComma (TComma node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TComma", linkList);
	}
	
	@Override
	public GraphNode caseTPercent (TPercent node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "TPercent", linkList);
	}
	
	@Override
	public GraphNode caseAEmptyExp (AEmptyExp node) {
		List<Link> linkList = new LinkedList<Link>();
		return new GraphNode(indexer.getIndex(node), "AEmptyExp", linkList);
	}
	
	/**
	 * From here on, production cases skip a null child, so an absent child leaves no link rather
	 * than a null entry. Children are visited in the listed order, which fixes the link order that
	 * equals and toString depend on.
	 */
	@Override
	public GraphNode caseAEmptySet (AEmptySet node) {
		List<Link> linkList = new LinkedList<Link>();
		if (node.getToken() != null) linkList.add(new DirectLink("Token", node.getToken().apply(this)));
		return new GraphNode(indexer.getIndex(node), "AEmptySet", linkList);
	}
	
	@Override
	public GraphNode caseAGroupModifiedPred (AGroupModifiedPred node) {
		List<Link> linkList = new LinkedList<Link>();
		if (node.getToken() != null) linkList.add(new DirectLink("Token", node.getToken().apply(this)));
		return new GraphNode(indexer.getIndex(node), "AGroupModifiedPred", linkList);
	}
	
	@Override
	public GraphNode caseASubsetSetOp (ASubsetSetOp node) {
		List<Link> linkList = new LinkedList<Link>();
		if (node.getToken() != null) linkList.add(new DirectLink("Token", node.getToken().apply(this)));
		return new GraphNode(indexer.getIndex(node), "ASubsetSetOp", linkList);
	}
	
	@Override
	public GraphNode caseAStringId (AStringId node) {
		List<Link> linkList = new LinkedList<Link>();
		if (node.getString() != null) linkList.add(new DirectLink("String", node.getString().apply(this)));
		return new GraphNode(indexer.getIndex(node), "AStringId", linkList);
	}
	
	@Override
	public GraphNode caseANeqOp (ANeqOp node) {
		List<Link> linkList = new LinkedList<Link>();
		if (node.getToken() != null) linkList.add(new DirectLink("Token", node.getToken().apply(this)));
		return new GraphNode(indexer.getIndex(node), "ANeqOp", linkList);
	}
	
	/**
	 * Links appear as Id, Op, Set, and only for the children that are present.
	 */
	@Override
	public GraphNode caseATagPred (ATagPred node) {
		List<Link> linkList = new LinkedList<Link>();
		if (node.getId() != null) linkList.add(new DirectLink("Id", node.getId().apply(this)));
		if (node.getOp() != null) linkList.add(new DirectLink("Op", node.getOp().apply(this)));
		if (node.getSet() != null) linkList.add(new DirectLink("Set", node.getSet().apply(this)));
		return new GraphNode(indexer.getIndex(node), "ATagPred", linkList);
	}
	
	@Override
	public GraphNode caseANotExp (ANotExp node) {
		List<Link> linkList = new LinkedList<Link>();
		if (node.getToken() != null) linkList.add(new DirectLink("Token", node.getToken().apply(this)));
		if (node.getExp() != null) linkList.add(new DirectLink("Exp", node.getExp().apply(this)));
		return new GraphNode(indexer.getIndex(node), "ANotExp", linkList);
	}
	
	@Override
	public GraphNode caseAIdName (AIdName node) {
		List<Link> linkList = new LinkedList<Link>();
		if (node.getId() != null) linkList.add(new DirectLink("Id", node.getId().apply(this)));
		return new GraphNode(indexer.getIndex(node), "AIdName", linkList);
	}
	
	@Override
	public GraphNode caseAEqSetOp (AEqSetOp node) {
		List<Link> linkList = new LinkedList<Link>();
		if (node.getToken() != null) linkList.add(new DirectLink("Token", node.getToken().apply(this)));
		return new GraphNode(indexer.getIndex(node), "AEqSetOp", linkList);
	}
	
	@Override
	public GraphNode caseASupersetSetOp (ASupersetSetOp node) {
		List<Link> linkList = new LinkedList<Link>();
		if (node.getToken() != null) linkList.add(new DirectLink("Token", node.getToken().apply(this)));
		return new GraphNode(indexer.getIndex(node), "ASupersetSetOp", linkList);
	}
	
	@Override
	public GraphNode caseAPredExp (APredExp node) {
		List<Link> linkList = new LinkedList<Link>();
		if (node.getPred() != null) linkList.add(new DirectLink("Pred", node.getPred().apply(this)));
		return new GraphNode(indexer.getIndex(node), "APredExp", linkList);
	}
	
	@Override
	public GraphNode caseAModifiedPred (AModifiedPred node) {
		List<Link> linkList = new LinkedList<Link>();
		if (node.getToken() != null) linkList.add(new DirectLink("Token", node.getToken().apply(this)));
		return new GraphNode(indexer.getIndex(node), "AModifiedPred", linkList);
	}
	
	@Override
	public GraphNode caseAPercentName (APercentName node) {
		List<Link> linkList = new LinkedList<Link>();
		if (node.getToken() != null) linkList.add(new DirectLink("Token", node.getToken().apply(this)));
		if (node.getId() != null) linkList.add(new DirectLink("Id", node.getId().apply(this)));
		return new GraphNode(indexer.getIndex(node), "APercentName", linkList);
	}
	
	@Override
	public GraphNode caseANeqSetOp (ANeqSetOp node) {
		List<Link> linkList = new LinkedList<Link>();
		if (node.getToken() != null) linkList.add(new DirectLink("Token", node.getToken().apply(this)));
		return new GraphNode(indexer.getIndex(node), "ANeqSetOp", linkList);
	}
	
	/**
	 * Names is always added, even when the list is empty, with each name child graphed in getNames
	 * order into one MultiLink.
	 */
	@Override
	public GraphNode caseANonemptySet (ANonemptySet node) {
		List<Link> linkList = new LinkedList<Link>();
		List<GraphNode> nodeList = new LinkedList<GraphNode>();
		for (PName child : node.getNames()) {
			nodeList.add(child.apply(this));
		}
		linkList.add(new MultiLink("Names", nodeList));
		return new GraphNode(indexer.getIndex(node), "ANonemptySet", linkList);
	}
	
	@Override
	public GraphNode caseAId (AId node) {
		List<Link> linkList = new LinkedList<Link>();
		if (node.getIdentifier() != null) linkList.add(new DirectLink("Identifier", node.getIdentifier().apply(this)));
		return new GraphNode(indexer.getIndex(node), "AId", linkList);
	}
	
	/**
	 * The operator token is linked before both operands, so the layout is Token, Left, Right;
	 * AAndExp below uses the same order.
	 */
	@Override
	public GraphNode caseAOrExp (AOrExp node) {
		List<Link> linkList = new LinkedList<Link>();
		if (node.getToken() != null) linkList.add(new DirectLink("Token", node.getToken().apply(this)));
		if (node.getLeft() != null) linkList.add(new DirectLink("Left", node.getLeft().apply(this)));
		if (node.getRight() != null) linkList.add(new DirectLink("Right", node.getRight().apply(this)));
		return new GraphNode(indexer.getIndex(node), "AOrExp", linkList);
	}
	
	@Override
	public GraphNode caseAGroupPred (AGroupPred node) {
		List<Link> linkList = new LinkedList<Link>();
		if (node.getToken() != null) linkList.add(new DirectLink("Token", node.getToken().apply(this)));
		if (node.getOp() != null) linkList.add(new DirectLink("Op", node.getOp().apply(this)));
		if (node.getName() != null) linkList.add(new DirectLink("Name", node.getName().apply(this)));
		return new GraphNode(indexer.getIndex(node), "AGroupPred", linkList);
	}
	
	@Override
	public GraphNode caseAEqOp (AEqOp node) {
		List<Link> linkList = new LinkedList<Link>();
		if (node.getToken() != null) linkList.add(new DirectLink("Token", node.getToken().apply(this)));
		return new GraphNode(indexer.getIndex(node), "AEqOp", linkList);
	}
	
	@Override
	public GraphNode caseAAndExp (AAndExp node) {
		List<Link> linkList = new LinkedList<Link>();
		if (node.getToken() != null) linkList.add(new DirectLink("Token", node.getToken().apply(this)));
		if (node.getLeft() != null) linkList.add(new DirectLink("Left", node.getLeft().apply(this)));
		if (node.getRight() != null) linkList.add(new DirectLink("Right", node.getRight().apply(this)));
		return new GraphNode(indexer.getIndex(node), "AAndExp", linkList);
	}
	
}
