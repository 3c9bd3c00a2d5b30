/*
 * Parser state after an id and an equality token used as a set operator (PSetOperator = TEq). When
 * the next token can start the operand (string, TEmpty, identifier or '%'), Parser.reduce16 wraps
 * the TEq. The result goes to the waiting state, which then receives the same token through apply.
 * Every other token makes the parser throw an error naming the four accepted kinds.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.TEmpty;
import dk.brics.java5.codeanalysis.query.node.TEq;
import dk.brics.java5.codeanalysis.query.node.TIdentifier;
import dk.brics.java5.codeanalysis.query.node.TPercent;
import dk.brics.java5.codeanalysis.query.node.TString;
import dk.brics.java5.codeanalysis.query.node.Token;

@SuppressWarnings("all") class State24 extends State implements StateTEq {

	final Parser.Data1<TEq> symbol;
	/**
	 * State that shifted the TEq after the PId; it receives the set operator once reduced.
	 */
	final ReducePSetOperator setOperator;

	State24(Parser.Data1<TEq> symbol, ReducePSetOperator setOperator) {
		this.symbol = symbol;
		this.setOperator = setOperator;
	}

	public Parser.Data1<TEq> getTEq() {
		return symbol;
	}

	@Override public State caseTString(TString token) {
		// All four operand cases share this reduction, so a new operand kind only needs another
		// identical case here.
		return token.apply(setOperator.shiftPSetOperator(Parser.reduce16(symbol)));
	}

	@Override public State caseTEmpty(TEmpty token) {
		return token.apply(setOperator.shiftPSetOperator(Parser.reduce16(symbol)));
	}

	@Override public State caseTIdentifier(TIdentifier token) {
		return token.apply(setOperator.shiftPSetOperator(Parser.reduce16(symbol)));
	}

	@Override public State caseTPercent(TPercent token) {
		return token.apply(setOperator.shiftPSetOperator(Parser.reduce16(symbol)));
	}

	@Override public State defaultToken(Token token) {
throw new Parser.ErrorException(token, new StringBuilder().append("Unexpected token ").append(token.getText())
			.append(" expecting: string, '\u00d8', identifier or '%'").toString()
		);
	}

	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}

	private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(65791L);

	public String toString() {
		return "24 :  PId TEq \n" +
"  [ PSetOperator = TEq * ]\n" +
"  TString =REDUCE=> [ PSetOperator = TEq * ]\n" +
"  TEmpty =REDUCE=> [ PSetOperator = TEq * ]\n" +
"  TIdentifier =REDUCE=> [ PSetOperator = TEq * ]\n" +
"  TPercent =REDUCE=> [ PSetOperator = TEq * ]\n";
	}

}
