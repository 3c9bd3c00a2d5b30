package dk.au.cs.java.compiler.util;

import dk.au.cs.java.compiler.InternalCompilerError;
import dk.au.cs.java.compiler.ifdef.IfDefVarSet;
import dk.au.cs.java.compiler.node.ABooleanLiteral;
import dk.au.cs.java.compiler.node.ACharacterLiteral;
import dk.au.cs.java.compiler.node.AFloatingPointLiteral;
import dk.au.cs.java.compiler.node.AIdIfdefExp;
import dk.au.cs.java.compiler.node.AIfdefStm;
import dk.au.cs.java.compiler.node.AIntegerLiteral;
import dk.au.cs.java.compiler.node.ALiteralPrimary;
import dk.au.cs.java.compiler.node.ANullLiteral;
import dk.au.cs.java.compiler.node.APrimaryExp;
import dk.au.cs.java.compiler.node.AReturnStm;
import dk.au.cs.java.compiler.node.AStringLiteral;
import dk.au.cs.java.compiler.node.PLiteral;
import dk.au.cs.java.compiler.node.PStm;
import dk.au.cs.java.compiler.node.TBooleanLiteral;
import dk.au.cs.java.compiler.node.TCharacterLiteral;
import dk.au.cs.java.compiler.node.TFloatingPointLiteral;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TIfdef;
import dk.au.cs.java.compiler.node.TIntegerLiteral;
import dk.au.cs.java.compiler.node.TNullLiteral;
import dk.au.cs.java.compiler.node.TReturn;
import dk.au.cs.java.compiler.node.TStringLiteral;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.constant.BooleanConstant;
import dk.au.cs.java.compiler.type.constant.CharConstant;
import dk.au.cs.java.compiler.type.constant.Constant;
import dk.au.cs.java.compiler.type.constant.DoubleConstant;
import dk.au.cs.java.compiler.type.constant.FloatConstant;
import dk.au.cs.java.compiler.type.constant.IntegerConstant;
import dk.au.cs.java.compiler.type.constant.LongConstant;
import dk.au.cs.java.compiler.type.constant.NullConstant;
import dk.au.cs.java.compiler.type.constant.StringConstant;

/**
 * Creates nodes that the phases insert into the tree. Every created token is placed at the line
 * and position of the token given to the constructor, and every created node carries the given
 * synthetic mark.
 */
public class ASTCreator {

	private final int line;
	private final int pos;
	private final boolean synthetic;

	/**
	 * @param token the token whose place the created tokens take
	 * @param synthetic whether the created nodes are marked synthetic
	 */
	public ASTCreator(Token token, boolean synthetic) {
		this.line = token.getLine();
		this.pos = token.getPos();
		this.synthetic = synthetic;
	}

	/**
	 * Returns <code>return;</code>.
	 */
	public AReturnStm makeVoidReturnStm() {
		AReturnStm stm = new AReturnStm(new TReturn(line, pos), null);
		stm.setSynthetic(synthetic);
		return stm;
	}

	/**
	 * Returns an ifdef statement that runs the statement in the configurations of the set only.
	 */
	public PStm makeIfdefStm(IfDefVarSet varSet, PStm stm) {
		AIfdefStm ifdef = new AIfdefStm(new TIfdef(line, pos), new AIdIfdefExp(new TIdentifier(varSet.toFormula(), line, pos)), stm, null);
		ifdef.setVarSet(varSet);
		ifdef.setSynthetic(synthetic);
		return ifdef;
	}

	/**
	 * Returns a literal of the constant's value, with the constant and its type set.
	 */
	public ALiteralPrimary makeConstantPrimary(Constant constant) {
		PLiteral literal;
		String text = constant.getText();
		if (constant instanceof BooleanConstant) {
			literal = new ABooleanLiteral(new TBooleanLiteral(text, line, pos), constant, synthetic);
		} else if (constant instanceof IntegerConstant || constant instanceof LongConstant) {
			literal = new AIntegerLiteral(new TIntegerLiteral(text, line, pos), constant, synthetic);
		} else if (constant instanceof CharConstant) {
			literal = new ACharacterLiteral(new TCharacterLiteral(text, line, pos), constant, synthetic);
		} else if (constant instanceof FloatConstant || constant instanceof DoubleConstant) {
			literal = new AFloatingPointLiteral(new TFloatingPointLiteral(text, line, pos), constant, synthetic);
		} else if (constant instanceof StringConstant) {
			literal = new AStringLiteral(new TStringLiteral(text, line, pos), constant, synthetic);
		} else if (constant instanceof NullConstant) {
			literal = new ANullLiteral(new TNullLiteral(line, pos), constant, synthetic);
		} else {
			throw new InternalCompilerError("No literal for the constant " + constant);
		}
		ALiteralPrimary primary = new ALiteralPrimary(literal);
		primary.setConstant(constant);
		primary.setType(constant.getType());
		primary.setSynthetic(synthetic);
		return primary;
	}

	/**
	 * Returns an expression of a literal of the constant's value, with the constant and its type
	 * set.
	 */
	public APrimaryExp makeConstantExp(Constant constant) {
		APrimaryExp exp = new APrimaryExp(makeConstantPrimary(constant));
		exp.setConstant(constant);
		exp.setType(constant.getType());
		exp.setSynthetic(synthetic);
		return exp;
	}
}
