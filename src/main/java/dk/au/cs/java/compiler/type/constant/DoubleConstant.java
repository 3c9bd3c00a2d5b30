/*
 * Represents a compile-time double constant and folds arithmetic, comparisons, negation, casts and
 * string concatenation on it. The instance applyBinop widens any numeric partner to double and
 * routes it to the static applyBinop at the end, which applies Java's double semantics. String
 * partners go to StringConstant instead.
 */
package dk.au.cs.java.compiler.type.constant;

import dk.au.cs.java.compiler.node.EBinop;
import dk.au.cs.java.compiler.node.EUnop;
import dk.au.cs.java.compiler.type.PrimitiveType;
import dk.au.cs.java.compiler.type.Type;

/**
 * strictfp forces strict IEEE 754 evaluation for all arithmetic in this class.
 */
public strictfp class DoubleConstant extends AbstractConstant {

	private double value;
	
	public DoubleConstant(double value) {
		this.value = value;
	}

	@Override
	public boolean isConstant() {
		return true;
	}

	public double doubleValue() {
		return value;
	}
	
	@Override
	public Double getValue() {
		return value;
	}

	@Override
	public Constant applyBinop(EBinop op, Constant other) {
        // Each branch calls the double overload, so char, int, long and float all widen to double;
        // a long above 2^53 may lose precision there.
        if (other instanceof CharConstant) {
            char i2 = ((CharConstant)other).charValue();
            return applyBinop(value, op, i2);
        } else if (other instanceof IntegerConstant) {
            int i2 = ((IntegerConstant)other).intValue();
            return applyBinop(value, op, i2);
        } else if (other instanceof LongConstant) {
            long l2 = ((LongConstant)other).longValue();
            return applyBinop(value, op, l2);
        } else if (other instanceof FloatConstant) {
            float f2 = ((FloatConstant)other).floatValue();
            return applyBinop(value, op, f2);
        } else if (other instanceof DoubleConstant) {
            double d2 = ((DoubleConstant)other).doubleValue();
            return applyBinop(value, op, d2);
        } else if (other instanceof StringConstant) {
        	final String s2 = ((StringConstant)other).stringValue();
        	// toString uses Java's default double text, so 1.0 joined with "x" yields "1.0x".
        	return StringConstant.applyBinop(this.toString(), op, s2);
        } else {
            return NonConstant.INSTANCE;
        }
	}

	@Override
	public Constant applyUnop(EUnop op) {
        switch (op) {
            case PLUS:
                // Unary plus leaves a double unchanged, and complement is not defined on doubles,
                // so it throws.
                return this;
            case MINUS:
                return new DoubleConstant(- value);
            default:
                throw new IllegalArgumentException("Unexpected unop in DoubleConstant.applyUnop(" + op + ")");
        }
	}

	@Override
	public Constant applyCast(Type type) {
        // Narrowing follows Java cast rules: NaN becomes 0, and out-of-range values clamp for int
        // and long. Byte, short and char go through int first, so (byte) 300.7 becomes 300 and
        // then 44.
        switch (type.kindType()) {
            case BYTE:   return new IntegerConstant((byte)     value);
            case SHORT:  return new IntegerConstant((short)    value);
            case CHAR:   return new CharConstant((char)        value);
            case INT:    return new IntegerConstant((int)      value);
            case LONG:   return new LongConstant((long)        value);
            case FLOAT:  return new FloatConstant((float)      value);
            case DOUBLE: return this;
            default:
                throw new IllegalArgumentException("Cannot convert double to " + type);
        }
	}

	@Override
	public String toString() {
		return "" + value;
	}

	@Override
	public String getText() {
		return "" + value;
	}

	@Override
	public Type getType() {
		return PrimitiveType.DOUBLE;
	}

	@Override
	public int hashCode() {
		final int PRIME = 31;
		int result = 1;
		long temp;
		// Folding both halves of the bit pattern keeps the hash consistent with equals, which
		// compares the same bits.
		temp = Double.doubleToLongBits(value);
		result = PRIME * result + (int) (temp ^ (temp >>> 32));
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
		final DoubleConstant other = (DoubleConstant) obj;
		// Comparing bit patterns makes NaN equal to itself and keeps 0.0 apart from -0.0, unlike
		// ==.
		if (Double.doubleToLongBits(value) != Double.doubleToLongBits(other.value))
			return false;
		return true;
	}
	
	public static Constant applyBinop(double a, EBinop op, double b) {
		// Comparisons involving NaN are false except NEQ. Division by zero yields an infinity or
		// NaN rather than throwing. MOD keeps the dividend's sign, so -5.5 % 2.0 is -1.5.
		switch (op) {
        case EQ:
            return new BooleanConstant(a == b);
        case NEQ:
            return new BooleanConstant(a != b);

        case GT:
            return new BooleanConstant(a > b);
        case GT_EQ:
            return new BooleanConstant(a >= b);
        case LT:
            return new BooleanConstant(a < b);
        case LT_EQ:
            return new BooleanConstant(a <= b);

        case ADD:
            return new DoubleConstant(a + b);
        case SUB:
            return new DoubleConstant(a - b);
        case MULT:
            return new DoubleConstant(a * b);
        case DIV:
            return new DoubleConstant(a / b);
        case MOD:
            return new DoubleConstant(a % b);

        // Any other operator, such as a shift, is rejected.
        default:
            throw new IllegalArgumentException("Unexpected binop in DoubleConstant.applyBinop(" 
            		+ a + ", " + op + "," + b + ")");
		}
	}
}
