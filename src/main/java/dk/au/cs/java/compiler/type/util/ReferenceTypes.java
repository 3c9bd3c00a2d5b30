package dk.au.cs.java.compiler.type.util;

import dk.au.cs.java.compiler.node.EWildcard;
import dk.au.cs.java.compiler.type.ArrayType;
import dk.au.cs.java.compiler.type.ClassOrInterface;
import dk.au.cs.java.compiler.type.ReferenceNullType;
import dk.au.cs.java.compiler.type.ReferenceType;
import dk.au.cs.java.compiler.type.Type;
import dk.au.cs.java.compiler.type.TypeVariable;
import dk.au.cs.java.compiler.type.Wildcard;
import dk.au.cs.java.compiler.type.conversion.Conversion;

import java.util.List;

/**
 * Subtyping between reference types (JLS 4.10.2, 4.10.3, 4.5.1.1). The conversion is IDENTITY for
 * equal types, WIDENING_REFERENCE for proper super types, UNCHECKED from a raw type to a
 * parameterization of it, and NONE when there is no subtype relation.
 */
public class ReferenceTypes {

	public static Conversion getSubtypeConversion(TypeVariable type, Type other) {
		if (type.equals(other)) {
			return Conversion.IDENTITY;
		}
		// A subtype of each bound (JLS 4.10.2).
		for (ReferenceType bound : type.getUpperBounds()) {
			Conversion conversion = bound.getSubtypeConversion(other);
			if (conversion.isValid()) {
				return conversion == Conversion.IDENTITY ? Conversion.WIDENING_REFERENCE : conversion;
			}
		}
		return toLowerBound(type, other);
	}

	public static Conversion getSubtypeConversion(Wildcard type, Type other) {
		if (type.equals(other)) {
			return Conversion.IDENTITY;
		}
		Conversion conversion = type.getUpperBound().getSubtypeConversion(other);
		if (conversion.isValid()) {
			return conversion == Conversion.IDENTITY ? Conversion.WIDENING_REFERENCE : conversion;
		}
		return Conversion.NONE;
	}

	public static Conversion getSubtypeConversion(ArrayType type, Type other) {
		if (other instanceof ArrayType) {
			Type component = type.getComponentType();
			Type otherComponent = ((ArrayType)other).getComponentType();
			if (component.isReferenceType() && otherComponent.isReferenceType()) {
				return component.getSubtypeConversion(otherComponent);
			}
			return component.equals(otherComponent) ? Conversion.IDENTITY : Conversion.NONE;
		}
		if (other instanceof ClassOrInterface) {
			return type.getSuperType(((ClassOrInterface)other).getTypeDeclaration()) != null ? Conversion.WIDENING_REFERENCE : Conversion.NONE;
		}
		return toLowerBound(type, other);
	}

	public static Conversion getSubtypeConversion(ClassOrInterface type, Type other) {
		if (type.equals(other)) {
			return Conversion.IDENTITY;
		}
		if (!(other instanceof ClassOrInterface)) {
			return toLowerBound(type, other);
		}
		ClassOrInterface target = (ClassOrInterface)other;
		ClassOrInterface superType = type.getSuperType(target.getTypeDeclaration());
		if (superType == null) {
			return Conversion.NONE;
		}
		List<ReferenceType> arguments = target.getTypeArguments();
		if (arguments.isEmpty()) {
			// A raw or non-generic target is a super type of every parameterization.
			return Conversion.WIDENING_REFERENCE;
		}
		if (superType.getTypeArguments().isEmpty()) {
			return Conversion.UNCHECKED;
		}
		List<ReferenceType> superArguments = superType.getTypeArguments();
		List<TypeVariable> parameters = target.getTypeDeclaration().getTypeParameters();
		for (int i = 0; i < arguments.size() && i < superArguments.size(); i++) {
			// The argument of a type immutable parameter may be a subtype (covariance).
			if (!contains(arguments.get(i), superArguments.get(i)) && !(i < parameters.size() && parameters.get(i).isTypeImmutable()
					&& superArguments.get(i).getSubtypeConversion(arguments.get(i)).isValid())) {
				return Conversion.NONE;
			}
		}
		return Conversion.WIDENING_REFERENCE;
	}

	/**
	 * A type is a subtype of a type variable (or of "? super L") when it is a subtype of its lower
	 * bound.
	 */
	private static Conversion toLowerBound(ReferenceType type, Type other) {
		ReferenceNullType lowerBound = null;
		if (other instanceof TypeVariable) {
			lowerBound = ((TypeVariable)other).getLowerBound();
		} else if (other instanceof Wildcard) {
			lowerBound = ((Wildcard)other).getLowerBound();
		}
		if (lowerBound instanceof ReferenceType && type.getSubtypeConversion(lowerBound).isValid()) {
			return Conversion.WIDENING_REFERENCE;
		}
		return Conversion.NONE;
	}

	/**
	 * Returns whether the type argument contains the other type argument (JLS 4.5.1.1).
	 */
	public static boolean contains(ReferenceType argument, ReferenceType other) {
		if (!(argument instanceof Wildcard)) {
			return argument.equals(other);
		}
		Wildcard wildcard = (Wildcard)argument;
		switch (wildcard.kindWildcard()) {
		case EXTENDS: {
			ReferenceType upper = other instanceof Wildcard ? ((Wildcard)other).getUpperBound() : other;
			return upper.getSubtypeConversion(wildcard.getBound()).isValid();
		}
		case SUPER: {
			ReferenceType lower = other;
			if (other instanceof Wildcard) {
				if (((Wildcard)other).kindWildcard() != EWildcard.SUPER) {
					return false;
				}
				lower = ((Wildcard)other).getBound();
			}
			return wildcard.getBound().getSubtypeConversion(lower).isValid();
		}
		default:
			return true;
		}
	}
}
