/*
 * Parser state for a negation whose operand has already become a PUnaryExp, covering the item
 * PUnaryExp = TNot PUnaryExp. On each token that may follow a unary expression ('&', ')', '|' or
 * EOF), it builds the negated node with Parser.reduce5 from the TNot held by the earlier state and
 * the operand. It then gives the node to the waiting state and lets that state handle the same
 * token.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.EOF;
import dk.brics.java5.codeanalysis.query.node.PExp;
import dk.brics.java5.codeanalysis.query.node.TAnd;
import dk.brics.java5.codeanalysis.query.node.TOr;
import dk.brics.java5.codeanalysis.query.node.TRParen;
import dk.brics.java5.codeanalysis.query.node.Token;

@SuppressWarnings("all") class State18 extends State implements StatePUnaryExp {

	final Parser.Data1<PExp> symbol;
	final StateTNot not;
	/**
	 * State that first saw the TNot; it receives the finished negation through shiftPUnaryExp.
	 */
	final ReducePUnaryExp unary;

	State18(Parser.Data1<PExp> symbol, StateTNot not, ReducePUnaryExp unary) {
		this.symbol = symbol;
		this.not = not;
		this.unary = unary;
	}

	public Parser.Data1<PExp> getPUnaryExp() {
		return symbol;
	}

	/**
	 * The lookahead token is not consumed here: apply passes it to the state returned by the goto,
	 * which then shifts or reduces again.
	 */
	@Override public State caseTAnd(TAnd token) {
		return token.apply(unary.shiftPUnaryExp(Parser.reduce5(not.getTNot(), symbol)));
	}

	@Override public State caseTRParen(TRParen token) {
		return token.apply(unary.shiftPUnaryExp(Parser.reduce5(not.getTNot(), symbol)));
	}

	@Override public State caseTOr(TOr token) {
		return token.apply(unary.shiftPUnaryExp(Parser.reduce5(not.getTNot(), symbol)));
	}

	@Override public State caseEOF(EOF token) {
		return token.apply(unary.shiftPUnaryExp(Parser.reduce5(not.getTNot(), symbol)));
	}

	@Override public State defaultToken(Token token) {
throw new Parser.ErrorException(token, new StringBuilder().append("Unexpected token ").append(token.getText())
			.append(" expecting: '&', ')', '|' or EOF").toString()
		);
	}

	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}

	private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(22529L);

	public String toString() {
		return "18 :  TNot PUnaryExp \n" +
"  [ PUnaryExp = TNot PUnaryExp * ]\n" +
"  TAnd =REDUCE=> [ PUnaryExp = TNot PUnaryExp * ]\n" +
"  TRParen =REDUCE=> [ PUnaryExp = TNot PUnaryExp * ]\n" +
"  TOr =REDUCE=> [ PUnaryExp = TNot PUnaryExp * ]\n" +
"  EOF =REDUCE=> [ PUnaryExp = TNot PUnaryExp * ]\n";
	}

}
