/*
 * Forms of a generic wildcard: unbounded, or bounded with super or extends.
 */
package dk.au.cs.java.compiler.node;

public enum EWildcard
{
	UNBOUNDED,
	SUPER,
	EXTENDS
}
