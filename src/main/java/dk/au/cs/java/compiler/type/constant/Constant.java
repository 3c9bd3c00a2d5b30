package dk.au.cs.java.compiler.type.constant;

import dk.au.cs.java.compiler.node.ALiteralPrimary;
import dk.au.cs.java.compiler.node.APrimaryExp;
import dk.au.cs.java.compiler.node.EBinop;
import dk.au.cs.java.compiler.node.EUnop;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.Type;

/**
 * The compile-time value of an expression, or {@link NonConstant#INSTANCE} for an expression that
 * is not constant.
 */
public interface Constant {

	boolean isConstant();

	/**
	 * Returns the value as a Java object, e.g. an Integer.
	 */
	Object getValue();

	/**
	 * Returns the value as Java source text.
	 */
	String getText();

	Type getType();

	/**
	 * Folds "this op other".
	 */
	Constant applyBinop(EBinop op, Constant other);

	Constant applyUnop(EUnop op);

	Constant applyCast(Type type);

	/**
	 * Returns a literal with this value, located at the token.
	 */
	ALiteralPrimary createPrimary(Token token);

	/**
	 * Returns an expression of a literal with this value, located at the token.
	 */
	APrimaryExp createExp(Token token);
}
