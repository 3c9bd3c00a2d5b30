package dk.au.cs.java.compiler.type.environment;

/**
 * A lookup of a type by its canonical name that the compiler itself makes, not a name in the
 * source.
 */
public class InternalLookup {

	private final String name;
	private final boolean required;

	/**
	 * @param name the canonical name, e.g. "java.util.Map.Entry"
	 * @param required whether a missing type is an internal compiler error rather than a null
	 *            result
	 */
	public InternalLookup(String name, boolean required) {
		this.name = name;
		this.required = required;
	}

	public String getName() {
		return name;
	}

	public boolean isRequired() {
		return required;
	}

	@Override
	public String toString() {
		return name;
	}
}
