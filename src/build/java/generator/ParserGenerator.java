/*
 * Builds an LALR(1) automaton from a grammar file, checks it against the parser sources already in
 * the tree, and writes Java source for the parser classes that have no file yet. main passes its
 * arguments to generate. The constructor indexes the existing StateN.java files by number. check
 * then fills the types map, compares tokens, lexer bits, every existing state and every call into
 * a state without a file, and throws if any mismatch was collected, so nothing is written after a
 * failed check. readDisplay supplies the token names that the generated error messages use, and
 * write runs last.
 */
package generator;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The typed LALR(1) parser generator. It builds the automaton of a grammar (see {@link Grammar}),
 * checks it against every <code>StateN.java</code> of the parser package in the source tree and
 * writes every state class and <code>State*</code>/<code>Reduce*</code> interface the source tree
 * lacks, never a file that exists.
 * <p>
 * The check compares each existing state with the computed one: number, kernel, header, each
 * token action in the code and in toString, each goto, each reduce lookahead set, LOOKAHEAD,
 * constructor arity, slot types and implemented interfaces; the arity and genericity that existing
 * callers expect of states without a file; the token order against <code>TokenIndex.java</code>
 * and the lexer bits against <code>Lexer.java</code>. Any difference fails the generation.
 */
public class ParserGenerator {

	/**
	 * Simple names in a Data type that imports() maps to java.util. Any other identifier not in
	 * NOT_NODES is imported from the node package.
	 */
	private static final Set<String> UTIL = Set.of("List", "LinkedList", "ArrayList", "Collection", "Set", "Map");

	/**
	 * Capitalized words in a production action that parser() imports from java.util. This set is
	 * wider than UTIL because action bodies may construct and iterate collections, not only name
	 * them.
	 */
	private static final Set<String> ACTION_UTIL = Set.of("List", "LinkedList", "ArrayList", "Collection", "Collections", "Set", "Map", "HashMap", "HashSet", "EnumSet", "Iterator", "Arrays");

	/**
	 * Identifiers in a Data type that imports() skips: the parser's own names, the wildcard
	 * keywords and the parts of a fully qualified java.util name.
	 */
	private static final Set<String> NOT_NODES = Set.of("Parser", "Data0", "Data1", "Data2", "Data3", "extends", "super", "java", "util");

	private final Grammar g;

	/**
	 * Built from g in the constructor. kernels.size() is the number of states, and every per-state
	 * lookup below is indexed by state number.
	 */
	private final Automaton a;

	/** Base package, e.g. dk.brics.dot.parser. */
	private final String base;

	/** The parser package. */
	private final String pkg;

	/** The package directory in src/main/java. */
	private final File srcDir;

	/** Existing state files by number. */
	private final Map<Integer, StateFile> states = new TreeMap<Integer, StateFile>();

	/** Data types of symbols, without the Parser. prefix. */
	private final Map<String, String> types = new HashMap<String, String>();

	/** Display names of tokens in error messages. */
	private final Map<String, String> display = new HashMap<String, String>();

	/** MISMATCH lines. */
	private final List<String> errors = new ArrayList<String>();

	/** Counts of checks passed. */
	private final Map<String, Integer> passed = new TreeMap<String, Integer>();

	/**
	 * Checks and generates one parser: <code>GRAMMAR BASEPACKAGE SRCMAINJAVA OUTDIR [LEXSPEC]</code>.
	 * @param args the arguments
	 * @throws IOException if a file cannot be read or written
	 */
	public static void main(String[] args) throws IOException {
		// A usage error exits with status 2. A GeneratorException exits with status 1 and prints
		// its message, which lists every mismatch.
		if (args.length < 4) {
			System.err.println("usage: ParserGenerator GRAMMAR BASEPACKAGE SRCMAINJAVA OUTDIR [LEXSPEC]");
			System.exit(2);
		}
		try {
			// The fifth argument, the lexer specification, is optional and is passed as null when
			// absent.
			System.out.println(generate(new File(args[0]), args[1], new File(args[2]), new File(args[3]), args.length > 4 ? new File(args[4]) : null));
		} catch (GeneratorException e) {
			System.err.println(e.getMessage());
			System.exit(1);
		}
	}

	/**
	 * Builds the automaton of a grammar, checks the existing states and writes the missing files.
	 * @param grammar the grammar file
	 * @param base the base package: its parser, lexer and node subpackages are used
	 * @param srcMain the source root holding the existing files
	 * @param out the source root to write into; stale generated files of the package are removed
	 * @param lexSpec the lexer specification giving the token texts in error messages, or null
	 * @return a summary line
	 * @throws IOException if a file cannot be read or written
	 * @throws GeneratorException on a grammar conflict or any mismatch with an existing file
	 */
	public static String generate(File grammar, String base, File srcMain, File out, File lexSpec) throws IOException {
		ParserGenerator pg = new ParserGenerator(new Grammar(grammar), base, srcMain);
		// check must come before write. It fills types, which type() reads while generating, and
		// it throws on any mismatch before a file is touched.
		pg.check();
		pg.readDisplay(lexSpec);
		// The output goes to the package path under the output root, for example base.parser
		// becomes base/parser.
		int written = pg.write(new File(out, pg.pkg.replace('.', File.separatorChar)));
		// The "checks pass" figure is the sum of the per-label counters that expect() increments.
		return grammar.getName() + ": " + pg.g.count + " productions, " + pg.a.kernels.size() + " states, " + pg.states.size() + " existing states checked (" + pg.passed.values().stream().mapToInt(Integer::intValue).sum() + " checks pass), " + written + " files written";
	}

	/**
	 * Only files named exactly StateN.java count as existing states. State.java or StateFoo.java
	 * do not match, and a missing package directory leaves states empty.
	 */
	private ParserGenerator(Grammar g, String base, File srcMain) throws IOException {
		this.g = g;
		this.a = new Automaton(g);
		this.base = base;
		this.pkg = base + ".parser";
		this.srcDir = new File(srcMain, pkg.replace('.', File.separatorChar));
		File[] files = srcDir.listFiles();
		if (files != null)
			for (File f : files) {
				Matcher m = Pattern.compile("State(\\d+)\\.java").matcher(f.getName());
				if (m.matches())
					states.put(Integer.parseInt(m.group(1)), new StateFile(f, Integer.parseInt(m.group(1))));
			}
	}

	/**
	 * A passed check only bumps the counter for its label. A failed one records a line in which an
	 * Integer location reads "state N" and any other location, such as a file name or a symbol, is
	 * printed as is.
	 */
	private void expect(String what, Object where, boolean ok, String detail) {
		if (ok)
			passed.merge(what, 1, Integer::sum);
		else
			errors.add("MISMATCH " + (where instanceof Integer ? "state " + where : where) + ": " + what + ": " + detail);
	}

	/**
	 * Compares the automaton with the existing files and fails on any difference.
	 */
	private void check() throws IOException {
		// Grammar conflicts are recorded but do not stop the comparison, so one run reports every
		// difference at once.
		for (String c : a.conflicts)
			errors.add("grammar: " + c);
		readTypes();
		checkTokens();
		for (StateFile st : states.values()) {
			int n = st.number;
			// A file numbered past the automaton is reported and skipped, so that the lookups
			// below, such as a.actions.get(n), stay in range.
			if (n >= a.kernels.size()) {
				errors.add("state " + n + ": exists but the automaton has only " + a.kernels.size() + " states");
				continue;
			}
			expect("text number", n, Integer.valueOf(n).equals(st.textNumber), "toString says " + st.textNumber);
			expect("kernel", n, st.items.equals(a.kernelItems(n)), "file " + st.items + ", computed " + a.kernelItems(n));
			expect("header", n, st.header.equals(a.headers.get(n)), "file \"" + String.join(" ", st.header) + "\", computed \"" + String.join(" ", a.headers.get(n)) + "\"");
			Map<String, Automaton.Action> comp = a.actions.get(n);
			// The union of computed tokens and tokens in the file's code and toString catches
			// actions missing from the file as well as extra ones.
			TreeSet<String> toks = new TreeSet<String>(comp.keySet());
			toks.addAll(st.actions.keySet());
			toks.addAll(st.textActions.keySet());
			for (String t : toks) {
				Automaton.Action c = comp.get(t);
				String code = st.actions.get(t), text = st.textActions.get(t);
				boolean okCode, okText;
				if (c == null) {
					okCode = code == null;
					okText = text == null;
				} else if (c.kind.equals("shift")) {
					okCode = ("shift " + c.number).equals(code);
					// The toString line of a shift must also name the target state's header, as
					// written by state(): "=SHIFT=> n :  header".
					okText = ("shift " + c.number).equals(text) && a.headers.get(c.number).equals(st.textTargets.get(t));
				} else if (c.kind.equals("accept")) {
					okCode = "accept".equals(code);
					okText = "accept".equals(text);
				} else {
					okCode = ("reduce " + c.number).equals(code);
					// In toString a reduce shows the production's completed item, not its number,
					// so the text is rebuilt from g.item with the dot at the end.
					okText = ("reduce " + g.item(c.number, g.rhs.get(c.number).length)).equals(text);
				}
				// Each token gives two checks, code and text. A token with no computed action gets
				// the label "extra action".
				String what = c == null ? "extra action" : c.kind;
				String detail = t + ": file " + code + " / " + text + ", computed " + c;
				expect(what + " (code)", n, okCode, detail);
				expect(what + " (text)", n, okText, detail);
			}
			// A goto present on only one side compares a number with null and fails. The keys come
			// from the union, so both sides are never null at once.
			Map<String, Integer> cg = a.nonterminalGotos(n);
			TreeSet<String> xs = new TreeSet<String>(cg.keySet());
			xs.addAll(st.gotos.keySet());
			for (String x : xs)
				expect("goto", n, java.util.Objects.equals(cg.get(x), st.gotos.get(x)), x + ": file " + st.gotos.get(x) + ", computed " + cg.get(x));
			// For each reducing production, the tokens whose code action reads "reduce p" must
			// equal the computed lookahead set. Productions numbered at or above g.count are left
			// out.
			for (Map.Entry<Integer, BitSet> e : a.reduceLookahead.get(n).entrySet()) {
				int p = e.getKey();
				if (p >= g.count)
					continue;
				TreeSet<String> filed = new TreeSet<String>(), las = new TreeSet<String>();
				for (Map.Entry<String, String> f : st.actions.entrySet())
					if (f.getValue().equals("reduce " + p))
						filed.add(f.getKey());
				// Bit t of the lookahead set stands for g.tokens.get(t). For example, bits {0, 3}
				// give the tokens at indices 0 and 3.
				for (int t = e.getValue().nextSetBit(0); t >= 0; t = e.getValue().nextSetBit(t + 1))
					las.add(g.tokens.get(t));
				expect("reduce lookahead set", n, filed.equals(las), "reduce" + p + ": file " + filed + ", computed " + las);
			}
			// LOOKAHEAD is compared only when the file declares one.
			if (st.lookahead != null) {
				BitSet cb = a.lookaheadBits(n);
				expect("LOOKAHEAD", n, st.lookahead.equals(cb), "file " + st.lookahead + ", computed " + cb);
			}
			expect("constructor arity", n, st.ctorParams == a.arity(n), "file " + st.ctorParams + ", computed " + a.arity(n));
			expect("slot types", n, st.slots.equals(a.slots(n)), "file " + st.slots + ", computed " + a.slots(n));
			List<Boolean> generic = new ArrayList<Boolean>();
			for (TreeSet<String> b : st.slots)
				generic.add(b.size() > 1);
			// A slot must be a type variable exactly when it has two or more bounds. For example,
			// bounds [StateA, StateB] need a generic slot, while a single bound is written as a
			// plain type.
			expect("generic iff >= 2 bounds", n, st.genericSlots.equals(generic), "generic " + st.genericSlots + ", bounds " + st.slots);
			expect("implements", n, st.implemented.equals(a.implemented(n)), "file " + st.implemented + ", computed " + a.implemented(n));
			TreeSet<String> own = new TreeSet<String>(st.actions.keySet());
			own.addAll(st.textActions.keySet());
			// Code and toString must agree on the kind of every action. Shifts must match exactly,
			// but for reduces only the first word is compared, because the code says "reduce 5"
			// while the text shows the item.
			for (String t : own) {
				String code = st.actions.get(t), text = st.textActions.get(t);
				expect("code = toString", n, code != null && text != null && code.split(" ")[0].equals(text.split(" ")[0]) && (!code.startsWith("shift") || code.equals(text)), t + ": code " + code + ", text " + text);
			}
		}
		Map<Integer, TreeSet<Integer>> arities = new TreeMap<Integer, TreeSet<Integer>>();
		Map<Integer, TreeSet<Integer>> typeArgs = new TreeMap<Integer, TreeSet<Integer>>();
		// Each call records the target state number in call[0], the argument count in call[1], and
		// the type-argument text or null in call[2]. Calls into states that have a file are
		// already covered by the checks above.
		for (StateFile st : states.values())
			for (Object[] call : st.calls) {
				int t = (Integer)call[0];
				if (states.containsKey(t))
					continue;
				arities.computeIfAbsent(t, k -> new TreeSet<Integer>()).add((Integer)call[1]);
				if (call[2] != null) {
					String targs = ((String)call[2]).replaceAll("\\s", "");
					// A diamond is stored as -1. Explicit arguments are counted at top level, so
					// "<A, B<C, D>>" counts 2.
					typeArgs.computeIfAbsent(t, k -> new TreeSet<Integer>()).add(targs.equals("<>") ? -1 : StateFile.splitTop(targs.substring(1, targs.length() - 1)).size());
				}
			}
		for (Map.Entry<Integer, TreeSet<Integer>> e : arities.entrySet()) {
			int t = e.getKey();
			Integer arity = t < a.kernels.size() ? a.arity(t) : null;
			// Every call to a missing state must use the computed arity. A target beyond the
			// automaton gives null, so its expected set is empty and any call to it fails.
			expect("arity of missing state", t, e.getValue().equals(new TreeSet<Integer>(arity == null ? List.of() : List.of(arity))), "called with " + e.getValue() + " arguments, computed " + arity);
		}
		for (Map.Entry<Integer, TreeSet<Integer>> e : typeArgs.entrySet()) {
			int t = e.getKey();
			if (t >= a.kernels.size())
				continue;
			int params = typeParams(t).size();
			// A missing state called with type arguments must be generic, and each call must use
			// either a diamond or exactly as many arguments as the state has type parameters.
			boolean ok = params > 0;
			for (int k : e.getValue())
				ok &= k == -1 || k == params;
			expect("type arguments of missing state", t, ok, "called with " + e.getValue() + " type arguments (-1 = <>), computed " + params + " type parameters");
		}
		if (!errors.isEmpty()) {
			StringBuilder b = new StringBuilder();
			for (String e : errors)
				b.append(e).append('\n');
			// The message lists every mismatch line, followed by a count, so the whole report
			// comes out of main's single print.
			throw new GeneratorException(b + pkg + ": " + errors.size() + " mismatches between the grammar and the existing states");
		}
	}

	/**
	 * The grammar's token order against TokenIndex.java, its lexer bits against Lexer.java.
	 */
	private void checkTokens() throws IOException {
		File ti = new File(srcDir, "TokenIndex.java");
		// TokenIndex.java maps a token to an index through method bodies of the form caseTX(...) {
		// return N; }. Every grammar token must appear with the same index, while extra names in
		// the file are ignored.
		if (ti.exists()) {
			Map<String, Integer> index = new HashMap<String, Integer>();
			String src = StateFile.stripComments(read(ti));
			Matcher m = Pattern.compile("case(\\w+)\\s*\\([^()]*\\)\\s*\\{\\s*return\\s+(-?\\d+)\\s*;").matcher(src);
			while (m.find())
				index.put(m.group(1), Integer.parseInt(m.group(2)));
			for (String t : g.tokens)
				expect("token index", "TokenIndex.java", g.tindex.get(t).equals(index.get(t)), t + " is " + index.get(t) + " in TokenIndex.java, " + g.tindex.get(t) + " in the grammar");
		}
		// The lexer source is looked up in the lexer package, which sits beside the parser
		// package.
		File lx = new File(srcDir.getParentFile(), "lexer" + File.separator + "Lexer.java");
		if (lx.exists()) {
			Map<Integer, String> bits = new TreeMap<Integer, String>();
			// Each "case N:" that constructs a T-class token records bit N for that class. An
			// optional brace or return may appear between them.
			Matcher m = Pattern.compile("case\\s+(\\d+)\\s*:\\s*(?:\\{\\s*)?(?:return\\s+)?new\\s+(T\\w+)\\s*\\(").matcher(StateFile.stripComments(read(lx)));
			while (m.find())
				bits.put(Integer.parseInt(m.group(1)), m.group(2));
			Map<Integer, String> want = new TreeMap<Integer, String>();
			// Ignored tokens take bits 0 to k-1, and each token other than EOF takes g.lexerBit.
			// The two maps must be equal, so both a missing and an extra case fail.
			for (int i = 0; i < g.ignored.size(); i++)
				want.put(i, g.ignored.get(i));
			for (String t : g.tokens)
				if (!t.equals(Grammar.EOF))
					want.put(g.lexerBit(t), t);
			expect("lexer bits", "Lexer.java", want.equals(bits), "Lexer.java " + bits + ", grammar " + want);
		}
	}

	private static String read(File f) throws IOException {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * Token texts for error messages: the quoted text of a token whose pattern in the lexer
	 * specification is a plain string, else its name in lower case words ("string literal").
	 */
	private void readDisplay(File lexSpec) throws IOException {
		// Each specification line is read as a name and a pattern. Blank lines and lines starting
		// with # or % are skipped, and a later line for the same name overwrites an earlier one.
		if (lexSpec != null && lexSpec.exists())
			for (String line : Files.readAllLines(lexSpec.toPath(), StandardCharsets.UTF_8)) {
				line = line.strip();
				if (line.isEmpty() || line.startsWith("#") || line.startsWith("%"))
					continue;
				String[] parts = line.split("\\s+", 2);
				String text = parts.length == 2 ? literal(parts[1]) : null;
				if (text != null)
					display.put(parts[0], "'" + text + "'");
			}
		for (String t : g.tokens)
			if (!display.containsKey(t))
				display.put(t, t.equals(Grammar.EOF) ? "EOF" : t.substring(1).replaceAll("(?<=[a-z])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])", " ").toLowerCase());
	}

	/**
	 * The text a pattern stands for if it is a plain string, else null.
	 */
	private static String literal(String pattern) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < pattern.length(); i++) {
			char c = pattern.charAt(i);
			// Any regex metacharacter outside an escape means the pattern is not a plain string.
			if (".[]()|*+?".indexOf(c) >= 0)
				return null;
			if (c == '\\') {
				char d = pattern.charAt(++i);
				if (d == 'x' || d == 'u') {
					int n = d == 'x' ? 2 : 4;
					c = (char)Integer.parseInt(pattern.substring(i + 1, i + 1 + n), 16);
					i += n;
				} else
					c = "ntrf".indexOf(d) >= 0 ? "\n\t\r\f".charAt("ntrf".indexOf(d)) : d;
			}
			// Non-printable characters, characters outside ASCII, quotes and backslashes all give
			// null, so that token falls back to its name.
			if (c < 0x20 || c > 0x7e || c == '"' || c == '\\')
				return null;
			b.append(c);
		}
		return b.toString();
	}

	/**
	 * Data types of symbols: tokens carry themselves; a nonterminal takes its %type, else the type
	 * of its existing interfaces and states, else the result of an existing Parser.reduceN.
	 */
	private void readTypes() throws IOException {
		// Tokens carry themselves as Data1<T>. Grammar %type lines, normalized, then replace or
		// add entries.
		for (String t : g.tokens)
			types.put(t, "Data1<" + t + ">");
		types.putAll(normalize(g.types));
		Map<String, String> found = new HashMap<String, String>();
		File[] files = srcDir.listFiles();
		if (files != null)
			for (File f : files) {
				if (!f.getName().endsWith(".java"))
					continue;
				String src = StateFile.stripComments(read(f));
				// Existing sources are scanned for getX() return types and shiftX(...) parameter
				// types. putIfAbsent keeps the first type seen for each symbol.
				Matcher m = Pattern.compile("Parser\\.(Data\\d(?:<[^{;()]*>)?)\\s+get(\\w+)\\s*\\(\\s*\\)").matcher(src);
				while (m.find())
					found.putIfAbsent(Grammar.symbolOf(m.group(2)), m.group(1));
				m = Pattern.compile("shift(\\w+)\\s*\\(\\s*(?:final\\s+)?Parser\\.(Data\\d(?:<[^{;()]*>)?)\\s+\\w+\\s*\\)").matcher(src);
				while (m.find())
					found.putIfAbsent(Grammar.symbolOf(m.group(1)), m.group(2));
				if (f.getName().equals("Parser.java")) {
					// In Parser.java, the return type of reduceN gives the type of production N's
					// left-hand side. The reluctant match keeps the type from running into what
					// follows.
					m = Pattern.compile("static\\s+(Data\\d(?:<[^{;()]*?>)?)\\s+reduce(\\d+)\\s*\\(").matcher(src);
					while (m.find()) {
						int p = Integer.parseInt(m.group(2));
						if (p < g.count)
							found.putIfAbsent(g.lhs.get(p), m.group(1));
					}
				}
			}
		for (Map.Entry<String, String> e : normalize(found).entrySet()) {
			// A type found in the files only fills in a symbol that has none. Where %type already
			// gives one, the two must agree after normalizing.
			String given = types.putIfAbsent(e.getKey(), e.getValue());
			expect("Data type", e.getKey(), given == null || given.equals(e.getValue()), "%type " + given + ", existing files " + e.getValue());
		}
	}

	private static Map<String, String> normalize(Map<String, String> in) {
		Map<String, String> out = new HashMap<String, String>();
		// Whitespace is made canonical so types from different sources compare equal. For example,
		// "Data2< A ,B >" becomes "Data2<A, B>". The last two replacements restore the space in "?
		// extends" and "? super".
		for (Map.Entry<String, String> e : in.entrySet())
			out.put(e.getKey(), e.getValue().replaceAll("\\s+", " ").replaceAll("\\s*([<>])\\s*", "$1").replaceAll("\\s*,\\s*", ", ").replaceAll("\\?extends", "? extends").replaceAll("\\?super", "? super"));
		return out;
	}

	/**
	 * GeneratorException is thrown here without a throws clause, so it is unchecked and reaches
	 * main's handler.
	 */
	private String type(String symbol) {
		String t = types.get(symbol);
		if (t == null)
			throw new GeneratorException(pkg + ": no Data type for " + symbol + "; give it a %type line in the grammar");
		return "Parser." + t;
	}

	/**
	 * The slots of a state that get a type parameter (two or more bounds), slot 1 first.
	 */
	private List<Integer> typeParams(int s) {
		// Slot numbers are 1-based. For example, slots [{A}, {B, C}, {D, E}] give [2, 3], which
		// become the type variables V2 and V3.
		List<Integer> res = new ArrayList<Integer>();
		List<TreeSet<String>> slots = a.slots(s);
		for (int i = 0; i < slots.size(); i++)
			if (slots.get(i).size() > 1)
				res.add(i + 1);
		return res;
	}

	/**
	 * Writes the missing state classes and interfaces.
	 * @param dir the package directory under the output root
	 * @return the number of files written
	 */
	private int write(File dir) throws IOException {
		// Files generated by an earlier run are removed first, so a class that now exists in the
		// source tree does not also remain in the output.
		File[] old = dir.listFiles();
		if (old != null)
			for (File f : old)
				if (f.getName().matches("(State|Reduce)\\w*\\.java|Parser(Exception)?\\.java"))
					Files.delete(f.toPath());
		dir.mkdirs();
		int written = 0;
		// Interfaces are collected from every state, both from the ones it implements and from its
		// slot bounds. Each is written only when the source tree has no file for it.
		TreeSet<String> ifaces = new TreeSet<String>();
		for (int s = 0; s < a.kernels.size(); s++) {
			ifaces.addAll(a.implemented(s));
			for (TreeSet<String> b : a.slots(s))
				ifaces.addAll(b);
			if (!states.containsKey(s)) {
				Files.write(new File(dir, "State" + s + ".java").toPath(), state(s).getBytes(StandardCharsets.UTF_8));
				written++;
			}
		}
		for (String i : ifaces)
			if (!new File(srcDir, i + ".java").exists()) {
				Files.write(new File(dir, i + ".java").toPath(), iface(i).getBytes(StandardCharsets.UTF_8));
				written++;
			}
		if (!new File(srcDir, "Parser.java").exists()) {
			// Parser.java is written only if every production has an action. Otherwise a notice is
			// printed and the file is skipped.
			int missing = 0;
			for (int p = 0; p < g.count; p++)
				if (g.actions.get(p) == null)
					missing++;
			if (missing > 0)
				System.out.println(pkg + ": Parser.java not written, " + missing + " of " + g.count + " productions have no action");
			else {
				Files.write(new File(dir, "Parser.java").toPath(), parser().getBytes(StandardCharsets.UTF_8));
				written++;
			}
		}
		if (!new File(srcDir, "State.java").exists()) {
			Files.write(new File(dir, "State.java").toPath(), baseState().getBytes(StandardCharsets.UTF_8));
			written++;
		}
		if (!new File(srcDir, "ParserException.java").exists()) {
			Files.write(new File(dir, "ParserException.java").toPath(), parserException().getBytes(StandardCharsets.UTF_8));
			written++;
		}
		return written;
	}

	/**
	 * The source of Parser.java: the parse loop, one reduceN per production with its action as the
	 * body, the Data classes and the two exceptions that leave the loop.
	 */
	private String parser() {
		// Non-java imports sort first because false orders before true, and java.* imports follow,
		// each group in alphabetical order. header() puts a blank line between the two groups.
		TreeSet<String> imports = new TreeSet<String>(java.util.Comparator.comparing((String i) -> i.startsWith("java.")).thenComparing(i -> i));
		imports.add(base + ".lexer.Lexer");
		imports.add(base + ".lexer.LexerException");
		imports.add(base + ".node.Start");
		imports.add(base + ".node.Token");
		imports.add("java.io.IOException");
		if (splitsShifts())
			imports.add(base + ".node.TGt");
		StringBuilder r = new StringBuilder();
		for (int p = 0; p < g.count; p++) {
			String[] rhs = g.rhs.get(p);
			// substring(7) strips the "Parser." prefix that type() adds, since these methods are
			// declared inside Parser itself.
			String result = type(g.lhs.get(p)).substring(7);
			imports(result, imports);
			r.append("\n\t/**\n\t * ").append(g.item(p, rhs.length).replace(" * ]", " ]")).append("\n\t */\n");
			r.append("\tstatic ").append(result).append(" reduce").append(p).append('(');
			for (int i = 0; i < rhs.length; i++) {
				String t = type(rhs[i]).substring(7);
				imports(t, imports);
				r.append(i > 0 ? ", " : "").append(t).append(" elem").append(i);
			}
			// The action text becomes the method body verbatim. Its parameters are named elem0,
			// elem1, and so on, one per right-hand-side symbol.
			r.append(") {\n").append(g.actions.get(p)).append("\t}\n");
			// String literals are removed before the scan so that capitalized words inside them
			// add no imports. Words outside both ACTION_UTIL and the node naming pattern, such as
			// String, are not imported.
			Matcher m = Pattern.compile("\\b[A-Z]\\w*").matcher(g.actions.get(p).replaceAll("\"[^\"\\\\]*+(?:\\\\.[^\"\\\\]*+)*+\"", ""));
			while (m.find()) {
				String n = m.group();
				if (ACTION_UTIL.contains(n))
					imports.add("java.util." + n);
				else if (n.matches("[APTEI][A-Z]\\w*|Start|EOF|Token|Node|NodeList"))
					imports.add(base + ".node." + n);
			}
		}
		StringBuilder b = new StringBuilder("package " + pkg + ";\n\n").append(header(imports));
		b.append("\n/**\n * Shift-reduce parser. Each State takes one token and returns the next State; acceptance and\n");
		b.append(" * errors leave the loop by exception.\n */\n");
		b.append("public class Parser {\n");
		b.append("\tprivate final TokenIndex converter = new TokenIndex();\n\n");
		b.append("\tprivate final Lexer lexer;\n\n");
		b.append("\tpublic Parser(Lexer lexer) {\n\t\tthis.lexer = lexer;\n\t}\n\n");
		b.append("\t/**\n\t * Returns the tree carried by AcceptException. An ErrorException is rethrown as a\n");
		b.append("\t * ParserException holding the offending token.\n\t */\n");
		b.append("\tpublic Start parse() throws ParserException, LexerException, IOException {\n");
		b.append("\t\tState s = new State0();\n");
		b.append("\t\ttry {\n");
		b.append("\t\t\tToken t = this.lexer.nextToken(s.getValidLookahead());\n");
		b.append("\t\t\tint l = t.apply(this.converter);\n");
		b.append("\t\t\tfor (;;) {\n");
		b.append("\t\t\t\t// A token of index -1 never reaches the states; the next one is read with the same lookahead.\n");
		b.append("\t\t\t\twhile (l == -1) {\n");
		b.append("\t\t\t\t\tt = this.lexer.nextToken(s.getValidLookahead());\n");
		b.append("\t\t\t\t\tl = t.apply(this.converter);\n");
		b.append("\t\t\t\t}\n");
		// The generated loop applies the token to the state and then reads the next token with
		// that state's lookahead. When the shift tokens are split, a SplitException resumes from
		// the state that threw it, first with a '>' and then with the remainder as the next token.
		if (splitsShifts()) {
			b.append("\t\t\t\t// No grammar form for a type parameter bound closed by '>>' or '>>>' fits the existing\n");
			b.append("\t\t\t\t// states (see the grammar), so such a token that meets a state without an action for it\n");
			b.append("\t\t\t\t// goes on from that state as '>', and the rest of it is the next token.\n");
			b.append("\t\t\t\ttry {\n");
			b.append("\t\t\t\t\ts = t.apply(s);\n");
			b.append("\t\t\t\t\tt = this.lexer.nextToken(s.getValidLookahead());\n");
			b.append("\t\t\t\t} catch (SplitException e) {\n");
			b.append("\t\t\t\t\ttry {\n");
			b.append("\t\t\t\t\t\ts = new TGt(e.token.getLine(), e.token.getPos()).apply(e.state);\n");
			b.append("\t\t\t\t\t} catch (ErrorException x) {\n");
			b.append("\t\t\t\t\t\t// no action for '>' either: the state's own error for the whole token\n");
			b.append("\t\t\t\t\t\te.state.defaultToken(e.token);\n");
			b.append("\t\t\t\t\t}\n");
			b.append("\t\t\t\t\tt = e.rest;\n");
			b.append("\t\t\t\t}\n");
		} else {
			b.append("\t\t\t\ts = t.apply(s);\n");
			b.append("\t\t\t\tt = this.lexer.nextToken(s.getValidLookahead());\n");
		}
		b.append("\t\t\t\tl = t.apply(this.converter);\n");
		b.append("\t\t\t}\n");
		b.append("\t\t} catch (ErrorException e) {\n");
		b.append("\t\t\tthrow new ParserException(e.token, e.getMessage());\n");
		b.append("\t\t} catch (AcceptException e) {\n");
		b.append("\t\t\treturn e.start;\n");
		b.append("\t\t}\n\t}\n\n\t// reductions\n");
		b.append(r);
		b.append("\n\t/**\n\t * Holds no value.\n\t */\n\tstatic class Data0 {\n\t}\n");
		// Data1 to Data3 are generic over T, U and V, with fields elem0 onward. The letters array
		// bounds the largest Data class at three values.
		String[] letters = { "T", "U", "V" };
		for (int n = 1; n <= 3; n++) {
			b.append("\n\t/**\n\t * Carries ").append(n == 1 ? "one value" : n == 2 ? "two values" : "three values").append(" between reductions.\n\t */\n");
			b.append("\tstatic class Data").append(n).append('<');
			for (int i = 0; i < n; i++)
				b.append(i > 0 ? ", " : "").append(letters[i]);
			b.append("> {\n");
			for (int i = 0; i < n; i++)
				b.append("\t\tpublic final ").append(letters[i]).append(" elem").append(i).append(";\n");
			b.append("\n\t\tData").append(n).append('(');
			for (int i = 0; i < n; i++)
				b.append(i > 0 ? ", " : "").append(letters[i]).append(" elem").append(i);
			b.append(") {\n");
			for (int i = 0; i < n; i++)
				b.append("\t\t\tthis.elem").append(i).append(" = elem").append(i).append(";\n");
			b.append("\t\t}\n\t}\n");
		}
		b.append("\n\t/**\n\t * Unchecked, so states can throw it inside the parse loop; parse rethrows it as a\n");
		b.append("\t * ParserException with the same token and message.\n\t */\n");
		b.append("\tstatic class ErrorException extends RuntimeException {\n");
		b.append("\t\tprivate static final long serialVersionUID = 1L;\n\n");
		b.append("\t\tfinal Token token;\n\n");
		b.append("\t\tErrorException(Token token, String message) {\n\t\t\tsuper(message);\n\t\t\tthis.token = token;\n\t\t}\n\t}\n");
		b.append("\n\t/**\n\t * Carries the finished tree out of the parse loop.\n\t */\n");
		b.append("\tstatic class AcceptException extends RuntimeException {\n");
		b.append("\t\tprivate static final long serialVersionUID = 1L;\n\n");
		b.append("\t\tfinal Start start;\n\n");
		b.append("\t\tAcceptException(Start start) {\n\t\t\tthis.start = start;\n\t\t}\n\t}\n");
		if (splitsShifts()) {
			b.append("\n\t/**\n\t * Thrown by a state without an action for a '>>' or '>>>' token; parse goes on from that\n");
			b.append("\t * state with a '>' and then the rest of the token.\n\t */\n");
			b.append("\tstatic class SplitException extends RuntimeException {\n");
			b.append("\t\tprivate static final long serialVersionUID = 1L;\n\n");
			b.append("\t\tfinal State state;\n\n");
			b.append("\t\tfinal Token token;\n\n");
			b.append("\t\tfinal Token rest;\n\n");
			b.append("\t\tSplitException(State state, Token token, Token rest) {\n\t\t\tthis.state = state;\n\t\t\tthis.token = token;\n\t\t\tthis.rest = rest;\n\t\t}\n\t}\n");
		}
		b.append("}\n");
		return b.toString();
	}

	/**
	 * Whether the grammar has the tokens '>', '>>' and '>>>', whose two longer ones the parse loop
	 * splits where a state has no action for them.
	 */
	private boolean splitsShifts() {
		// All three tokens are required. Without any one of them, no SplitException or shift-token
		// overrides are generated.
		return g.tindex.containsKey("TGt") && g.tindex.containsKey("TSshr") && g.tindex.containsKey("TUshr");
	}

	/**
	 * The source of the base class of the states.
	 */
	private String baseState() {
		// With splitting, '>>' throws a SplitException carrying a '>' one position to the right as
		// the rest, and '>>>' carries a '>>' instead. A '>>>' at position 10 thus becomes '>' at
		// 10 and then '>>' at 11, which may split again. A state subclass that has an action for
		// these tokens overrides these methods.
		boolean split = splitsShifts();
		return "package " + pkg + ";\n\n"
			+ "import " + base + ".analysis.AnswerAdapter;\n"
			+ "import " + base + ".lexer.Lexer;\n"
			+ (split ? "import " + base + ".node.TGt;\nimport " + base + ".node.TSshr;\nimport " + base + ".node.TUshr;\n" : "")
			+ "import " + base + ".node.Token;\n\n"
			+ "/**\n * Base parser state. Any token without a case override in a subclass is a parse error"
			+ (split ? ", but for\n * '>>' and '>>>', which the parse loop splits" : "") + ".\n */\n"
			+ "abstract class State extends AnswerAdapter<State> {\n"
			+ "\t@Override\n"
			+ "\tpublic State defaultToken(Token token) {\n"
			+ "\t\tthrow new Parser.ErrorException(token, \"Unexpected token \" + token.getClass().getSimpleName() + \" in state \" + getClass().getSimpleName());\n"
			+ "\t}\n\n"
			+ (split ? "\t@Override\n"
				+ "\tpublic State caseTSshr(TSshr token) {\n"
				+ "\t\tthrow new Parser.SplitException(this, token, new TGt(token.getLine(), token.getPos() + 1));\n"
				+ "\t}\n\n"
				+ "\t@Override\n"
				+ "\tpublic State caseTUshr(TUshr token) {\n"
				+ "\t\tthrow new Parser.SplitException(this, token, new TSshr(token.getLine(), token.getPos() + 1));\n"
				+ "\t}\n\n" : "")
			+ "\t/**\n\t * The set of tokens the lexer may return while the parser is in this state.\n\t */\n"
			+ "\tabstract Lexer.TokenSet getValidLookahead();\n"
			+ "}\n";
	}

	/**
	 * The source of the exception that parse throws on a syntax error.
	 */
	private String parserException() {
		return "package " + pkg + ";\n\n"
			+ "import " + base + ".node.Token;\n\n"
			+ "/**\n * Thrown by the parser on a syntax error. The token is the one that could not be accepted; its\n"
			+ " * line and position locate the error.\n */\n"
			+ "@SuppressWarnings(\"serial\")\n"
			+ "public class ParserException extends Exception {\n"
			+ "\tprivate final Token token;\n\n"
			+ "\tpublic ParserException(Token token, String message) {\n"
			+ "\t\tsuper(message);\n"
			+ "\t\tthis.token = token;\n"
			+ "\t}\n\n"
			+ "\tpublic Token getToken() {\n"
			+ "\t\treturn this.token;\n"
			+ "\t}\n"
			+ "}\n";
	}

	/**
	 * Adds the node and java.util types a Data type names.
	 */
	private void imports(String type, Set<String> imports) {
		// Every identifier in the type is imported unless it is listed in NOT_NODES. For example,
		// "Data2<List<PExp>, TId>" adds java.util.List, node.PExp and node.TId.
		Matcher m = Pattern.compile("[A-Za-z_]\\w*").matcher(type);
		while (m.find()) {
			String n = m.group();
			if (NOT_NODES.contains(n))
				continue;
			imports.add(UTIL.contains(n) ? "java.util." + n : base + ".node." + n);
		}
	}

	/**
	 * The grouping relies on imports being sorted with all java.* names in one run, as the
	 * comparators used by its callers ensure.
	 */
	private static String header(Set<String> imports) {
		StringBuilder b = new StringBuilder();
		String group = null;
		for (String i : imports) {
			String g = i.startsWith("java.") ? "java" : "dk";
			if (group != null && !g.equals(group))
				b.append('\n');
			group = g;
			b.append("import ").append(i).append(";\n");
		}
		return b.toString();
	}

	/**
	 * The source of an interface StateX or ReduceX.
	 */
	private String iface(String name) {
		// The suffix follows "State" (5 characters) or "Reduce" (6 characters), and the symbol is
		// derived from it. StateX declares a getter for the top symbol, while ReduceX declares
		// shiftX taking the reduced value.
		boolean state = name.startsWith("State");
		String suffix = name.substring(state ? 5 : 6);
		String symbol = Grammar.symbolOf(suffix);
		String type = type(symbol);
		TreeSet<String> imports = new TreeSet<String>(java.util.Comparator.comparing((String i) -> i.startsWith("java.")).thenComparing(i -> i));
		imports(type, imports);
		StringBuilder b = new StringBuilder("package " + pkg + ";\n\n");
		b.append(header(imports));
		b.append("\n/**\n");
		if (state)
			b.append(" * Implemented by states whose top symbol is a ").append(symbol).append(".\n */\ninterface ").append(name).append(" {\n");
		else
			b.append(" * Implemented by states that a reduced ").append(symbol).append(" shifts into.\n */\ninterface ").append(name).append(" {\n");
		if (state)
			b.append("\t").append(type).append(" get").append(suffix).append("();\n");
		else
			b.append("\tState shift").append(suffix).append("(").append(type).append(" d);\n");
		return b.append("}\n").toString();
	}

	/**
	 * The arguments that pass this state and its slots to a target: data, this, stack1, ...,
	 * cut to the arity of the target.
	 */
	private String passOn(String data, int target) {
		// The data is always passed, "this" is added when the arity is above 1, and then stack1 to
		// stack(arity-2). For arity 4 this gives new StateN(data, this, stack1, stack2): the
		// target's first slot is this state, and its slot i+1 is this state's stack i.
		StringBuilder b = new StringBuilder("new State").append(target);
		if (!typeParams(target).isEmpty())
			b.append("<>");
		b.append('(').append(data);
		int arity = a.arity(target);
		if (arity > 1)
			b.append(", this");
		for (int i = 1; i < arity - 1; i++)
			b.append(", stack").append(i);
		return b.append(')').toString();
	}

	/**
	 * The source of a state class in the shape of the existing ones.
	 */
	private String state(int s) {
		TreeSet<String> imports = new TreeSet<String>(java.util.Comparator.comparing((String i) -> i.startsWith("java.")).thenComparing(i -> i));
		imports.add(base + ".lexer.Lexer");
		imports.add(base + ".node.Token");
		List<String> header = a.headers.get(s);
		List<TreeSet<String>> slots = a.slots(s);
		List<Integer> params = typeParams(s);
		Map<String, Automaton.Action> acts = a.actions.get(s);
		StringBuilder b = new StringBuilder();

		// State 0 has an empty header and so gets no symbol, slots or constructor, only the
		// default one.
		b.append("\n/**\n * Parser state ").append(s);
		if (header.isEmpty())
			b.append(", where nothing has been read yet.\n */\n");
		else
			b.append(", reached by \"").append(String.join(" ", header)).append("\".\n */\n");
		b.append("class State").append(s);
		if (!params.isEmpty()) {
			b.append('<');
			for (int k = 0; k < params.size(); k++) {
				int i = params.get(k);
				// Each generic slot i becomes a type variable Vi bounded by all its interfaces
				// joined with &, for example V2 extends StateA & StateB.
				b.append(k > 0 ? ", " : "").append('V').append(i).append(" extends ").append(String.join(" & ", slots.get(i - 1)));
			}
			b.append('>');
		}
		b.append(" extends State");
		TreeSet<String> impl = a.implemented(s);
		if (!impl.isEmpty())
			b.append(" implements ").append(String.join(", ", impl));
		b.append(" {\n");

		String symbolType = header.isEmpty() ? null : type(header.get(header.size() - 1));
		if (symbolType != null) {
			imports(symbolType, imports);
			b.append("\tfinal ").append(symbolType).append(" symbol;\n");
			for (int i = 1; i <= slots.size(); i++)
				b.append("\tfinal ").append(slotType(slots, i)).append(" stack").append(i).append(";\n");
			b.append("\n\tState").append(s).append('(').append(symbolType).append(" symbol");
			for (int i = 1; i <= slots.size(); i++)
				b.append(", ").append(slotType(slots, i)).append(" stack").append(i);
			b.append(") {\n\t\tthis.symbol = symbol;\n");
			for (int i = 1; i <= slots.size(); i++)
				b.append("\t\tthis.stack").append(i).append(" = stack").append(i).append(";\n");
			b.append("\t}\n\n");
			// The getter implements the StateX interface of the top symbol and lets later
			// reductions read this state's value.
			b.append("\t@Override\n\tpublic ").append(symbolType).append(" get").append(Grammar.iface(header.get(header.size() - 1))).append("() {\n\t\treturn symbol;\n\t}\n");
		}

		List<String> expected = new ArrayList<String>();
		for (Map.Entry<String, Automaton.Action> e : acts.entrySet()) {
			String t = e.getKey();
			Automaton.Action act = e.getValue();
			// The expected names follow the order of acts and are joined into the error message
			// below.
			expected.add(display.get(t));
			imports.add(base + ".node." + t);
			b.append("\n\t@Override\n\tpublic State case").append(t).append('(').append(t).append(" token) {\n\t\t");
			if (act.kind.equals("shift"))
				b.append("return ").append(passOn("new Parser.Data1<>(token)", act.number)).append(";\n");
			else if (act.kind.equals("accept")) {
				imports.add(base + ".node.Start");
				// Accept wraps the top symbol's first value and the token into Start and leaves
				// the parse loop by exception.
				b.append("throw new Parser.AcceptException(new Start(symbol.elem0, token));\n");
			} else
				b.append("return token.apply(").append(reduce(act.number)).append(");\n");
			b.append("\t}\n");
		}

		b.append("\n\t@Override\n\tpublic State defaultToken(Token token) {\n");
		b.append("\t\tthrow new Parser.ErrorException(token, \"Unexpected token \" + token.getText() + \" expecting: ");
		// The names are joined as "a, b or c", and a single name stands alone. Backslashes and
		// quotes are escaped because the list ends up inside a Java string literal.
		for (int i = 0; i < expected.size(); i++)
			b.append(i == 0 ? "" : i == expected.size() - 1 ? " or " : ", ").append(expected.get(i).replace("\\", "\\\\").replace("\"", "\\\""));
		b.append("\");\n\t}\n");

		// Each nonterminal goto becomes a shiftX method that passes the reduced value d on to the
		// target state.
		for (Map.Entry<String, Integer> e : a.nonterminalGotos(s).entrySet()) {
			String t = type(e.getKey());
			imports(t, imports);
			b.append("\n\t@Override\n\tpublic State shift").append(Grammar.iface(e.getKey())).append('(').append(t).append(" d) {\n");
			b.append("\t\treturn ").append(passOn("d", e.getValue())).append(";\n\t}\n");
		}

		b.append("\n\t@Override\n\tLexer.TokenSet getValidLookahead() {\n\t\treturn LOOKAHEAD;\n\t}\n\n");
		b.append("\tprivate static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(");
		// toLongArray drops trailing zero words, so missing words are written as 0L to keep
		// a.words() constructor arguments.
		long[] words = a.lookaheadBits(s).toLongArray();
		for (int w = 0; w < a.words(); w++)
			b.append(w > 0 ? ", " : "").append("0x").append(Long.toHexString(w < words.length ? words[w] : 0L)).append('L');
		b.append(");\n");

		// The text follows the layout that the check compares: number and header, then each kernel
		// item, then one line per action.
		b.append("\n\t@Override\n\tpublic String toString() {\n\t\treturn \"").append(s).append(" : ");
		for (String h : header)
			b.append(' ').append(h);
		b.append(" \\n\"");
		for (int it : a.kernels.get(s))
			b.append(" +\n\t\t\t\"  ").append(g.item(Automaton.prod(it), Automaton.dot(it))).append("\\n\"");
		for (Map.Entry<String, Automaton.Action> e : acts.entrySet()) {
			Automaton.Action act = e.getValue();
			b.append(" +\n\t\t\t\"  ").append(e.getKey());
			if (act.kind.equals("shift")) {
				b.append(" =SHIFT=> ").append(act.number).append(" : ");
				for (String h : a.headers.get(act.number))
					b.append(' ').append(h);
				b.append(" \\n\"");
			} else if (act.kind.equals("accept"))
				b.append(" ACCEPT\\n\"");
			else
				b.append(" =REDUCE=> ").append(g.item(act.number, g.rhs.get(act.number).length)).append("\\n\"");
		}
		b.append(";\n\t}\n}\n");

		return "package " + pkg + ";\n\n" + header(imports) + b;
	}

	/**
	 * A generic slot uses its type variable Vi, and any other slot uses its single bound.
	 */
	private String slotType(List<TreeSet<String>> slots, int i) {
		TreeSet<String> bounds = slots.get(i - 1);
		return bounds.size() > 1 ? "V" + i : bounds.first();
	}

	/**
	 * The call that reduces production p in this state: the values come from the slots below and
	 * the symbol, and the state that began the production shifts the result.
	 */
	private String reduce(int p) {
		// With k symbols on the right, the state that began the production sits k slots down, so
		// stack k shifts the result. For k = 3 this gives
		// stack3.shiftX(Parser.reduceP(stack2.getA(), stack1.getB(), symbol)). For k = 0 the
		// current state itself shifts the empty production's value.
		String[] r = g.rhs.get(p);
		int k = r.length;
		String lhs = Grammar.iface(g.lhs.get(p));
		StringBuilder b = new StringBuilder(k == 0 ? "this" : "stack" + k);
		b.append(".shift").append(lhs).append("(Parser.reduce").append(p).append('(');
		for (int j = 1; j < k; j++)
			b.append("stack").append(k - j).append(".get").append(Grammar.iface(r[j - 1])).append("(), ");
		if (k > 0)
			b.append("symbol");
		return b.append("))").toString();
	}
}
