/*
 * Handles the point right after an identifier at the start of a statement, where it may still
 * become a label, a simple name or the name of a method call. A colon or a left parenthesis is
 * shifted into a new state that keeps this one as its predecessor. Each other listed token first
 * reduces the identifier to a simple name and hands it to the enclosing state. The same token is
 * then replayed on whatever state that call returns. Any other token raises a parse error.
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
import dk.au.cs.java.compiler.node.TLt;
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
 * The bound on S means every enclosing state implements all three reduce interfaces, so the casts
 * made below cannot fail at runtime.
 */
class State263<S extends ReducePSimpleName & ReducePMethodInvocation & ReducePLabeledStatement> extends State implements ReducePArguments, StateTIdentifier
{
	State263(Parser.Data1<TIdentifier> symbol, S stack)
	{
		this.symbol = symbol;
		this.stack = stack;
	}
	
	/**
	 * The identifier this state was entered on; the next token decides whether it becomes a label,
	 * a simple name or a method name.
	 */
	final Parser.Data1<TIdentifier> symbol;
	/**
	 * The state underneath this one; reductions hand their result to it, and it returns the state
	 * to continue in.
	 */
	final S stack;
	
	@Override
	public Parser.Data1<TIdentifier> getTIdentifier()
	{
		return symbol;
	}

	/**
	 * A colon commits to a labeled statement. State522 gets this state and the enclosing state,
	 * cast to the interface that will build the labeled statement.
	 */
	public State caseTColon(TColon token)
	{
		// 522 :  TClazz TIdentifier TLBrace TLBrace TIdentifier TColon 
		return new State522(new Parser.Data1<>(token), this, (ReducePLabeledStatement)stack);
	}

	public State caseTDot(TDot token)
	{
		// reduce41 wraps the stored identifier as a simple name, and the enclosing state shifts it
		// and returns the next state. token.apply then dispatches the same dot there, so the dot
		// is not consumed here. Every other reducing case below follows this pattern.
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(symbol)));
	}

	public State caseTSshrAssign(TSshrAssign token)
	{
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(symbol)));
	}

	public State caseTXorAssign(TXorAssign token)
	{
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(symbol)));
	}

	public State caseTUshrAssign(TUshrAssign token)
	{
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(symbol)));
	}

	public State caseTIdentifier(TIdentifier token)
	{
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(symbol)));
	}

	public State caseTLt(TLt token)
	{
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(symbol)));
	}

	public State caseTAndAssign(TAndAssign token)
	{
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(symbol)));
	}

	public State caseTOrAssign(TOrAssign token)
	{
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(symbol)));
	}

	public State caseTStarAssign(TStarAssign token)
	{
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(symbol)));
	}

	public State caseTMinusMinus(TMinusMinus token)
	{
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(symbol)));
	}

	public State caseTPlusPlus(TPlusPlus token)
	{
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(symbol)));
	}

	/**
	 * A left parenthesis goes to State339 with this state as its predecessor, which keeps the
	 * identifier available as a method name when shiftPArguments is called.
	 */
	public State caseTLParen(TLParen token)
	{
		// 339 :  TEnum TIdentifier TLBrace TIdentifier TLParen 
		return new State339(new Parser.Data1<>(token), this);
	}

	public State caseTShlAssign(TShlAssign token)
	{
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(symbol)));
	}

	public State caseTLBracket(TLBracket token)
	{
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(symbol)));
	}

	public State caseTMinusAssign(TMinusAssign token)
	{
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(symbol)));
	}

	public State caseTAssign(TAssign token)
	{
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(symbol)));
	}

	public State caseTModAssign(TModAssign token)
	{
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(symbol)));
	}

	public State caseTPlusAssign(TPlusAssign token)
	{
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(symbol)));
	}

	public State caseTDivAssign(TDivAssign token)
	{
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(symbol)));
	}

	public State caseTPlugAssign(TPlugAssign token)
	{
		return token.apply(stack.shiftPSimpleName(Parser.reduce41(symbol)));
	}

	/**
	 * Reached for any token without its own case method; the message names exactly the tokens
	 * handled above.
	 */
	public State defaultToken(Token token)
	{
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: " + "':', '.', '>>=', '^=', '>>>=', identifier, '<', '&=', '|=', '*=', '--', '++', '(', '<<=', '[', '-=', '=', '%=', '+=', '/=' or '<[='");
	}

	/**
	 * After an argument list is shifted back onto this state, State405 receives it with the
	 * enclosing state as the builder of the method invocation.
	 */
	@Override
	public State shiftPArguments(Parser.Data1<List<? extends PExp>> node)
	{
		return new State405(node, this, (ReducePMethodInvocation)stack);
	}

	@Override
	Lexer.TokenSet getValidLookahead()
	{
		return LOOKAHEAD;
	}
	/**
	 * Built once and shared by every instance of this state.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(5188146770730811391L, 4582760170390044L);

	/**
	 * Dumps the state for debugging: its prefix, the items with their dot positions, and the
	 * action taken for each token.
	 */
	@Override
	public String toString()
	{
		return "263 :  TClazz TIdentifier TLBrace TLBrace TIdentifier \n  [ PLabeledStatement = TIdentifier * TColon PStm ]\n  [ PSimpleName = TIdentifier * ]\n  [ PMethodInvocation = TIdentifier * PArguments ]\n  TColon =SHIFT=> 522 :  TClazz TIdentifier TLBrace TLBrace TIdentifier TColon \n  TDot =REDUCE=> [ PSimpleName = TIdentifier * ]\n  TSshrAssign =REDUCE=> [ PSimpleName = TIdentifier * ]\n  TXorAssign =REDUCE=> [ PSimpleName = TIdentifier * ]\n  TUshrAssign =REDUCE=> [ PSimpleName = TIdentifier * ]\n  TIdentifier =REDUCE=> [ PSimpleName = TIdentifier * ]\n  TLt =REDUCE=> [ PSimpleName = TIdentifier * ]\n  TAndAssign =REDUCE=> [ PSimpleName = TIdentifier * ]\n  TOrAssign =REDUCE=> [ PSimpleName = TIdentifier * ]\n  TStarAssign =REDUCE=> [ PSimpleName = TIdentifier * ]\n  TMinusMinus =REDUCE=> [ PSimpleName = TIdentifier * ]\n  TPlusPlus =REDUCE=> [ PSimpleName = TIdentifier * ]\n  TLParen =SHIFT=> 339 :  TEnum TIdentifier TLBrace TIdentifier TLParen \n  TShlAssign =REDUCE=> [ PSimpleName = TIdentifier * ]\n  TLBracket =REDUCE=> [ PSimpleName = TIdentifier * ]\n  TMinusAssign =REDUCE=> [ PSimpleName = TIdentifier * ]\n  TAssign =REDUCE=> [ PSimpleName = TIdentifier * ]\n  TModAssign =REDUCE=> [ PSimpleName = TIdentifier * ]\n  TPlusAssign =REDUCE=> [ PSimpleName = TIdentifier * ]\n  TDivAssign =REDUCE=> [ PSimpleName = TIdentifier * ]\n  TPlugAssign =REDUCE=> [ PSimpleName = TIdentifier * ]\n";
	}
}
