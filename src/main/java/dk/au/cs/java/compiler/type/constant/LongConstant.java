/*
 * Represents a compile-time constant of Java type long and folds unary, binary and cast operations
 * on it into new constants. The instance method applyBinop promotes the other operand by its kind:
 * char and int operands widen into the static long applyBinop, float and double go to the
 * FloatConstant and DoubleConstant helpers, and strings go to StringConstant. Results that cannot
 * be folded come back as NonConstant.INSTANCE.
 */
package dk.au.cs.java.compiler.type.constant;

import dk.au.cs.java.compiler.node.EBinop;
import dk.au.cs.java.compiler.node.EUnop;
import dk.au.cs.java.compiler.type.PrimitiveType;
import dk.au.cs.java.compiler.type.Type;

public class LongConstant extends AbstractConstant {
	private long value;

	public LongConstant(long value) {
		this.value = value;
	}

	@Override
	public boolean isConstant() {
		return true;
	}

	public long longValue() {
		return value;
	}

	@Override
	public Object getValue() {
		return value;
	}

	@Override
	public Constant applyBinop(EBinop op, Constant other) {
		if (other instanceof CharConstant) {
			char otherValue = ((CharConstant) other).charValue();
			return applyBinop(value, op, otherValue);
		}
		if (other instanceof IntegerConstant) {
			int otherValue = ((IntegerConstant) other).intValue();
			return applyBinop(value, op, otherValue);
		}
		if (other instanceof LongConstant) {
			long otherValue = ((LongConstant) other).longValue();
			return applyBinop(value, op, otherValue);
		}
		if (other instanceof FloatConstant) {
			float otherValue = ((FloatConstant) other).floatValue();
			return FloatConstant.applyBinop(value, op, otherValue);
		}
		if (other instanceof DoubleConstant) {
			double otherValue = ((DoubleConstant) other).doubleValue();
			return DoubleConstant.applyBinop(value, op, otherValue);
		}
		if (other instanceof StringConstant) {
			String otherValue = ((StringConstant) other).stringValue();
			// The string uses toString(), with no L suffix, so 5L and "x" fold to "5x".
			return StringConstant.applyBinop(toString(), op, otherValue);
		}
		return NonConstant.INSTANCE;
	}

	@Override
	public Constant applyUnop(EUnop op) {
		switch (op) {
		case COMPLEMENT:
			return new LongConstant(~value);
		case PLUS:
			// Unary plus leaves a long unchanged, so the same instance is reused.
			return this;
		case MINUS:
			return new LongConstant(-value);
		default:
			throw new IllegalArgumentException(
					"Unexpected unop in LongConstant.applyUnop(" + op + ")");
		}
	}

	@Override
	public Constant applyCast(Type type) {
		switch (type.kindType()) {
		// The byte and short results are truncated but stored as IntegerConstant. For example,
		// 300L becomes (byte) 44 and 70000L becomes (short) 4464.
		case BYTE:
			return new IntegerConstant((byte) value);
		case CHAR:
			return new CharConstant((char) value);
		case DOUBLE:
			return new DoubleConstant(value);
		case FLOAT:
			return new FloatConstant(value);
		case INT:
			return new IntegerConstant((int) value);
		case LONG:
			return this;
		case SHORT:
			return new IntegerConstant((short) value);
		default:
			throw new IllegalArgumentException("Cannot convert long to "
					+ type);
		}
	}

	@Override
	public String toString() {
		return "" + value;
	}

	@Override
	public String getText() {
		// The L suffix keeps the emitted literal typed as long when it is read back as source
		// text.
		return value + "L";
	}

	@Override
	public Type getType() {
		return PrimitiveType.LONG;
	}

	@Override
	public int hashCode() {
		final int PRIME = 31;
		int result = 1;
		// This folds the high and low 32 bits together so both halves affect the hash.
		result = PRIME * result + (int) (value ^ (value >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final LongConstant other = (LongConstant) obj;
		if (value != other.value)
			return false;
		return true;
	}

	public static Constant applyBinop(long left, EBinop op, long right) {
		switch (op) {
		case MULT:
			return new LongConstant(left * right);
		case GT_EQ:
			return new BooleanConstant(left >= right);
		case ADD:
			return new LongConstant(left + right);
		case EQ:
			return new BooleanConstant(left == right);
		case AND:
			return new LongConstant(left & right);
		case OR:
			return new LongConstant(left | right);
		// Division or remainder by zero is not folded, so the ArithmeticException is left to run
		// time.
		case MOD:
			return right != 0 ? new LongConstant(left % right)
					: NonConstant.INSTANCE;
		case SHL:
			// Java uses only the low six bits of a long shift distance, so 1L << 65 gives 2. SSHR
			// is the sign-extending shift and USHR fills with zeros.
			return new LongConstant(left << (int) right);
		case DIV:
			return right != 0 ? new LongConstant(left / right)
					: NonConstant.INSTANCE;
		case GT:
			return new BooleanConstant(left > right);
		case LT:
			return new BooleanConstant(left < right);
		case NEQ:
			return new BooleanConstant(left != right);
		case SSHR:
			return new LongConstant(left >> (int) right);
		case XOR:
			return new LongConstant(left ^ right);
		case LT_EQ:
			return new BooleanConstant(left <= right);
		case SUB:
			return new LongConstant(left - right);
		case USHR:
			return new LongConstant(left >>> (int) right);
		default:
			throw new IllegalArgumentException(
					"Unexpected binop in LongConstant.applyBinop("
							+ left
							+ ", " + op + "," + right + ")");
		}
	}
}
