package dk.au.cs.java.compiler.cfg.gen;

import dk.au.cs.java.compiler.cfg.point.Variable;
import dk.au.cs.java.compiler.node.AQualifiedSuperPrimary;
import dk.au.cs.java.compiler.node.AQualifiedThisPrimary;
import dk.au.cs.java.compiler.node.ASuperPrimary;
import dk.au.cs.java.compiler.node.AThisPrimary;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.PPrimary;

/**
 * Evaluates an expression into a variable. An expression that is not a variable already is read
 * into a new synthetic variable, so e.g. every use of a local becomes a Read of it.
 */
public class VariableGenerator extends AbstractQuestionAnswerGenerator<Context, Variable> {
	public static final VariableGenerator INSTANCE = new VariableGenerator();

	private VariableGenerator() {
	}

	@Override
	public Variable defaultPExp(PExp node, Context context) {
		return CFGUtil.createVariable(node.getToken(), context, node.apply(ExpressionGenerator.INSTANCE, context));
	}

	@Override
	public Variable defaultPPrimary(PPrimary node, Context context) {
		return CFGUtil.createVariable(node.getToken(), context, node.apply(ExpressionGenerator.INSTANCE, context));
	}

	/**
	 * The this variable of the method's entry point.
	 */
	@Override
	public Variable caseAThisPrimary(AThisPrimary node, Context context) {
		return context.getEntryPoint().getThisVariable();
	}

	@Override
	public Variable caseASuperPrimary(ASuperPrimary node, Context context) {
		return context.getEntryPoint().getThisVariable();
	}

	/**
	 * An enclosing instance is not modelled; it is taken as the this variable, which is what it
	 * is when the qualifier names the current class.
	 */
	@Override
	public Variable caseAQualifiedThisPrimary(AQualifiedThisPrimary node, Context context) {
		return context.getEntryPoint().getThisVariable();
	}

	@Override
	public Variable caseAQualifiedSuperPrimary(AQualifiedSuperPrimary node, Context context) {
		return context.getEntryPoint().getThisVariable();
	}
}
