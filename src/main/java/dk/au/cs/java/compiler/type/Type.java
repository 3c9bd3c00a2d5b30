package dk.au.cs.java.compiler.type;

import dk.au.cs.java.compiler.type.conversion.Conversion;

import java.util.Map;

/**
 * A Java type: a primitive type, the null type or a reference type.
 */
public interface Type {

	/**
	 * Returns the kind of the type.
	 */
	TypeKind kindType();

	/**
	 * Returns the conversion by which this type is a subtype of the other type; the conversion is
	 * not valid if it is not a subtype.
	 */
	Conversion getSubtypeConversion(Type other);

	/**
	 * Returns whether the two types are equal when type arguments are ignored.
	 */
	boolean equalsRaw(Type other);

	/**
	 * Returns whether this is a reference type (the null type is not).
	 */
	boolean isReferenceType();

	/**
	 * Returns the erasure of the type.
	 */
	Type getErasure();

	/**
	 * Returns the text of the type; types already in the map are printed as the text they map to.
	 */
	String toString(Map<Type, String> typeMap);
}
