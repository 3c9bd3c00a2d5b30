/*
 * Models a constructor as a method named "<init>" with a void return type; copy builds substituted
 * versions that carry the declaration they came from.
 */
package dk.au.cs.java.compiler.type.members;

import dk.au.cs.java.compiler.type.PrimitiveType;
import dk.au.cs.java.compiler.type.ReferenceType;
import dk.au.cs.java.compiler.type.Type;
import dk.au.cs.java.compiler.type.TypeVariable;
import dk.au.cs.java.compiler.type.environment.TypeDeclaration;

import java.util.List;

/**
 * A constructor of a class; its name is the JVM name "&lt;init&gt;".
 */
public class Constructor extends MethodOrConstructor<Constructor> {

	public Constructor(TypeDeclaration declaringType, int modifiers, List<TypeVariable> typeParameters,
			List<? extends Type> parameterTypes, List<? extends ReferenceType> throwsTypes) {
		// The final null is where the private constructor passes its source declaration, so a
		// constructor built here has no source declaration.
		super(declaringType, "<init>", modifiers, typeParameters, parameterTypes, PrimitiveType.VOID, throwsTypes, null);
	}

	/**
	 * Declaring type, name and modifiers come from the given constructor; only the type lists
	 * change.
	 */
	private Constructor(Constructor declaration, List<TypeVariable> typeParameters, List<Type> parameterTypes, List<ReferenceType> throwsTypes) {
		super(declaration.getDeclaringType(), declaration.getName(), declaration.getModifiers(), typeParameters, parameterTypes, PrimitiveType.VOID, throwsTypes, declaration);
	}

	@Override
	protected Constructor copy(List<TypeVariable> typeParameters, List<Type> parameterTypes, Type returnType, List<ReferenceType> throwsTypes) {
		// The returnType argument is ignored, since a constructor's return type is always VOID;
		// getDeclaration() is passed on as the source declaration.
		return new Constructor(getDeclaration(), typeParameters, parameterTypes, throwsTypes);
	}
}
