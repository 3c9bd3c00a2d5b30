/*
 * Builds a join step by step from each lattice's smallest element. Under union the bottom is the
 * empty set and joining grows the set; under intersection the bottom holds every value and joining
 * shrinks it, so lower in that lattice means more elements.
 */
package dk.brics.lattice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * The joins of the set lattices used by the compiler's flow analyses.
 */
public class SetLatticeTest {

	private final LatticeSet<String> ab = new LatticeSet<String>(Arrays.asList("a", "b"));

	private final LatticeSet<String> bc = new LatticeSet<String>(Arrays.asList("b", "c"));

	@Test
	public void unionJoinsFromEmptySet() {
		UnionSetLattice<String> lattice = new UnionSetLattice<String>();
		LatticeSet<String> join = lattice.getLeastUpperBound(lattice.getSmallestElement(), ab);
		assertEquals(ab, join);
		join = lattice.getLeastUpperBound(join, bc);
		assertEquals(new LatticeSet<String>(Arrays.asList("a", "b", "c")), join);
		// {a,b} joined with {b,c} gives {a,b,c}, which lies strictly above {a,b}.
		assertTrue(lattice.isStrictlySmallerThan(ab, join));
	}

	@Test
	public void intersectionJoinsFromFullSet() {
		IntersectionSetLattice<String> lattice = new IntersectionSetLattice<String>();
		assertTrue(lattice.getSmallestElement().contains("anything"));
		LatticeSet<String> join = lattice.getLeastUpperBound(lattice.getSmallestElement(), ab);
		assertEquals(ab, join);
		join = lattice.getLeastUpperBound(join, bc);
		assertEquals(new LatticeSet<String>(Arrays.asList("b")), join);
		assertFalse(join.contains("a"));
		// The order runs against set size: {a,b} is strictly below {b} because joining {a,b} with
		// {b} yields {b}.
		assertTrue(lattice.isStrictlySmallerThan(ab, join));
	}
}
