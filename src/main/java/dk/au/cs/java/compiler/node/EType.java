/*
 * Kinds of type: each primitive, void, null, reference, array and RELATED.
 */
package dk.au.cs.java.compiler.node;

public enum EType
{
	DOUBLE,
	RELATED,
	REFERENCE,
	BOOLEAN,
	CHAR,
	FLOAT,
	SHORT,
	ARRAY,
	LONG,
	VOID,
	NULL,
	INT,
	BYTE
}
