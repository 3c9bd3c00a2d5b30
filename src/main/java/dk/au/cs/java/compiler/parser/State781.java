/*
 * A bottom-up parser state reached once a left parenthesis, a name and a right parenthesis are on
 * the stack, where the only action is to reduce them to a primary expression. Each of the 17
 * accepted lookahead tokens triggers the same step: reduce367 builds the node from the three
 * stacked symbols, the state below the parenthesis shifts it, and the token is then replayed on
 * the state that shift returns. Any other token is a syntax error. The fields link this state to
 * the three states beneath it, forming the parse stack.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TAndAssign;
import dk.au.cs.java.compiler.node.TAssign;
import dk.au.cs.java.compiler.node.TDivAssign;
import dk.au.cs.java.compiler.node.TDot;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TMinusAssign;
import dk.au.cs.java.compiler.node.TMinusMinus;
import dk.au.cs.java.compiler.node.TModAssign;
import dk.au.cs.java.compiler.node.TOrAssign;
import dk.au.cs.java.compiler.node.TPlugAssign;
import dk.au.cs.java.compiler.node.TPlusAssign;
import dk.au.cs.java.compiler.node.TPlusPlus;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TShlAssign;
import dk.au.cs.java.compiler.node.TSshrAssign;
import dk.au.cs.java.compiler.node.TStarAssign;
import dk.au.cs.java.compiler.node.TUshrAssign;
import dk.au.cs.java.compiler.node.TXorAssign;
import dk.au.cs.java.compiler.node.Token;

/**
 * Implementing StateTRParen lets any state built on top of this one read the right parenthesis
 * back through getTRParen.
 */
class State781 extends State implements StateTRParen {

	/**
	 * The right-parenthesis token this state was entered on; it is the last of the three arguments
	 * passed to reduce367.
	 */
	final Parser.Data1<TRParen> symbol;

	/**
	 * The state directly below, which supplies the parsed name between the parentheses.
	 */
	final StatePName stack1;

	/**
	 * The state two below, which supplies the left parenthesis that opens the reduced group.
	 */
	final StateTLParen stack2;

	/**
	 * The state under the left parenthesis; after the three symbols are popped, it takes the new
	 * primary through shiftPPrimaryNoNewArray and decides the next state.
	 */
	final ReducePPrimaryNoNewArray stack3;

	/**
	 * Arguments run from the newest symbol outward, so stack1 is nearest and stack3 is the deepest
	 * state the reduction needs.
	 */
	State781(final Parser.Data1<TRParen> symbol, final StatePName stack1,
			final StateTLParen stack2,
			final ReducePPrimaryNoNewArray stack3) {
		this.symbol = symbol;
		this.stack1 = stack1;
		this.stack2 = stack2;
		this.stack3 = stack3;
	}

	@Override
	public Parser.Data1<TRParen> getTRParen() {
		return this.symbol;
	}

	@Override
	public State caseTDot(TDot token) {
		// A reduction consumes no input: for (a).b the dot is handed to the state returned by the
		// shift, which then processes it normally.
		return token.apply(stack3
				.shiftPPrimaryNoNewArray(Parser.reduce367(this.stack2
						.getTLParen(), this.stack1.getPName(), this.symbol)));
	}

	/**
	 * Every compound assignment reduces the same way, so the parenthesised name becomes the
	 * left-hand side before the operator is read.
	 */
	@Override
	public State caseTSshrAssign(TSshrAssign token) {
		return token.apply(stack3
				.shiftPPrimaryNoNewArray(Parser.reduce367(this.stack2
						.getTLParen(), this.stack1.getPName(), this.symbol)));
	}

	@Override
	public State caseTXorAssign(TXorAssign token) {
		return token.apply(stack3
				.shiftPPrimaryNoNewArray(Parser.reduce367(this.stack2
						.getTLParen(), this.stack1.getPName(), this.symbol)));
	}

	@Override
	public State caseTUshrAssign(TUshrAssign token) {
		return token.apply(stack3
				.shiftPPrimaryNoNewArray(Parser.reduce367(this.stack2
						.getTLParen(), this.stack1.getPName(), this.symbol)));
	}

	@Override
	public State caseTAndAssign(TAndAssign token) {
		return token.apply(stack3
				.shiftPPrimaryNoNewArray(Parser.reduce367(this.stack2
						.getTLParen(), this.stack1.getPName(), this.symbol)));
	}

	@Override
	public State caseTOrAssign(TOrAssign token) {
		return token.apply(stack3
				.shiftPPrimaryNoNewArray(Parser.reduce367(this.stack2
						.getTLParen(), this.stack1.getPName(), this.symbol)));
	}

	@Override
	public State caseTStarAssign(TStarAssign token) {
		return token.apply(stack3
				.shiftPPrimaryNoNewArray(Parser.reduce367(this.stack2
						.getTLParen(), this.stack1.getPName(), this.symbol)));
	}

	/**
	 * For (a)-- the postfix operator applies to the reduced primary, not to the bare name.
	 */
	@Override
	public State caseTMinusMinus(TMinusMinus token) {
		return token.apply(stack3
				.shiftPPrimaryNoNewArray(Parser.reduce367(this.stack2
						.getTLParen(), this.stack1.getPName(), this.symbol)));
	}

	@Override
	public State caseTPlusPlus(TPlusPlus token) {
		return token.apply(stack3
				.shiftPPrimaryNoNewArray(Parser.reduce367(this.stack2
						.getTLParen(), this.stack1.getPName(), this.symbol)));
	}

	@Override
	public State caseTShlAssign(TShlAssign token) {
		return token.apply(stack3
				.shiftPPrimaryNoNewArray(Parser.reduce367(this.stack2
						.getTLParen(), this.stack1.getPName(), this.symbol)));
	}

	/**
	 * For (a)[i] the bracket starts an array access on the reduced primary.
	 */
	@Override
	public State caseTLBracket(TLBracket token) {
		return token.apply(stack3
				.shiftPPrimaryNoNewArray(Parser.reduce367(this.stack2
						.getTLParen(), this.stack1.getPName(), this.symbol)));
	}

	@Override
	public State caseTMinusAssign(TMinusAssign token) {
		return token.apply(stack3
				.shiftPPrimaryNoNewArray(Parser.reduce367(this.stack2
						.getTLParen(), this.stack1.getPName(), this.symbol)));
	}

	@Override
	public State caseTAssign(TAssign token) {
		return token.apply(stack3
				.shiftPPrimaryNoNewArray(Parser.reduce367(this.stack2
						.getTLParen(), this.stack1.getPName(), this.symbol)));
	}

	@Override
	public State caseTModAssign(TModAssign token) {
		return token.apply(stack3
				.shiftPPrimaryNoNewArray(Parser.reduce367(this.stack2
						.getTLParen(), this.stack1.getPName(), this.symbol)));
	}

	@Override
	public State caseTPlusAssign(TPlusAssign token) {
		return token.apply(stack3
				.shiftPPrimaryNoNewArray(Parser.reduce367(this.stack2
						.getTLParen(), this.stack1.getPName(), this.symbol)));
	}

	@Override
	public State caseTDivAssign(TDivAssign token) {
		return token.apply(stack3
				.shiftPPrimaryNoNewArray(Parser.reduce367(this.stack2
						.getTLParen(), this.stack1.getPName(), this.symbol)));
	}

	/**
	 * The error message spells this token '<[='.
	 */
	@Override
	public State caseTPlugAssign(TPlugAssign token) {
		return token.apply(stack3
				.shiftPPrimaryNoNewArray(Parser.reduce367(this.stack2
						.getTLParen(), this.stack1.getPName(), this.symbol)));
	}

	@Override
	public State defaultToken(Token token) {
		// Any token without a case method above lands here; the message lists the same 17 tokens
		// that have one.
		throw new Parser.ErrorException(token,
				"Unexpected token "
						+ token.getText()
						+ " expecting: '.', '>>=', '^=', '>>>=', '&=', '|=', '*=', '--', '++', '<<=', '[', '-=', '=', '%=', '+=', '/=' or '<[='");
	}

	@Override
	Lexer.TokenSet getValidLookahead() {
		// The shared constant serves every instance, so no set is built per call.
		return LOOKAHEAD;
	}

	/**
	 * Built once when the class loads, from two packed long values; every instance returns this
	 * same object.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
			4611686018427387919L, 79160543019020L);

	@Override
	public String toString() {
		// Debug text naming the symbols on the stack, the item with its marker at the end, and the
		// REDUCE action for each accepted token, in the same order as the case methods.
		return "781 :  TClazz TIdentifier TLBrace TLBrace TLParen PName TRParen \n  [ PPrimaryNoNewArray = TLParen PName TRParen * ]\n  TDot =REDUCE=> [ PPrimaryNoNewArray = TLParen PName TRParen * ]\n  TSshrAssign =REDUCE=> [ PPrimaryNoNewArray = TLParen PName TRParen * ]\n  TXorAssign =REDUCE=> [ PPrimaryNoNewArray = TLParen PName TRParen * ]\n  TUshrAssign =REDUCE=> [ PPrimaryNoNewArray = TLParen PName TRParen * ]\n  TAndAssign =REDUCE=> [ PPrimaryNoNewArray = TLParen PName TRParen * ]\n  TOrAssign =REDUCE=> [ PPrimaryNoNewArray = TLParen PName TRParen * ]\n  TStarAssign =REDUCE=> [ PPrimaryNoNewArray = TLParen PName TRParen * ]\n  TMinusMinus =REDUCE=> [ PPrimaryNoNewArray = TLParen PName TRParen * ]\n  TPlusPlus =REDUCE=> [ PPrimaryNoNewArray = TLParen PName TRParen * ]\n  TShlAssign =REDUCE=> [ PPrimaryNoNewArray = TLParen PName TRParen * ]\n  TLBracket =REDUCE=> [ PPrimaryNoNewArray = TLParen PName TRParen * ]\n  TMinusAssign =REDUCE=> [ PPrimaryNoNewArray = TLParen PName TRParen * ]\n  TAssign =REDUCE=> [ PPrimaryNoNewArray = TLParen PName TRParen * ]\n  TModAssign =REDUCE=> [ PPrimaryNoNewArray = TLParen PName TRParen * ]\n  TPlusAssign =REDUCE=> [ PPrimaryNoNewArray = TLParen PName TRParen * ]\n  TDivAssign =REDUCE=> [ PPrimaryNoNewArray = TLParen PName TRParen * ]\n  TPlugAssign =REDUCE=> [ PPrimaryNoNewArray = TLParen PName TRParen * ]\n";
	}
}
