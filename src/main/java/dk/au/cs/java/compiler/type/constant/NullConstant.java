package dk.au.cs.java.compiler.type.constant;

import dk.au.cs.java.compiler.node.ALiteralPrimary;
import dk.au.cs.java.compiler.node.APrimaryExp;
import dk.au.cs.java.compiler.node.EBinop;
import dk.au.cs.java.compiler.node.EUnop;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.NullType;
import dk.au.cs.java.compiler.type.Type;
import dk.au.cs.java.compiler.type.util.Types;
import dk.au.cs.java.compiler.util.ASTCreator;

/**
 * Models the null literal as a single shared constant. It folds only null + string concatenation
 * and the null == null and null != null comparisons. Casts are allowed only to java.lang.String,
 * and it builds AST literal nodes for itself through ASTCreator.
 */
public enum NullConstant implements Constant {
	INSTANCE;

	@Override
	public boolean isConstant() {
		return true;
	}

	@Override
	public Constant applyBinop(EBinop op, Constant other) {
		if (other instanceof StringConstant) {
			switch (op) {
			case ADD:
				// The "null" text is always placed on the left, giving "null" followed by the
				// string.
				return StringConstant.applyBinop(toString(), op,
						other.toString());
			default:
				throw new IllegalArgumentException(
						"Unexpected binop in NullConstant.applyBinop(" + op + ","
								+ other + ")");
			}
		}
		if (other instanceof NullConstant) {
			switch (op) {
			case EQ:
				// Two null literals are always equal, so == folds to true and != to false.
				return new BooleanConstant(true);
			case NEQ:
				return new BooleanConstant(false);
			default:
				throw new IllegalArgumentException(
						"Unexpected binop in NullConstant.applyBinop(" + op + ","
								+ other + ")");
			}
		}
		// A mix with any other constant kind is not folded.
		return NonConstant.INSTANCE;
	}

	@Override
	public Constant applyUnop(EUnop op) {
		throw new IllegalArgumentException(
				"Unexpected unop in NullConstant.applyUnop(" + op + ")");
	}

	@Override
	public Constant applyCast(Type type) {
		switch (type.kindType()) {
		// A reference type other than String falls out of the switch to the throw below, as does
		// every non-reference kind.
		case REFERENCE: {
			if (Types.isJavaLangString(type)) {
				return this;
			}
		}
		}
		
		throw new IllegalArgumentException("Cannot convert null to "
				+ type);
	}

	@Override
	public ALiteralPrimary createPrimary(Token token) {
		ASTCreator creator = new ASTCreator(token, true);
		return creator.makeConstantPrimary(this);
	}

	@Override
	public APrimaryExp createExp(Token token) {
		ASTCreator creator = new ASTCreator(token, true);
		return creator.makeConstantExp(this);
	}

	@Override
	public Object getValue() {
		return null;
	}

	@Override
	public String toString() {
		return getText();
	}

	@Override
	public String getText() {
		return "null";
	}

	@Override
	public NullType getType() {
		return NullType.INSTANCE;
	}
}
