package dk.au.cs.java.compiler.type;

/**
 * The kinds of types: one per primitive type, void, the null type and the reference types.
 */
public enum TypeKind {
	BOOLEAN,
	BYTE,
	SHORT,
	CHAR,
	INT,
	LONG,
	FLOAT,
	DOUBLE,
	VOID,
	NULL,
	REFERENCE
}
