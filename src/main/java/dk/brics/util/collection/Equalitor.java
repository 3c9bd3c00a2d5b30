package dk.brics.util.collection;

/**
 * An equality relation on objects, used in place of their own equals and hashCode.
 * Equal objects must have equal hash codes.
 * @param <T> the type of the objects
 */
public interface Equalitor<T> {

	/**
	 * Returns whether the two objects are equal under this relation.
	 */
	boolean equals(T a, T b);

	/**
	 * Returns the hash code of the object under this relation.
	 */
	int hashCode(T a);
}
