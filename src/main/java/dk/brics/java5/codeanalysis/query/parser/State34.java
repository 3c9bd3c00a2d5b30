/*
 * Parser state reached once a set expression completes a predicate made of an identifier, a set
 * operator and a set expression. On '&', ')', '|' or end of input it builds the predicate with
 * reduce11 from the three stored symbols. It then hands the predicate to the predicate reducer and
 * reapplies the same token to the state returned.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.EOF;
import dk.brics.java5.codeanalysis.query.node.PSet;
import dk.brics.java5.codeanalysis.query.node.TAnd;
import dk.brics.java5.codeanalysis.query.node.TOr;
import dk.brics.java5.codeanalysis.query.node.TRParen;
import dk.brics.java5.codeanalysis.query.node.Token;

class State34 extends State implements StatePSetExp {
	final Parser.Data1<PSet> symbol;
	/**
	 * This field and pIdState are earlier states on the parse stack. Their symbols are read only
	 * when the predicate is built, in source order: identifier, then operator.
	 */
	final StatePSetOperator pSetOperatorState;
	final StatePId pIdState;
	/**
	 * Receives the built predicate; the state returned by its shiftPPred is the one that then sees
	 * the lookahead token.
	 */
	final ReducePPred reducePPred;
	State34(Parser.Data1<PSet> symbol, StatePSetOperator pSetOperatorState, StatePId pIdState, ReducePPred reducePPred) {
		super();
		this.symbol = symbol;
		this.pSetOperatorState = pSetOperatorState;
		this.pIdState = pIdState;
		this.reducePPred = reducePPred;
	}
	public Parser.Data1<PSet> getPSetExp() { return symbol; }
	/**
	 * All four follow tokens take the same reduction, so the lookahead never changes what is
	 * built, only which state handles it next.
	 */
	public State caseTAnd(TAnd node) { return node.apply(reducePPred.shiftPPred(Parser.reduce11(pIdState.getPId(), pSetOperatorState.getPSetOperator(), symbol))); }
	public State caseTRParen(TRParen node) { return node.apply(reducePPred.shiftPPred(Parser.reduce11(pIdState.getPId(), pSetOperatorState.getPSetOperator(), symbol))); }
	public State caseTOr(TOr node) { return node.apply(reducePPred.shiftPPred(Parser.reduce11(pIdState.getPId(), pSetOperatorState.getPSetOperator(), symbol))); }
	public State caseEOF(EOF node) { return node.apply(reducePPred.shiftPPred(Parser.reduce11(pIdState.getPId(), pSetOperatorState.getPSetOperator(), symbol))); }
	public State defaultToken(Token node) {
		throw new Parser.ErrorException(node, "Unexpected token " + node.getText() + " expecting: '&', ')', '|' or EOF");
	}
	Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(22529L);
	public String toString() {
		return "34 :  PId PSetOperator PSetExp \n  [ PPred = PId PSetOperator PSetExp * ]"
		+ "\n  TAnd =REDUCE=> [ PPred = PId PSetOperator PSetExp * ]\n  TRParen =REDUCE=> [ PPred = PId PSetOperator PSetExp * ]"
		+ "\n  TOr =REDUCE=> [ PPred = PId PSetOperator PSetExp * ]\n  EOF =REDUCE=> [ PPred = PId PSetOperator PSetExp * ]\n";
	}
}
