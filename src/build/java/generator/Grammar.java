package generator;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A grammar of a generated typed LR parser.
 * <pre>
 * # comment to the end of the line (not inside an action)
 * %start  S                 start symbol (default: left side of production 0)
 * %tokens T1 T2 ...         parser tokens in TokenIndex order; may be repeated; EOF is implicitly last
 * %ignored W1 W2 ...        lexer tokens the parser never sees, in lexer bit order (bits 0..k-1)
 * %expand T X1 X2 ...       wherever T is expected, LOOKAHEAD also contains X1 X2 ...
 * %type   X DATATYPE        the value of the nonterminal X, e.g. Data1&lt;List&lt;? extends PStm&gt;&gt;
 * [N:] LHS = SYMBOL ...     one production per line, numbered from 0 in file order
 * %{                        the lines up to %} are the action of the production above: the body
 * ...                       of Parser.reduceN, whose parameters elem0, elem1, ... are the values
 * %}                        of the right side symbols
 * </pre>
 * Production N is <code>Parser.reduceN</code>; the optional label is checked against the running
 * number. Symbols are tokens <code>TX</code>, nonterminals <code>PX</code>, lists <code>PX+</code>,
 * groups <code>(A B)</code> and lists of groups <code>(A B)+</code>; groups and lists are ordinary
 * nonterminals whose productions are written out. <code>START = S</code> is added internally as
 * the last production. A nonterminal without <code>%type</code> takes the Data type of its
 * existing <code>State</code>/<code>Reduce</code> interface or <code>Parser.reduceN</code>.
 */
class Grammar {

	/** The end of input token, implicitly the last parser token. */
	static final String EOF = "EOF";

	/** The internal start symbol. */
	static final String START = "START";

	private static final Pattern SYMBOL = Pattern.compile("\\([^()]*\\)\\+?|[^\\s()]+");

	private static final Pattern PRODUCTION = Pattern.compile("(?:(\\d+)\\s*:\\s*)?(.+?)\\s*=(.*)");

	/** Parser tokens in TokenIndex order, EOF last. */
	final List<String> tokens = new ArrayList<String>();

	/** TokenIndex of each parser token. */
	final Map<String, Integer> tindex = new HashMap<String, Integer>();

	/** Ignored lexer tokens, bits 0..k-1. */
	final List<String> ignored = new ArrayList<String>();

	/** Extra LOOKAHEAD tokens per expected token. */
	final Map<String, List<String>> expand = new HashMap<String, List<String>>();

	/** Data types of nonterminals given by %type. */
	final Map<String, String> types = new LinkedHashMap<String, String>();

	/** Left sides of all productions, START last. */
	final List<String> lhs = new ArrayList<String>();

	/** Right sides of all productions, START last. */
	final List<String[]> rhs = new ArrayList<String[]>();

	/** The action of each production, or null. */
	final List<String> actions = new ArrayList<String>();

	/** Number of the first production of each nonterminal. */
	final Map<String, Integer> firstProd = new HashMap<String, Integer>();

	/** The productions of each nonterminal, START included. */
	final Map<String, List<Integer>> byLhs = new HashMap<String, List<Integer>>();

	/** The start symbol. */
	String start;

	/** Number of productions, START excluded. */
	int count;

	/**
	 * Reads a grammar file.
	 * @param file the grammar
	 * @throws IOException if it cannot be read
	 */
	Grammar(File file) throws IOException {
		int lineno = 0;
		StringBuilder action = null;
		for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
			lineno++;
			if (action != null) {
				if (raw.strip().equals("%}")) {
					actions.set(actions.size() - 1, action.toString());
					action = null;
				} else
					action.append(raw).append('\n');
				continue;
			}
			String line = raw;
			int hash = line.indexOf('#');
			if (hash >= 0)
				line = line.substring(0, hash);
			line = line.strip();
			if (line.isEmpty())
				continue;
			if (line.equals("%{")) {
				if (lhs.isEmpty())
					throw new GeneratorException(file + ":" + lineno + ": action without production");
				action = new StringBuilder();
				continue;
			}
			if (line.startsWith("%")) {
				String[] args = line.split("\\s+");
				switch (args[0]) {
				case "%tokens":
					for (int i = 1; i < args.length; i++)
						tokens.add(args[i]);
					break;
				case "%ignored":
					for (int i = 1; i < args.length; i++)
						ignored.add(args[i]);
					break;
				case "%start":
					start = args[1];
					break;
				case "%expand":
					for (int i = 2; i < args.length; i++)
						expand.computeIfAbsent(args[1], k -> new ArrayList<String>()).add(args[i]);
					break;
				case "%type":
					Matcher tm = Pattern.compile("%type\\s+(\\([^()]*\\)\\+?|\\S+)\\s+(.+)").matcher(line);
					if (!tm.matches())
						throw new GeneratorException(file + ":" + lineno + ": %type SYMBOL DATATYPE expected");
					types.put(tm.group(1), tm.group(2).replaceAll("\\s+(?=[>,])|(?<=<)\\s+", ""));
					break;
				default:
					throw new GeneratorException(file + ":" + lineno + ": unknown directive " + args[0]);
				}
				continue;
			}
			Matcher m = PRODUCTION.matcher(line);
			if (!m.matches())
				throw new GeneratorException(file + ":" + lineno + ": not a production");
			if (m.group(1) != null && Integer.parseInt(m.group(1)) != lhs.size())
				throw new GeneratorException(file + ":" + lineno + ": production label " + m.group(1) + ", but this is production " + lhs.size());
			lhs.add(m.group(2));
			rhs.add(split(m.group(3)).toArray(new String[0]));
			actions.add(null);
		}
		if (action != null)
			throw new GeneratorException(file + ": action not closed by %}");
		if (!tokens.contains(EOF))
			tokens.add(EOF);
		for (int i = 0; i < tokens.size(); i++)
			tindex.put(tokens.get(i), i);
		count = lhs.size();
		if (count == 0)
			throw new GeneratorException(file + ": the grammar has no productions");
		if (start == null)
			start = lhs.get(0);
		for (int p = 0; p < count; p++)
			firstProd.putIfAbsent(lhs.get(p), p);
		TreeSet<String> undefined = new TreeSet<String>();
		for (String[] r : rhs)
			for (String s : r)
				if (!isToken(s) && !firstProd.containsKey(s))
					undefined.add(s);
		if (!firstProd.containsKey(start))
			undefined.add(start);
		if (!undefined.isEmpty())
			throw new GeneratorException(file + ": symbols without productions: " + undefined);
		lhs.add(START);
		rhs.add(new String[] { start });
		actions.add(null);
		for (int p = 0; p < lhs.size(); p++)
			byLhs.computeIfAbsent(lhs.get(p), k -> new ArrayList<Integer>()).add(p);
	}

	/**
	 * Splits a right side, or a header printed by toString, into symbols.
	 * @param text e.g. "PName (TComma PName)+"
	 * @return the symbols
	 */
	static List<String> split(String text) {
		List<String> res = new ArrayList<String>();
		Matcher m = SYMBOL.matcher(text);
		while (m.find())
			res.add(m.group());
		return res;
	}

	/**
	 * The suffix of the StateX/ReduceX interface and getX/shiftX methods of a symbol:
	 * PX gives PX, PX+ gives LPX, (A B) gives _A_B, (A B)+ gives L_A_B.
	 * @param sym the symbol
	 * @return the suffix
	 */
	static String iface(String sym) {
		boolean list = sym.endsWith("+");
		String core = list ? sym.substring(0, sym.length() - 1) : sym;
		if (core.startsWith("("))
			core = "_" + String.join("_", core.substring(1, core.length() - 1).trim().split("\\s+"));
		return (list ? "L" : "") + core;
	}

	/**
	 * Inverse of {@link #iface(String)}.
	 * @param suffix an interface suffix
	 * @return the symbol
	 */
	static String symbolOf(String suffix) {
		if (suffix.startsWith("L_"))
			return "(" + suffix.substring(2).replace('_', ' ') + ")+";
		if (suffix.startsWith("_"))
			return "(" + suffix.substring(1).replace('_', ' ') + ")";
		if (suffix.matches("L[PT][A-Z].*"))
			return suffix.substring(1) + "+";
		return suffix;
	}

	/**
	 * @param s a symbol
	 * @return whether it is a parser token
	 */
	boolean isToken(String s) {
		return tindex.containsKey(s);
	}

	/**
	 * The order in which successors are numbered: tokens by TokenIndex, then nonterminals by their
	 * first production.
	 * @param s a symbol
	 * @return its sort key
	 */
	int symbolKey(String s) {
		return isToken(s) ? tindex.get(s) : tokens.size() + firstProd.get(s);
	}

	/**
	 * @param token a parser token other than EOF
	 * @return its lexer bit
	 */
	int lexerBit(String token) {
		return ignored.size() + tindex.get(token);
	}

	/**
	 * @param p a production
	 * @param dot the dot position
	 * @return the item as toString prints it, e.g. "[ PStmt = PAttrStmt * TSemicolon ]"
	 */
	String item(int p, int dot) {
		StringBuilder b = new StringBuilder("[ ").append(lhs.get(p)).append(" =");
		String[] r = rhs.get(p);
		for (int i = 0; i <= r.length; i++) {
			if (i == dot)
				b.append(" *");
			if (i < r.length)
				b.append(' ').append(r[i]);
		}
		return b.append(" ]").toString();
	}
}
