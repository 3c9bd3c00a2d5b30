/*
 * Categories of expression node, one constant per expression form.
 */
package dk.au.cs.java.compiler.node;

public enum EExp
{
	ASSIGN,
	CAST,
	PRIMARY,
	PRE,
	INSTANCEOF,
	BINARY,
	ANNOTATION,
	CONDITIONAL,
	UNARY,
	VALUE_PAIR,
	POST,
	ARRAY_INITIALIZER
}
