/*
 * The four forms of import declaration: single or on-demand, type or static.
 */
package dk.au.cs.java.compiler.node;

public enum EImportDecl
{
	TYPE_ON_DEMAND,
	SINGLE_TYPE,
	STATIC_ON_DEMAND,
	SINGLE_STATIC
}
