/*
 * A parser state that completes a no-short-if if-then-else once the statement after 'else' is
 * parsed. On '#elif' or 'else' it calls reduce301 with the five parts, each read back from the
 * state that holds it, passes the result to ifThenElse and applies the same token to the state
 * that comes back. Any other token is a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PStm;
import dk.au.cs.java.compiler.node.TElif;
import dk.au.cs.java.compiler.node.TElse;
import dk.au.cs.java.compiler.node.Token;

/**
 * State 1231 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TIf PCondition PStatementNoShortIf TElse PStatementNoShortIf 
 *   [ PIfThenElseStatementNoShortIf = TIf PCondition PStatementNoShortIf TElse PStatementNoShortIf * ]
 *   TElif =REDUCE=> [ PIfThenElseStatementNoShortIf = TIf PCondition PStatementNoShortIf TElse PStatementNoShortIf * ]
 *   TElse =REDUCE=> [ PIfThenElseStatementNoShortIf = TIf PCondition PStatementNoShortIf TElse PStatementNoShortIf * ]
 */
class State1231 extends State implements StatePStatementNoShortIf {
	
	/**
	 * The statement after 'else'; it is the last of the five parts given to reduce301.
	 */
	final Parser.Data1<PStm> symbol;
	final StateTElse elseToken;
	/**
	 * Holds the statement before 'else', read through getPStatementNoShortIf when the reduction
	 * runs.
	 */
	final StatePStatementNoShortIf thenStatement;
	final StatePCondition condition;
	final StateTIf ifToken;
	final ReducePIfThenElseStatementNoShortIf ifThenElse;

	State1231(Parser.Data1<PStm> symbol, StateTElse elseToken,
			StatePStatementNoShortIf thenStatement, StatePCondition condition,
			StateTIf ifToken, ReducePIfThenElseStatementNoShortIf ifThenElse) {
		this.symbol = symbol;
		this.elseToken = elseToken;
		this.thenStatement = thenStatement;
		this.condition = condition;
		this.ifToken = ifToken;
		this.ifThenElse = ifThenElse;
	}

	@Override
	public Parser.Data1<PStm> getPStatementNoShortIf() {
		return symbol;
	}

	/**
	 * The arguments follow the rule's order: 'if' token, condition, then-statement, 'else' token
	 * and finally this state's symbol. Swapping the two statement arguments would exchange the
	 * branches in the built node.
	 */
	@Override
	public State caseTElif(TElif token) {
		return token.apply(
				ifThenElse.shiftPIfThenElseStatementNoShortIf(Parser.reduce301(ifToken.getTIf(), condition.getPCondition(), thenStatement.getPStatementNoShortIf(), elseToken.getTElse(), symbol)));
	}

	/**
	 * A following 'else' belongs to an outer if, so the inner statement is completed here and the
	 * token goes on to the state ifThenElse returns.
	 */
	@Override
	public State caseTElse(TElse token) {
		return token.apply(
				ifThenElse.shiftPIfThenElseStatementNoShortIf(Parser.reduce301(ifToken.getTIf(), condition.getPCondition(), thenStatement.getPStatementNoShortIf(), elseToken.getTElse(), symbol)));
	}

	/**
	 * Only '#elif' and 'else' are accepted; anything else stops parsing with an error naming both.
	 */
	@Override
	public State defaultToken(Token token) {
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText()
				+ " expecting: "
				+ "'" + "#elif" + "'" + " or "
				+ "'" + "else" + "'"
		);
	}

	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}

	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(144115188076118031L,
			0L);

	public String toString() {
		return "1231 : " + " TClazz TIdentifier TLBrace TLBrace TIf PCondition TIf PCondition PStatementNoShortIf TElse PStatementNoShortIf \n"
				+ "  " + "[ PIfThenElseStatementNoShortIf = TIf PCondition PStatementNoShortIf TElse PStatementNoShortIf * ]" + "\n"
				+ "  " + "TElif =REDUCE=> [ PIfThenElseStatementNoShortIf = TIf PCondition PStatementNoShortIf TElse PStatementNoShortIf * ]" + "\n"
				+ "  " + "TElse =REDUCE=> [ PIfThenElseStatementNoShortIf = TIf PCondition PStatementNoShortIf TElse PStatementNoShortIf * ]" + "\n"
		;
	}
}
