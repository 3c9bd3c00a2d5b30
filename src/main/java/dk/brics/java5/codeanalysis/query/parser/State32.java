/*
 * Parser state reached after an OR expression, a '|' token and an AND expression. An '&' extends
 * the right operand. A ')', '|' or end of input first folds the three parts into one OR
 * expression, then feeds the same token to the state that result leads to.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.EOF;
import dk.brics.java5.codeanalysis.query.node.PExp;
import dk.brics.java5.codeanalysis.query.node.TAnd;
import dk.brics.java5.codeanalysis.query.node.TOr;
import dk.brics.java5.codeanalysis.query.node.TRParen;
import dk.brics.java5.codeanalysis.query.node.Token;

/**
 * The bound makes the state holding the '|' also a target for AND reductions, so the cast in
 * caseTAnd cannot fail.
 */
class State32<TOrState extends StateTOr & ReducePAndExp> extends State implements StatePAndExp {
	final Parser.Data1<PExp> symbol;
	final TOrState tOrState;
	final StatePOrExp pOrExpState;
	final ReducePOrExp reducePOrExp;
	State32(Parser.Data1<PExp> symbol, TOrState tOrState, StatePOrExp pOrExpState, ReducePOrExp reducePOrExp) {
		super();
		this.symbol = symbol;
		this.tOrState = tOrState;
		this.pOrExpState = pOrExpState;
		this.reducePOrExp = reducePOrExp;
	}
	public Parser.Data1<PExp> getPAndExp() { return symbol; }
	/**
	 * Shifting '&' here instead of reducing makes '&' bind tighter: in a | b & c, the pair b & c
	 * is built first and only then joined with a.
	 */
	public State caseTAnd(TAnd node) { return new State20(new Parser.Data1<TAnd>(node), this, (ReducePAndExp)tOrState); }
	public State caseTRParen(TRParen node) { return node.apply(reducePOrExp.shiftPOrExp(Parser.reduce9(pOrExpState.getPOrExp(), tOrState.getTOr(), symbol))); }
	/**
	 * Reducing before the '|' is handled again groups a | b | c as (a | b) | c.
	 */
	public State caseTOr(TOr node) { return node.apply(reducePOrExp.shiftPOrExp(Parser.reduce9(pOrExpState.getPOrExp(), tOrState.getTOr(), symbol))); }
	public State caseEOF(EOF node) { return node.apply(reducePOrExp.shiftPOrExp(Parser.reduce9(pOrExpState.getPOrExp(), tOrState.getTOr(), symbol))); }
	/**
	 * Any token other than '&', ')', '|' or end of input is a syntax error here.
	 */
	public State defaultToken(Token node) {
		throw new Parser.ErrorException(node, "Unexpected token " + node.getText() + " expecting: '&', ')', '|' or EOF");
	}
	Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(22529L);
	public String toString() {
		return "32 :  POrExp TOr PAndExp \n  [ PAndExp = PAndExp * TAnd PUnaryExp ]\n  [ POrExp = POrExp TOr PAndExp * ]"
		+ "\n  TAnd =SHIFT=> 20 :  PAndExp TAnd \n  TRParen =REDUCE=> [ POrExp = POrExp TOr PAndExp * ]"
		+ "\n  TOr =REDUCE=> [ POrExp = POrExp TOr PAndExp * ]\n  EOF =REDUCE=> [ POrExp = POrExp TOr PAndExp * ]\n";
	}
}
