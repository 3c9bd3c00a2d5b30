package generator;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Writes the binary table <code>lexer.dat</code> that the generated <code>Lexer.Automaton</code>
 * classes load, from a token specification.
 * <p>
 * The specification has one token per line, <code>NAME PATTERN</code>, in lexer bit order; a line
 * <code>%ignored NAME...</code> names the tokens the parser never sees; whole lines starting with
 * <code>#</code> are comments. PATTERN is the rest of the line: literal characters, the escapes
 * <code>\n \t \r \f \xHH \u005CuXXXX</code> (any other escaped character stands for itself),
 * <code>.</code>, classes <code>[a-z]</code> and <code>[^...]</code>, grouping, <code>|</code> and
 * the postfix operators <code>* + ?</code>.
 * <p>
 * One NFA per token is joined under a common start state and turned into a DFA by subset
 * construction over the character intervals the patterns distinguish. Each DFA state records the
 * tokens it accepts, an empty reject set and the tokens still reachable from it.
 */
public class LexerGenerator {

	/** The largest char the automaton steps on. */
	private static final int MAXCHAR = 0xFFFF;

	/** Token names in bit order. */
	final List<String> names = new ArrayList<String>();

	/** Patterns by token name. */
	final Map<String, String> patterns = new HashMap<String, String>();

	/** The ignored token names. */
	final Set<String> ignored = new LinkedHashSet<String>();

	/** Epsilon edges of the NFA. */
	private final List<List<Integer>> eps = new ArrayList<List<Integer>>();

	/** Char edges of the NFA: ranges lo,hi,lo,hi,... and the target. */
	private final List<List<int[]>> edges = new ArrayList<List<int[]>>();

	/** Accepted token bit per final NFA state. */
	private final Map<Integer, Integer> accept = new HashMap<Integer, Integer>();

	/**
	 * Writes the table of the specification <code>args[0]</code> to the file <code>args[1]</code>.
	 * @param args the specification and the output file
	 * @throws IOException if a file cannot be read or written
	 */
	public static void main(String[] args) throws IOException {
		if (args.length != 2) {
			System.err.println("usage: LexerGenerator SPEC OUT");
			System.exit(2);
		}
		System.out.println(generate(new File(args[0]), new File(args[1])));
	}

	/**
	 * Reads a specification and writes its table.
	 * @param spec the token specification
	 * @param out the lexer.dat file to write; its directory is created
	 * @return a line counting tokens, states and bytes
	 * @throws IOException if a file cannot be read or written
	 */
	public static String generate(File spec, File out) throws IOException {
		LexerGenerator g = new LexerGenerator();
		g.read(spec);
		byte[] data = g.build();
		out.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(out.toPath(), data);
		return spec.getName() + ": " + g.names.size() + " tokens, " + g.states + " states, " + data.length + " bytes";
	}

	/** Number of DFA states of the last build. */
	private int states;

	/**
	 * Reads the token specification.
	 * @param spec the file
	 * @throws IOException if it cannot be read
	 */
	void read(File spec) throws IOException {
		int lineno = 0;
		for (String raw : Files.readAllLines(spec.toPath(), StandardCharsets.UTF_8)) {
			lineno++;
			String line = raw.strip();
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			if (line.startsWith("%ignored")) {
				for (String s : line.substring(8).trim().split("\\s+"))
					if (!s.isEmpty())
						ignored.add(s);
				continue;
			}
			String[] parts = line.split("\\s+", 2);
			if (parts.length != 2)
				throw new GeneratorException(spec + ":" + lineno + ": expected NAME PATTERN");
			names.add(parts[0]);
			patterns.put(parts[0], parts[1]);
		}
		for (String s : ignored)
			if (!names.contains(s))
				throw new GeneratorException(spec + ": unknown ignored token " + s);
	}

	/**
	 * Builds the DFA and returns the table in the lexer.dat layout.
	 * @return the bytes of lexer.dat
	 * @throws IOException never, the bytes go to memory
	 */
	byte[] build() throws IOException {
		int start = state();
		for (int bit = 0; bit < names.size(); bit++) {
			String name = names.get(bit);
			int[] ab = new Regex(patterns.get(name)).parse();
			eps.get(start).add(ab[0]);
			accept.put(ab[1], bit);
		}
		TreeSet<Integer> cutSet = new TreeSet<Integer>();
		cutSet.add(0);
		cutSet.add(MAXCHAR + 1);
		for (List<int[]> list : edges)
			for (int[] e : list)
				for (int i = 0; i + 1 < e.length - 1; i += 2) {
					cutSet.add(e[i]);
					cutSet.add(e[i + 1] + 1);
				}
		int[] cuts = new int[cutSet.size()];
		int n = 0;
		for (int c : cutSet)
			cuts[n++] = c;

		List<BitSet> dstates = new ArrayList<BitSet>();
		Map<BitSet, Integer> index = new HashMap<BitSet, Integer>();
		BitSet first = new BitSet();
		first.set(start);
		first = closure(first);
		dstates.add(first);
		index.put(first, 0);
		List<List<int[]>> rows = new ArrayList<List<int[]>>();
		List<BitSet[]> sets = new ArrayList<BitSet[]>();
		Map<Integer, BitSet> reach = new HashMap<Integer, BitSet>();
		for (int q = 0; q < dstates.size(); q++) {
			BitSet from = dstates.get(q);
			List<int[]> row = new ArrayList<int[]>();
			for (int c = 0; c + 1 < cuts.length; c++) {
				int lo = cuts[c];
				BitSet target = new BitSet();
				for (int x = from.nextSetBit(0); x >= 0; x = from.nextSetBit(x + 1))
					for (int[] e : edges.get(x))
						if (covers(e, lo))
							target.set(e[e.length - 1]);
				if (target.isEmpty())
					continue;
				target = closure(target);
				Integer j = index.get(target);
				if (j == null) {
					j = dstates.size();
					index.put(target, j);
					dstates.add(target);
				}
				int[] last = row.isEmpty() ? null : row.get(row.size() - 1);
				if (last != null && last[2] == j && last[1] == lo - 1)
					last[1] = cuts[c + 1] - 1;
				else
					row.add(new int[] { lo, cuts[c + 1] - 1, j });
			}
			rows.add(row);
			BitSet acc = new BitSet();
			BitSet possible = new BitSet();
			for (int x = from.nextSetBit(0); x >= 0; x = from.nextSetBit(x + 1)) {
				Integer bit = accept.get(x);
				if (bit != null)
					acc.set(bit);
				possible.or(reachable(x, reach));
			}
			sets.add(new BitSet[] { acc, new BitSet(), possible });
		}
		states = rows.size();

		int words = (names.size() + 63) / 64;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(rows.size());
		out.writeInt(0);
		for (List<int[]> row : rows) {
			out.writeInt(row.size());
			for (int[] r : row) {
				out.writeInt(r[0]);
				out.writeInt(r[1]);
				out.writeInt(r[2]);
			}
		}
		out.writeInt(words);
		for (BitSet[] triple : sets)
			for (BitSet s : triple)
				writeSet(out, s, words);
		BitSet ign = new BitSet();
		for (String s : ignored)
			ign.set(names.indexOf(s));
		writeSet(out, ign, words);
		out.flush();
		return bytes.toByteArray();
	}

	/**
	 * Writes a token set as <code>words</code> longs, bit i in bit i % 64 of word i / 64.
	 */
	private static void writeSet(DataOutputStream out, BitSet set, int words) throws IOException {
		long[] w = set.toLongArray();
		for (int i = 0; i < words; i++)
			out.writeLong(i < w.length ? w[i] : 0L);
	}

	/**
	 * Whether one of the ranges of an edge holds the char.
	 */
	private static boolean covers(int[] e, int c) {
		for (int i = 0; i + 1 < e.length - 1; i += 2)
			if (e[i] <= c && c <= e[i + 1])
				return true;
		return false;
	}

	/**
	 * The epsilon closure of a set of NFA states.
	 */
	private BitSet closure(BitSet states) {
		BitSet seen = (BitSet)states.clone();
		List<Integer> todo = new ArrayList<Integer>();
		for (int x = states.nextSetBit(0); x >= 0; x = states.nextSetBit(x + 1))
			todo.add(x);
		while (!todo.isEmpty())
			for (int t : eps.get(todo.remove(todo.size() - 1)))
				if (!seen.get(t)) {
					seen.set(t);
					todo.add(t);
				}
		return seen;
	}

	/**
	 * The tokens with a final NFA state reachable from the NFA state x, x included.
	 */
	private BitSet reachable(int x, Map<Integer, BitSet> reach) {
		BitSet toks = reach.get(x);
		if (toks != null)
			return toks;
		toks = new BitSet();
		BitSet seen = new BitSet();
		seen.set(x);
		List<Integer> todo = new ArrayList<Integer>();
		todo.add(x);
		while (!todo.isEmpty()) {
			int y = todo.remove(todo.size() - 1);
			Integer bit = accept.get(y);
			if (bit != null)
				toks.set(bit);
			List<Integer> next = new ArrayList<Integer>(eps.get(y));
			for (int[] e : edges.get(y))
				next.add(e[e.length - 1]);
			for (int z : next)
				if (!seen.get(z)) {
					seen.set(z);
					todo.add(z);
				}
		}
		reach.put(x, toks);
		return toks;
	}

	/**
	 * Adds a fresh NFA state.
	 */
	private int state() {
		eps.add(new ArrayList<Integer>());
		edges.add(new ArrayList<int[]>());
		return eps.size() - 1;
	}

	/**
	 * Thompson construction of one pattern into the shared NFA.
	 */
	private class Regex {
		private final String text;
		private int i;

		Regex(String text) {
			this.text = text;
		}

		/**
		 * @return the start and the final NFA state of the whole pattern
		 */
		int[] parse() {
			int[] r = alternation();
			if (i != text.length())
				throw new GeneratorException("bad pattern " + text + " at " + i);
			return r;
		}

		private int peek() {
			return i < text.length() ? text.charAt(i) : -1;
		}

		private int character() {
			char c = text.charAt(i++);
			if (c != '\\')
				return c;
			c = text.charAt(i++);
			switch (c) {
			case 'x':
			case 'u':
				int n = c == 'x' ? 2 : 4;
				i += n;
				return Integer.parseInt(text.substring(i - n, i), 16);
			case 'n':
				return '\n';
			case 't':
				return '\t';
			case 'r':
				return '\r';
			case 'f':
				return '\f';
			default:
				return c;
			}
		}

		private int[] alternation() {
			int s = state(), e = state();
			for (;;) {
				int[] ab = sequence();
				eps.get(s).add(ab[0]);
				eps.get(ab[1]).add(e);
				if (peek() != '|')
					return new int[] { s, e };
				i++;
			}
		}

		private int[] sequence() {
			int s = state(), e = s;
			while (peek() != -1 && peek() != '|' && peek() != ')') {
				int[] ab = repeat();
				eps.get(e).add(ab[0]);
				e = ab[1];
			}
			return new int[] { s, e };
		}

		private int[] repeat() {
			int[] ab = atom();
			while (peek() == '*' || peek() == '+' || peek() == '?') {
				char op = text.charAt(i++);
				int s = state(), e = state();
				eps.get(s).add(ab[0]);
				eps.get(ab[1]).add(e);
				if (op != '+')
					eps.get(s).add(e);
				if (op != '?')
					eps.get(ab[1]).add(ab[0]);
				ab = new int[] { s, e };
			}
			return ab;
		}

		private int[] atom() {
			int c = peek();
			if (c == '(') {
				i++;
				int[] ab = alternation();
				i++;
				return ab;
			}
			int[] ranges;
			if (c == '[')
				ranges = charClass();
			else if (c == '.') {
				i++;
				ranges = new int[] { 0, MAXCHAR };
			} else {
				int x = character();
				ranges = new int[] { x, x };
			}
			int s = state(), e = state();
			int[] edge = new int[ranges.length + 1];
			System.arraycopy(ranges, 0, edge, 0, ranges.length);
			edge[ranges.length] = e;
			edges.get(s).add(edge);
			return new int[] { s, e };
		}

		private int[] charClass() {
			i++;
			boolean negate = peek() == '^';
			if (negate)
				i++;
			List<int[]> ranges = new ArrayList<int[]>();
			while (peek() != ']') {
				int lo = character(), hi = lo;
				if (peek() == '-' && text.charAt(i + 1) != ']') {
					i++;
					hi = character();
				}
				ranges.add(new int[] { lo, hi });
			}
			i++;
			List<int[]> out = ranges;
			if (negate) {
				ranges.sort((a, b) -> a[0] != b[0] ? a[0] - b[0] : a[1] - b[1]);
				out = new ArrayList<int[]>();
				int next = 0;
				for (int[] r : ranges) {
					if (r[0] > next)
						out.add(new int[] { next, r[0] - 1 });
					next = Math.max(next, r[1] + 1);
				}
				if (next <= MAXCHAR)
					out.add(new int[] { next, MAXCHAR });
			}
			int[] flat = new int[out.size() * 2];
			for (int k = 0; k < out.size(); k++) {
				flat[2 * k] = out.get(k)[0];
				flat[2 * k + 1] = out.get(k)[1];
			}
			return flat;
		}
	}
}
