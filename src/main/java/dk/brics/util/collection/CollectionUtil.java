package dk.brics.util.collection;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Factory methods for the collections used throughout the code, so that the type arguments
 * are inferred, and set operations.
 */
public final class CollectionUtil {

	private CollectionUtil() {
	}

	/**
	 * Returns a new empty hash map.
	 */
	public static <K, V> Map<K, V> newMap() {
		return new HashMap<K, V>();
	}

	/**
	 * Returns a new empty map that iterates in insertion order.
	 */
	public static <K, V> Map<K, V> newInsertOrderMap() {
		return new LinkedHashMap<K, V>();
	}

	/**
	 * Returns a new empty hash set.
	 */
	public static <T> Set<T> newSet() {
		return new HashSet<T>();
	}

	/**
	 * Returns a new empty set that iterates in insertion order.
	 */
	public static <T> Set<T> newInsertOrderSet() {
		return new LinkedHashSet<T>();
	}

	/**
	 * Returns a new set with the elements of a that are not in b. Neither argument is changed.
	 */
	public static <T> Set<T> minus(Set<? extends T> a, Set<?> b) {
		Set<T> result = newInsertOrderSet();
		for (T t : a) {
			if (!b.contains(t)) {
				result.add(t);
			}
		}
		return result;
	}
}
