/*
 * LR parser state reached after shifting an 'if' keyword, with the dot before the condition in all
 * three if-statement productions. Only '(' is accepted, and it shifts to State511, which is handed
 * this state so it can call back through shiftPCondition. shiftPCondition then moves to State940,
 * carrying the condition, this state and the stack below. That stack type must accept every
 * if-statement reduction, because which of the three applies is not yet decided.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TIf;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.Token;

class State751<S extends ReducePIfThenStatement & ReducePIfThenElseStatement & ReducePIfThenElseStatementNoShortIf> extends State implements StateTIf, ReducePCondition {
	final Parser.Data1<TIf> symbol;
	final S stack;

	State751(Parser.Data1<TIf> symbol, S stack) {
		this.symbol = symbol;
		this.stack = stack;
	}

	@Override
	public Parser.Data1<TIf> getTIf() {
		return symbol;
	}

	@Override
	public State caseTLParen(TLParen token) {
		return new State511(new Parser.Data1<>(token), this);
	}

	@Override
	public State defaultToken(Token token) {
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '('");
	}

	@Override
	public State shiftPCondition(Parser.Data1<PExp> node) {
		// The outer stack is forwarded unchanged so the eventual if-statement reduction lands on
		// the state below 'if'.
		return new State940<>(node, this, this.stack);
	}

	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}

	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(288230376151711759L, 0L);

	@Override
	public String toString() {
		return
			"751 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TIf \n" +
			"  [ PIfThenElseStatementNoShortIf = TIf * PCondition PStatementNoShortIf TElse PStatementNoShortIf ]\n" +
			"  [ PIfThenStatement = TIf * PCondition PStm ]\n" +
			"  [ PIfThenElseStatement = TIf * PCondition PStatementNoShortIf TElse PStm ]\n" +
			"  TLParen =SHIFT=> 511 :  TClazz TIdentifier TLBrace TLBrace TIf TLParen \n";
	}
}
