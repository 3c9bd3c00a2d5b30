package dk.brics.lattice;

/**
 * The lattice of sets ordered by inclusion: the smallest element is the empty set and the join
 * is the union. Used by may-analyses.
 * @param <E> the type of the elements
 */
public class UnionSetLattice<E> implements Lattice<LatticeSet<E>> {

	public LatticeSet<E> getSmallestElement() {
		return new LatticeSet<E>(false);
	}

	public LatticeSet<E> getLeastUpperBound(LatticeSet<E> a, LatticeSet<E> b) {
		return a.union(b);
	}

	public boolean equals(LatticeSet<E> a, LatticeSet<E> b) {
		return a == null ? b == null : a.equals(b);
	}

	public boolean isStrictlySmallerThan(LatticeSet<E> a, LatticeSet<E> b) {
		if (a == null || b == null) {
			return a == null && b != null;
		}
		return a.isProperSubsetOf(b);
	}
}
