/*
 * Emits conditional jumps for boolean expressions instead of pushing a boolean and testing it.
 * branch breaks down constants, parentheses, !, && and || by recursing with a new target or a
 * flipped jumpIf. It sends comparisons to compare and falls back on evaluating the value and
 * testing it with ifne or ifeq. Short-circuiting comes from the jump order: when a first operand
 * decides the result, control leaves before the second operand's code.
 */
package dk.au.cs.java.compiler.phases.codegen;

import dk.au.cs.java.compiler.node.ABinaryExp;
import dk.au.cs.java.compiler.node.AParenthesePrimary;
import dk.au.cs.java.compiler.node.APrimaryExp;
import dk.au.cs.java.compiler.node.AUnaryExp;
import dk.au.cs.java.compiler.node.EBinop;
import dk.au.cs.java.compiler.node.EUnop;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.phases.codegen.InstructionListWrapper.Label;
import dk.au.cs.java.compiler.type.NullType;
import dk.au.cs.java.compiler.type.PrimitiveType;
import dk.au.cs.java.compiler.type.Type;
import dk.au.cs.java.compiler.type.constant.Constant;
import dk.au.cs.java.compiler.type.util.Types;

import org.apache.bcel.Constants;
import org.apache.bcel.generic.GOTO;
import org.apache.bcel.generic.IFEQ;
import org.apache.bcel.generic.IFNE;
import org.apache.bcel.generic.InstructionConst;
import org.apache.bcel.generic.InstructionFactory;

/**
 * Generate code for conditions: jumps to a label when a boolean expression has a given value,
 * with short-circuit evaluation of &amp;&amp;, || and !.
 */
public class ConditionGenerator {

	/**
	 * All members are static, so no instances are made.
	 */
	private ConditionGenerator() { }

	/**
	 * Emits code that evaluates the condition and jumps to the target if its value is jumpIf, and
	 * falls through otherwise.
	 */
	public static void branch(PExp node, ExpressionContext context, Label target, boolean jumpIf) {
		InstructionListWrapper instructionList = context.getInstructionList();
		Constant constant = node.getConstant();
		// A constant condition emits no test: either an unconditional goto or nothing, so the code
		// falls through.
		if (constant != null && constant.isConstant() && constant.getValue() instanceof Boolean) {
			if (((Boolean)constant.getValue()).booleanValue() == jumpIf) {
				instructionList.appendBranch(new GOTO(null), target);
			}
			return;
		}
		if (node instanceof APrimaryExp && ((APrimaryExp)node).getPrimary() instanceof AParenthesePrimary) {
			branch(((AParenthesePrimary)((APrimaryExp)node).getPrimary()).getExp(), context, target, jumpIf);
			return;
		}
		// !e jumps when e has the opposite value, so only the sense of the jump flips and no
		// negation code is emitted.
		if (node instanceof AUnaryExp && ((AUnaryExp)node).getOp().kindPUnop() == EUnop.NOT) {
			branch(((AUnaryExp)node).getExp(), context, target, !jumpIf);
			return;
		}
		if (node instanceof ABinaryExp) {
			ABinaryExp binary = (ABinaryExp)node;
			EBinop op = binary.getOp().kindPBinop();
			switch (op) {
			case AND_AND:
				// To jump when a && b is true, a false a skips past b's test to the local label.
				// Only b's test can reach the target.
				if (jumpIf) {
					Label skip = new Label();
					branch(binary.getA(), context, skip, false);
					branch(binary.getB(), context, target, true);
					instructionList.placeLabel(skip);
				} else {
					// Either operand being false makes the whole && false, so both jump straight
					// to the target.
					branch(binary.getA(), context, target, false);
					branch(binary.getB(), context, target, false);
				}
				return;
			case OR_OR:
				if (jumpIf) {
					branch(binary.getA(), context, target, true);
					branch(binary.getB(), context, target, true);
				} else {
					// To jump when a || b is false, a true a skips past b's test, and only b's
					// test can reach the target.
					Label skip = new Label();
					branch(binary.getA(), context, skip, true);
					branch(binary.getB(), context, target, false);
					instructionList.placeLabel(skip);
				}
				return;
			case EQ:
			case NEQ:
			case LT:
			case GT:
			case LT_EQ:
			case GT_EQ:
				compare(binary, op, context, target, jumpIf);
				return;
			// Other binary operators, such as arithmetic or non-short-circuit ones, fall through
			// to the general value test below.
			default:
			}
		}
		node.apply(ExpressionGenerator.INSTANCE, new ExpressionContext(context));
		// Converts the value to boolean before the test. For a Boolean operand this gives the int
		// 0 or 1 that ifne and ifeq test.
		CGUtil.convert(context, CGUtil.getType(node), PrimitiveType.BOOLEAN);
		instructionList.appendBranch(jumpIf ? new IFNE(null) : new IFEQ(null), target);
	}

	private static boolean isNull(PExp node) {
		Constant constant = node.getConstant();
		// Covers both the null literal's type and any expression folded to a null constant.
		return CGUtil.getType(node) instanceof NullType
			|| (constant != null && constant.isConstant() && constant.getValue() == null);
	}

	/**
	 * Returns the primitive type of a value of the type, unboxed; null for other references.
	 */
	private static PrimitiveType getPrimitive(Type type) {
		if (type instanceof PrimitiveType) {
			return (PrimitiveType)type;
		}
		// A reference type that does not unbox gives null here, which compare treats as a
		// reference comparison.
		return type instanceof NullType ? null : Types.getUnboxedType(type.getErasure());
	}

	/**
	 * Returns the type that binary numeric promotion (JLS 5.6.2) gives the operands, as they are
	 * on the stack: int, long, float or double; boolean operands compare as int.
	 */
	public static PrimitiveType promote(PrimitiveType a, PrimitiveType b) {
		// For example, int and long give LONG, and byte and char give INT. Two boolean operands
		// also give INT, since booleans are 0 or 1 on the stack.
		if (a == PrimitiveType.DOUBLE || b == PrimitiveType.DOUBLE) {
			return PrimitiveType.DOUBLE;
		}
		if (a == PrimitiveType.FLOAT || b == PrimitiveType.FLOAT) {
			return PrimitiveType.FLOAT;
		}
		if (a == PrimitiveType.LONG || b == PrimitiveType.LONG) {
			return PrimitiveType.LONG;
		}
		return PrimitiveType.INT;
	}

	private static void compare(ABinaryExp node, EBinop op, ExpressionContext context, Label target, boolean jumpIf) {
		InstructionListWrapper instructionList = context.getInstructionList();
		InstructionFactory factory = context.getFactory();
		PExp a = node.getA();
		PExp b = node.getB();
		Type typeA = CGUtil.getType(a);
		Type typeB = CGUtil.getType(b);
		// Jumping when the condition is false equals jumping when the negated operator holds. For
		// example, a < b with jumpIf false becomes a >= b.
		if (!jumpIf) {
			op = negate(op);
		}
		// == and != between two references compare identity, even when both are boxes such as
		// Integer, so they are not unboxed.
		boolean reference = (op == EBinop.EQ || op == EBinop.NEQ) && (typeA.isReferenceType() || typeA instanceof NullType) && (typeB.isReferenceType() || typeB instanceof NullType);
		if (reference || getPrimitive(typeA) == null || getPrimitive(typeB) == null) {
			// Reference comparison; a null operand compares with ifnull.
			if (isNull(b) || isNull(a)) {
				(isNull(b) ? a : b).apply(ExpressionGenerator.INSTANCE, new ExpressionContext(context));
				instructionList.appendBranch(factory.createBranchInstruction(op == EBinop.EQ ? Constants.IFNULL : Constants.IFNONNULL, null), target);
			} else {
				a.apply(ExpressionGenerator.INSTANCE, new ExpressionContext(context));
				b.apply(ExpressionGenerator.INSTANCE, new ExpressionContext(context));
				instructionList.appendBranch(factory.createBranchInstruction(op == EBinop.EQ ? Constants.IF_ACMPEQ : Constants.IF_ACMPNE, null), target);
			}
			return;
		}
		// Both operands are converted to the promoted type right after being pushed. For example,
		// int == long pushes both as long and compares them with lcmp.
		PrimitiveType type = promote(getPrimitive(typeA), getPrimitive(typeB));
		a.apply(ExpressionGenerator.INSTANCE, new ExpressionContext(context));
		CGUtil.convert(context, typeA, type);
		b.apply(ExpressionGenerator.INSTANCE, new ExpressionContext(context));
		CGUtil.convert(context, typeB, type);
		short opcode;
		switch (type) {
		case INT:
			switch (op) {
			case EQ: opcode = Constants.IF_ICMPEQ; break;
			case NEQ: opcode = Constants.IF_ICMPNE; break;
			case LT: opcode = Constants.IF_ICMPLT; break;
			case GT: opcode = Constants.IF_ICMPGT; break;
			case LT_EQ: opcode = Constants.IF_ICMPLE; break;
			default: opcode = Constants.IF_ICMPGE; break;
			}
			instructionList.appendBranch(factory.createBranchInstruction(opcode, null), target);
			return;
		case LONG:
			// lcmp pushes -1, 0 or 1, which the if opcode below tests against zero with the same
			// operator.
			instructionList.appendInstr(InstructionConst.LCMP);
			break;
		case FLOAT:
			// NaN makes every comparison but != false, whichever way the jump goes.
			instructionList.appendInstr(isLess(op, jumpIf) ? InstructionConst.FCMPG : InstructionConst.FCMPL);
			break;
		default:
			instructionList.appendInstr(isLess(op, jumpIf) ? InstructionConst.DCMPG : InstructionConst.DCMPL);
			break;
		}
		switch (op) {
		case EQ: opcode = Constants.IFEQ; break;
		case NEQ: opcode = Constants.IFNE; break;
		case LT: opcode = Constants.IFLT; break;
		case GT: opcode = Constants.IFGT; break;
		case LT_EQ: opcode = Constants.IFLE; break;
		// GT_EQ is the only operator that reaches this default, because branch calls compare only
		// for the six comparisons.
		default: opcode = Constants.IFGE; break;
		}
		instructionList.appendBranch(factory.createBranchInstruction(opcode, null), target);
	}

	/**
	 * Returns whether the source operator (before negation) is &lt; or &lt;=, for which NaN must
	 * compare as greater.
	 */
	private static boolean isLess(EBinop op, boolean jumpIf) {
		// negate is its own inverse, so negating again recovers the operator written in the
		// source.
		EBinop source = jumpIf ? op : negate(op);
		return source == EBinop.LT || source == EBinop.LT_EQ;
	}

	private static EBinop negate(EBinop op) {
		switch (op) {
		case EQ: return EBinop.NEQ;
		case NEQ: return EBinop.EQ;
		// These are the logical complements, not swapped operands: the negation of < is >=.
		case LT: return EBinop.GT_EQ;
		case GT: return EBinop.LT_EQ;
		case LT_EQ: return EBinop.GT;
		default: return EBinop.LT;
		}
	}
}
