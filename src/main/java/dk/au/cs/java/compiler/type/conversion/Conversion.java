package dk.au.cs.java.compiler.type.conversion;

/**
 * The conversions between types (JLS 5.1); NONE when there is no conversion.
 */
public enum Conversion {
	IDENTITY,
	WIDENING_PRIMITIVE,
	WIDENING_REFERENCE,
	BOXING,
	UNBOXING,
	UNCHECKED,
	NONE;

	public boolean isValid() {
		return this != NONE;
	}
}
