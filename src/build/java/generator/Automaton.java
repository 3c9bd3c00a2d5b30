package generator;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * The breadth-first numbered LR(0) automaton of a grammar with LALR(1) reduce lookaheads.
 * <p>
 * State 0 is the kernel {[START = * S]}; a state is its set of kernel items. States are processed
 * in number order; the successors of a state are visited by symbol, tokens in TokenIndex order and
 * then nonterminals by their first production, and each kernel not seen before gets the next
 * number. The header of a new state is its parent's header plus the symbol. An item is
 * <code>production &lt;&lt; 8 | dot</code>.
 */
class Automaton {

	final Grammar g;

	/** Sorted kernel items of each state. */
	final List<List<Integer>> kernels = new ArrayList<List<Integer>>();

	/** The breadth-first path to each state. */
	final List<List<String>> headers = new ArrayList<List<String>>();

	/** Successors of each state by symbol, in symbol order. */
	final List<Map<String, Integer>> gotos = new ArrayList<Map<String, Integer>>();

	/** Token actions of each state: "shift", "reduce" or "accept" with a number. */
	final List<Map<String, Action>> actions = new ArrayList<Map<String, Action>>();

	/** Lookahead tokens of each reduction, by state and production. */
	final List<Map<Integer, BitSet>> reduceLookahead = new ArrayList<Map<Integer, BitSet>>();

	/** Conflicts, one message each. */
	final List<String> conflicts = new ArrayList<String>();

	private final BitSet nullable = new BitSet();

	private final Map<String, BitSet> first = new HashMap<String, BitSet>();

	/**
	 * A token action.
	 */
	static class Action {
		/** "shift", "reduce" or "accept". */
		final String kind;
		/** The target state or the production. */
		final int number;

		Action(String kind, int number) {
			this.kind = kind;
			this.number = number;
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof Action && ((Action)o).kind.equals(kind) && ((Action)o).number == number;
		}

		@Override
		public int hashCode() {
			return kind.hashCode() * 31 + number;
		}

		@Override
		public String toString() {
			return kind.equals("accept") ? kind : kind + " " + number;
		}
	}

	/**
	 * Builds the automaton.
	 * @param g the grammar
	 */
	Automaton(Grammar g) {
		this.g = g;
		List<Integer> start = List.of(item(g.lhs.size() - 1, 0));
		Map<List<Integer>, Integer> index = new HashMap<List<Integer>, Integer>();
		kernels.add(start);
		headers.add(new ArrayList<String>());
		index.put(start, 0);
		for (int q = 0; q < kernels.size(); q++) {
			TreeMap<Integer, TreeSet<Integer>> succ = new TreeMap<Integer, TreeSet<Integer>>();
			Map<Integer, String> symbols = new HashMap<Integer, String>();
			for (int it : closure(kernels.get(q))) {
				String[] r = g.rhs.get(prod(it));
				if (dot(it) < r.length) {
					String x = r[dot(it)];
					int key = g.symbolKey(x);
					symbols.put(key, x);
					succ.computeIfAbsent(key, k -> new TreeSet<Integer>()).add(it + 1);
				}
			}
			Map<String, Integer> out = new LinkedHashMap<String, Integer>();
			for (Map.Entry<Integer, TreeSet<Integer>> e : succ.entrySet()) {
				List<Integer> k = new ArrayList<Integer>(e.getValue());
				String x = symbols.get(e.getKey());
				Integer n = index.get(k);
				if (n == null) {
					n = kernels.size();
					index.put(k, n);
					kernels.add(k);
					List<String> h = new ArrayList<String>(headers.get(q));
					h.add(x);
					headers.add(h);
				}
				out.put(x, n);
			}
			gotos.add(out);
		}
		computeLookaheads();
		computeActions();
	}

	static int item(int p, int dot) {
		return p << 8 | dot;
	}

	static int prod(int item) {
		return item >> 8;
	}

	static int dot(int item) {
		return item & 0xff;
	}

	/**
	 * The LR(0) closure of a kernel, kernel items first.
	 */
	List<Integer> closure(List<Integer> kernel) {
		List<Integer> items = new ArrayList<Integer>(kernel);
		TreeSet<Integer> seen = new TreeSet<Integer>(kernel);
		for (int i = 0; i < items.size(); i++) {
			int it = items.get(i);
			String[] r = g.rhs.get(prod(it));
			if (dot(it) < r.length) {
				List<Integer> ps = g.byLhs.get(r[dot(it)]);
				if (ps != null)
					for (int q : ps)
						if (seen.add(item(q, 0)))
							items.add(item(q, 0));
			}
		}
		return items;
	}

	private void computeFirst() {
		boolean changed = true;
		while (changed) {
			changed = false;
			for (int p = 0; p < g.lhs.size(); p++) {
				String l = g.lhs.get(p);
				BitSet fl = first.computeIfAbsent(l, k -> new BitSet());
				int ln = g.firstProd.containsKey(l) ? g.firstProd.get(l) : g.count;
				boolean all = true;
				for (String s : g.rhs.get(p)) {
					BitSet f;
					if (g.isToken(s)) {
						f = new BitSet();
						f.set(g.tindex.get(s));
					} else
						f = first.computeIfAbsent(s, k -> new BitSet());
					BitSet add = (BitSet)f.clone();
					add.andNot(fl);
					if (!add.isEmpty()) {
						fl.or(f);
						changed = true;
					}
					if (g.isToken(s) || !nullable.get(g.firstProd.get(s))) {
						all = false;
						break;
					}
				}
				if (all && !nullable.get(ln)) {
					nullable.set(ln);
					changed = true;
				}
			}
		}
	}

	private boolean isNullable(String s) {
		return !g.isToken(s) && nullable.get(g.firstProd.get(s));
	}

	/**
	 * FIRST of a symbol sequence followed by the given lookahead.
	 */
	private BitSet firstOf(String[] seq, int from, BitSet follow) {
		BitSet out = new BitSet();
		for (int i = from; i < seq.length; i++) {
			String s = seq[i];
			if (g.isToken(s)) {
				out.set(g.tindex.get(s));
				return out;
			}
			out.or(first.get(s));
			if (!isNullable(s))
				return out;
			// the existing parsers' lookaheads stop after the first nullable symbol and take the follow
			out.or(follow);
			return out;
		}
		out.or(follow);
		return out;
	}

	/**
	 * The LR(1) closure of items with lookaheads.
	 */
	private Map<Integer, BitSet> closure1(Map<Integer, BitSet> items) {
		Map<Integer, BitSet> res = new LinkedHashMap<Integer, BitSet>();
		for (Map.Entry<Integer, BitSet> e : items.entrySet())
			res.put(e.getKey(), (BitSet)e.getValue().clone());
		List<Integer> work = new ArrayList<Integer>(res.keySet());
		while (!work.isEmpty()) {
			int it = work.remove(work.size() - 1);
			String[] r = g.rhs.get(prod(it));
			if (dot(it) < r.length && !g.isToken(r[dot(it)])) {
				BitSet la = firstOf(r, dot(it) + 1, res.get(it));
				for (int q : g.byLhs.get(r[dot(it)])) {
					BitSet cur = res.get(item(q, 0));
					boolean fresh = cur == null;
					if (fresh) {
						cur = new BitSet();
						res.put(item(q, 0), cur);
					}
					BitSet add = (BitSet)la.clone();
					add.andNot(cur);
					if (fresh || !add.isEmpty()) {
						cur.or(la);
						work.add(item(q, 0));
					}
				}
			}
		}
		return res;
	}

	/**
	 * LALR(1) lookaheads by spontaneous generation and propagation over kernel items.
	 */
	private void computeLookaheads() {
		computeFirst();
		int dummy = g.tokens.size();
		List<Map<Integer, BitSet>> la = new ArrayList<Map<Integer, BitSet>>();
		for (List<Integer> k : kernels) {
			Map<Integer, BitSet> m = new HashMap<Integer, BitSet>();
			for (int it : k)
				m.put(it, new BitSet());
			la.add(m);
		}
		List<int[]> prop = new ArrayList<int[]>();
		for (int s = 0; s < kernels.size(); s++)
			for (int it : kernels.get(s)) {
				BitSet d = new BitSet();
				d.set(dummy);
				for (Map.Entry<Integer, BitSet> e : closure1(Map.of(it, d)).entrySet()) {
					int ci = e.getKey();
					String[] r = g.rhs.get(prod(ci));
					if (dot(ci) < r.length) {
						int t = gotos.get(s).get(r[dot(ci)]);
						BitSet las = e.getValue();
						if (las.get(dummy))
							prop.add(new int[] { s, it, t, ci + 1 });
						BitSet spont = (BitSet)las.clone();
						spont.clear(dummy);
						la.get(t).get(ci + 1).or(spont);
					}
				}
			}
		la.get(0).get(item(g.lhs.size() - 1, 0)).set(g.tindex.get(Grammar.EOF));
		boolean changed = true;
		while (changed) {
			changed = false;
			for (int[] pr : prop) {
				BitSet from = la.get(pr[0]).get(pr[1]);
				BitSet to = la.get(pr[2]).get(pr[3]);
				BitSet add = (BitSet)from.clone();
				add.andNot(to);
				if (!add.isEmpty()) {
					to.or(from);
					changed = true;
				}
			}
		}
		for (int s = 0; s < kernels.size(); s++) {
			Map<Integer, BitSet> start = new LinkedHashMap<Integer, BitSet>();
			for (int it : kernels.get(s))
				start.put(it, la.get(s).get(it));
			Map<Integer, BitSet> red = new TreeMap<Integer, BitSet>();
			for (Map.Entry<Integer, BitSet> e : closure1(start).entrySet()) {
				int ci = e.getKey();
				if (dot(ci) == g.rhs.get(prod(ci)).length)
					red.put(prod(ci), e.getValue());
			}
			reduceLookahead.add(red);
		}
	}

	/**
	 * Token actions of each state; a second action on a token is a conflict.
	 */
	private void computeActions() {
		for (int s = 0; s < kernels.size(); s++) {
			Map<String, Action> acts = new TreeMap<String, Action>((a, b) -> g.tindex.get(a) - g.tindex.get(b));
			for (Map.Entry<String, Integer> e : gotos.get(s).entrySet())
				if (g.isToken(e.getKey()))
					acts.put(e.getKey(), new Action("shift", e.getValue()));
			for (Map.Entry<Integer, BitSet> e : reduceLookahead.get(s).entrySet()) {
				int p = e.getKey();
				Action act = p == g.lhs.size() - 1 ? new Action("accept", p) : new Action("reduce", p);
				BitSet las = e.getValue();
				for (int t = las.nextSetBit(0); t >= 0; t = las.nextSetBit(t + 1)) {
					String tok = g.tokens.get(t);
					Action old = acts.get(tok);
					if (old != null)
						conflicts.add("conflict in state " + s + " on " + tok + ": " + old + " / " + act);
					else
						acts.put(tok, act);
				}
			}
			actions.add(acts);
		}
	}

	/**
	 * The kernel items of a state as toString prints them.
	 */
	TreeSet<String> kernelItems(int s) {
		TreeSet<String> res = new TreeSet<String>();
		for (int it : kernels.get(s))
			res.add(g.item(prod(it), dot(it)));
		return res;
	}

	/**
	 * The nonterminal gotos of a state, in symbol order.
	 */
	Map<String, Integer> nonterminalGotos(int s) {
		Map<String, Integer> res = new LinkedHashMap<String, Integer>();
		for (Map.Entry<String, Integer> e : gotos.get(s).entrySet())
			if (!g.isToken(e.getKey()))
				res.put(e.getKey(), e.getValue());
		return res;
	}

	/**
	 * The largest dot position over the kernel items, the START item excluded.
	 */
	int depth(int s) {
		int d = 0;
		for (int it : kernels.get(s))
			if (prod(it) != g.lhs.size() - 1)
				d = Math.max(d, dot(it));
		return d;
	}

	/**
	 * Constructor arity: none for state 0, else the symbol and one slot per depth.
	 */
	int arity(int s) {
		return s == 0 ? 0 : 1 + depth(s);
	}

	/**
	 * The interfaces each stack slot must implement, slot 1 first: an item [A = a * b] needs
	 * State&lt;a[d-1-i]&gt; in slot i &lt; |a| and Reduce&lt;A&gt; in slot |a|.
	 */
	List<TreeSet<String>> slots(int s) {
		List<TreeSet<String>> slots = new ArrayList<TreeSet<String>>();
		for (int i = 0; i < depth(s); i++)
			slots.add(new TreeSet<String>());
		for (int it : kernels.get(s)) {
			int p = prod(it), d = dot(it);
			if (p == g.lhs.size() - 1)
				continue;
			String[] r = g.rhs.get(p);
			for (int i = 1; i < d; i++)
				slots.get(i - 1).add("State" + Grammar.iface(r[d - 1 - i]));
			slots.get(d - 1).add("Reduce" + Grammar.iface(g.lhs.get(p)));
		}
		return slots;
	}

	/**
	 * The interfaces a state implements: State&lt;accessing symbol&gt; and Reduce&lt;X&gt; for each
	 * nonterminal goto.
	 */
	TreeSet<String> implemented(int s) {
		TreeSet<String> res = new TreeSet<String>();
		for (String x : nonterminalGotos(s).keySet())
			res.add("Reduce" + Grammar.iface(x));
		List<String> h = headers.get(s);
		if (!h.isEmpty())
			res.add("State" + Grammar.iface(h.get(h.size() - 1)));
		return res;
	}

	/**
	 * The LOOKAHEAD bits: the ignored tokens, every token with an action and its %expand tokens.
	 */
	BitSet lookaheadBits(int s) {
		BitSet bits = new BitSet();
		bits.set(0, g.ignored.size());
		for (String t : actions.get(s).keySet()) {
			if (!t.equals(Grammar.EOF))
				bits.set(g.lexerBit(t));
			for (String x : g.expand.getOrDefault(t, List.of()))
				bits.set(g.lexerBit(x));
		}
		return bits;
	}

	/**
	 * Number of 64-bit words of a lexer token set.
	 */
	int words() {
		return (g.ignored.size() + g.tokens.size() - 1 + 63) / 64;
	}
}
