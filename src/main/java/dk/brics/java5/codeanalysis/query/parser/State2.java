/*
 * Parser state for a lone TModified token, which on its own forms a complete predicate (PPred =
 * TModified). When the next token is '&', ')', '|' or EOF, it reduces the token with
 * Parser.reduce12 and hands the PPred to the state that shifted the TModified. That state then
 * processes the same lookahead. Any other token is a parse error.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.EOF;
import dk.brics.java5.codeanalysis.query.node.TAnd;
import dk.brics.java5.codeanalysis.query.node.TModified;
import dk.brics.java5.codeanalysis.query.node.TOr;
import dk.brics.java5.codeanalysis.query.node.TRParen;
import dk.brics.java5.codeanalysis.query.node.Token;

@SuppressWarnings("all") class State2 extends State implements StateTModified {

	final Parser.Data1<TModified> symbol;
	/**
	 * Goto target for the reduced predicate: the state that shifted TModified, such as State20 or
	 * State21.
	 */
	final ReducePPred predicate;

	State2(Parser.Data1<TModified> symbol, ReducePPred predicate) {
		this.symbol = symbol;
		this.predicate = predicate;
	}

	public Parser.Data1<TModified> getTModified() {
		return symbol;
	}

	@Override public State caseTAnd(TAnd token) {
		return token.apply(predicate.shiftPPred(Parser.reduce12(symbol)));
	}

	@Override public State caseTRParen(TRParen token) {
		return token.apply(predicate.shiftPPred(Parser.reduce12(symbol)));
	}

	@Override public State caseTOr(TOr token) {
		return token.apply(predicate.shiftPPred(Parser.reduce12(symbol)));
	}

	@Override public State caseEOF(EOF token) {
		return token.apply(predicate.shiftPPred(Parser.reduce12(symbol)));
	}

	@Override public State defaultToken(Token token) {
throw new Parser.ErrorException(token, new StringBuilder().append("Unexpected token ").append(token.getText())
			.append(" expecting: '&', ')', '|' or EOF").toString()
		);
	}

	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}

	/**
	 * Same lookahead value as State18, which also reduces before '&', ')', '|' or EOF, matching
	 * the tokens handled above.
	 */
	private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(22529L);

	public String toString() {
		return "2 :  TModified \n" +
"  [ PPred = TModified * ]\n" +
"  TAnd =REDUCE=> [ PPred = TModified * ]\n" +
"  TRParen =REDUCE=> [ PPred = TModified * ]\n" +
"  TOr =REDUCE=> [ PPred = TModified * ]\n" +
"  EOF =REDUCE=> [ PPred = TModified * ]\n";
	}

}
