/*
 * Holds one compile-time boolean value and folds the operations applied to it. Binary operators
 * with another boolean constant are evaluated by the static applyBinop switch; any other operand
 * gives NonConstant.INSTANCE. NOT is the only unary operator, and boolean is the only cast target;
 * anything else throws IllegalArgumentException.
 */
package dk.au.cs.java.compiler.type.constant;

import dk.au.cs.java.compiler.node.EBinop;
import dk.au.cs.java.compiler.node.EUnop;
import dk.au.cs.java.compiler.type.PrimitiveType;
import dk.au.cs.java.compiler.type.Type;
import dk.au.cs.java.compiler.type.TypeKind;

/**
 * Represents a boolean constant.
 */
public class BooleanConstant extends AbstractConstant {

	/**
	 * The value.
	 */
	private boolean value;
	
	/**
	 * Creates a boolean constant with the given value.
	 */
	public BooleanConstant(boolean value) {
		super();
		this.value = value;
	}

	@Override
	public boolean isConstant() {
		return true;
	}
	
	/**
	 * Returns the boolean value.
	 */
	public boolean booleanValue() {
		return value;
	}
	
	@Override
	public Boolean getValue() {
		return value;
	}
	
	@Override
	public Constant applyBinop(EBinop op, Constant other) {
		if (other instanceof BooleanConstant) {
			boolean otherValue = ((BooleanConstant)other).booleanValue();
			return applyBinop(value, op, otherValue);
		} else {
			// A non-boolean operand is not an error: the expression is just left unfolded.
			return NonConstant.INSTANCE;
		}
	}
	
	@Override
	public Constant applyUnop(EUnop op) {
		switch (op) {
			case NOT: {
				return new BooleanConstant(!value);
			}
		// Any unary operator other than NOT throws instead of yielding a non-constant.
		default: throw new IllegalArgumentException("Unexpected unop in BooleanConstant.applyUnop(" + op + ")");			
		}
	}
	
	@Override
	public Constant applyCast(Type type)  {
		// A cast to boolean returns this same instance, since nothing changes.
		switch (type.kindType()) {
		case BOOLEAN: {
			return this;
		}			
		default: throw new IllegalArgumentException("Cannot convert boolean to " + type);
		}
	}
	
	@Override
	public String toString() {
		return getText();
	}
	
	@Override
	public String getText() {
		return "" + value;
	}
	
	@Override
	public Type getType() {
		return PrimitiveType.BOOLEAN;
	}
	
	@Override
	public int hashCode() {
		final int PRIME = 31;
		int result = 1;
		// 1231 and 1237 match Boolean.hashCode, so true gives 31 * 1 + 1231 = 1262 and false gives
		// 1268.
		result = PRIME * result + (value ? 1231 : 1237);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The exact-class check means an instance of a subclass never equals a plain
		// BooleanConstant.
		if (getClass() != obj.getClass())
			return false;
		final BooleanConstant other = (BooleanConstant) obj;
		if (value != other.value)
			return false;
		return true;
	}

	/**
	 * Applies the binop to the boolean operands.
	 */
	public static Constant applyBinop(boolean a, EBinop op, boolean b) {
		switch (op) {
			case AND: {
				return new BooleanConstant(a & b);
		    }
			case AND_AND: {
				// Both operands are already values, so short-circuiting changes nothing and &&
				// gives the same result as &.
				boolean z = a && b;
				return new BooleanConstant(z);
			}			
			case EQ: {
				return new BooleanConstant(a == b);
			}			
			case NEQ: {
				// For booleans, a != b is the same as a ^ b, so true and false gives true and two
				// equal values give false.
				return new BooleanConstant(a ^ b);
			}
			case XOR: {
				return new BooleanConstant(a ^ b);
			}
			case OR: {
				return new BooleanConstant(a | b);
			}
			case OR_OR: {
				boolean z = a || b;
				return new BooleanConstant(z);
			}			
		default: throw new IllegalArgumentException("Unexpected binop in BooleanConstant.applyBinop(" + a + ", " + op + "," + b + ")");
		}
	}
}
