/*
 * Emits JVM bytecode through BCEL for expressions of String type, and in value mode expects a
 * StringBuilder to already be on the operand stack. Concatenation nodes visit both operands with
 * this same visitor, so each leaf appends its piece to that one builder. Conversion unary nodes
 * evaluate their operand with ExpressionGenerator and call the matching typed append overload. Any
 * other expression is evaluated by ExpressionGenerator and appended as a String. In effect mode,
 * ExpressionGenerator evaluates the operands and nothing is appended.
 */
package dk.au.cs.java.compiler.phases.codegen;

import dk.au.cs.java.compiler.InternalCompilerError;
import dk.au.cs.java.compiler.analysis.QuestionAdapter;
import dk.au.cs.java.compiler.node.ABinaryExp;
import dk.au.cs.java.compiler.node.AParenthesePrimary;
import dk.au.cs.java.compiler.node.APrimaryExp;
import dk.au.cs.java.compiler.node.AUnaryExp;
import dk.au.cs.java.compiler.node.EBinop;
import dk.au.cs.java.compiler.node.EUnop;
import dk.au.cs.java.compiler.node.IPromotable;
import dk.au.cs.java.compiler.node.Node;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.PPrimary;
import dk.au.cs.java.compiler.phases.codegen.ExpressionContext.Intent;

import org.apache.bcel.Constants;
import org.apache.bcel.generic.InstructionFactory;
import org.apache.bcel.generic.ObjectType;
import org.apache.bcel.generic.Type;

/**
 * Generate code for expressions with a String type.
 */
public class StringGenerator extends QuestionAdapter<ExpressionContext> {
	
	/**
	 * The constructor is private, so this shared instance is the only one, and each call carries
	 * its own state in the context argument.
	 */
	public final static StringGenerator INSTANCE = new StringGenerator();
	
	private StringGenerator() { }
	
	@Override
	public void defaultNode(Node node, ExpressionContext context) {
		// Reached by node kinds that fall outside the expression and primary fallbacks and have no
		// case override here.
		throw new InternalCompilerError("StringGenerator not implemented for " + node.getClass().getSimpleName());
	}

	
	/**
	 * Fallback for expressions and primaries that are not flattened further. In value mode it
	 * calls append with a String parameter, so the node must leave a String reference on top of
	 * the builder.
	 */
	private void defaultPExpPrimary(IPromotable node, ExpressionContext context) {
		InstructionFactory factory = context.getFactory();
		InstructionListWrapper instructionList = context.getInstructionList();
		
		switch(context.getIntent()) {
		case EFFECT:
			// Let the generic ExpressionGenerator handle effects
			node.apply(ExpressionGenerator.INSTANCE, new ExpressionContext(context, Intent.EFFECT));
			break;
		case VALUE:
			// Generate the expression and append its value to the StringBuilder
			node.apply(ExpressionGenerator.INSTANCE, new ExpressionContext(context));
			
			// append returns the builder, so afterwards the stack again holds just the builder,
			// ready for the next piece.
			instructionList.appendInstr(
				factory.createInvoke(
					"java/lang/StringBuilder",
					"append",
					CGUtil.javaLangStringBuilderType,
					new Type[] { CGUtil.javaLangStringType },
					Constants.INVOKEVIRTUAL
				)
			);
			break;
		}		
	}
	
	@Override
	public void defaultPExp(PExp node, ExpressionContext context) {
		defaultPExpPrimary(node, context);
	}
	
	@Override
	public void defaultPPrimary(PPrimary node, ExpressionContext context) {
		defaultPExpPrimary(node, context);
	}
	
	@Override
	public void caseAPrimaryExp(APrimaryExp node, ExpressionContext context) {
		// Unwraps the primary so that nested parentheses and concatenations still reach the cases
		// below.
		node.getPrimary().apply(this, context);
	}
	
	@Override
	public void caseAParenthesePrimary(AParenthesePrimary node, ExpressionContext context) {
		// Parentheses do not change the append order. Both ("a"+"b")+"c" and "a"+("b"+"c") append
		// a, b, c in that order.
		node.getExp().apply(this, context);
	}
	
	@Override
	public void caseABinaryExp(ABinaryExp node, ExpressionContext context) {
		// In effect mode both operands are evaluated in source order, A before B, and no builder
		// is touched.
		switch (context.getIntent()) {
		case EFFECT:
			// Let the generic ExpressionGenerator handle effects
			node.getA().apply(ExpressionGenerator.INSTANCE, new ExpressionContext(context, Intent.EFFECT));
			node.getB().apply(ExpressionGenerator.INSTANCE, new ExpressionContext(context, Intent.EFFECT));
			break;
		case VALUE:
			EBinop binop = node.getOp().kindPBinop();
			
			switch (binop) {
			// Appends the left operand before the right, so source order is kept on the single
			// builder, however deeply the concatenation nests.
			case CONCAT:
				node.getA().apply(this, new ExpressionContext(context));
				node.getB().apply(this, new ExpressionContext(context));
				break;
			// Other binary operators with a String result are evaluated whole and appended as one
			// String.
			default:
				defaultPExp(node, context);
			}
		}
	}
	
	@Override
	public void caseAUnaryExp(AUnaryExp node, ExpressionContext context) {
		InstructionFactory factory = context.getFactory();
		InstructionListWrapper instructionList = context.getInstructionList();
		
		switch (context.getIntent()) {
		case EFFECT:
			// Let the generic ExpressionGenerator handle effects
			node.getExp().apply(ExpressionGenerator.INSTANCE, new ExpressionContext(context, Intent.EFFECT));
			break;
		case VALUE:
			EUnop unop = node.getOp().kindPUnop();
			
			switch (unop) {
			case BOOLEAN_TO_STRING:
				// The operand is pushed as a primitive and the append(boolean) overload formats
				// it, so the builder receives the text true or false.
				node.getExp().apply(ExpressionGenerator.INSTANCE, new ExpressionContext(context));
				instructionList.appendInstr(
					factory.createInvoke(
						"java/lang/StringBuilder",
						"append",
						CGUtil.javaLangStringBuilderType,
						new Type[] { Type.BOOLEAN },
						Constants.INVOKEVIRTUAL
					)
				);
				break;

			case CHAR_TO_STRING:
				// The append(char) overload adds the character itself, not its numeric code.
				node.getExp().apply(ExpressionGenerator.INSTANCE, new ExpressionContext(context));
				instructionList.appendInstr(
					factory.createInvoke(
						"java/lang/StringBuilder",
						"append",
						CGUtil.javaLangStringBuilderType,
						new Type[] { Type.CHAR },
						Constants.INVOKEVIRTUAL
					)
				);
				break;

			case DOUBLE_TO_STRING:
				node.getExp().apply(ExpressionGenerator.INSTANCE, new ExpressionContext(context));
				instructionList.appendInstr(
					factory.createInvoke(
						"java/lang/StringBuilder",
						"append",
						CGUtil.javaLangStringBuilderType,
						new Type[] { Type.DOUBLE },
						Constants.INVOKEVIRTUAL
					)
				);
				break;

			case FLOAT_TO_STRING:
				node.getExp().apply(ExpressionGenerator.INSTANCE, new ExpressionContext(context));
				instructionList.appendInstr(
					factory.createInvoke(
						"java/lang/StringBuilder",
						"append",
						CGUtil.javaLangStringBuilderType,
						new Type[] { Type.FLOAT },
						Constants.INVOKEVIRTUAL
					)
				);
				break;
			case INT_TO_STRING:
				node.getExp().apply(ExpressionGenerator.INSTANCE, new ExpressionContext(context));
				instructionList.appendInstr(
					factory.createInvoke(
						"java/lang/StringBuilder",
						"append",
						CGUtil.javaLangStringBuilderType,
						new Type[] { Type.INT },
						Constants.INVOKEVIRTUAL
					)
				);
				break;
			case LONG_TO_STRING:
				node.getExp().apply(ExpressionGenerator.INSTANCE, new ExpressionContext(context));
				instructionList.appendInstr(
					factory.createInvoke(
						"java/lang/StringBuilder",
						"append",
						CGUtil.javaLangStringBuilderType,
						new Type[] { Type.LONG },
						Constants.INVOKEVIRTUAL
					)
				);
				break;
			case OBJECT_TO_STRING:
				// append(Object) appends String.valueOf of the operand, so a null reference
				// appends the text null.
				node.getExp().apply(ExpressionGenerator.INSTANCE, new ExpressionContext(context));

				instructionList.appendInstr(
					factory.createInvoke(
						"java/lang/StringBuilder",
						"append",
						CGUtil.javaLangStringBuilderType,
						new Type[] { new ObjectType("java/lang/Object") },
						Constants.INVOKEVIRTUAL
					)
				);
				break;
			// Other unary operators with a String result are evaluated whole and appended as one
			// String.
			default:
				defaultPExp(node, context);
			}
		}
	}
}
