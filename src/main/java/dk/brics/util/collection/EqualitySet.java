package dk.brics.util.collection;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A set whose elements are compared by an {@link Equalitor} instead of their own equals and
 * hashCode. Elements are kept in insertion order; of several equal elements only the first
 * added is kept.
 * @param <E> the type of the elements
 */
public class EqualitySet<E> extends AbstractSet<E> {

	private final Equalitor<? super E> equalitor;

	private final Map<Key, E> map = new LinkedHashMap<Key, E>();

	/**
	 * Constructs an empty set using the given equalitor.
	 */
	public EqualitySet(Equalitor<? super E> equalitor) {
		this.equalitor = equalitor;
	}

	/**
	 * Adds the element unless an equal one is present.
	 * @return true if the element was added
	 */
	@Override
	public boolean add(E e) {
		Key key = new Key(e);
		if (map.containsKey(key)) {
			return false;
		}
		map.put(key, e);
		return true;
	}

	/**
	 * Returns the element in this set that is equal to the given one, or null if there is none.
	 */
	public E get(E e) {
		return map.get(new Key(e));
	}

	@Override
	public Iterator<E> iterator() {
		return map.values().iterator();
	}

	@Override
	public int size() {
		return map.size();
	}

	/**
	 * Wraps an element so that the map uses the equalitor.
	 */
	private class Key {

		private final E element;

		Key(E element) {
			this.element = element;
		}

		@SuppressWarnings("unchecked")
		@Override
		public boolean equals(Object o) {
			return o instanceof EqualitySet.Key && equalitor.equals(element, ((Key) o).element);
		}

		@Override
		public int hashCode() {
			return equalitor.hashCode(element);
		}
	}
}
