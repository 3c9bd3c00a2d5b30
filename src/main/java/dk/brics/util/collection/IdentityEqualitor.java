package dk.brics.util.collection;

/**
 * Equality by identity: two objects are equal only if they are the same object.
 */
public final class IdentityEqualitor implements Equalitor<Object> {

	/**
	 * The only instance.
	 */
	public static final IdentityEqualitor INSTANCE = new IdentityEqualitor();

	private IdentityEqualitor() {
	}

	public boolean equals(Object a, Object b) {
		return a == b;
	}

	public int hashCode(Object a) {
		return System.identityHashCode(a);
	}
}
