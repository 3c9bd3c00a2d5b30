/*
 * Kinds of binary operator a binary expression node can carry.
 */
package dk.au.cs.java.compiler.node;

public enum EBinop
{
	MULT,
	GT_EQ,
	ADD,
	EQ,
	AND_AND,
	AND,
	OR,
	MOD,
	SHL,
	CONCAT,
	DIV,
	GT,
	LT,
	NEQ,
	SSHR,
	PLUG,
	XOR,
	OR_OR,
	LT_EQ,
	SUB,
	USHR
}
