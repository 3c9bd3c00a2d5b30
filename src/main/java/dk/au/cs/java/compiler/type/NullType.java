/*
 * Stands for the type of the null literal as a single enum constant. It converts to itself by
 * identity and to any type whose isReferenceType() is true by widening reference, yet it reports
 * itself as not a reference type. Erasure and type-argument replacement return the same constant.
 */
package dk.au.cs.java.compiler.type;

import dk.au.cs.java.compiler.type.conversion.Conversion;

import java.util.Map;

/**
 * The type of null; a subtype of every reference type.
 */
public enum NullType implements ReferenceNullType {
	INSTANCE;

	public TypeKind kindType() {
		return TypeKind.NULL;
	}

	public Conversion getSubtypeConversion(Type other) {
		if (other == this) {
			return Conversion.IDENTITY;
		}
		if (other.isReferenceType()) {
			return Conversion.WIDENING_REFERENCE;
		}
		// Primitive types, void included, get NONE.
		return Conversion.NONE;
	}

	public boolean equalsRaw(Type other) {
		return other == this;
	}

	public boolean isReferenceType() {
		return false;
	}

	public NullType getErasure() {
		return this;
	}

	public NullType getReplacement(TypeArgumentContext context) {
		return this;
	}

	public boolean involvesTypeVariables() {
		return false;
	}

	public boolean involvesTypeVariable(TypeVariable typeVariable) {
		return false;
	}

	public String toString(Map<Type, String> typeMap) {
		return "null";
	}

	@Override
	public String toString() {
		return "null";
	}
}
