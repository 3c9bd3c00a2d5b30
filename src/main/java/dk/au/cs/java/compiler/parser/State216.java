/*
 * Acts as one LR parser state, reached with a PShiftExpNn just parsed after '@', a name and '(' as
 * its toString records. Each case method either shifts its token into a new state that holds the
 * token, this state and the same stack, or reduces. A reduce passes the held expression through
 * Parser.reduce506, gives the result to the stack's shiftPRelationalExpNn goto, and applies the
 * same token to the state that comes back. Tokens with no case method throw.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TAnd;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TEq;
import dk.au.cs.java.compiler.node.TGt;
import dk.au.cs.java.compiler.node.TGtEq;
import dk.au.cs.java.compiler.node.TInstanceof;
import dk.au.cs.java.compiler.node.TLt;
import dk.au.cs.java.compiler.node.TLtEq;
import dk.au.cs.java.compiler.node.TNeq;
import dk.au.cs.java.compiler.node.TOr;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TQuestion;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TShl;
import dk.au.cs.java.compiler.node.TSshr;
import dk.au.cs.java.compiler.node.TUshr;
import dk.au.cs.java.compiler.node.TXor;
import dk.au.cs.java.compiler.node.Token;

// Parser state after a PShiftExpNn in an annotation argument: shifts shift and '<'/'>' operators, otherwise reduces to PRelationalExpNn.
class State216<S extends ReducePRelationalExpNn & ReducePShiftExpNn> extends State implements StatePShiftExpNn
{
	/**
	 * Expression already parsed for this state; getPShiftExpNn exposes it and each reduce converts
	 * it.
	 */
	final Parser.Data1<PExp> symbol;
	/**
	 * States below this one. S must provide both the PRelationalExpNn goto used by the reduces
	 * here and the ReducePShiftExpNn bound, and the same object is passed unchanged into every
	 * shifted state.
	 */
	final S stack;

	State216(Parser.Data1<PExp> symbol, S stack)
	{
		this.symbol = symbol;
		this.stack = stack;
	}

	@Override
	public Parser.Data1<PExp> getPShiftExpNn()
	{
		return symbol;
	}

	/**
	 * Reduce case: after a ',' the held expression becomes a PRelationalExpNn, and the comma is
	 * then processed again from the goto state.
	 */
	@Override
	public State caseTComma(TComma token)
	{
		return token.apply(stack.shiftPRelationalExpNn(Parser.reduce506(symbol)));
	}

	@Override
	public State caseTXor(TXor token)
	{
		return token.apply(stack.shiftPRelationalExpNn(Parser.reduce506(symbol)));
	}

	@Override
	public State caseTInstanceof(TInstanceof token)
	{
		return token.apply(stack.shiftPRelationalExpNn(Parser.reduce506(symbol)));
	}

	/**
	 * Shift case: '<' starts the right operand of a relational expression, so this state and the
	 * stack become predecessors of State443 instead of being reduced.
	 */
	@Override
	public State caseTLt(TLt token)
	{
		return new State443(new Parser.Data1<>(token), this, stack);
	}

	/**
	 * '<<' continues the shift expression itself, as in 'a << b', so it is shifted to State445 and
	 * the left side stays a PShiftExpNn.
	 */
	@Override
	public State caseTShl(TShl token)
	{
		return new State445(new Parser.Data1<>(token), this, stack);
	}

	@Override
	public State caseTEq(TEq token)
	{
		return token.apply(stack.shiftPRelationalExpNn(Parser.reduce506(symbol)));
	}

	@Override
	public State caseTGtEq(TGtEq token)
	{
		return token.apply(stack.shiftPRelationalExpNn(Parser.reduce506(symbol)));
	}

	@Override
	public State caseTAndAnd(TAndAnd token)
	{
		return token.apply(stack.shiftPRelationalExpNn(Parser.reduce506(symbol)));
	}

	/**
	 * '>' is shifted to State444 for the item PRelationalExpNn = PShiftExpNn * TGt PShiftExp. '>>'
	 * and '>>>' arrive as their own tokens and go to State446 and State447.
	 */
	@Override
	public State caseTGt(TGt token)
	{
		return new State444(new Parser.Data1<>(token), this, stack);
	}

	@Override
	public State caseTAnd(TAnd token)
	{
		return token.apply(stack.shiftPRelationalExpNn(Parser.reduce506(symbol)));
	}

	@Override
	public State caseTLtEq(TLtEq token)
	{
		return token.apply(stack.shiftPRelationalExpNn(Parser.reduce506(symbol)));
	}

	@Override
	public State caseTRParen(TRParen token)
	{
		return token.apply(stack.shiftPRelationalExpNn(Parser.reduce506(symbol)));
	}

	@Override
	public State caseTSshr(TSshr token)
	{
		return new State446(new Parser.Data1<>(token), this, stack);
	}

	@Override
	public State caseTUshr(TUshr token)
	{
		return new State447(new Parser.Data1<>(token), this, stack);
	}

	@Override
	public State caseTRBrace(TRBrace token)
	{
		return token.apply(stack.shiftPRelationalExpNn(Parser.reduce506(symbol)));
	}

	@Override
	public State caseTOr(TOr token)
	{
		return token.apply(stack.shiftPRelationalExpNn(Parser.reduce506(symbol)));
	}

	@Override
	public State caseTOrOr(TOrOr token)
	{
		return token.apply(stack.shiftPRelationalExpNn(Parser.reduce506(symbol)));
	}

	@Override
	public State caseTNeq(TNeq token)
	{
		return token.apply(stack.shiftPRelationalExpNn(Parser.reduce506(symbol)));
	}

	@Override
	public State caseTSemicolon(TSemicolon token)
	{
		return token.apply(stack.shiftPRelationalExpNn(Parser.reduce506(symbol)));
	}

	@Override
	public State caseTQuestion(TQuestion token)
	{
		return token.apply(stack.shiftPRelationalExpNn(Parser.reduce506(symbol)));
	}

	/**
	 * Reached for any token without its own case method here. The message holds the token's text
	 * and the tokens this state accepts, and that list must match the case methods.
	 */
	@Override
	public State defaultToken(Token token)
	{
		throw new Parser.ErrorException(token, "Unexpected token "+token.getText()+" expecting: ',', '^', 'instanceof', '<', '<<', '==', '>=', '&&', '>', '&', '<=', ')', '>>', '>>>', '}', '|', '||', '!=', ';' or '?'");
	}

	@Override
	Lexer.TokenSet getValidLookahead()
	{
		return LOOKAHEAD;
	}

	/**
	 * Built once per class and shared by every instance; getValidLookahead returns this same
	 * object.
	 */
	private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(2882303762053988367L, 1996747059L);

	/**
	 * Text form of the item set and the action for each token, for reading only. No case method
	 * consults it, so edit it by hand whenever an action changes.
	 */
	@Override
	public String toString()
	{
		return "216 : "+
		" TAt PName TLParen PShiftExpNn \n"+
		"  [ PRelationalExpNn = PShiftExpNn * TGt PShiftExp ]\n"+
		"  [ PShiftExpNn = PShiftExpNn * TShl PAdditiveExp ]\n"+
		"  [ PRelationalExpNn = PShiftExpNn * ]\n"+
		"  [ PShiftExpNn = PShiftExpNn * TSshr PAdditiveExp ]\n"+
		"  [ PRelationalExpNn = PShiftExpNn * TLt PShiftExp ]\n"+
		"  [ PShiftExpNn = PShiftExpNn * TUshr PAdditiveExp ]\n"+
		"  TComma =REDUCE=> [ PRelationalExpNn = PShiftExpNn * ]\n"+
		"  TXor =REDUCE=> [ PRelationalExpNn = PShiftExpNn * ]\n"+
		"  TInstanceof =REDUCE=> [ PRelationalExpNn = PShiftExpNn * ]\n"+
		"  TLt =SHIFT=> 443 : "+
			" TAt PName TLParen PShiftExpNn TLt \n"+
		"  TShl =SHIFT=> 445 : "+
			" TAt PName TLParen PShiftExpNn TShl \n"+
		"  TEq =REDUCE=> [ PRelationalExpNn = PShiftExpNn * ]\n"+
		"  TGtEq =REDUCE=> [ PRelationalExpNn = PShiftExpNn * ]\n"+
		"  TAndAnd =REDUCE=> [ PRelationalExpNn = PShiftExpNn * ]\n"+
		"  TGt =SHIFT=> 444 : "+
			" TAt PName TLParen PShiftExpNn TGt \n"+
		"  TAnd =REDUCE=> [ PRelationalExpNn = PShiftExpNn * ]\n"+
		"  TLtEq =REDUCE=> [ PRelationalExpNn = PShiftExpNn * ]\n"+
		"  TRParen =REDUCE=> [ PRelationalExpNn = PShiftExpNn * ]\n"+
		"  TSshr =SHIFT=> 446 : "+
			" TAt PName TLParen PShiftExpNn TSshr \n"+
		"  TUshr =SHIFT=> 447 : "+
			" TAt PName TLParen PShiftExpNn TUshr \n"+
		"  TRBrace =REDUCE=> [ PRelationalExpNn = PShiftExpNn * ]\n"+
		"  TOr =REDUCE=> [ PRelationalExpNn = PShiftExpNn * ]\n"+
		"  TOrOr =REDUCE=> [ PRelationalExpNn = PShiftExpNn * ]\n"+
		"  TNeq =REDUCE=> [ PRelationalExpNn = PShiftExpNn * ]\n"+
		"  TSemicolon =REDUCE=> [ PRelationalExpNn = PShiftExpNn * ]\n"+
		"  TQuestion =REDUCE=> [ PRelationalExpNn = PShiftExpNn * ]\n";
	}
}
