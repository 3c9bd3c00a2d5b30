/*
 * Folds compile-time constants whose value fits an int, keeping a byte, short or int tag for the
 * static type. Binary folding dispatches on the class of the other constant. Char and int operands
 * fold with int arithmetic in the static helper at the bottom, and long operands widen to long
 * unless the operator is a shift. Float, double and string operands go to those classes' static
 * helpers, and any other operand gives NonConstant. Unary operators and casts build new constants
 * from the stored int.
 */
package dk.au.cs.java.compiler.type.constant;

import dk.au.cs.java.compiler.node.EBinop;
import dk.au.cs.java.compiler.node.EUnop;
import dk.au.cs.java.compiler.type.PrimitiveType;
import dk.au.cs.java.compiler.type.Type;

public class IntegerConstant extends AbstractConstant implements IntConstant {
    private final int value;
    /**
     * Records the static type this constant was built with; the constructors set only BYTE, SHORT
     * or INT, while arithmetic results always come back as INT.
     */
    private final PrimitiveType type;

    public IntegerConstant(byte value) {
        this.value = value;
        this.type = PrimitiveType.BYTE;
    }

    public IntegerConstant(short value) {
        this.value = value;
        this.type = PrimitiveType.SHORT;
    }

    public IntegerConstant(int value) {
        this.value = value;
        this.type = PrimitiveType.INT;
    }

    /**
     * @see dk.au.cs.java.compiler.type.constant.IntConstant#intValue()
     */
    @Override
    public int intValue() {
        return value;
    }

    @Override
    public boolean isConstant() {
        return true;
    }

    @Override
    public Integer getValue() {
        return value;
    }

    @Override
    public Constant applyBinop(EBinop op, Constant other) {
        if (other instanceof CharConstant) {
            char otherValue = ((CharConstant) other).charValue();
            return applyBinop(value, op, otherValue);
        } else if (other instanceof IntegerConstant) {
            int otherValue = ((IntegerConstant) other).intValue();
            return applyBinop(value, op, otherValue);
        } else if (other instanceof LongConstant) {
            long otherValue = ((LongConstant) other).longValue();
            // A shift's result type follows its left operand only, so an int shifted by a long
            // stays int; the int shift then uses just the low five bits of the narrowed count, so
            // 1 << 33L gives 2.
            if (op == EBinop.SHL || op == EBinop.SSHR || op == EBinop.USHR) {
                return applyBinop(value, op, (int) otherValue);
            }
            return LongConstant.applyBinop(value, op, otherValue);
        } else if (other instanceof FloatConstant) {
            float otherValue = ((FloatConstant) other).floatValue();
            return FloatConstant.applyBinop(value, op, otherValue);
        } else if (other instanceof DoubleConstant) {
            double otherValue = ((DoubleConstant) other).doubleValue();
            return DoubleConstant.applyBinop(value, op, otherValue);
        } else if (other instanceof StringConstant) {
            String otherValue = ((StringConstant) other).stringValue();
            // The left operand becomes its decimal text, so 5 + "a" is folded by StringConstant as
            // "5" + "a".
            return StringConstant.applyBinop(this.toString(), op, otherValue);
        } else {
            return NonConstant.INSTANCE;
        }
    }

    @Override
    public Constant applyUnop(EUnop op) {
        switch (op) {
            case COMPLEMENT: return new IntegerConstant(~value);
            // Unary plus promotes byte and short to int, so those get a fresh INT-tagged constant;
            // an INT constant can be returned unchanged.
            case PLUS: return (type == PrimitiveType.INT) ? this : new IntegerConstant(value);
            // Negation wraps as in Java: -Integer.MIN_VALUE stays Integer.MIN_VALUE.
            case MINUS: return new IntegerConstant(-value);
            default:
                throw new IllegalArgumentException("Unexpected unop in IntegerConstant.applyUnop(" + op + ")");
        }
    }

    @Override
    public Constant applyCast(Type castType) {
        switch (castType.kindType()) {
            // Narrowing keeps the low bits, and the constructor then widens them back with sign
            // extension; 300 becomes (byte) 44 tagged BYTE, and 200 becomes -56.
            case BYTE: return new IntegerConstant((byte) value);
            case CHAR: return new CharConstant((char) value);
            case DOUBLE: return new DoubleConstant((double) value);
            case FLOAT: return new FloatConstant((float) value);
            case INT: return (type == PrimitiveType.INT) ? this : new IntegerConstant(value);
            case LONG: return new LongConstant((long) value);
            case SHORT: return new IntegerConstant((short) value);
            default:
                throw new IllegalArgumentException("Cannot convert int to " + castType);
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
        return type;
    }

    @Override
    public int hashCode() {
        // The hash uses only the stored value, matching equals; the type tag is ignored by both,
        // so a byte 5 and an int 5 compare equal.
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + value;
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
        IntegerConstant other = (IntegerConstant) obj;
        if (value != other.value)
            return false;
        return true;
    }

    public static Constant applyBinop(int a, EBinop op, int b) {
        // Division and remainder by zero are left unfolded
        switch (op) {
            case ADD: return new IntegerConstant(a + b);
            case AND: return new IntegerConstant(a & b);
            // Integer.MIN_VALUE / -1 overflows and folds to Integer.MIN_VALUE, as it would at run
            // time.
            case DIV: return (b == 0) ? NonConstant.INSTANCE : new IntegerConstant(a / b);
            case EQ: return new BooleanConstant(a == b);
            case GT: return new BooleanConstant(a > b);
            case GT_EQ: return new BooleanConstant(a >= b);
            case LT: return new BooleanConstant(a < b);
            case LT_EQ: return new BooleanConstant(a <= b);
            case MOD: return (b == 0) ? NonConstant.INSTANCE : new IntegerConstant(a % b);
            case MULT: return new IntegerConstant(a * b);
            case NEQ: return new BooleanConstant(a != b);
            case OR: return new IntegerConstant(a | b);
            // Java masks an int shift count to its low five bits, so 1 << 32 folds to 1 and 1 <<
            // -1 folds to Integer.MIN_VALUE.
            case SHL: return new IntegerConstant(a << b);
            case SSHR: return new IntegerConstant(a >> b);
            case SUB: return new IntegerConstant(a - b);
            // Unsigned shift fills with zeros, so -1 >>> 28 gives 15, whereas -1 >> 28 stays -1.
            case USHR: return new IntegerConstant(a >>> b);
            case XOR: return new IntegerConstant(a ^ b);
            default:
                throw new IllegalArgumentException("Unexpected binop in IntegerConstant.applyBinop("
                        + a + ", " + op + "," + b + ")");
        }
    }
}
