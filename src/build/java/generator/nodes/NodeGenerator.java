/*
 * Turns a NodeSpec read from a specification file into Java sources for the node and analysis
 * packages, writing each class below the output directory unless a file with the same package path
 * already exists below the source directory. main reads the specification, builds one generator
 * and calls generate, which writes in a fixed order: template framework classes, Start and the two
 * tag enums, one class per token, then per production its abstract class, its kind enum when it
 * has one and its alternative classes through AltWriter, and last the texts from
 * AnalysisGenerator. The written and skipped counters are the only state that changes and feed the
 * summary line. The static naming and import helpers are package-visible; AnalysisGenerator
 * imports camel statically.
 */
package generator.nodes;

import generator.nodes.NodeSpec.Alt;
import generator.nodes.NodeSpec.Attr;
import generator.nodes.NodeSpec.Child;
import generator.nodes.NodeSpec.Production;
import generator.nodes.NodeSpec.TokenDef;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Writes the node classes and the visitors of the analysis package from a node specification
 * (<code>src/build/specs/compiler.nodes</code>). A class whose source file already exists in the
 * source directory is not written: the existing file is used as it is.
 * <p>
 * Written are the framework (Node, NodeInterface, NodeList, the filters, Token, EOF, Start,
 * TokenEnum, NodeEnum, TreeInvariantException), one class per token, one abstract class per
 * production, one final class per alternative, an E enum per production with several
 * alternatives, and Analysis, Answer, Question, QuestionAnswer with their adapters and the two
 * depth-first walkers.
 */
public class NodeGenerator {

	/**
	 * @param args the specification file, the source directory (src/main/java) and the output
	 *            directory of generated sources
	 * @throws IOException if a file cannot be read or written
	 */
	public static void main(String[] args) throws IOException {
		// Exactly three arguments are required: specification file, existing source root and
		// output root; any other count prints the usage line and exits with status 2.
		if (args.length != 3) {
			System.err.println("usage: NodeGenerator SPEC SRC_MAIN_JAVA OUT");
			System.exit(2);
		}
		// The whole specification is read before anything is written, so an unknown declaration
		// makes NodeSpec.read throw before any file is created.
		NodeGenerator g = new NodeGenerator(NodeSpec.read(new File(args[0])), new File(args[1]), new File(args[2]));
		g.generate();
		System.out.println(new File(args[0]).getName() + ": " + g.written + " files written, " + g.skipped
				+ " existing files kept");
	}

	final NodeSpec spec;
	private final File src;
	private final File out;
	/**
	 * Counts calls of write: written when a file is produced, skipped when an existing source file
	 * takes its place.
	 */
	private int written;
	private int skipped;

	NodeGenerator(NodeSpec spec, File src, File out) {
		this.spec = spec;
		this.src = src;
		this.out = out;
	}

	void generate() throws IOException {
		String n = spec.nodePackage;
		// Framework classes come from fixed template text in which only the two package names are
		// substituted.
		write(n, "Node", template(Templates.NODE));
		write(n, "NodeInterface", template(Templates.NODE_INTERFACE));
		write(n, "NodeFilter", template(Templates.NODE_FILTER));
		write(n, "SubTypeFilter", template(Templates.SUB_TYPE_FILTER));
		write(n, "GuardedSubTypeFilter", template(Templates.GUARDED_SUB_TYPE_FILTER));
		write(n, "TreeInvariantException", template(Templates.TREE_INVARIANT_EXCEPTION));
		write(n, "NodeList", template(Templates.NODE_LIST));
		write(n, "Token", template(Templates.TOKEN));
		write(n, "EOF", template(Templates.EOF));
		// Start, TokenEnum and NodeEnum depend on the specification's start symbol, tokens and
		// productions, so they are built by code rather than from templates.
		write(n, "Start", start());
		write(n, "TokenEnum", tokenEnum());
		write(n, "NodeEnum", nodeEnum());
		for (TokenDef t : spec.tokens) {
			write(n, t.name, token(t));
		}
		for (Production p : spec.productions) {
			write(n, p.name, production(p));
			// hasKind holds for a production with several alternatives, or with a single
			// alternative that carries a constant; only then does it get an E enum, built from its
			// alternatives' constants.
			if (p.hasKind()) {
				write(n, p.enumName(), enumeration(p));
			}
			for (Alt a : p.alts) {
				write(n, a.name, new AltWriter(this, a).write());
			}
		}
		AnalysisGenerator analysis = new AnalysisGenerator(spec);
		String an = spec.analysisPackage;
		write(an, "Analysis", analysis.analysis());
		write(an, "AnalysisAdapter", analysis.analysisAdapter());
		write(an, "Answer", analysis.answer());
		write(an, "AnswerAdapter", analysis.answerAdapter());
		write(an, "Question", analysis.question());
		write(an, "QuestionAdapter", analysis.questionAdapter());
		write(an, "QuestionAnswer", analysis.questionAnswer());
		write(an, "QuestionAnswerAdapter", analysis.questionAnswerAdapter());
		write(an, "DepthFirstAdapter", analysis.depthFirstAdapter(false));
		write(an, "ReversedDepthFirstAdapter", analysis.depthFirstAdapter(true));
	}

	private String template(String text) {
		// Templates mark the node package with %NODE% and the analysis package with %ANALYSIS%;
		// every occurrence of each is replaced.
		return text.replace("%NODE%", spec.nodePackage).replace("%ANALYSIS%", spec.analysisPackage);
	}

	private void write(String pkg, String name, String text) throws IOException {
		// The same relative path is tried against both roots, e.g. package a.b and name Start give
		// a/b/Start.java.
		String path = pkg.replace('.', '/') + "/" + name + ".java";
		File file = new File(out, path);
		// A class already present in the source directory wins: any generated copy in the output
		// directory is deleted so the two cannot be compiled side by side, and nothing is written.
		if (new File(src, path).exists()) {
			// A copy left by an earlier build would clash with the existing class.
			Files.deleteIfExists(file.toPath());
			skipped++;
			return;
		}
		// mkdirs creates the package directories on first use; Files.write replaces any earlier
		// content of the file.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		written++;
	}

	// ---------------------------------------------------------------------------------------------
	// Names

	/** first_exp gives FirstExp; is_synthetic gives Synthetic. */
	static String camel(String name) {
		// Only a leading is_ is dropped; camel("is_synthetic") gives "synthetic", whose one part
		// becomes Synthetic.
		if (name.startsWith("is_")) {
			name = name.substring(3);
		}
		StringBuilder sb = new StringBuilder();
		// Empty parts from leading, trailing or doubled underscores are skipped, so "first__exp"
		// still gives FirstExp.
		for (String part : name.split("_")) {
			if (!part.isEmpty()) {
				sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
			}
		}
		return sb.toString();
	}

	static String field(String name) {
		// Wraps a name in underscores, e.g. name gives _name_, the same field form Start uses for
		// its children.
		return "_" + name + "_";
	}

	static String tokenConstant(String tokenName) {
		// Drops the first character and uppercases the rest, e.g. a token named TPlus gives PLUS;
		// the name must be at least one character long.
		return tokenName.substring(1).toUpperCase();
	}

	static String nodeConstant(Production p) {
		// Drops the first character, uppercases and prefixes one underscore, e.g. production PExp
		// gives _EXP; the same helper feeds both NodeEnum and each production's kindNode, so the
		// two always agree.
		return "_" + p.name.substring(1).toUpperCase();
	}

	/** The analysis imports every class file of a node package starts with. */
	String analysisImports() {
		// These are the four visitor types named by the apply methods appendApply writes.
		String a = spec.analysisPackage;
		return "import " + a + ".Analysis;\nimport " + a + ".Answer;\nimport " + a + ".Question;\nimport " + a
				+ ".QuestionAnswer;\n";
	}

	/** The imports a type text needs: attribute types named in the specification and java.util. */
	void importsOf(String type, Set<String> imports) {
		// Splitting on non-identifier characters turns Map<String, List<Foo>> into Map, String,
		// List and Foo; spec imports are checked before java.util, and a word matching neither,
		// like String, adds nothing.
		for (String word : type.split("[^A-Za-z0-9_]+")) {
			if (spec.imports.containsKey(word)) {
				imports.add(spec.imports.get(word));
			} else if (JAVA_UTIL.contains(word)) {
				imports.add("java.util." + word);
			}
		}
	}

	/**
	 * Only these java.util simple names are recognised; any other library type used in an
	 * attribute needs an import line in the specification.
	 */
	private static final Set<String> JAVA_UTIL = new TreeSet<String>(List.of("ArrayList", "Collection", "EnumSet",
			"HashMap", "HashSet", "LinkedHashMap", "LinkedHashSet", "LinkedList", "List", "ListIterator", "Map", "Set",
			"TreeMap", "TreeSet"));

	/**
	 * Expects the order newImports gives, project imports first: one blank line is put before the
	 * first java import, and only when some project import already precedes it.
	 */
	static String importBlock(Set<String> imports) {
		StringBuilder sb = new StringBuilder();
		boolean javaStarted = false;
		for (String i : imports) {
			if (i.startsWith("java.") && !javaStarted) {
				javaStarted = true;
				if (sb.length() > 0) {
					sb.append("\n");
				}
			}
			sb.append("import ").append(i).append(";\n");
		}
		return sb.toString();
	}

	/** Sorts project imports before java ones. */
	static Set<String> newImports() {
		// Every java.* name sorts after every other name, ties are broken by plain string order,
		// e.g. x.y.Z comes before java.util.Map; equal strings compare as 0, so duplicate imports
		// collapse.
		return new TreeSet<String>((x, y) -> {
			boolean jx = x.startsWith("java.");
			boolean jy = y.startsWith("java.");
			if (jx != jy) {
				return jx ? 1 : -1;
			}
			return x.compareTo(y);
		});
	}

	// ---------------------------------------------------------------------------------------------
	// Framework classes that depend on the specification

	private String start() {
		String type = spec.startType;
		String f = spec.startName;
		String g = camel(f);
		StringBuilder sb = new StringBuilder();
		sb.append("package ").append(spec.nodePackage).append(";\n\n");
		sb.append(analysisImports()).append("\n");
		sb.append("import java.util.Collection;\nimport java.util.Map;\n\n");
		// The generated Javadoc is split over two appends, so the " * " prefix on the second line
		// keeps it inside the comment.
		sb.append("/**\n * Tree root pairing the ").append(type).append(" with its EOF token. Both must be non-null while the\n");
		sb.append(" * optional invariant holds.\n */\n");
		sb.append("public final class Start extends Node\n{\n");
		sb.append("\tprivate ").append(type).append(" _").append(f).append("_;\n");
		sb.append("\tprivate EOF _eof_;\n\n");
		sb.append("\tpublic Start()\n\t{\n\t}\n\n");
		// The parameters share the field names, hence the hiding suppression; the body goes
		// through the setters so parent links and invariant checks apply during construction.
		sb.append("\tpublic Start(\n\t\t@SuppressWarnings(\"hiding\") ").append(type).append(" _").append(f)
				.append("_,\n\t\t@SuppressWarnings(\"hiding\") EOF _eof_)\n\t{\n");
		sb.append("\t\tset").append(g).append("(_").append(f).append("_);\n\t\tsetEOF(_eof_);\n\t}\n\n");
		sb.append("\t@Override\n\tpublic Start clone()\n\t{\n\t\treturn new Start(\n\t\t\tcloneNode(this._").append(f)
				.append("_),\n\t\t\tcloneNode(this._eof_));\n\t}\n\n");
		// The map entry for this Start is put after both children are cloned, so the children's
		// own entries come first.
		sb.append("\t@Override\n\tpublic Start clone(Map<Node, Node> oldToNewMap)\n\t{\n\t\tStart node = new Start(\n\t\t\tcloneNode(this._")
				.append(f).append("_, oldToNewMap),\n\t\t\tcloneNode(this._eof_, oldToNewMap));\n\t\toldToNewMap.put(this, node);\n\t\treturn node;\n\t}\n\n");
		sb.append("\t@Override\n\tpublic String toString()\n\t{\n\t\treturn \"\"\n\t\t\t+ toString(this._").append(f)
				.append("_)\n\t\t\t+ toString(this._eof_);\n\t}\n\n");
		sb.append("\t@Override\n\tpublic NodeEnum kindNode()\n\t{\n\t\treturn NodeEnum._START_;\n\t}\n\n");
		appendStartSlot(sb, type, "_" + f + "_", g);
		appendStartSlot(sb, "EOF", "_eof_", "EOF");
		// Children are matched by identity; the matching field is cleared and, when the optional
		// invariant is on, a TreeInvariantException names the getter that is now null.
		sb.append("\t@Override\n\tvoid removeChild(Node child)\n\t{\n");
		for (String[] s : new String[][] { { "_" + f + "_", g }, { "_eof_", "EOF" } }) {
			sb.append("\t\tif(this.").append(s[0]).append(" == child)\n\t\t{\n\t\t\tthis.").append(s[0])
					.append(" = null;\n\t\t\tif(this.is_optional_invariant)\n\t\t\t{\n")
					.append("\t\t\t\tthrow new TreeInvariantException(this, \".get").append(s[1])
					.append("() is null\");\n\t\t\t}\n\t\t\treturn;\n\t\t}\n\n");
		}
		sb.append("\t\tthrow new RuntimeException(\"Not a child.\");\n\t}\n\n");
		// Replacing goes through the setters, so the new child is detached from any previous
		// parent and gets this Start as its parent.
		sb.append("\t@Override\n\tvoid replaceChild(Node oldChild, Node newChild)\n\t{\n");
		sb.append("\t\tif(this._").append(f).append("_ == oldChild)\n\t\t{\n\t\t\tset").append(g).append("((")
				.append(type).append(") newChild);\n\t\t\treturn;\n\t\t}\n\n");
		sb.append("\t\tif(this._eof_ == oldChild)\n\t\t{\n\t\t\tsetEOF((EOF) newChild);\n\t\t\treturn;\n\t\t}\n\n");
		sb.append("\t\tthrow new RuntimeException(\"Not a child.\");\n\t}\n\n");
		// This node is collected when the filter accepts it; a true guard stops the descent below
		// it; otherwise the root child and then EOF are searched.
		sb.append("\t@SuppressWarnings(\"unchecked\")\n\t@Override\n\tpublic <T extends NodeInterface> void getDescendants(Collection<T> collection, NodeFilter<T> filter)\n\t{\n");
		sb.append("\t\tif(filter.accept(this))\n\t\t{\n\t\t\tcollection.add((T) this);\n\t\t}\n");
		sb.append("\t\tif(filter.guard(this))\n\t\t{\n\t\t\treturn;\n\t\t}\n");
		sb.append("\t\tif(this._").append(f).append("_ != null)\n\t\t{\n\t\t\tthis._").append(f)
				.append("_.getDescendants(collection, filter);\n\t\t}\n");
		sb.append("\t\tif(this._eof_ != null)\n\t\t{\n\t\t\tthis._eof_.getDescendants(collection, filter);\n\t\t}\n\t}\n\n");
		sb.append("\t@SuppressWarnings(\"unchecked\")\n\t@Override\n\tpublic <T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter)\n\t{\n");
		sb.append("\t\tif(this._").append(f).append("_ != null && filter.accept(this._").append(f)
				.append("_))\n\t\t{\n\t\t\tcollection.add((T) this._").append(f).append("_);\n\t\t}\n");
		sb.append("\t\tif(this._eof_ != null && filter.accept(this._eof_))\n\t\t{\n\t\t\tcollection.add((T) this._eof_);\n\t\t}\n\t}\n\n");
		// With the invariant on, both children must be present; the current flag is then pushed
		// down to each child that exists.
		sb.append("\t@Override\n\tpublic void checkOptionalInvariant()\n\t{\n\t\tif(this.is_optional_invariant)\n\t\t{\n");
		sb.append("\t\t\tif(this._").append(f).append("_ == null)\n\t\t\t{\n\t\t\t\tthrow new TreeInvariantException(this, \".get")
				.append(g).append("() is null\");\n\t\t\t}\n");
		sb.append("\t\t\tif(this._eof_ == null)\n\t\t\t{\n\t\t\t\tthrow new TreeInvariantException(this, \".getEOF() is null\");\n\t\t\t}\n\t\t}\n");
		sb.append("\t\tif(this._").append(f).append("_ != null)\n\t\t{\n\t\t\tthis._").append(f)
				.append("_.setOptionalInvariant(this.is_optional_invariant);\n\t\t}\n");
		sb.append("\t\tif(this._eof_ != null)\n\t\t{\n\t\t\tthis._eof_.setOptionalInvariant(this.is_optional_invariant);\n\t\t}\n\t}\n\n");
		appendApply(sb, "Start");
		sb.append("}\n");
		return sb.toString();
	}

	/**
	 * Each setter first clears the old child's parent, then detaches the new node from its
	 * previous parent through removeChild before adopting it. With the invariant on and node null,
	 * the detach step is skipped and the else branch throws before the field is assigned, so the
	 * tree is left as it was.
	 */
	private static void appendStartSlot(StringBuilder sb, String type, String field, String g) {
		sb.append("\tpublic ").append(type).append(" get").append(g).append("()\n\t{\n\t\treturn this.").append(field)
				.append(";\n\t}\n\n");
		sb.append("\tpublic void set").append(g).append("(").append(type).append(" node)\n\t{\n");
		sb.append("\t\tif(this.").append(field).append(" != null && (node != null || !this.is_optional_invariant))\n\t\t{\n\t\t\tthis.").append(field)
				.append(".parent(null);\n\t\t}\n\n");
		sb.append("\t\tif(node != null)\n\t\t{\n\t\t\tif(node.parent() != null)\n\t\t\t{\n\t\t\t\tnode.parent().removeChild(node);\n\t\t\t}\n\n\t\t\tnode.parent(this);\n\t\t}\n");
		sb.append("\t\telse if(this.is_optional_invariant)\n\t\t{\n\t\t\tthrow new TreeInvariantException(this, \".get")
				.append(g).append("() is null\");\n\t\t}\n\n");
		sb.append("\t\tthis.").append(field).append(" = node;\n\t}\n\n");
	}

	/** The four apply methods calling the case method of class name. */
	static void appendApply(StringBuilder sb, String name) {
		sb.append("\t@Override\n\tpublic void apply(Analysis caller)\n\t{\n\t\tcaller.case").append(name).append("(this);\n\t}\n\n");
		sb.append("\t@Override\n\tpublic <A> A apply(Answer<A> caller)\n\t{\n\t\treturn caller.case").append(name)
				.append("(this);\n\t}\n\n");
		sb.append("\t@Override\n\tpublic <Q> void apply(Question<Q> caller, Q question)\n\t{\n\t\tcaller.case").append(name)
				.append("(this, question);\n\t}\n\n");
		sb.append("\t@Override\n\tpublic <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)\n\t{\n\t\treturn caller.case")
				.append(name).append("(this, question);\n\t}\n");
	}

	private String tokenEnum() {
		StringBuilder sb = new StringBuilder();
		sb.append("package ").append(spec.nodePackage).append(";\n\n");
		sb.append("/**\n * One constant per token class, as returned by its kindToken(), in lexer bit order: the ordinal of a\n");
		sb.append(" * constant is the token's bit in Lexer.TokenSet.\n */\n");
		sb.append("public enum TokenEnum\n{\n");
		// Constants follow specification token order, with _EOF_ last, so moving one token in the
		// specification shifts the ordinal of every constant after it.
		for (TokenDef t : spec.tokens) {
			sb.append("\t").append(tokenConstant(t.name)).append(",\n");
		}
		sb.append("\t_EOF_\n}\n");
		return sb.toString();
	}

	private String nodeEnum() {
		StringBuilder sb = new StringBuilder();
		sb.append("package ").append(spec.nodePackage).append(";\n\n");
		sb.append("/**\n * One tag per abstract node category, returned by kindNode.\n */\n");
		// _START_ and _TOKEN_ come first, then one constant per production in specification order.
		sb.append("public enum NodeEnum\n{\n\t_START_,\n\t_TOKEN_");
		for (Production p : spec.productions) {
			sb.append(",\n\t").append(nodeConstant(p));
		}
		sb.append("\n}\n");
		return sb.toString();
	}

	private String enumeration(Production p) {
		StringBuilder sb = new StringBuilder();
		sb.append("package ").append(spec.nodePackage).append(";\n\n");
		sb.append("/**\n * Kind tag returned by ").append(p.name).append(".kind").append(p.name).append("().\n */\n");
		sb.append("public enum ").append(p.enumName()).append("\n{\n");
		for (int i = 0; i < p.alts.size(); i++) {
			// A comma follows every constant but the last.
			sb.append("\t").append(p.alts.get(i).constant).append(i + 1 < p.alts.size() ? ",\n" : "\n");
		}
		sb.append("}\n");
		return sb.toString();
	}

	private String token(TokenDef t) {
		String c = t.name;
		StringBuilder sb = new StringBuilder();
		sb.append("package ").append(spec.nodePackage).append(";\n\n");
		sb.append(analysisImports()).append("\n");
		sb.append("import java.util.Map;\n\n");
		sb.append("@SuppressWarnings(\"nls\")\npublic final class ").append(c).append(" extends Token\n{\n");
		if (t.text != null) {
			// Backslashes are doubled before quotes are escaped, so the backslashes added for
			// quotes are not doubled again; e.g. text a"b becomes the literal "a\"b".
			String text = "\"" + t.text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
			// Fixed-text tokens override setText below to throw, so their constructors call
			// super.setText to set the text.
			sb.append("\tpublic ").append(c).append("()\n\t{\n\t\tsuper.setText(").append(text).append(");\n\t}\n\n");
			sb.append("\tpublic ").append(c).append("(int line, int pos)\n\t{\n\t\tsuper.setText(").append(text)
					.append(");\n\n\t\tsetLine(line);\n\t\tsetPos(pos);\n\t}\n\n");
			// super(token) runs first, then text, line and position are set from the given token.
			sb.append("\tpublic ").append(c).append("(Token token)\n\t{\n\t\tsuper(token);\n\t\tsuper.setText(").append(text)
					.append(");\n\t\tsetLine(token.getLine());\n\t\tsetPos(token.getPos());\n\t}\n\n");
			// A fixed-text clone needs only line and position; the constructor restores the text.
			sb.append("\t@Override\n\tpublic ").append(c).append(" clone()\n\t{\n\t\treturn new ").append(c)
					.append("(getLine(), getPos());\n\t}\n\n");
			sb.append("\t@Override\n\tpublic ").append(c).append(" clone(Map<Node, Node> oldToNewMap)\n\t{\n\t\t")
					.append(c).append(" token = new ").append(c).append("(getLine(), getPos());\n");
		} else {
			sb.append("\tpublic ").append(c).append("(String text)\n\t{\n\t\tsetText(text);\n\t}\n\n");
			sb.append("\tpublic ").append(c).append("(String text, int line, int pos)\n\t{\n\t\tsetText(text);\n\n")
					.append("\t\tsetLine(line);\n\t\tsetPos(pos);\n\t}\n\n");
			sb.append("\tpublic ").append(c).append("(String text, Token token)\n\t{\n\t\tsuper(token);\n")
					.append("\t\tsetText(text);\n\t\tsetLine(token.getLine());\n\t\tsetPos(token.getPos());\n\t}\n\n");
			sb.append("\t@Override\n\tpublic ").append(c).append(" clone()\n\t{\n\t\treturn new ").append(c)
					.append("(getText(), getLine(), getPos());\n\t}\n\n");
			sb.append("\t@Override\n\tpublic ").append(c).append(" clone(Map<Node, Node> oldToNewMap)\n\t{\n\t\t")
					.append(c).append(" token = new ").append(c).append("(getText(), getLine(), getPos());\n");
		}
		sb.append("\t\toldToNewMap.put(this, token);\n\t\treturn token;\n\t}\n\n");
		sb.append("\t@Override\n\tpublic TokenEnum kindToken()\n\t{\n\t\treturn TokenEnum.").append(tokenConstant(c))
				.append(";\n\t}\n\n");
		// Fixed-text tokens reject any later text change with a RuntimeException naming the class.
		if (t.text != null) {
			sb.append("\t@Override\n\tpublic void setText(@SuppressWarnings(\"hiding\") String text)\n\t{\n")
					.append("\t\tthrow new RuntimeException(\"Cannot change ").append(c).append(" text.\");\n\t}\n\n");
		}
		appendApply(sb, c);
		sb.append("}\n");
		return sb.toString();
	}

	private String production(Production p) {
		Set<String> imports = newImports();
		// Map is always needed for the clone(Map) signature; other imports come from the types of
		// the abstract members.
		imports.add("java.util.Map");
		for (String[] a : p.abstracts) {
			importsOf(a[0], imports);
		}
		StringBuilder sb = new StringBuilder();
		sb.append("package ").append(spec.nodePackage).append(";\n\n");
		sb.append(importBlock(imports)).append("\n");
		sb.append("@SuppressWarnings(\"nls\")\npublic abstract class ").append(p.name).append(" extends Node");
		if (!p.interfaces.isEmpty()) {
			sb.append(" implements ").append(String.join(", ", p.interfaces));
		}
		sb.append("\n{\n");
		sb.append("\t@Override\n\tpublic abstract ").append(p.name).append(" clone();\n\n");
		sb.append("\t@Override\n\tpublic abstract ").append(p.name).append(" clone(Map<Node, Node> oldToNewMap);\n\n");
		// Only productions for which hasKind holds declare kindP; their alternatives must then
		// return a constant of the E enum.
		if (p.hasKind()) {
			sb.append("\tpublic abstract ").append(p.enumName()).append(" kind").append(p.name).append("();\n\n");
		}
		// getToken is declared on every production, so each alternative class must supply one.
		sb.append("\tpublic abstract Token getToken();\n\n");
		for (String[] a : p.abstracts) {
			sb.append("\tpublic abstract ").append(a[0]).append(" ").append(a[1]).append("();\n\n");
		}
		sb.append("\t@Override\n\tpublic NodeEnum kindNode()\n\t{\n\t\treturn NodeEnum.").append(nodeConstant(p))
				.append(";\n\t}\n}\n");
		return sb.toString();
	}

	/**
	 * Checks that a getter of an alternative exists for every abstract member of its production.
	 */
	static boolean hasGetter(Alt a, String getter) {
		// Compares "get" plus camel of each child name, then each attribute name, with the getter;
		// because camel drops is_, an attribute is_synthetic matches getSynthetic.
		for (Child c : a.children) {
			if (("get" + camel(c.name)).equals(getter)) {
				return true;
			}
		}
		for (Attr at : a.attrs) {
			if (("get" + camel(at.name)).equals(getter)) {
				return true;
			}
		}
		return false;
	}
}
