/*
 * Forms of an ifdef condition: identifier, negation, conjunction or disjunction.
 */
package dk.au.cs.java.compiler.node;

public enum EIfdefExp
{
	OR,
	ID,
	NOT,
	AND
}
