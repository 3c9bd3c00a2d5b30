package dk.au.cs.java.compiler.cfg.gen;

import dk.au.cs.java.compiler.InternalCompilerError;
import dk.au.cs.java.compiler.analysis.QuestionAdapter;
import dk.au.cs.java.compiler.node.AParenthesePrimary;
import dk.au.cs.java.compiler.node.APrimaryExp;
import dk.au.cs.java.compiler.node.Node;

/**
 * Base of the generators without an answer. A primary expression and a parenthesised expression are
 * passed through to the node inside; a node no case handles is an internal error.
 */
public abstract class AbstractQuestionGenerator<Q> extends QuestionAdapter<Q> {

	@Override
	public void caseAPrimaryExp(APrimaryExp node, Q question) {
		node.getPrimary().apply(this, question);
	}

	@Override
	public void caseAParenthesePrimary(AParenthesePrimary node, Q question) {
		node.getExp().apply(this, question);
	}

	@Override
	public void defaultNode(Node node, Q question) {
		throw new InternalCompilerError("Unexpected node in " + getClass().getSimpleName() + ": " + node.getClass().getSimpleName());
	}
}
