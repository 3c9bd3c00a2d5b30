/*
 * Gives every reference type the reference kind and itself as its reference type, and a toString
 * that starts with an empty shared type-to-name map.
 */
package dk.au.cs.java.compiler.type;

import java.util.LinkedHashMap;

/**
 * What all reference types share.
 */
public abstract class AbstractReferenceType implements ReferenceType {

	public TypeKind kindType() {
		return TypeKind.REFERENCE;
	}

	public boolean isReferenceType() {
		return true;
	}

	public ReferenceType getReferenceType() {
		return this;
	}

	@Override
	public String toString() {
		return toString(new LinkedHashMap<Type, String>());
	}
}
