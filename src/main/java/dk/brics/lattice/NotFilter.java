package dk.brics.lattice;

/**
 * Keeps every element except one.
 * @param <E> the type of the elements
 */
public class NotFilter<E> implements LatticeSetFilter<E> {

	private final E element;

	/**
	 * Constructs a filter that drops the given element (and elements equal to it).
	 */
	public NotFilter(E element) {
		this.element = element;
	}

	public boolean accept(E e) {
		return element == null ? e != null : !element.equals(e);
	}

	@Override
	public String toString() {
		return "!(" + element + ")";
	}
}
