/*
 * Holds a compile-time String value. Folding succeeds only for concatenation with another
 * constant, whose toString() text is appended. Unary operators throw, and casts other than to
 * String throw. getText() gives the escaped, quoted source form, while toString() gives the raw
 * value that concatenation uses.
 */
package dk.au.cs.java.compiler.type.constant;

import dk.au.cs.java.compiler.Util;
import dk.au.cs.java.compiler.node.EBinop;
import dk.au.cs.java.compiler.node.EUnop;
import dk.au.cs.java.compiler.type.Type;
import dk.au.cs.java.compiler.type.environment.ClassEnvironment;
import dk.au.cs.java.compiler.type.util.Types;

/**
 * A compile-time String value; only concatenation folds.
 */
public class StringConstant extends AbstractConstant {

	private final String value;

	public StringConstant(String value) {
		this.value = value;
	}

	public String stringValue() {
		return value;
	}

	@Override
	public boolean isConstant() {
		return true;
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public Constant applyBinop(EBinop op, Constant other) {
		// A non-constant right operand makes the whole concatenation non-constant.
		if (!other.isConstant()) {
			return NonConstant.INSTANCE;
		}
		// The right operand contributes its toString() text; for another StringConstant that is
		// its raw value, so "a" + "b" folds to "ab".
		return applyBinop(value, op, other.toString());
	}

	@Override
	public Constant applyUnop(EUnop op) {
		// No unary operator applies to a String.
		throw new IllegalArgumentException("Unexpected unop in StringConstant.applyUnop(" + op + ")");
	}

	@Override
	public Constant applyCast(Type type) {
		// Only a cast to String keeps the constant.
		if (Types.isJavaLangString(type)) {
			return this;
		}
		throw new IllegalArgumentException("Cannot convert String to " + type);
	}

	@Override
	public String getText() {
		// Source form: value "a\"b" prints as "a\"b" with its quote escaped and surrounding quotes
		// added.
		return "\"" + Util.escape(value) + "\"";
	}

	@Override
	public String toString() {
		return value;
	}

	@Override
	public Type getType() {
		return ClassEnvironment.getJavaLangString();
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof StringConstant && value.equals(((StringConstant)obj).value);
	}

	/**
	 * Folds the operator on two strings: concatenation (ADD before type checking, CONCAT after);
	 * other operators do not fold.
	 */
	public static Constant applyBinop(String a, EBinop op, String b) {
		// ADD is accepted as well as CONCAT so that folding works both before and after operators
		// are typed. For example, "x" ADD "1" gives "x1".
		switch (op) {
		case ADD:
		case CONCAT:
			return new StringConstant(a + b);
		default:
			return NonConstant.INSTANCE;
		}
	}
}
