/*
 * An LR parser state entered once the tokens `{`, `,` and `}` of an array initializer have been
 * shifted, so that `{,}` is complete. Every overridden case method does the same reduction,
 * whichever lookahead token arrives. It joins the opening brace, the comma and this closing brace
 * into a PArrayInitializer through Parser.reduce244. It then hands that node to the state that was
 * waiting for the nonterminal and replays the same token against the state that returns. Any token
 * with no override falls to defaultToken, which throws instead of moving to a new state.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TAnd;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TAndAssign;
import dk.au.cs.java.compiler.node.TAssign;
import dk.au.cs.java.compiler.node.TColon;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TDiv;
import dk.au.cs.java.compiler.node.TDivAssign;
import dk.au.cs.java.compiler.node.TDot;
import dk.au.cs.java.compiler.node.TEq;
import dk.au.cs.java.compiler.node.TGt;
import dk.au.cs.java.compiler.node.TGtEq;
import dk.au.cs.java.compiler.node.TInstanceof;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TLt;
import dk.au.cs.java.compiler.node.TLtEq;
import dk.au.cs.java.compiler.node.TMinus;
import dk.au.cs.java.compiler.node.TMinusAssign;
import dk.au.cs.java.compiler.node.TMinusMinus;
import dk.au.cs.java.compiler.node.TMod;
import dk.au.cs.java.compiler.node.TModAssign;
import dk.au.cs.java.compiler.node.TNeq;
import dk.au.cs.java.compiler.node.TOr;
import dk.au.cs.java.compiler.node.TOrAssign;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TPlug;
import dk.au.cs.java.compiler.node.TPlugAssign;
import dk.au.cs.java.compiler.node.TPlus;
import dk.au.cs.java.compiler.node.TPlusAssign;
import dk.au.cs.java.compiler.node.TPlusPlus;
import dk.au.cs.java.compiler.node.TQuestion;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRBracket;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TShl;
import dk.au.cs.java.compiler.node.TShlAssign;
import dk.au.cs.java.compiler.node.TSshr;
import dk.au.cs.java.compiler.node.TSshrAssign;
import dk.au.cs.java.compiler.node.TStar;
import dk.au.cs.java.compiler.node.TStarAssign;
import dk.au.cs.java.compiler.node.TUshr;
import dk.au.cs.java.compiler.node.TUshrAssign;
import dk.au.cs.java.compiler.node.TXor;
import dk.au.cs.java.compiler.node.TXorAssign;
import dk.au.cs.java.compiler.node.Token;

/**
 * Holds no parse stack of its own: the states below it are reached through the three constructor
 * links. Implementing StateTRBrace lets code that sees this object only through that interface
 * read the closing-brace data via getTRBrace.
 */
class State1103 extends State implements StateTRBrace
{
	/**
	 * Receives the states that precede this one on the parse path, in reverse order: the comma
	 * state just below, the left-brace state below that, and the state that will take the finished
	 * PArrayInitializer. The new right brace itself arrives already wrapped in a Data1.
	 */
	State1103(Parser.Data1<TRBrace> rBrace, StateTComma comma, StateTLBrace lBrace, ReducePArrayInitializer arrayInitializer)
	{
		super();
		// Stored as the Data1 wrapper, not unwrapped, because reduce244 takes it in that form
		// while it takes the other two tokens through their states' getters.
		this.rBrace = rBrace;
		this.comma = comma;
		this.lBrace = lBrace;
		this.arrayInitializer = arrayInitializer;
	}

	/**
	 * Closing brace of the `{,}` sequence; it is the last of the three arguments to every
	 * reduce244 call here.
	 */
	final Parser.Data1<TRBrace> rBrace;

	/**
	 * Returns the stored wrapper itself, not a copy, so the caller sees the same object that a
	 * reduction in this state consumes.
	 */
	public Parser.Data1<TRBrace> getTRBrace()
	{
		return this.rBrace;
	}

	/**
	 * State reached after the comma; only its getTComma is used, and only while reducing.
	 */
	final StateTComma comma;

	/**
	 * State reached after the opening brace, two links below this one; its getTLBrace supplies the
	 * first child of the new node.
	 */
	final StateTLBrace lBrace;

	/**
	 * State that was current before the opening brace was shifted, and so the one whose goto on
	 * PArrayInitializer decides where parsing continues. After a reduction this state and the two
	 * linked above it are no longer used by the returned chain.
	 */
	final ReducePArrayInitializer arrayInitializer;

	@Override
	public State caseTPlug(TPlug token)
	{
		// Three steps, innermost first. reduce244 builds the PArrayInitializer from the brace,
		// comma and brace in source order. shiftPArrayInitializer performs the goto from the state
		// below the popped symbols. token.apply dispatches the unconsumed token to the state that
		// results. The replay is needed because a reduction reads no input: dropping it would lose
		// this token. Returning the bare goto state would also make the caller skip the token.
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTComma(TComma token)
	{
		// A comma here ends an element of an enclosing initializer. In `{ {,}, x }` the comma
		// after the inner `}` arrives here, the inner `{,}` becomes one PArrayInitializer, and the
		// outer list state then shifts the comma.
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTColon(TColon token)
	{
		// Same reduce-then-replay as every other case; the action never depends on which token
		// triggered it, only on whether that token is accepted at all.
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTDot(TDot token)
	{
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTXor(TXor token)
	{
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTSshrAssign(TSshrAssign token)
	{
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTInstanceof(TInstanceof token)
	{
		// Accepted as a lookahead like the operators around it. This state only reduces, and any
		// check on whether the token may follow the initializer falls to the state reached after
		// the goto.
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTDiv(TDiv token)
	{
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTXorAssign(TXorAssign token)
	{
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTPlus(TPlus token)
	{
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTStar(TStar token)
	{
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTUshrAssign(TUshrAssign token)
	{
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTLt(TLt token)
	{
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTShl(TShl token)
	{
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTAndAssign(TAndAssign token)
	{
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTEq(TEq token)
	{
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTGtEq(TGtEq token)
	{
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTAndAnd(TAndAnd token)
	{
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTGt(TGt token)
	{
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTOrAssign(TOrAssign token)
	{
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTStarAssign(TStarAssign token)
	{
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTMinusMinus(TMinusMinus token)
	{
		// Postfix operators are also reduce triggers here. The replayed token either shifts in the
		// goto state or reaches that state's own defaultToken.
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTPlusPlus(TPlusPlus token)
	{
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTShlAssign(TShlAssign token)
	{
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTAnd(TAnd token)
	{
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTLtEq(TLtEq token)
	{
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTLBracket(TLBracket token)
	{
		// A left bracket after `}` reduces here like any other listed token; the bracket is only
		// examined once the goto state receives it.
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTMinus(TMinus token)
	{
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTRParen(TRParen token)
	{
		// A closing parenthesis would end an initializer nested inside a parenthesised construct.
		// The reduction runs first and the parenthesis is then matched by the enclosing state.
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTMinusAssign(TMinusAssign token)
	{
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTAssign(TAssign token)
	{
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTSshr(TSshr token)
	{
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTUshr(TUshr token)
	{
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTRBrace(TRBrace token)
	{
		// Another right brace closes an enclosing initializer. In `{ {,} }` the outer `}` reaches
		// this method, the inner braces reduce, and the outer state then consumes the second `}`.
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTMod(TMod token)
	{
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTModAssign(TModAssign token)
	{
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTPlusAssign(TPlusAssign token)
	{
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTOr(TOr token)
	{
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTOrOr(TOrOr token)
	{
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTNeq(TNeq token)
	{
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTDivAssign(TDivAssign token)
	{
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTSemicolon(TSemicolon token)
	{
		// Typical end of a declaration. For `int[] a = {,};` the `;` reaches this state after `}`
		// is shifted, the three symbols reduce, and the declaration states that follow handle the
		// semicolon.
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTRBracket(TRBracket token)
	{
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTPlugAssign(TPlugAssign token)
	{
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State caseTQuestion(TQuestion token)
	{
		// Last of the overridden cases; the tokens accepted here, the LOOKAHEAD set and the list
		// in defaultToken's message all describe the same reduce triggers.
		return token.apply(this.arrayInitializer.shiftPArrayInitializer(Parser.reduce244(this.lBrace.getTLBrace(), this.comma.getTComma(), this.rBrace)));
	}

	@Override
	public State defaultToken(Token token)
	{
		// Reached for every token kind without an override above, for example an identifier
		// directly after `}`. No reduction is attempted and no state is returned: the
		// ErrorException carries the offending token and its text, followed by the fixed list of
		// tokens this state would accept.
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '<[', ',', ':', '.', '^', '>>=', 'instanceof', '/', '^=', '+', '*', '>>>=', '<', '<<', '&=', '==', '>=', '&&', '>', '|=', '*=', '--', '++', '<<=', '&', '<=', '[', '-', ')', '-=', '=', '>>', '>>>', '}', '%', '%=', '+=', '|', '||', '!=', '/=', ';', ']', '<[=' or '?'");
	}

	@Override
	Lexer.TokenSet getValidLookahead()
	{
		// Returns the one shared set rather than building a new one per call, so every instance of
		// this state reports the same lookahead.
		return LOOKAHEAD;
	}

	/**
	 * Built once when the class loads, from two long words that together form a bit set over token
	 * kinds. The contents are not meant to be edited by hand: if a case method is added or
	 * removed, this set and the error text above would need the matching change.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(-1729382256373399537L, 79164837196607L);

	@Override
	public String toString()
	{
		// Debug description only; the parser's control flow never reads it. The first line gives
		// the symbol prefix that leads to this state, and the bracketed item shows the production
		// with its dot at the end, meaning all three symbols have been read. Each following line
		// names one lookahead and the reduction it triggers, matching the case methods one for
		// one.
		return "1103 : " + " TClazz TIdentifier TLBrace PType PVariableDeclaratorId TAssign TLBrace TComma TRBrace " + "\n" + "  [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TPlug =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TComma =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TColon =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TDot =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TXor =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TSshrAssign =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TInstanceof =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TDiv =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TXorAssign =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TPlus =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TStar =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TUshrAssign =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TLt =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TShl =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TAndAssign =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TEq =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TGtEq =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TAndAnd =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TGt =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TOrAssign =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TStarAssign =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TMinusMinus =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TPlusPlus =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TShlAssign =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TAnd =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TLtEq =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TLBracket =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TMinus =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TRParen =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TMinusAssign =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TAssign =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TSshr =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TUshr =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TRBrace =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TMod =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TModAssign =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TPlusAssign =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TOr =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TOrOr =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TNeq =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TDivAssign =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TSemicolon =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TRBracket =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TPlugAssign =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n" + "  TQuestion =REDUCE=> [ PArrayInitializer = TLBrace TComma TRBrace * ]" + "\n";
	}
}
