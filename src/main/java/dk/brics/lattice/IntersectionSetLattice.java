package dk.brics.lattice;

/**
 * The lattice of sets ordered by reverse inclusion: the smallest element is the full set and the
 * join is the intersection. Used by must-analyses.
 * @param <E> the type of the elements
 */
public class IntersectionSetLattice<E> implements Lattice<LatticeSet<E>> {

	public LatticeSet<E> getSmallestElement() {
		return new LatticeSet<E>(true);
	}

	public LatticeSet<E> getLeastUpperBound(LatticeSet<E> a, LatticeSet<E> b) {
		return a.intersection(b);
	}

	public boolean equals(LatticeSet<E> a, LatticeSet<E> b) {
		return a == null ? b == null : a.equals(b);
	}

	public boolean isStrictlySmallerThan(LatticeSet<E> a, LatticeSet<E> b) {
		if (a == null || b == null) {
			return a == null && b != null;
		}
		return b.isProperSubsetOf(a);
	}
}
