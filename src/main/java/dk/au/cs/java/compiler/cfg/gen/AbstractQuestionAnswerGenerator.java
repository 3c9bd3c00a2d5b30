package dk.au.cs.java.compiler.cfg.gen;

import dk.au.cs.java.compiler.InternalCompilerError;
import dk.au.cs.java.compiler.analysis.QuestionAnswerAdapter;
import dk.au.cs.java.compiler.node.AParenthesePrimary;
import dk.au.cs.java.compiler.node.APrimaryExp;
import dk.au.cs.java.compiler.node.Node;

/**
 * Base of the generators with an answer. A primary expression and a parenthesised expression answer
 * what the node inside answers; a node no case handles is an internal error.
 */
public abstract class AbstractQuestionAnswerGenerator<Q, A> extends QuestionAnswerAdapter<Q, A> {

	@Override
	public A caseAPrimaryExp(APrimaryExp node, Q question) {
		return node.getPrimary().apply(this, question);
	}

	@Override
	public A caseAParenthesePrimary(AParenthesePrimary node, Q question) {
		return node.getExp().apply(this, question);
	}

	@Override
	public A defaultNode(Node node, Q question) {
		throw new InternalCompilerError("Unexpected node in " + getClass().getSimpleName() + ": " + node.getClass().getSimpleName());
	}
}
