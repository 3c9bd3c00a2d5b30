/*
 * Kinds of literal value a literal expression can hold, including null.
 */
package dk.au.cs.java.compiler.node;

public enum ELiteral
{
	NULL,
	CHARACTER,
	BOOLEAN,
	INTEGER,
	FLOATING_POINT,
	STRING
}
