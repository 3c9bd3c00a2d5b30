/*
 * LR parser state reached after shifting the 'ifdef' keyword, with the dot before '(' in five
 * ifdef productions. Unlike the if and while states, it has no PCondition callback. '(' shifts
 * straight to State942, which also receives the outer stack, so the parenthesised ifdef expression
 * and the statements after it are parsed from there. Any other token raises a parse error naming
 * '(' as the expected token.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TIfdef;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.Token;

class State753<S extends ReducePIfdefStatement & ReducePIfdefStatementNoShortIf> extends State implements StateTIfdef {
	final Parser.Data1<TIfdef> symbol;
	/**
	 * Stack below 'ifdef'. Its type bound lets it receive either the plain or the no-short-if
	 * ifdef reduction, whichever later tokens select.
	 */
	final S stack;

	State753(Parser.Data1<TIfdef> symbol, S stack) {
		this.symbol = symbol;
		this.stack = stack;
	}

	@Override
	public Parser.Data1<TIfdef> getTIfdef() {
		return symbol;
	}

	@Override
	public State caseTLParen(TLParen token) {
		return new State942<>(new Parser.Data1<>(token), this, this.stack);
	}

	@Override
	public State defaultToken(Token token) {
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '('");
	}

	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}

	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(288230376151711759L, 0L);

	@Override
	public String toString() {
		return
			"753 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TIfdef \n" +
			"  [ PIfdefStatementNoShortIf = TIfdef * TLParen PIfdefExpression TRParen PStatementNoShortIf PElifStatementNoShortIf ]\n" +
			"  [ PIfdefStatement = TIfdef * TLParen PIfdefExpression TRParen PStm ]\n" +
			"  [ PIfdefStatement = TIfdef * TLParen PIfdefExpression TRParen PStatementNoShortIf TElse PStm ]\n" +
			"  [ PIfdefStatement = TIfdef * TLParen PIfdefExpression TRParen PStatementNoShortIf PElifStatement ]\n" +
			"  [ PIfdefStatementNoShortIf = TIfdef * TLParen PIfdefExpression TRParen PStatementNoShortIf TElse PStatementNoShortIf ]\n" +
			"  TLParen =SHIFT=> 942 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TIfdef TLParen \n";
	}
}
