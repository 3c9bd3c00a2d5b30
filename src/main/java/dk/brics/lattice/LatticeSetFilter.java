package dk.brics.lattice;

/**
 * Selects the elements kept by {@link LatticeSet#filter(LatticeSetFilter)}.
 * @param <E> the type of the elements
 */
public interface LatticeSetFilter<E> {

	/**
	 * Returns whether the element is kept.
	 */
	boolean accept(E e);
}
