package dk.au.cs.java.compiler.ifdef;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * An immutable set of configurations. A configuration says which of the features of the
 * configuration file are on; configuration number c has feature i on when bit i of c is set. All
 * sets are over the features given by {@link #setFeatureModel}: "all" holds every combination of
 * them, the "model" only the configurations that the file lists.
 */
public final class IfDefVarSet {

	/**
	 * At most this many features, since a set holds one bit per configuration.
	 */
	public static final int MAX_FEATURES = 16;

	private static List<String> features = Collections.emptyList();
	private static IfDefVarSet all = new IfDefVarSet(full(0));
	private static IfDefVarSet model = all;

	private final BitSet configurations;

	private IfDefVarSet(BitSet configurations) {
		this.configurations = configurations;
	}

	private static BitSet full(int featureCount) {
		BitSet bits = new BitSet();
		bits.set(0, 1 << featureCount);
		return bits;
	}

	/**
	 * Sets the features and the configurations that the model allows, each given as the set of its
	 * features that are on.
	 */
	static void setFeatureModel(List<String> featureNames, List<Set<String>> modelConfigurations) {
		features = Collections.unmodifiableList(new ArrayList<String>(featureNames));
		all = new IfDefVarSet(full(features.size()));
		BitSet bits = new BitSet();
		for (Set<String> configuration : modelConfigurations) {
			int number = 0;
			for (String feature : configuration) {
				number |= 1 << features.indexOf(feature);
			}
			bits.set(number);
		}
		model = new IfDefVarSet(bits);
	}

	/**
	 * Returns the set of every configuration.
	 */
	public static IfDefVarSet getAll() {
		return all;
	}

	/**
	 * Returns the set of the configurations that the model allows.
	 */
	public static IfDefVarSet getModel() {
		return model;
	}

	public static IfDefVarSet getEmptySet() {
		return new IfDefVarSet(new BitSet());
	}

	/**
	 * Returns the configurations in which the feature is on; empty for a feature that the
	 * configuration file does not name, which is never on.
	 */
	public static IfDefVarSet getFeature(String name) {
		int index = features.indexOf(name);
		BitSet bits = new BitSet();
		if (index >= 0) {
			for (int number = 0; number < 1 << features.size(); number++) {
				if ((number & 1 << index) != 0) {
					bits.set(number);
				}
			}
		}
		return new IfDefVarSet(bits);
	}

	public IfDefVarSet and(IfDefVarSet other) {
		BitSet bits = (BitSet)configurations.clone();
		bits.and(other.configurations);
		return new IfDefVarSet(bits);
	}

	public IfDefVarSet or(IfDefVarSet other) {
		BitSet bits = (BitSet)configurations.clone();
		bits.or(other.configurations);
		return new IfDefVarSet(bits);
	}

	public IfDefVarSet minus(IfDefVarSet other) {
		BitSet bits = (BitSet)configurations.clone();
		bits.andNot(other.configurations);
		return new IfDefVarSet(bits);
	}

	public IfDefVarSet xor(IfDefVarSet other) {
		BitSet bits = (BitSet)configurations.clone();
		bits.xor(other.configurations);
		return new IfDefVarSet(bits);
	}

	/**
	 * Returns the configurations of all that are not in this set.
	 */
	public IfDefVarSet not() {
		return all.minus(this);
	}

	public boolean isEmpty() {
		return configurations.isEmpty();
	}

	public boolean isAll() {
		return equals(all);
	}

	public boolean isModel() {
		return equals(model);
	}

	/**
	 * Returns the set as a formula over the features, e.g. "A && !B || C", "true" or "false".
	 */
	public String toFormula() {
		if (isEmpty()) {
			return "false";
		}
		if (isAll()) {
			return "true";
		}
		// Terms are pairs (mask, value): the features in mask have the values in value. Terms that
		// differ in one feature only are merged until no more can be.
		int full = (1 << features.size()) - 1;
		Set<long[]> terms = new LinkedHashSet<long[]>();
		Set<Long> current = new LinkedHashSet<Long>();
		for (int number = configurations.nextSetBit(0); number >= 0; number = configurations.nextSetBit(number + 1)) {
			current.add(((long)full << 32) | number);
		}
		while (!current.isEmpty()) {
			Set<Long> next = new LinkedHashSet<Long>();
			Set<Long> merged = new LinkedHashSet<Long>();
			for (long a : current) {
				for (long b : current) {
					int mask = (int)(a >>> 32);
					int difference = (int)a ^ (int)b;
					if (mask == (int)(b >>> 32) && Integer.bitCount(difference) == 1) {
						next.add(((long)(mask & ~difference) << 32) | ((int)a & ~difference));
						merged.add(a);
					}
				}
			}
			for (long term : current) {
				if (!merged.contains(term)) {
					terms.add(new long[] { term >>> 32, term & 0xffffffffL });
				}
			}
			current = next;
		}
		StringBuilder sb = new StringBuilder();
		for (long[] term : terms) {
			if (sb.length() > 0) {
				sb.append(" || ");
			}
			boolean first = true;
			for (int i = 0; i < features.size(); i++) {
				if ((term[0] & 1 << i) != 0) {
					if (!first) {
						sb.append(" && ");
					}
					sb.append((term[1] & 1 << i) != 0 ? "" : "!").append(features.get(i));
					first = false;
				}
			}
		}
		return sb.toString();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof IfDefVarSet && configurations.equals(((IfDefVarSet)o).configurations);
	}

	@Override
	public int hashCode() {
		return configurations.hashCode();
	}

	@Override
	public String toString() {
		return toFormula();
	}
}
