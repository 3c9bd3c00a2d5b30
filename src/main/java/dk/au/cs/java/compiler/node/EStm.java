/*
 * Statement kinds; AWhileStm.kindPStm returns WHILE, so code can switch on a statement's category.
 */
package dk.au.cs.java.compiler.node;

public enum EStm
{
	CONSTRUCTOR_INVOCATION,
	ASSERT,
	LIST,
	SWITCH,
	EXP,
	FOR,
	EMPTY,
	THROW,
	TRY,
	IFDEF,
	CONTINUE,
	SWITCH_BLOCK,
	WHILE,
	ENHANCED_FOR,
	LABEL,
	RETURN,
	SYNCHRONIZED,
	DO,
	IF,
	BLOCK,
	TYPE,
	LOCAL_DECL,
	BREAK
}
