package dk.brics.lattice;

import dk.brics.util.collection.Stringifier;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An immutable set of elements, the value of the set lattices {@link UnionSetLattice} and
 * {@link IntersectionSetLattice}. Besides finite sets there is the full set of all elements,
 * the smallest element of the intersection lattice; it contains everything, and stays full when
 * filtered or extended. The elements are kept in the order they were added.
 * @param <E> the type of the elements
 */
public final class LatticeSet<E> {

	private final boolean full;

	private final Set<E> elements;

	/**
	 * Constructs the set of the elements of the collection.
	 */
	public LatticeSet(Collection<? extends E> elements) {
		this(false, new LinkedHashSet<E>(elements));
	}

	/**
	 * Constructs the full set if full is true, otherwise the empty set.
	 */
	public LatticeSet(boolean full) {
		this(full, Collections.<E>emptySet());
	}

	private LatticeSet(boolean full, Set<E> elements) {
		this.full = full;
		this.elements = elements;
	}

	/**
	 * Returns the set of the elements of this set that the filter accepts. The full set stays
	 * full.
	 */
	public LatticeSet<E> filter(LatticeSetFilter<? super E> filter) {
		if (full) {
			return this;
		}
		Set<E> result = new LinkedHashSet<E>();
		for (E e : elements) {
			if (filter.accept(e)) {
				result.add(e);
			}
		}
		return result.size() == elements.size() ? this : new LatticeSet<E>(false, result);
	}

	/**
	 * Returns this set with the element added.
	 */
	public LatticeSet<E> include(E e) {
		if (contains(e)) {
			return this;
		}
		Set<E> result = new LinkedHashSet<E>(elements);
		result.add(e);
		return new LatticeSet<E>(false, result);
	}

	/**
	 * Returns whether the element is in this set; the full set contains everything.
	 */
	public boolean contains(Object o) {
		return full || elements.contains(o);
	}

	/**
	 * Returns the union of this set and the other.
	 */
	LatticeSet<E> union(LatticeSet<E> other) {
		if (full || other.elements.isEmpty() && !other.full) {
			return this;
		}
		if (other.full || elements.isEmpty()) {
			return other;
		}
		Set<E> result = new LinkedHashSet<E>(elements);
		result.addAll(other.elements);
		return new LatticeSet<E>(false, result);
	}

	/**
	 * Returns the intersection of this set and the other.
	 */
	LatticeSet<E> intersection(LatticeSet<E> other) {
		if (other.full) {
			return this;
		}
		if (full) {
			return other;
		}
		Set<E> result = new LinkedHashSet<E>(elements);
		result.retainAll(other.elements);
		return new LatticeSet<E>(false, result);
	}

	/**
	 * Returns whether this set is a proper subset of the other.
	 */
	boolean isProperSubsetOf(LatticeSet<E> other) {
		if (full) {
			return false;
		}
		if (other.full) {
			return true;
		}
		return other.elements.size() > elements.size() && other.elements.containsAll(elements);
	}

	/**
	 * Returns the set as text, "{a, b}", with the elements converted by the stringifier; the
	 * full set is "{*}".
	 */
	public String toString(Stringifier<? super E> stringifier) {
		if (full) {
			return "{*}";
		}
		StringBuilder sb = new StringBuilder("{");
		boolean first = true;
		for (E e : elements) {
			if (!first) {
				sb.append(", ");
			}
			sb.append(stringifier.toString(e));
			first = false;
		}
		return sb.append('}').toString();
	}

	@Override
	public String toString() {
		return toString(new Stringifier<E>() {
			public String toString(E e) {
				return String.valueOf(e);
			}
		});
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof LatticeSet)) {
			return false;
		}
		LatticeSet<?> other = (LatticeSet<?>) o;
		return full == other.full && elements.equals(other.elements);
	}

	@Override
	public int hashCode() {
		return full ? -1 : elements.hashCode();
	}
}
