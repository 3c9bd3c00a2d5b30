/*
 * A parser state reached after an ifdef expression and a single '|' in a parenthesised ifdef
 * condition. It waits for the right operand of PIfdefExpression = PIfdefExpression TOr
 * PAndIfdefExpression. An identifier, '(' or '!' starts that operand in a new state that points
 * back here, and every other token is a parse error. Reduced operands return through the shift
 * callbacks, which move on to the state that completes the rule.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PIfdefExp;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.TNot;
import dk.au.cs.java.compiler.node.TOr;
import dk.au.cs.java.compiler.node.Token;

class State960 extends State implements StateTOr, ReducePSimpleIfdefExpression, ReducePAndIfdefExpression {
	/**
	 * The '|' token on the parse stack, exposed through getTOr.
	 */
	final Parser.Data1<TOr> symbol;
	/**
	 * The left operand's state and the reducer for the finished expression; this state only
	 * forwards them to State1090.
	 */
	final StatePIfdefExpression ifdefExpression;
	final ReducePIfdefExpression ifdefReducer;
	
	State960(Parser.Data1<TOr> symbol, StatePIfdefExpression ifdefExpression, ReducePIfdefExpression ifdefReducer) {
		this.symbol = symbol;
		this.ifdefExpression = ifdefExpression;
		this.ifdefReducer = ifdefReducer;
	}

	@Override
	public Parser.Data1<TOr> getTOr() {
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
		// The message names the only three tokens that can begin an operand.
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: identifier, '(' or '!'");
	}

	@Override
	public State shiftPSimpleIfdefExpression(Parser.Data1<PIfdefExp> node) {
		// A simple expression still has to become an and-expression, so State780 takes over, with
		// this state as predecessor.
		return new State780(node, this);
	}

	@Override
	public State shiftPAndIfdefExpression(Parser.Data1<PIfdefExp> node) {
		// A finished and-expression completes the right side; State1090 gets this operator state
		// plus the left operand and the outer reducer.
		return new State1090<>(node, this, ifdefExpression, ifdefReducer);
	}

	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}
	
	/**
	 * The same static lookahead values as States 959, 961 and 962.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(576460752303423487l, 4503599627370560l);

	@Override
	public String toString() {
		// Debug dump of the item, where '*' is the parse position, and of the three shift targets.
		return "960 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen PIfdefExpression TOr \n  [ PIfdefExpression = PIfdefExpression TOr * PAndIfdefExpression ]\n  TIdentifier =SHIFT=> 777 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen TIdentifier \n  TLParen =SHIFT=> 775 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen TLParen \n  TNot =SHIFT=> 776 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen TNot \n";
	}
}
