/*
 * Parser state after an id and a subset token, where the token alone forms a set operator
 * (PSetOperator = TSubset). Any token that can start the right-hand operand (string, TEmpty,
 * identifier or '%') triggers Parser.reduce18. The operator node goes to the waiting state's
 * shiftPSetOperator, and the same token is then applied to the state that call returns. Any other
 * token is reported as a parse error.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.TEmpty;
import dk.brics.java5.codeanalysis.query.node.TIdentifier;
import dk.brics.java5.codeanalysis.query.node.TPercent;
import dk.brics.java5.codeanalysis.query.node.TString;
import dk.brics.java5.codeanalysis.query.node.TSubset;
import dk.brics.java5.codeanalysis.query.node.Token;

@SuppressWarnings("all") class State22 extends State implements StateTSubset {

	final Parser.Data1<TSubset> symbol;
	/**
	 * State that shifted the subset token and continues with the reduced operator.
	 */
	final ReducePSetOperator setOperator;

	State22(Parser.Data1<TSubset> symbol, ReducePSetOperator setOperator) {
		this.symbol = symbol;
		this.setOperator = setOperator;
	}

	public Parser.Data1<TSubset> getTSubset() {
		return symbol;
	}

	@Override public State caseTString(TString token) {
		// The kind of operand does not change the reduction; each case builds the same node and
		// forwards the token unchanged.
		return token.apply(setOperator.shiftPSetOperator(Parser.reduce18(symbol)));
	}

	@Override public State caseTEmpty(TEmpty token) {
		return token.apply(setOperator.shiftPSetOperator(Parser.reduce18(symbol)));
	}

	@Override public State caseTIdentifier(TIdentifier token) {
		return token.apply(setOperator.shiftPSetOperator(Parser.reduce18(symbol)));
	}

	@Override public State caseTPercent(TPercent token) {
		return token.apply(setOperator.shiftPSetOperator(Parser.reduce18(symbol)));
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
		return "22 :  PId TSubset \n" +
"  [ PSetOperator = TSubset * ]\n" +
"  TString =REDUCE=> [ PSetOperator = TSubset * ]\n" +
"  TEmpty =REDUCE=> [ PSetOperator = TSubset * ]\n" +
"  TIdentifier =REDUCE=> [ PSetOperator = TSubset * ]\n" +
"  TPercent =REDUCE=> [ PSetOperator = TSubset * ]\n";
	}

}
