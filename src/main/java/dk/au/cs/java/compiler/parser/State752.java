/*
 * LR parser state reached after shifting 'while', with the dot before the condition in both
 * while-statement productions. '(' is the only accepted token. It shifts to State511, which gets
 * this state as the receiver of the finished condition. shiftPCondition then moves to State941
 * with the condition, this state and the outer stack.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.TWhile;
import dk.au.cs.java.compiler.node.Token;

class State752<S extends ReducePWhileStatement & ReducePWhileStatementNoShortIf> extends State implements StateTWhile, ReducePCondition {
	final Parser.Data1<TWhile> symbol;
	final S stack;

	State752(Parser.Data1<TWhile> symbol, S stack) {
		this.symbol = symbol;
		this.stack = stack;
	}

	@Override
	public Parser.Data1<TWhile> getTWhile() {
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
		// The outer stack must accept both while reductions, because whether the body is a
		// no-short-if statement is only known later.
		return new State941<>(node, this, this.stack);
	}

	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}

	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(288230376151711759L, 0L);

	@Override
	public String toString() {
		return
			"752 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TWhile \n" +
			"  [ PWhileStatementNoShortIf = TWhile * PCondition PStatementNoShortIf ]\n" +
			"  [ PWhileStatement = TWhile * PCondition PStm ]\n" +
			"  TLParen =SHIFT=> 511 :  TClazz TIdentifier TLBrace TLBrace TIf TLParen \n";
	}
}
