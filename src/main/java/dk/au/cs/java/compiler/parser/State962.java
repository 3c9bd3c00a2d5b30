/*
 * A parser state inside a parenthesised ifdef condition after an and-expression and a single '&'.
 * It waits for the simple expression on the right of PAndIfdefExpression = PAndIfdefExpression
 * TAnd PSimpleIfdefExpression. An identifier, '(' or '!' begins that operand in a new state that
 * links back to this one, and anything else is a parse error. Once the operand is reduced, the one
 * shift callback passes it on to State1092 with the saved left side.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PIfdefExp;
import dk.au.cs.java.compiler.node.TAnd;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.TNot;
import dk.au.cs.java.compiler.node.Token;

class State962 extends State implements StateTAnd, ReducePSimpleIfdefExpression {
	/**
	 * The '&' token on the parse stack, returned by getTAnd.
	 */
	final Parser.Data1<TAnd> symbol;
	/**
	 * The left operand's state and the reducer for the and-expression; they are forwarded, never
	 * called here.
	 */
	final StatePAndIfdefExpression andExpression;
	final ReducePAndIfdefExpression andReducer;
	
	State962(Parser.Data1<TAnd> symbol, StatePAndIfdefExpression andExpression, ReducePAndIfdefExpression andReducer) {
		this.symbol = symbol;
		this.andExpression = andExpression;
		this.andReducer = andReducer;
	}

	@Override
	public Parser.Data1<TAnd> getTAnd() {
		return symbol;
	}

	@Override
	public State caseTIdentifier(TIdentifier token) {
		return new State777(new Parser.Data1<TIdentifier>(token), this);
	}

	@Override
	public State caseTLParen(TLParen token) {
		return new State775(new Parser.Data1<TLParen>(token), this);
	}

	@Override
	public State caseTNot(TNot token) {
		return new State776(new Parser.Data1<TNot>(token), this);
	}

	@Override
	public State defaultToken(Token token) {
		// The message lists the three tokens that can start a simple expression.
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: identifier, '(' or '!'");
	}

	@Override
	public State shiftPSimpleIfdefExpression(Parser.Data1<PIfdefExp> node) {
		// Reduced right operand: State1092 holds everything the and-rule needs.
		return new State1092(node, this, andExpression, andReducer);
	}

	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}
	
	/**
	 * Same lookahead set as States 959 to 961.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(576460752303423487l, 4503599627370560l);

	@Override
	public String toString() {
		return "962 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen PAndIfdefExpression TAnd \n  [ PAndIfdefExpression = PAndIfdefExpression TAnd * PSimpleIfdefExpression ]\n  TIdentifier =SHIFT=> 777 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen TIdentifier \n  TLParen =SHIFT=> 775 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen TLParen \n  TNot =SHIFT=> 776 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen TNot \n";
	}
}
