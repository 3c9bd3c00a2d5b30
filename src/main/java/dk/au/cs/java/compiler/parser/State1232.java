/*
 * A parser state for an ifdef statement that has a parsed condition and a first statement, and now
 * needs either 'else' or '#elif'. Both tokens are shifted. 'else' goes to State1255 with the whole
 * chain of earlier states, while '#elif' goes to State1256 with this state alone. A parsed elif
 * part returns through shiftPElifStatement or shiftPElifStatementNoShortIf, which build the states
 * that complete the ifdef with the full context. No reduction happens here, so any other token is
 * a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AIfdefStm;
import dk.au.cs.java.compiler.node.PStm;
import dk.au.cs.java.compiler.node.TElif;
import dk.au.cs.java.compiler.node.TElse;
import dk.au.cs.java.compiler.node.Token;

/**
 * State 1232 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TIfdef TLParen PIfdefExpression TRParen PStatementNoShortIf 
 *   [ PIfdefStatementNoShortIf = TIfdef TLParen PIfdefExpression TRParen PStatementNoShortIf * PElifStatementNoShortIf ]
 *   [ PIfdefStatement = TIfdef TLParen PIfdefExpression TRParen PStatementNoShortIf * TElse PStm ]
 *   [ PIfdefStatement = TIfdef TLParen PIfdefExpression TRParen PStatementNoShortIf * PElifStatement ]
 *   [ PIfdefStatementNoShortIf = TIfdef TLParen PIfdefExpression TRParen PStatementNoShortIf * TElse PStatementNoShortIf ]
 *   TElif =SHIFT=> 1256 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TIfdef TLParen PIfdefExpression TRParen PStatementNoShortIf TElif 
 *   TElse =SHIFT=> 1255 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TIfdef TLParen PIfdefExpression TRParen PStatementNoShortIf TElse 
 */
class State1232<V5 extends ReducePIfdefStatement & ReducePIfdefStatementNoShortIf>
		extends State implements StatePStatementNoShortIf, ReducePElifStatement, ReducePElifStatementNoShortIf {
	
	/**
	 * The first statement of the ifdef, exposed to later states through getPStatementNoShortIf.
	 */
	final Parser.Data1<PStm> symbol;
	final StateTRParen rParen;
	final StatePIfdefExpression ifdefExpression;
	final StateTLParen lParen;
	final StateTIfdef ifdefToken;
	/**
	 * The target for the finished ifdef statement. It is never used here, but it is passed to each
	 * successor that can complete the rule.
	 */
	final V5 ifdefStatement;

	State1232(Parser.Data1<PStm> symbol, StateTRParen rParen,
			StatePIfdefExpression ifdefExpression, StateTLParen lParen,
			StateTIfdef ifdefToken, V5 ifdefStatement) {
		this.symbol = symbol;
		this.rParen = rParen;
		this.ifdefExpression = ifdefExpression;
		this.lParen = lParen;
		this.ifdefToken = ifdefToken;
		this.ifdefStatement = ifdefStatement;
	}

	@Override
	public Parser.Data1<PStm> getPStatementNoShortIf() {
		return symbol;
	}

	/**
	 * Only this state is passed on; the elif part is parsed on its own and comes back through one
	 * of the shift methods below, which supply the remaining context.
	 */
	@Override
	public State caseTElif(TElif token) {
		return new State1256<>(new Parser.Data1<TElif>(token), this);
	}

	/**
	 * The 'else' branch is parsed right after this token, so State1255 gets every stored part
	 * needed to reduce the whole ifdef.
	 */
	@Override
	public State caseTElse(TElse token) {
		return new State1255<>(new Parser.Data1<TElse>(token), this, rParen, ifdefExpression, lParen, ifdefToken, ifdefStatement);
	}

	@Override
	public State defaultToken(Token token) {
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText()
				+ " expecting: "
				+ "'" + "#elif" + "'" + " or "
				+ "'" + "else" + "'"
		);
	}

	/**
	 * Used when the elif part may end in a short if. It passes the same context as the 'else'
	 * path, with this state's statement first.
	 */
	@Override
	public State shiftPElifStatement(Parser.Data1<AIfdefStm> node1) {
		return new State1183(node1, this, rParen, ifdefExpression, lParen, ifdefToken, ifdefStatement);
	}

	/**
	 * The no-short-if counterpart, which goes to State1257 with identical arguments, so only the
	 * kind of elif part decides which state follows.
	 */
	@Override
	public State shiftPElifStatementNoShortIf(Parser.Data1<AIfdefStm> node1) {
		return new State1257(node1, this, rParen, ifdefExpression, lParen, ifdefToken, ifdefStatement);
	}

	/**
	 * Returns the fixed set of valid lookahead tokens, shared by all instances.
	 */
	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}

	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(144115188076118031L,
			0L);

	public String toString() {
		return "1232 : " + " TClazz TIdentifier TLBrace TLBrace TIf PCondition TIfdef TLParen PIfdefExpression TRParen PStatementNoShortIf \n"
				+ "  " + "[ PIfdefStatementNoShortIf = TIfdef TLParen PIfdefExpression TRParen PStatementNoShortIf * PElifStatementNoShortIf ]" + "\n"
				+ "  " + "[ PIfdefStatement = TIfdef TLParen PIfdefExpression TRParen PStatementNoShortIf * TElse PStm ]" + "\n"
				+ "  " + "[ PIfdefStatement = TIfdef TLParen PIfdefExpression TRParen PStatementNoShortIf * PElifStatement ]" + "\n"
				+ "  " + "[ PIfdefStatementNoShortIf = TIfdef TLParen PIfdefExpression TRParen PStatementNoShortIf * TElse PStatementNoShortIf ]" + "\n"
				+ "  " + "TElif =SHIFT=> 1256 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TIfdef TLParen PIfdefExpression TRParen PStatementNoShortIf TElif "
				+ "\n"
				+ "  " + "TElse =SHIFT=> 1255 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TIfdef TLParen PIfdefExpression TRParen PStatementNoShortIf TElse "
				+ "\n"
		;
	}
}
