/*
 * Holds a compile-time float constant and folds unary operators, binary operators and casts on it
 * into new constant objects. Binary folding looks at the other operand's class and widens to the
 * wider of the two types, as Java's numeric promotion does. An operand of any other class folds to
 * NonConstant.INSTANCE. The strictfp modifier gives IEEE float results for every fold.
 */
package dk.au.cs.java.compiler.type.constant;

import dk.au.cs.java.compiler.node.EBinop;
import dk.au.cs.java.compiler.node.EUnop;
import dk.au.cs.java.compiler.type.PrimitiveType;
import dk.au.cs.java.compiler.type.Type;
import dk.au.cs.java.compiler.type.TypeKind;

public strictfp class FloatConstant extends AbstractConstant {

    /**
     * The folded value; it is assigned only in the constructor.
     */
    private float value;
    
    public FloatConstant(float value) {
        this.value = value;
    }
    
    @Override
    public boolean isConstant() {
        return true;
    }
    
    public float floatValue() {
        return value;
    }
    
    @Override
    public Float getValue() {
        return value;
    }

    @Override
    public Constant applyBinop(EBinop op, Constant other) {
        // Char, int and long operands are widened to float by the call to the static float
        // overload, so 1.5f + 2 folds to the FloatConstant 3.5f.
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
            return applyBinop(value, op, otherValue);
        }
        // A double operand makes the result double, so the float is widened and DoubleConstant
        // does the work.
        if (other instanceof DoubleConstant) {
            double otherValue = ((DoubleConstant) other).doubleValue();
            return DoubleConstant.applyBinop(value, op, otherValue);
        }
        // String concatenation uses toString(), without the f suffix, so 1.5f + "x" gives "1.5x".
        if (other instanceof StringConstant) {
            String otherValue = ((StringConstant) other).stringValue();
            return StringConstant.applyBinop(toString(), op, otherValue);
        }
        return NonConstant.INSTANCE;
    }
    
    /**
     * Folds arithmetic and comparison operators only; any other operator throws
     * IllegalArgumentException. Division or remainder by zero does not throw but follows IEEE
     * rules: 1f / 0f gives Infinity and 1f % 0f gives NaN.
     */
    public static Constant applyBinop(float left, EBinop op, float right) {
        switch(op) {
        case MULT:
            return new FloatConstant(left * right);
        case GT_EQ:
            return new BooleanConstant(left >= right);
        case ADD:
            return new FloatConstant(left + right);
        case EQ:
            return new BooleanConstant(left == right);
        case MOD:
            return new FloatConstant(left % right);
        case DIV:
            return new FloatConstant(left / right);
        case GT:
            return new BooleanConstant(left > right);
        case LT:
            return new BooleanConstant(left < right);
        case NEQ:
            return new BooleanConstant(left != right);
        case LT_EQ:
            return new BooleanConstant(left <= right);
        case SUB:
            return new FloatConstant(left - right);
        default:
            throw new IllegalArgumentException("Unexpected binop in IntegerConstant.applyBinop(" + left + ", " + op + "," + right + ")");
        }
    }

    @Override
    public Constant applyUnop(EUnop op) {
        switch(op) {
        case PLUS:
            return this;
        case MINUS:
            // Negating 0.0f gives -0.0f, which equals() treats as a different constant.
            return new FloatConstant(-value);
        default:
            throw new IllegalArgumentException("Unexpected unop in FloatConstant.applyUnop(" + op + ")");
        }
    }

    @Override
    public Constant applyCast(Type type) {
        // Byte, short and char casts narrow through int as Java does, so (byte)300.7f truncates to
        // 300 and wraps to 44. NaN casts to 0.
        switch(type.kindType()) {
        case BYTE:
            // Byte and short results are kept as IntegerConstant.
            return new IntegerConstant((byte)value);
        case CHAR:
            return new CharConstant((char)value);
        case DOUBLE:
            return new DoubleConstant(value);
        case FLOAT:
            return this;
        case INT:
            return new IntegerConstant((int)value);
        case LONG:
            return new LongConstant((long)value);
        case SHORT:
            return new IntegerConstant((short)value);
        default:
            throw new IllegalArgumentException("Cannot convert float to " + type);
        }
    }

    @Override
    public String toString() {
        return value + "";
    }

    @Override
    public String getText() {
        // Unlike toString(), adds the f suffix, so 2.5f is written as "2.5f".
        return value + "f";
    }

    @Override
    public Type getType() {
        return PrimitiveType.FLOAT;
    }

    @Override
    public int hashCode() {
        int PRIME = 31;
        int result = 1;
        // floatToIntBits is used here and in equals() so the two agree: NaN equals NaN, while 0.0f
        // and -0.0f are unequal and hash differently.
        result = PRIME * result + Float.floatToIntBits(value);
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
        FloatConstant other = (FloatConstant) obj;
        if (Float.floatToIntBits(value) != Float
                .floatToIntBits(other.value))
            return false;
        return true;
    }
}
