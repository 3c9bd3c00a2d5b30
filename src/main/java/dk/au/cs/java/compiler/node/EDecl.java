/*
 * Kinds of declaration that can appear inside a type body.
 */
package dk.au.cs.java.compiler.node;

public enum EDecl
{
	TYPE,
	CONSTRUCTOR,
	INIT,
	FIELD,
	ANNOTATION,
	METHOD,
	STATIC_INIT
}
