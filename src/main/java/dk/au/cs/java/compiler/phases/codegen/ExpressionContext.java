package dk.au.cs.java.compiler.phases.codegen;

import org.apache.bcel.generic.ConstantPoolGen;
import org.apache.bcel.generic.InstructionFactory;

/**
 * What the generators need while they emit the code of one expression or statement: the method
 * being generated and whether the value of the expression is needed.
 */
public class ExpressionContext {

	/**
	 * What the code of an expression must leave behind.
	 */
	public enum Intent {
		/**
		 * Only the side effects are needed; nothing is left on the operand stack.
		 */
		EFFECT,
		/**
		 * The value is left on the operand stack.
		 */
		VALUE
	}

	private final MethodContext method;
	private final Intent intent;

	/**
	 * A context for the statements of a method.
	 */
	public ExpressionContext(MethodContext method) {
		this.method = method;
		this.intent = Intent.EFFECT;
	}

	/**
	 * A context for a subexpression whose value is needed.
	 */
	public ExpressionContext(ExpressionContext context) {
		this(context, Intent.VALUE);
	}

	public ExpressionContext(ExpressionContext context, Intent intent) {
		this.method = context.method;
		this.intent = intent;
	}

	public Intent getIntent() {
		return intent;
	}

	public MethodContext getMethod() {
		return method;
	}

	public InstructionFactory getFactory() {
		return method.getClassGenerator().getFactory();
	}

	public ConstantPoolGen getConstantPool() {
		return method.getClassGenerator().getConstantPool();
	}

	public InstructionListWrapper getInstructionList() {
		return method.getInstructionList();
	}
}
