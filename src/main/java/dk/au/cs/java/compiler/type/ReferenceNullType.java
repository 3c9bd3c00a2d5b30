package dk.au.cs.java.compiler.type;

/**
 * The common super type of the reference types and the null type, i.e. what a lower bound can be.
 */
public interface ReferenceNullType extends Type {

	/**
	 * Returns the type with the type variables of the context replaced by their type arguments.
	 */
	ReferenceNullType getReplacement(TypeArgumentContext context);

	/**
	 * Returns whether the type mentions any type variable.
	 */
	boolean involvesTypeVariables();

	/**
	 * Returns whether the type mentions the given type variable.
	 */
	boolean involvesTypeVariable(TypeVariable typeVariable);
}
