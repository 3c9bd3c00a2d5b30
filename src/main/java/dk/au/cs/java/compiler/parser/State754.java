/*
 * LR parser state reached after an identifier in statement position, where the identifier may
 * start a label, be a simple name or name a called method. The next token picks the path. ':'
 * shifts to State943 toward a labeled statement, and '(' shifts to State339 to parse an argument
 * list. Each assignment, increment, '.' or '[' token first reduces the identifier to a
 * PSimpleName. Once the arguments are complete, shiftPArguments moves to State405 to build the
 * method invocation; any other token is a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TAndAssign;
import dk.au.cs.java.compiler.node.TAssign;
import dk.au.cs.java.compiler.node.TColon;
import dk.au.cs.java.compiler.node.TDivAssign;
import dk.au.cs.java.compiler.node.TDot;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.TMinusAssign;
import dk.au.cs.java.compiler.node.TMinusMinus;
import dk.au.cs.java.compiler.node.TModAssign;
import dk.au.cs.java.compiler.node.TOrAssign;
import dk.au.cs.java.compiler.node.TPlugAssign;
import dk.au.cs.java.compiler.node.TPlusAssign;
import dk.au.cs.java.compiler.node.TPlusPlus;
import dk.au.cs.java.compiler.node.TShlAssign;
import dk.au.cs.java.compiler.node.TSshrAssign;
import dk.au.cs.java.compiler.node.TStarAssign;
import dk.au.cs.java.compiler.node.TUshrAssign;
import dk.au.cs.java.compiler.node.TXorAssign;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * S must accept a simple name, a method invocation and both labeled-statement reductions, since
 * the item set keeps all four open until the next token arrives.
 */
class State754<S extends ReducePSimpleName & ReducePMethodInvocation & ReducePLabeledStatement & ReducePLabeledStatementNoShortIf> extends State implements StateTIdentifier, ReducePArguments {
	final Parser.Data1<TIdentifier> symbol;
	final S stack;

	State754(Parser.Data1<TIdentifier> symbol, S stack) {
		this.symbol = symbol;
		this.stack = stack;
	}

	@Override
	public Parser.Data1<TIdentifier> getTIdentifier() {
		return symbol;
	}

	@Override
	public State caseTColon(TColon token) {
		// The colon keeps only the labeled-statement items alive. State943 gets the outer stack so
		// the labeled statement is later reduced onto it.
		return new State943<>(new Parser.Data1<>(token), this, this.stack);
	}
	@Override
	public State caseTDot(TDot token) {
		// Reduces without consuming the token. reduce41 turns the identifier into a PSimpleName,
		// the state below supplies the goto state through shiftPSimpleName, and the same token is
		// then applied to that new state. For example, in 'x.y' the '.' arrives here, 'x' is
		// reduced, and the '.' is dispatched again to the resulting state.
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(this.symbol)));
	}
	@Override
	public State caseTSshrAssign(TSshrAssign token) {
		// Same reduce-then-redispatch pattern as for '.', since compound assignments, increments
		// and '[' all need the identifier as a name before the operator is handled.
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(this.symbol)));
	}
	@Override
	public State caseTXorAssign(TXorAssign token) {
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(this.symbol)));
	}
	@Override
	public State caseTUshrAssign(TUshrAssign token) {
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(this.symbol)));
	}
	@Override
	public State caseTAndAssign(TAndAssign token) {
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(this.symbol)));
	}
	@Override
	public State caseTOrAssign(TOrAssign token) {
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(this.symbol)));
	}
	@Override
	public State caseTStarAssign(TStarAssign token) {
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(this.symbol)));
	}
	@Override
	public State caseTMinusMinus(TMinusMinus token) {
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(this.symbol)));
	}
	@Override
	public State caseTPlusPlus(TPlusPlus token) {
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(this.symbol)));
	}
	@Override
	public State caseTLParen(TLParen token) {
		// '(' means a call, so the identifier is not reduced yet. State339 parses the arguments
		// and reports back through shiftPArguments on this state.
		return new State339(new Parser.Data1<>(token), this);
	}
	@Override
	public State caseTShlAssign(TShlAssign token) {
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(this.symbol)));
	}
	@Override
	public State caseTLBracket(TLBracket token) {
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(this.symbol)));
	}
	@Override
	public State caseTMinusAssign(TMinusAssign token) {
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(this.symbol)));
	}
	@Override
	public State caseTAssign(TAssign token) {
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(this.symbol)));
	}
	@Override
	public State caseTModAssign(TModAssign token) {
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(this.symbol)));
	}
	@Override
	public State caseTPlusAssign(TPlusAssign token) {
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(this.symbol)));
	}
	@Override
	public State caseTDivAssign(TDivAssign token) {
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(this.symbol)));
	}
	@Override
	public State caseTPlugAssign(TPlugAssign token) {
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(this.symbol)));
	}

	@Override
	public State defaultToken(Token token) {
		// Any token without its own case, such as ';', fails here. The message lists one entry per
		// case method above, in the same order.
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ':', '.', '>>=', '^=', '>>>=', '&=', '|=', '*=', '--', '++', '(', '<<=', '[', '-=', '=', '%=', '+=', '/=' or '<[='");
	}

	@Override
	public State shiftPArguments(Parser.Data1<List<? extends PExp>> node) {
		// The cast cannot fail because S is bounded by ReducePMethodInvocation. State405 receives
		// this identifier state and the outer stack so the invocation is reduced onto the state
		// below.
		return new State405(node, this, (ReducePMethodInvocation)this.stack);
	}

	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}

	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(4899916394579099663L, 79160543019532L);

	@Override
	public String toString() {
		// Debug description of the item set, with '*' marking the parse position in each bracketed
		// production, followed by the action taken for each lookahead token.
		return
			"754 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TIdentifier \n" +
			"  [ PLabeledStatement = TIdentifier * TColon PStm ]\n" +
			"  [ PSimpleName = TIdentifier * ]\n" +
			"  [ PLabeledStatementNoShortIf = TIdentifier * TColon PStatementNoShortIf ]\n" +
			"  [ PMethodInvocation = TIdentifier * PArguments ]\n" +
			"  TColon =SHIFT=> 943 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TIdentifier TColon \n" +
			"  TDot =REDUCE=> [ PSimpleName = TIdentifier * ]\n" +
			"  TSshrAssign =REDUCE=> [ PSimpleName = TIdentifier * ]\n" +
			"  TXorAssign =REDUCE=> [ PSimpleName = TIdentifier * ]\n" +
			"  TUshrAssign =REDUCE=> [ PSimpleName = TIdentifier * ]\n" +
			"  TAndAssign =REDUCE=> [ PSimpleName = TIdentifier * ]\n" +
			"  TOrAssign =REDUCE=> [ PSimpleName = TIdentifier * ]\n" +
			"  TStarAssign =REDUCE=> [ PSimpleName = TIdentifier * ]\n" +
			"  TMinusMinus =REDUCE=> [ PSimpleName = TIdentifier * ]\n" +
			"  TPlusPlus =REDUCE=> [ PSimpleName = TIdentifier * ]\n" +
			"  TLParen =SHIFT=> 339 :  TEnum TIdentifier TLBrace TIdentifier TLParen \n" +
			"  TShlAssign =REDUCE=> [ PSimpleName = TIdentifier * ]\n" +
			"  TLBracket =REDUCE=> [ PSimpleName = TIdentifier * ]\n" +
			"  TMinusAssign =REDUCE=> [ PSimpleName = TIdentifier * ]\n" +
			"  TAssign =REDUCE=> [ PSimpleName = TIdentifier * ]\n" +
			"  TModAssign =REDUCE=> [ PSimpleName = TIdentifier * ]\n" +
			"  TPlusAssign =REDUCE=> [ PSimpleName = TIdentifier * ]\n" +
			"  TDivAssign =REDUCE=> [ PSimpleName = TIdentifier * ]\n" +
			"  TPlugAssign =REDUCE=> [ PSimpleName = TIdentifier * ]\n";
	}
}
