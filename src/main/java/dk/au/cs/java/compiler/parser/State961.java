/*
 * A parser state inside a parenthesised ifdef condition after an and-expression and '&&'. It waits
 * for the simple expression on the right of PAndIfdefExpression = PAndIfdefExpression TAndAnd
 * PSimpleIfdefExpression. An identifier, '(' or '!' opens that operand in a new state that refers
 * back here, and any other token is an error. Because the right side is only a simple expression,
 * there is a single shift callback, which hands everything to State1091.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PIfdefExp;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.TNot;
import dk.au.cs.java.compiler.node.Token;

class State961 extends State implements StateTAndAnd, ReducePSimpleIfdefExpression {
	/**
	 * The '&&' token on the parse stack, read by later states through getTAndAnd.
	 */
	final Parser.Data1<TAndAnd> symbol;
	/**
	 * The left and-operand's state and the reducer for the finished and-expression, kept only to
	 * pass to State1091.
	 */
	final StatePAndIfdefExpression andExpression;
	final ReducePAndIfdefExpression andReducer;
	
	State961(Parser.Data1<TAndAnd> symbol, StatePAndIfdefExpression andExpression, ReducePAndIfdefExpression andReducer) {
		this.symbol = symbol;
		this.andExpression = andExpression;
		this.andReducer = andReducer;
	}

	@Override
	public Parser.Data1<TAndAnd> getTAndAnd() {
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
		// Only tokens that can start a simple expression are accepted after '&&'.
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: identifier, '(' or '!'");
	}

	@Override
	public State shiftPSimpleIfdefExpression(Parser.Data1<PIfdefExp> node) {
		// State1091 gets this operator state, the left operand and the reducer, which is enough to
		// build the combined and-expression.
		return new State1091(node, this, andExpression, andReducer);
	}

	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}
	
	/**
	 * The same lookahead set as the other ifdef operator states.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(576460752303423487l, 4503599627370560l);

	@Override
	public String toString() {
		// Debug text for the item and its three shifts.
		return "961 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen PAndIfdefExpression TAndAnd \n  [ PAndIfdefExpression = PAndIfdefExpression TAndAnd * PSimpleIfdefExpression ]\n  TIdentifier =SHIFT=> 777 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen TIdentifier \n  TLParen =SHIFT=> 775 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen TLParen \n  TNot =SHIFT=> 776 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen TNot \n";
	}
}
