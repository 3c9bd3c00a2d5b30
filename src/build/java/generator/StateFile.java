package generator;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The facts of an existing <code>StateN.java</code>: its toString listing (number, header, kernel
 * items, token transitions), the actions of its case methods, its gotos, LOOKAHEAD, type
 * parameters, implemented interfaces, constructor slots and every <code>new StateM(...)</code> it
 * makes. Comments are ignored; the differently formatted files are all read.
 */
class StateFile {

	private static final Pattern METHOD = Pattern.compile("\\b(\\w+)\\s*\\(([^()]*)\\)\\s*(?:throws[^{;]*)?\\{");

	private static final Set<String> KEYWORDS = Set.of("if", "for", "while", "switch", "catch", "synchronized", "return", "new");

	private static final Pattern NEW_STATE = Pattern.compile("new\\s+State(\\d+)\\s*(<[^()]*?>)?\\s*\\(");

	private static final Pattern REDUCE = Pattern.compile("\\breduce(\\d+)\\s*\\(");

	private static final Pattern LITERAL = Pattern.compile("\"([^\"\\\\]*+(?:\\\\.[^\"\\\\]*+)*+)\"|'([^'\\\\]*+(?:\\\\.[^'\\\\]*+)*+)'");

	/** The state number of the file name. */
	final int number;

	/** The number printed by toString, or null. */
	Integer textNumber;

	/** The header printed by toString. */
	List<String> header = new ArrayList<String>();

	/** The kernel items printed by toString. */
	final TreeSet<String> items = new TreeSet<String>();

	/** Kernel items as left side, right side and dot. */
	final List<Object[]> itemParts = new ArrayList<Object[]>();

	/** Token transitions printed by toString: "shift N", "reduce [ item ]" or "accept". */
	final Map<String, String> textActions = new LinkedHashMap<String, String>();

	/** Headers printed for shift targets, by token. */
	final Map<String, List<String>> textTargets = new HashMap<String, List<String>>();

	/** Actions of the case methods: "shift N", "reduce N" or "accept". */
	final Map<String, String> actions = new LinkedHashMap<String, String>();

	/** Goto targets of the shift methods, by symbol. */
	final Map<String, Integer> gotos = new LinkedHashMap<String, Integer>();

	/** Type parameters and their bounds. */
	final Map<String, TreeSet<String>> typeParams = new LinkedHashMap<String, TreeSet<String>>();

	/** Implemented interfaces. */
	final TreeSet<String> implemented = new TreeSet<String>();

	/** Constructor parameter count. */
	int ctorParams;

	/** Bounds of each constructor slot after the symbol. */
	final List<TreeSet<String>> slots = new ArrayList<TreeSet<String>>();

	/** Whether each slot is typed by a type parameter. */
	final List<Boolean> genericSlots = new ArrayList<Boolean>();

	/** The LOOKAHEAD bits, or null. */
	BitSet lookahead;

	/** Every new StateM(...) call: target, argument count, type argument text or null. */
	final List<Object[]> calls = new ArrayList<Object[]>();

	/**
	 * Reads a state file.
	 * @param file StateN.java
	 * @param number N
	 * @throws IOException if it cannot be read
	 */
	StateFile(File file, int number) throws IOException {
		this.number = number;
		String src = stripComments(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		Matcher m = Pattern.compile("\\bclass\\s+State" + number + "\\b\\s*").matcher(src);
		if (!m.find())
			throw new GeneratorException(file + ": no class State" + number);
		int i = m.end();
		if (src.charAt(i) == '<') {
			int j = matching(src, i, '<', '>');
			for (String p : splitTop(src.substring(i + 1, j - 1))) {
				Matcher b = Pattern.compile("(?s)(\\w+)\\s+extends\\s+(.*)").matcher(p);
				TreeSet<String> bounds = new TreeSet<String>();
				if (b.matches()) {
					for (String x : b.group(2).split("&"))
						bounds.add(simpleName(x));
					typeParams.put(b.group(1), bounds);
				} else
					typeParams.put(p.trim(), bounds);
			}
			i = j;
		}
		int bodyStart = src.indexOf('{', i);
		Matcher impl = Pattern.compile("(?s)implements\\s+(.*)$").matcher(src.substring(i, bodyStart));
		if (impl.find())
			for (String x : splitTop(impl.group(1)))
				implemented.add(simpleName(x));
		String body = src.substring(bodyStart + 1);
		Matcher mm = METHOD.matcher(body);
		int pos = 0;
		while (mm.find(pos)) {
			if (KEYWORDS.contains(mm.group(1))) {
				pos = mm.end();
				continue;
			}
			int end = matching(body, mm.end() - 1, '{', '}');
			method(mm.group(1), mm.group(2), body.substring(mm.end(), end - 1));
			pos = end;
		}
		Matcher la = Pattern.compile("new\\s+(?:Lexer\\.)?TokenSet\\s*\\(([^)]*)\\)").matcher(src);
		if (la.find()) {
			lookahead = new BitSet();
			String[] ws = la.group(1).split(",");
			for (int w = 0; w < ws.length; w++) {
				long v = parseLong(ws[w].trim().replaceAll("[lL]$", ""));
				for (int b = 0; b < 64; b++)
					if ((v >>> b & 1) != 0)
						lookahead.set(w * 64 + b);
			}
		}
		calls.addAll(newStateCalls(src));
	}

	private static long parseLong(String s) {
		boolean neg = s.startsWith("-");
		if (neg)
			s = s.substring(1).trim();
		BigInteger v = s.startsWith("0x") || s.startsWith("0X") ? new BigInteger(s.substring(2), 16) : new BigInteger(s);
		return neg ? -v.longValue() : v.longValue();
	}

	private void method(String name, String params, String body) {
		if (name.equals("State" + number)) {
			List<String> ps = new ArrayList<String>();
			for (String p : splitTop(params)) {
				p = p.replaceAll("@\\w+(\\([^)]*\\))?\\s*|\\bfinal\\s+", "").trim();
				ps.add(p.replaceAll("(?s)\\s+\\w+$", ""));
			}
			ctorParams = ps.size();
			for (String t : ps.subList(Math.min(1, ps.size()), ps.size())) {
				String key = t.replaceAll("\\s", "");
				boolean generic = typeParams.containsKey(key);
				genericSlots.add(generic);
				TreeSet<String> bounds = generic ? typeParams.get(key) : null;
				if (bounds == null || bounds.isEmpty()) {
					bounds = new TreeSet<String>();
					bounds.add(simpleName(t));
				}
				slots.add(bounds);
			}
		} else if (name.equals("toString")) {
			StringBuilder text = new StringBuilder();
			Matcher m = LITERAL.matcher(body);
			while (m.find())
				text.append(unescape(m.group(1) != null ? m.group(1) : m.group(2)));
			String t = text.toString();
			if (t.startsWith(" :"))
				t = number + t;
			parseText(t);
		} else if (name.startsWith("case")) {
			String sym = name.substring(4);
			TreeSet<Integer> reds = new TreeSet<Integer>();
			Matcher r = REDUCE.matcher(body);
			while (r.find())
				reds.add(Integer.parseInt(r.group(1)));
			List<Object[]> news = newStateCalls(body);
			if (body.contains("AcceptException"))
				actions.put(sym, "accept");
			else if (!reds.isEmpty())
				actions.put(sym, "reduce " + reds.toString().replaceAll("[\\[\\] ]", ""));
			else if (!news.isEmpty())
				actions.put(sym, "shift " + news.get(0)[0]);
		} else if (name.startsWith("shift")) {
			List<Object[]> news = newStateCalls(body);
			gotos.put(Grammar.symbolOf(name.substring(5)), news.isEmpty() ? null : (Integer)news.get(0)[0]);
		}
	}

	private void parseText(String text) {
		String[] lines = text.split("\n");
		Matcher m = Pattern.compile("\\s*(\\d+) :(.*)").matcher(lines[0]);
		if (!m.matches())
			return;
		textNumber = Integer.parseInt(m.group(1));
		header = Grammar.split(m.group(2));
		for (int k = 1; k < lines.length; k++) {
			String ln = lines[k].strip();
			if (ln.isEmpty())
				continue;
			Matcher x;
			if ((x = Pattern.compile("\\[ (.*?) = (.*) \\]").matcher(ln)).matches()) {
				List<String> syms = Grammar.split(x.group(2));
				int d = syms.indexOf("*");
				syms.remove(d);
				items.add(item(x.group(1), syms, d));
				itemParts.add(new Object[] { x.group(1), syms, d });
			} else if ((x = Pattern.compile("(\\S+) =SHIFT=> (\\d+) :(.*)").matcher(ln)).matches()) {
				textActions.put(x.group(1), "shift " + x.group(2));
				textTargets.put(x.group(1), Grammar.split(x.group(3)));
			} else if ((x = Pattern.compile("(\\S+) =REDUCE=> (\\[ .* \\])").matcher(ln)).matches())
				textActions.put(x.group(1), "reduce " + x.group(2));
			else if ((x = Pattern.compile("(\\S+) (?:=)?ACCEPT(?:=>)?.*").matcher(ln)).matches())
				textActions.put(x.group(1), "accept");
		}
	}

	/**
	 * An item as the generator prints it.
	 */
	static String item(String lhs, List<String> rhs, int dot) {
		StringBuilder b = new StringBuilder("[ ").append(lhs).append(" =");
		for (int i = 0; i <= rhs.size(); i++) {
			if (i == dot)
				b.append(" *");
			if (i < rhs.size())
				b.append(' ').append(rhs.get(i));
		}
		return b.append(" ]").toString();
	}

	/**
	 * Every new StateM(...) in a text: target, argument count, type argument text or null.
	 */
	static List<Object[]> newStateCalls(String src) {
		List<Object[]> res = new ArrayList<Object[]>();
		Matcher m = NEW_STATE.matcher(src);
		while (m.find()) {
			int end = matching(src, m.end() - 1, '(', ')');
			res.add(new Object[] { Integer.parseInt(m.group(1)), splitTop(src.substring(m.end(), end - 1)).size(), m.group(2) });
		}
		return res;
	}

	/**
	 * 'dk.x.parser.ReducePA&lt;T&gt;' gives 'ReducePA'.
	 */
	static String simpleName(String t) {
		String s = t.replaceAll("<.*", "").trim();
		return s.substring(s.lastIndexOf('.') + 1);
	}

	private static int skipLiteral(String src, int i) {
		char q = src.charAt(i);
		int j = i + 1;
		while (src.charAt(j) != q)
			j += src.charAt(j) == '\\' ? 2 : 1;
		return j;
	}

	/**
	 * Removes the comments of a Java text.
	 */
	static String stripComments(String src) {
		StringBuilder out = new StringBuilder();
		int i = 0, n = src.length();
		while (i < n) {
			char c = src.charAt(i);
			if (c == '"' || c == '\'') {
				int j = skipLiteral(src, i);
				out.append(src, i, j + 1);
				i = j + 1;
			} else if (src.startsWith("//", i)) {
				int j = src.indexOf('\n', i);
				i = j < 0 ? n : j;
			} else if (src.startsWith("/*", i)) {
				int j = src.indexOf("*/", i + 2);
				i = j < 0 ? n : j + 2;
				out.append(' ');
			} else {
				out.append(c);
				i++;
			}
		}
		return out.toString();
	}

	/**
	 * src[i] is the opening char; returns the index just past its match.
	 */
	static int matching(String src, int i, char open, char close) {
		int depth = 0;
		for (;; i++) {
			char c = src.charAt(i);
			if (c == '"' || c == '\'')
				i = skipLiteral(src, i);
			else if (c == open)
				depth++;
			else if (c == close && --depth == 0)
				return i + 1;
		}
	}

	/**
	 * Splits at commas outside &lt;&gt; and ().
	 */
	static List<String> splitTop(String text) {
		List<String> parts = new ArrayList<String>();
		int depth = 0;
		StringBuilder cur = new StringBuilder();
		for (char c : text.toCharArray()) {
			if (c == '<' || c == '(')
				depth++;
			else if (c == '>' || c == ')')
				depth--;
			if (c == ',' && depth == 0) {
				parts.add(cur.toString().trim());
				cur.setLength(0);
			} else
				cur.append(c);
		}
		if (!cur.toString().trim().isEmpty())
			parts.add(cur.toString().trim());
		return parts;
	}

	private static String unescape(String s) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c != '\\' || i + 1 == s.length()) {
				b.append(c);
				continue;
			}
			char d = s.charAt(++i);
			switch (d) {
			case 'n': b.append('\n'); break;
			case 't': b.append('\t'); break;
			case 'r': b.append('\r'); break;
			case 'b': b.append('\b'); break;
			case 'f': b.append('\f'); break;
			case '0': b.append('\0'); break;
			case 'u':
				while (s.charAt(i + 1) == 'u')
					i++;
				b.append((char)Integer.parseInt(s.substring(i + 1, i + 5), 16));
				i += 4;
				break;
			default: b.append(d);
			}
		}
		return b.toString();
	}
}
