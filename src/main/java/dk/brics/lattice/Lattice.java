package dk.brics.lattice;

/**
 * A lattice of values, as used by fixed-point analyses. Analyses start from the smallest element
 * and join values with the least upper bound. A null value stands for "no value yet": it is
 * equal only to null and strictly smaller than every value.
 * @param <V> the type of the values
 */
public interface Lattice<V> {

	/**
	 * Returns the smallest element (bottom).
	 */
	V getSmallestElement();

	/**
	 * Returns the least upper bound (join) of the two values.
	 */
	V getLeastUpperBound(V a, V b);

	/**
	 * Returns whether the two values are equal in this lattice.
	 */
	boolean equals(V a, V b);

	/**
	 * Returns whether a is strictly below b in this lattice.
	 */
	boolean isStrictlySmallerThan(V a, V b);
}
