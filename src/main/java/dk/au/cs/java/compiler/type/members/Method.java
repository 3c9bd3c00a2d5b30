/*
 * Represents a declared method and the copies of it that have type arguments put in. The public
 * constructor makes the declared member. The copy method builds each copy through the private
 * constructor, and every copy points back to the same declared member.
 */
package dk.au.cs.java.compiler.type.members;

import dk.au.cs.java.compiler.type.ReferenceType;
import dk.au.cs.java.compiler.type.Type;
import dk.au.cs.java.compiler.type.TypeVariable;
import dk.au.cs.java.compiler.type.environment.TypeDeclaration;

import java.util.List;

/**
 * A method of a class or interface.
 */
public class Method extends MethodOrConstructor<Method> {

	public Method(TypeDeclaration declaringType, String name, int modifiers, List<TypeVariable> typeParameters,
			List<? extends Type> parameterTypes, Type returnType, List<? extends ReferenceType> throwsTypes) {
		// Passing null as the declaration makes this object the declared member, so getDeclaration
		// returns this object itself.
		super(declaringType, name, modifiers, typeParameters, parameterTypes, returnType, throwsTypes, null);
	}

	private Method(Method declaration, List<TypeVariable> typeParameters, List<Type> parameterTypes, Type returnType, List<ReferenceType> throwsTypes) {
		super(declaration.getDeclaringType(), declaration.getName(), declaration.getModifiers(), typeParameters, parameterTypes, returnType, throwsTypes, declaration);
	}

	@Override
	protected Method copy(List<TypeVariable> typeParameters, List<Type> parameterTypes, Type returnType, List<ReferenceType> throwsTypes) {
		// The copy is given getDeclaration() rather than this, so even a copy made from a copy
		// points at the declared member, which holds the erasure and the control flow graph.
		return new Method(getDeclaration(), typeParameters, parameterTypes, returnType, throwsTypes);
	}

	public Type getReturnType() {
		return returnType;
	}

	@Override
	public String toString() {
		// Puts the return type and a space before the name and parameter list that the superclass
		// prints.
		return returnType + " " + super.toString();
	}
}
