/*
 * Represents a compile-time char constant and folds operators, casts and string concatenation on
 * it into new constants. Binary operations promote the char according to the other operand's type
 * and delegate to the matching static applyBinop. Unary operations and most casts yield int-typed
 * results.
 */
package dk.au.cs.java.compiler.type.constant;

import dk.au.cs.java.compiler.Util;
import dk.au.cs.java.compiler.node.EBinop;
import dk.au.cs.java.compiler.node.EUnop;
import dk.au.cs.java.compiler.type.PrimitiveType;
import dk.au.cs.java.compiler.type.Type;

public class CharConstant extends AbstractConstant implements IntConstant {

	private char value;
	
	public CharConstant(char value) {
		this.value = value;
	}

	public char charValue() {
		return value;
	}

	@Override
	public int intValue() {
		return value;
	}

	@Override
	public boolean isConstant() {
		return true;
	}

	@Override
	public Character getValue() {
		return value;
	}

	@Override
	public Constant applyBinop(EBinop op, Constant other) {
        // Char and int operands both widen to int, so 'a' + 1 folds through the int overload to
        // 98.
        if (other instanceof CharConstant) {
            final char otherValue = ((CharConstant)other).charValue();
            return IntegerConstant.applyBinop(value, op, otherValue);
        } else if (other instanceof IntegerConstant) {
            final int otherValue = ((IntegerConstant)other).intValue();
            return IntegerConstant.applyBinop(value, op, otherValue);
        } else if (other instanceof LongConstant) {
            final long otherValue = ((LongConstant)other).longValue();
            // A shift's result type comes from the left operand alone, so a long shift count must
            // not widen the char to long. Casting the count to int keeps the low bits an int shift
            // reads, so 'a' << 2L yields the int 388.
            if (op == EBinop.SHL || op == EBinop.SSHR || op == EBinop.USHR) {
                return IntegerConstant.applyBinop(value, op, (int) otherValue);
            }
            return LongConstant.applyBinop(value, op, otherValue);
        } else if (other instanceof FloatConstant) {
            final float otherValue = ((FloatConstant)other).floatValue();
            return FloatConstant.applyBinop(value, op, otherValue);
        } else if (other instanceof DoubleConstant) {
            final double otherValue = ((DoubleConstant)other).doubleValue();
            return DoubleConstant.applyBinop(value, op, otherValue);
        } else if (other instanceof StringConstant) {
        	final String otherValue = ((StringConstant)other).stringValue();
        	// toString gives the bare character, so the concatenation uses a rather than the
        	// quoted form from getText.
        	return StringConstant.applyBinop(this.toString(), op, otherValue);
        } else {
            // Any other operand kind makes the result non-constant.
            return NonConstant.INSTANCE;
        }
	}

	@Override
	public Constant applyUnop(EUnop op) {
        // Unary operators promote char to int first, so -'a' is the int -97 and ~'a' is -98; any
        // other operator throws.
        switch (op) {
            case COMPLEMENT:
                return new IntegerConstant(~ value);
            case PLUS:
                return new IntegerConstant(+ value);
            case MINUS:
                return new IntegerConstant(- value);
            default:
                throw new IllegalArgumentException("Unexpected unop in CharConstant.applyUnop(" + op + ")");
        }
	}

	@Override
	public Constant applyCast(Type type) {
        // Narrowing to byte or short keeps only the low bits but still yields an IntegerConstant,
        // so (byte) of char 255 gives -1.
        switch (type.kindType()) {
            case BYTE:   return new IntegerConstant((byte)     value);
            case SHORT:  return new IntegerConstant((short)    value);
            case CHAR:   return this;
            case INT:    return new IntegerConstant(           value);
            case LONG:   return new LongConstant(              value);
            case FLOAT:  return new FloatConstant(             value);
            case DOUBLE: return new DoubleConstant(            value);
            default:
                throw new IllegalArgumentException("Cannot convert char to " + type);
        }
	}

	@Override
	public String getText() {
		// Builds the source-literal form: the character escaped by Util.escape, wrapped in single
		// quotes.
		return "'" + Util.escape(""+value) + "'";
	}

	@Override
	public String toString() {
		return "" + value;
	}

	@Override
	public Type getType() {
		return PrimitiveType.CHAR;
	}

	@Override
	public int hashCode() {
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
		final CharConstant other = (CharConstant) obj;
		if (value != other.value)
			return false;
		return true;
	}
	
}
