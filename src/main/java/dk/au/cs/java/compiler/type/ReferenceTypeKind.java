package dk.au.cs.java.compiler.type;

/**
 * The kinds of reference types. Raw types are class or interface types.
 */
public enum ReferenceTypeKind {
	CLASS_OR_INTERFACE,
	ARRAY,
	TYPE_VARIABLE,
	WILDCARD
}
