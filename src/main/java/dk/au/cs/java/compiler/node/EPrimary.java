/*
 * Forms of primary expression, from literals and names to field, array and method access.
 */
package dk.au.cs.java.compiler.node;

public enum EPrimary
{
	THIS,
	NORMAL_TYPE_CLASS,
	QUALIFIED_THIS,
	PRIMITIVE_TYPE_CLASS,
	LITERAL,
	XML,
	SUPER,
	ARRAY_LENGTH,
	LOCAL_ACCESS,
	FIELD_ACCESS,
	NEW_ARRAY,
	NAME,
	NEW,
	ARRAY_ACCESS,
	TYPE,
	QUALIFIED_SUPER,
	PARENTHESE,
	METHOD_INVOCATION,
	VOID_TYPE_CLASS
}
