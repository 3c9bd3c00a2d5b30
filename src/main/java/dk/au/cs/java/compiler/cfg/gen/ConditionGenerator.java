package dk.au.cs.java.compiler.cfg.gen;

import dk.au.cs.java.compiler.cfg.point.Condition;
import dk.au.cs.java.compiler.cfg.point.Variable;
import dk.au.cs.java.compiler.node.ABinaryExp;
import dk.au.cs.java.compiler.node.APrimaryExp;
import dk.au.cs.java.compiler.node.AUnaryExp;
import dk.au.cs.java.compiler.node.EUnop;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.PPrimary;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.constant.Constant;

/**
 * Generates the branch of a condition to the true and false blocks of the context, and ends the
 * current block. && and || branch in stages, so the right operand runs only when it must; ! swaps
 * the blocks. A constant condition leads to the block it selects, and to the other one only
 * through a dead point.
 */
public class ConditionGenerator extends AbstractQuestionGenerator<ConditionContext> {
	public static final ConditionGenerator INSTANCE = new ConditionGenerator();

	private ConditionGenerator() {
	}

	/**
	 * Branches on a constant condition. Returns false if the constant is null or not constant.
	 */
	private boolean handleConstant(Constant constant, Token token, ConditionContext context) {
		if (constant == null || !constant.isConstant()) {
			return false;
		}
		context.addDeadEdges(token, context.getTrueFalseBlocks(), Boolean.TRUE.equals(constant.getValue()), context.isSemiDead());
		context.endBlock();
		return true;
	}

	/**
	 * Evaluates the condition into a variable and branches on it.
	 */
	private void handleVariable(Variable variable, Token token, ConditionContext context) {
		context.addCommand(new Condition(token, context, variable));
		context.addTrueFalseEdges(variable, context.getTrueFalseBlocks());
		context.endBlock();
	}

	@Override
	public void defaultPExp(PExp node, ConditionContext context) {
		if (!handleConstant(node.getConstant(), node.getToken(), context)) {
			handleVariable(node.apply(VariableGenerator.INSTANCE, context), node.getToken(), context);
		}
	}

	@Override
	public void defaultPPrimary(PPrimary node, ConditionContext context) {
		if (!handleConstant(node.getConstant(), node.getToken(), context)) {
			handleVariable(node.apply(VariableGenerator.INSTANCE, context), node.getToken(), context);
		}
	}

	@Override
	public void caseAPrimaryExp(APrimaryExp node, ConditionContext context) {
		if (!handleConstant(node.getConstant(), node.getToken(), context)) {
			super.caseAPrimaryExp(node, context);
		}
	}

	@Override
	public void caseABinaryExp(ABinaryExp node, ConditionContext context) {
		if (handleConstant(node.getConstant(), node.getToken(), context)) {
			return;
		}
		TrueFalseBlocks blocks = context.getTrueFalseBlocks();
		switch (node.getOp().kindPBinop()) {
		case AND_AND: {
			CommandBlock aTrue = new CommandBlock(node.getToken(), context);
			node.getA().apply(this, new ConditionContext(context, new TrueFalseBlocks(aTrue, blocks.getFalseBlock()), context.isSemiDead()));
			context.startBlock(aTrue);
			node.getB().apply(this, new ConditionContext(context, blocks, context.isSemiDead()));
			break;
		}
		case OR_OR: {
			CommandBlock aFalse = new CommandBlock(node.getToken(), context);
			node.getA().apply(this, new ConditionContext(context, new TrueFalseBlocks(blocks.getTrueBlock(), aFalse), context.isSemiDead()));
			context.startBlock(aFalse);
			node.getB().apply(this, new ConditionContext(context, blocks, context.isSemiDead()));
			break;
		}
		default:
			handleVariable(node.apply(VariableGenerator.INSTANCE, context), node.getToken(), context);
		}
	}

	@Override
	public void caseAUnaryExp(AUnaryExp node, ConditionContext context) {
		if (handleConstant(node.getConstant(), node.getToken(), context)) {
			return;
		}
		if (node.getOp().kindPUnop() == EUnop.NOT) {
			TrueFalseBlocks blocks = context.getTrueFalseBlocks();
			node.getExp().apply(this, new ConditionContext(context, new TrueFalseBlocks(blocks.getFalseBlock(), blocks.getTrueBlock()),
					context.isSemiDead()));
		} else {
			handleVariable(node.apply(VariableGenerator.INSTANCE, context), node.getToken(), context);
		}
	}
}
