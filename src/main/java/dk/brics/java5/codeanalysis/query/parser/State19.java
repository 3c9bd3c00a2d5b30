/*
 * Parser state after '(' and an or-expression. Here ')' closes the parenthesised simple expression
 * and '|' extends the or-expression. Any other token raises a parse error listing the two expected
 * ones.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.PExp;
import dk.brics.java5.codeanalysis.query.node.TOr;
import dk.brics.java5.codeanalysis.query.node.TRParen;
import dk.brics.java5.codeanalysis.query.node.Token;

/**
 * LParen must be both the '(' state and the goto target for POrExp. The same object therefore
 * supplies the opening token and takes back a longer or-expression built after '|'.
 */
@SuppressWarnings("all") class State19<LParen extends StateTLParen & ReducePOrExp> extends State implements StatePOrExp {

	final Parser.Data1<PExp> symbol;
	final LParen lParen;
	/**
	 * Receives the PSimpleExp once ')' is shifted; it is only handed on to State30.
	 */
	final ReducePSimpleExp simple;

	State19(Parser.Data1<PExp> symbol, LParen lParen, ReducePSimpleExp simple) {
		this.symbol = symbol;
		this.lParen = lParen;
		this.simple = simple;
	}

	public Parser.Data1<PExp> getPOrExp() {
		return symbol;
	}

	@Override public State caseTRParen(TRParen token) {
		return new State30(new Parser.Data1(token), this, lParen, simple);
	}

	@Override public State caseTOr(TOr token) {
		return new State21(new Parser.Data1(token), this, lParen);
	}

	@Override public State defaultToken(Token token) {
throw new Parser.ErrorException(token, new StringBuilder().append("Unexpected token ").append(token.getText())
			.append(" expecting: ')' or '|'").toString()
		);
	}

	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}

	private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(20481L);

	public String toString() {
		return "19 :  TLParen POrExp \n" +
"  [ PSimpleExp = TLParen POrExp * TRParen ]\n" +
"  [ POrExp = POrExp * TOr PAndExp ]\n" +
"  TRParen =SHIFT=> 30 :  TLParen POrExp TRParen \n" +
"  TOr =SHIFT=> 21 :  POrExp TOr \n";
	}

}
