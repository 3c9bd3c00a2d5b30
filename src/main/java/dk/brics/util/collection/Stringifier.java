package dk.brics.util.collection;

/**
 * Converts values to text, in place of their own toString.
 * @param <T> the type of the values
 */
public interface Stringifier<T> {

	/**
	 * Returns the text for the given value.
	 */
	String toString(T t);
}
