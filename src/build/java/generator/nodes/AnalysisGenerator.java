/*
 * Produces, as strings of Java source, the visitor interfaces of the analysis package, their
 * fallback adapters and the two depth-first walkers, all shaped by the productions, alternatives
 * and tokens of one NodeSpec. NodeGenerator calls one package-visible method per class and writes
 * each returned text to a file; nothing here touches the file system. header builds the package
 * line and node imports that every text begins with. visitor and adapter serve all four visitor
 * flavours by taking the return type and the extra parameter as plain text. depthFirstAdapter
 * emits subclasses of the generated AnalysisAdapter.
 */
package generator.nodes;

import static generator.nodes.NodeGenerator.camel;

import generator.nodes.NodeSpec.Alt;
import generator.nodes.NodeSpec.Child;
import generator.nodes.NodeSpec.Production;
import generator.nodes.NodeSpec.TokenDef;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Writes the visitor interfaces of the analysis package, their adapters, which send every case to
 * the default of its production and on to defaultNode, and the depth-first walkers.
 */
class AnalysisGenerator {

	/**
	 * Only read here; each method iterates alternatives, productions and tokens in specification
	 * order, so the generated members follow that order.
	 */
	private final NodeSpec spec;

	AnalysisGenerator(NodeSpec spec) {
		this.spec = spec;
	}

	/** Imports of every node class a visitor names, plus extra ones. */
	private String header(boolean productions, String... extra) {
		// The TreeSet drops duplicate names and sorts the import lines alphabetically, so output
		// is stable for the same specification.
		Set<String> names = new TreeSet<String>();
		for (Alt a : spec.alts()) {
			names.add(a.name);
		}
		// Node, Token and production names appear only in signatures of the in/out slots, the
		// adapters and the walkers, so the plain Answer, Question and QuestionAnswer interfaces do
		// not import them.
		if (productions) {
			for (Production p : spec.productions) {
				names.add(p.name);
			}
			names.add("Node");
			names.add("Token");
		}
		for (TokenDef t : spec.tokens) {
			names.add(t.name);
		}
		// EOF and Start are framework classes that the specification does not list, yet every
		// visitor has caseStart and caseEOF, so they are added here.
		names.add("EOF");
		names.add("Start");
		StringBuilder sb = new StringBuilder();
		sb.append("package ").append(spec.analysisPackage).append(";\n\n");
		for (String n : names) {
			sb.append("import ").append(spec.nodePackage).append(".").append(n).append(";\n");
		}
		// Extra imports, such as java.util.Hashtable for the in/out tables, form a second block
		// after the node imports.
		if (extra.length > 0) {
			sb.append("\n");
			for (String e : extra) {
				sb.append("import ").append(e).append(";\n");
			}
		}
		sb.append("\n");
		return sb.toString();
	}

	/**
	 * A visitor interface.
	 * @param type the interface with its type parameters
	 * @param ret the return type of the case methods
	 * @param arg the extra parameter, or empty
	 */
	private String visitor(String doc, String type, String ret, String arg, boolean inOut) {
		// inOut decides both the import set and whether the in/out slot methods appear, because
		// those methods take Node.
		StringBuilder sb = new StringBuilder(header(inOut));
		sb.append("/**\n * ").append(doc).append("\n */\n");
		sb.append("public interface ").append(type).append("\n{\n");
		if (inOut) {
			sb.append("\tObject getIn(Node node);\n\n\tvoid setIn(Node node, Object o);\n\n");
			sb.append("\tObject getOut(Node node);\n\n\tvoid setOut(Node node, Object o);\n\n");
		}
		// arg is appended right after " node", so when non-empty it must begin with a comma; for
		// Question it is ", Q question", giving caseX(X node, Q question).
		sb.append("\t").append(ret).append(" caseStart(Start node").append(arg).append(");\n");
		// Each alternative and token gets a method named case plus its class name, the same name
		// appendApply in NodeGenerator writes into the caller.caseX calls of node classes.
		for (Alt a : spec.alts()) {
			sb.append("\n\t").append(ret).append(" case").append(a.name).append("(").append(a.name).append(" node").append(arg)
					.append(");\n");
		}
		for (TokenDef t : spec.tokens) {
			sb.append("\n\t").append(ret).append(" case").append(t.name).append("(").append(t.name).append(" node").append(arg)
					.append(");\n");
		}
		sb.append("\n\t").append(ret).append(" caseEOF(EOF node").append(arg).append(");\n");
		sb.append("}\n");
		return sb.toString();
	}

	String analysis() {
		return visitor("Visitor with one case per node class, per token and for end of input, and in/out slots for values "
				+ "attached to nodes during a pass.", "Analysis", "void", "", true);
	}

	String answer() {
		return visitor("Visitor whose cases return a value of type A.", "Answer<A>", "A", "", false);
	}

	String question() {
		return visitor("Visitor whose cases take a value of type Q.", "Question<Q>", "void", ", Q question", false);
	}

	String questionAnswer() {
		return visitor("Visitor whose cases take a value of type Q and return a value of type A.", "QuestionAnswer<Q, A>",
				"A", ", Q question", false);
	}

	/**
	 * An adapter: each case goes to the default of its production, each token case and EOF to
	 * defaultToken, and all defaults to defaultNode, which does nothing or returns null.
	 */
	private String adapter(String doc, String type, String iface, String ret, String param, String arg, boolean inOut) {
		// Only the Analysis adapter carries the in/out tables and needs Hashtable; every adapter
		// imports productions, Node and Token because its default methods name them.
		StringBuilder sb = new StringBuilder(inOut ? header(true, "java.util.Hashtable") : header(true));
		// For void visitors the forwarding calls are plain statements; otherwise r prefixes them
		// with return, so caseX returns defaultP(node), which returns defaultNode(node), which is
		// null unless overridden.
		boolean isVoid = ret.equals("void");
		String r = isVoid ? "" : "return ";
		sb.append("/**\n * ").append(doc).append("\n */\n");
		sb.append("public class ").append(type).append(" implements ").append(iface).append("\n{\n");
		if (inOut) {
			sb.append(Templates.ANALYSIS_IN_OUT).append("\n");
		}
		// param is the declared extra parameter, such as ", Q question", and arg the forwarded
		// argument, such as ", question"; the two must be empty together or set together for the
		// generated calls to match their signatures.
		sb.append("\tpublic ").append(ret).append(" defaultNode(Node node").append(param).append(")\n\t{\n");
		// defaultNode has an empty body for void visitors and returns null otherwise; overriding
		// it alone catches every case.
		sb.append(isVoid ? "" : "\t\treturn null;\n").append("\t}\n\n");
		sb.append("\tpublic ").append(ret).append(" defaultToken(Token token").append(param).append(")\n\t{\n\t\t").append(r)
				.append("defaultNode(token").append(arg).append(");\n\t}\n\n");
		// Start belongs to no production, so its case skips the production level and goes straight
		// to defaultNode.
		sb.append("\t@Override\n\tpublic ").append(ret).append(" caseStart(Start node").append(param).append(")\n\t{\n\t\t")
				.append(r).append("defaultNode(node").append(arg).append(");\n\t}\n");
		for (Production p : spec.productions) {
			sb.append("\n\tpublic ").append(ret).append(" default").append(p.name).append("(").append(p.name).append(" node")
					.append(param).append(")\n\t{\n\t\t").append(r).append("defaultNode(node").append(arg).append(");\n\t}\n");
			// Each alternative forwards to the default method of the production that owns it, so
			// overriding defaultP covers all of P's alternatives at once.
			for (Alt a : p.alts) {
				sb.append("\n\t@Override\n\tpublic ").append(ret).append(" case").append(a.name).append("(").append(a.name)
						.append(" node").append(param).append(")\n\t{\n\t\t").append(r).append("default").append(p.name)
						.append("(node").append(arg).append(");\n\t}\n");
			}
		}
		for (TokenDef t : spec.tokens) {
			sb.append("\n\t@Override\n\tpublic ").append(ret).append(" case").append(t.name).append("(").append(t.name)
					.append(" node").append(param).append(")\n\t{\n\t\t").append(r).append("defaultToken(node").append(arg)
					.append(");\n\t}\n");
		}
		// End of input shares the token route, so an override of defaultToken sees EOF as well as
		// every token.
		sb.append("\n\t@Override\n\tpublic ").append(ret).append(" caseEOF(EOF node").append(param).append(")\n\t{\n\t\t")
				.append(r).append("defaultToken(node").append(arg).append(");\n\t}\n");
		sb.append("}\n");
		return sb.toString();
	}

	String analysisAdapter() {
		// The embedded "\n * " keeps the second line of the generated Javadoc inside the comment
		// block.
		return adapter("Analysis in which every case falls back to the default of its production, tokens to defaultToken, "
				+ "and all of them to defaultNode,\n * which does nothing. Nothing here visits children.", "AnalysisAdapter",
				"Analysis", "void", "", "", true);
	}

	String answerAdapter() {
		return adapter("Answer in which every case falls back to the default of its production, tokens to defaultToken, "
				+ "and all of them to defaultNode,\n * which returns null.", "AnswerAdapter<A>", "Answer<A>", "A", "", "", false);
	}

	String questionAdapter() {
		return adapter("Question in which every case falls back to the default of its production, tokens to defaultToken, "
				+ "and all of them to defaultNode,\n * which does nothing.", "QuestionAdapter<Q>", "Question<Q>", "void",
				", Q question", ", question", false);
	}

	String questionAnswerAdapter() {
		return adapter("QuestionAnswer in which every case falls back to the default of its production, tokens to "
				+ "defaultToken, and all of them to\n * defaultNode, which returns null.", "QuestionAnswerAdapter<Q, A>",
				"QuestionAnswer<Q, A>", "A", ", Q question", ", question", false);
	}

	/**
	 * A walker that visits every child, tokens included, between the in and out hooks of its
	 * parent: in field order, or in reverse order.
	 */
	String depthFirstAdapter(boolean reversed) {
		String name = reversed ? "ReversedDepthFirstAdapter" : "DepthFirstAdapter";
		// ArrayList and List are imported only when some alternative has a list child, since only
		// list children produce the copy loop below.
		boolean lists = false;
		for (Alt a : spec.alts()) {
			for (Child c : a.children) {
				lists |= c.isList();
			}
		}
		StringBuilder sb = new StringBuilder(lists ? header(true, "java.util.ArrayList", "java.util.List") : header(true));
		sb.append("/**\n * Walks the tree depth first and visits each node's children in ")
				.append(reversed ? "the reverse of their field order" : "field order")
				.append(". Every case method\n * wraps the walk in its in and out hooks, so inX fires before any descendant and outX fires after\n")
				.append(" * all of them.\n */\n");
		sb.append("public class ").append(name).append(" extends AnalysisAdapter\n{\n");
		sb.append("\tpublic void inStart(Start node)\n\t{\n\t\tdefaultIn(node);\n\t}\n\n");
		sb.append("\tpublic void outStart(Start node)\n\t{\n\t\tdefaultOut(node);\n\t}\n\n");
		// defaultIn and defaultOut are empty; they are the last step of every inX and outX chain,
		// so overriding them hooks every node.
		sb.append("\tpublic void defaultIn(@SuppressWarnings(\"unused\") Node node)\n\t{\n\t}\n\n");
		sb.append("\tpublic void defaultOut(@SuppressWarnings(\"unused\") Node node)\n\t{\n\t}\n\n");
		// caseStart walks the root child and then EOF, or EOF first when reversed, between inStart
		// and outStart.
		sb.append("\t@Override\n\tpublic void caseStart(Start node)\n\t{\n\t\tinStart(node);\n");
		// The root getter comes from the start name through camel, e.g. a start name first_exp
		// gives node.getFirstExp().
		String rootGet = "get" + camel(spec.startName) + "()";
		if (reversed) {
			sb.append("\t\tnode.getEOF().apply(this);\n\t\tnode.").append(rootGet).append(".apply(this);\n");
		} else {
			sb.append("\t\tnode.").append(rootGet).append(".apply(this);\n\t\tnode.getEOF().apply(this);\n");
		}
		sb.append("\t\toutStart(node);\n\t}\n");
		for (Production p : spec.productions) {
			for (Alt a : p.alts) {
				// inX and outX go to defaultInP and defaultOutP of the owning production, which go
				// on to defaultIn and defaultOut, so a hook can be overridden at any of three
				// levels.
				sb.append("\n\tpublic void in").append(a.name).append("(").append(a.name).append(" node)\n\t{\n\t\tdefaultIn")
						.append(p.name).append("(node);\n\t}\n");
				sb.append("\n\tpublic void out").append(a.name).append("(").append(a.name).append(" node)\n\t{\n\t\tdefaultOut")
						.append(p.name).append("(node);\n\t}\n");
				sb.append("\n\t@Override\n\tpublic void case").append(a.name).append("(").append(a.name).append(" node)\n\t{\n");
				sb.append("\t\tin").append(a.name).append("(node);\n");
				// Reversing a copy leaves the alternative's own child list in specification order
				// for every later use.
				List<Child> children = new ArrayList<Child>(a.children);
				if (reversed) {
					Collections.reverse(children);
				}
				for (Child c : children) {
					String get = "get" + camel(c.name) + "()";
					if (c.isList()) {
						// The generated loop iterates over a new ArrayList, so changes a visitor
						// makes to the node's list during the walk do not change which elements
						// this loop visits; the reversed form indexes that copy from the end.
						sb.append("\t\t{\n\t\t\tList<").append(c.type).append("> copy = new ArrayList<").append(c.type)
								.append(">(node.").append(get).append(");\n");
						if (reversed) {
							sb.append("\t\t\tfor(int i = copy.size() - 1; i >= 0; i--)\n\t\t\t{\n\t\t\t\tcopy.get(i).apply(this);\n\t\t\t}\n");
						} else {
							sb.append("\t\t\tfor(").append(c.type).append(" e : copy)\n\t\t\t{\n\t\t\t\te.apply(this);\n\t\t\t}\n");
						}
						sb.append("\t\t}\n");
					} else {
						// A single child may be null, for instance an optional one, so the
						// generated code applies the visitor only when it is present.
						sb.append("\t\t{\n\t\t\t").append(c.type).append(" temp = node.").append(get).append(";\n");
						sb.append("\t\t\tif(temp != null)\n\t\t\t{\n\t\t\t\ttemp.apply(this);\n\t\t\t}\n\t\t}\n");
					}
				}
				// The out hook comes after every child has been walked, so outX runs only once all
				// descendants are finished.
				sb.append("\t\tout").append(a.name).append("(node);\n\t}\n");
			}
		}
		for (Production p : spec.productions) {
			sb.append("\n\tpublic void defaultIn").append(p.name).append("(").append(p.name)
					.append(" node)\n\t{\n\t\tdefaultIn(node);\n\t}\n");
			// The caseX overrides above never call defaultP, so it is emptied and made final;
			// per-production hooks of a walker go through defaultInP and defaultOutP.
			sb.append("\n\t@Override\n\tpublic final void default").append(p.name).append("(").append(p.name)
					.append(" node)\n\t{\n\t\t// Do nothing\n\t}\n");
			sb.append("\n\tpublic void defaultOut").append(p.name).append("(").append(p.name)
					.append(" node)\n\t{\n\t\tdefaultOut(node);\n\t}\n");
		}
		sb.append("}\n");
		return sb.toString();
	}
}
