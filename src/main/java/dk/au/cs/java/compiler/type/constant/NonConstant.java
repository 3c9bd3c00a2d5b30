/*
 * A single enum constant is the result for expressions that do not fold. Every folding operation
 * returns it unchanged, so non-constness spreads through an expression. It has no value, type or
 * literal.
 */
package dk.au.cs.java.compiler.type.constant;

import dk.au.cs.java.compiler.InternalCompilerError;
import dk.au.cs.java.compiler.node.ALiteralPrimary;
import dk.au.cs.java.compiler.node.APrimaryExp;
import dk.au.cs.java.compiler.node.EBinop;
import dk.au.cs.java.compiler.node.EUnop;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.Type;

/**
 * The value of an expression that is not constant; every operation on it gives it back.
 */
public enum NonConstant implements Constant {
	INSTANCE;

	@Override
	public boolean isConstant() {
		return false;
	}

	@Override
	public Object getValue() {
		return null;
	}

	@Override
	public String getText() {
		return "<non-constant>";
	}

	@Override
	public Type getType() {
		// No type; callers are expected to test isConstant() before asking.
		return null;
	}

	@Override
	public Constant applyBinop(EBinop op, Constant other) {
		// Any operator with a non-constant left operand stays non-constant, whatever the right
		// operand is.
		return this;
	}

	@Override
	public Constant applyUnop(EUnop op) {
		return this;
	}

	@Override
	public Constant applyCast(Type type) {
		return this;
	}

	@Override
	public ALiteralPrimary createPrimary(Token token) {
		// There is no literal to build, so asking for one is an internal error; callers check
		// isConstant() first.
		throw new InternalCompilerError("A non-constant has no literal");
	}

	@Override
	public APrimaryExp createExp(Token token) {
		throw new InternalCompilerError("A non-constant has no literal");
	}

	@Override
	public String toString() {
		return getText();
	}
}
