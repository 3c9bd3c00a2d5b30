/*
 * Acts as the LR state reached with a PInstanceofExpNn after '@', a name and '(' as toString
 * records. Only 'instanceof' is shifted, into State450 with the token, this state and the same
 * stack. Every other listed token reduces the held expression through Parser.reduce523, gives the
 * result to the stack's shiftPEqualityExpNn goto, and is applied again to the state returned.
 * Relational operators have no case, so they throw here.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TAnd;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TEq;
import dk.au.cs.java.compiler.node.TInstanceof;
import dk.au.cs.java.compiler.node.TNeq;
import dk.au.cs.java.compiler.node.TOr;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TQuestion;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TXor;
import dk.au.cs.java.compiler.node.Token;

// Parser state after a PInstanceofExpNn in an annotation argument: shifts 'instanceof', otherwise reduces to PEqualityExpNn.
class State218<S extends ReducePEqualityExpNn & ReducePInstanceofExpNn> extends State implements StatePInstanceofExpNn
{
	/**
	 * Instanceof-level expression held by this state; getPInstanceofExpNn returns it and each
	 * reduce converts it.
	 */
	final Parser.Data1<PExp> symbol;
	/**
	 * Stack below. S must supply the PEqualityExpNn goto and the ReducePInstanceofExpNn bound, and
	 * it is passed untouched into State450.
	 */
	final S stack;

	State218(Parser.Data1<PExp> symbol, S stack)
	{
		this.symbol = symbol;
		this.stack = stack;
	}

	@Override
	public Parser.Data1<PExp> getPInstanceofExpNn()
	{
		return symbol;
	}

	@Override
	public State caseTComma(TComma token)
	{
		return token.apply(stack.shiftPEqualityExpNn(Parser.reduce523(symbol)));
	}

	@Override
	public State caseTXor(TXor token)
	{
		return token.apply(stack.shiftPEqualityExpNn(Parser.reduce523(symbol)));
	}

	/**
	 * Shift: the left-recursive item PInstanceofExpNn = PInstanceofExpNn * TInstanceof
	 * PReferenceType lets tests chain, as in 'a instanceof B instanceof C'.
	 */
	@Override
	public State caseTInstanceof(TInstanceof token)
	{
		return new State450(new Parser.Data1<>(token), this, stack);
	}

	/**
	 * '==' reduces. The instanceof expression becomes the left operand at the equality level,
	 * where the goto state takes the token again.
	 */
	@Override
	public State caseTEq(TEq token)
	{
		return token.apply(stack.shiftPEqualityExpNn(Parser.reduce523(symbol)));
	}

	@Override
	public State caseTAndAnd(TAndAnd token)
	{
		return token.apply(stack.shiftPEqualityExpNn(Parser.reduce523(symbol)));
	}

	@Override
	public State caseTAnd(TAnd token)
	{
		return token.apply(stack.shiftPEqualityExpNn(Parser.reduce523(symbol)));
	}

	@Override
	public State caseTRParen(TRParen token)
	{
		return token.apply(stack.shiftPEqualityExpNn(Parser.reduce523(symbol)));
	}

	@Override
	public State caseTRBrace(TRBrace token)
	{
		return token.apply(stack.shiftPEqualityExpNn(Parser.reduce523(symbol)));
	}

	@Override
	public State caseTOr(TOr token)
	{
		return token.apply(stack.shiftPEqualityExpNn(Parser.reduce523(symbol)));
	}

	@Override
	public State caseTOrOr(TOrOr token)
	{
		return token.apply(stack.shiftPEqualityExpNn(Parser.reduce523(symbol)));
	}

	@Override
	public State caseTNeq(TNeq token)
	{
		return token.apply(stack.shiftPEqualityExpNn(Parser.reduce523(symbol)));
	}

	@Override
	public State caseTSemicolon(TSemicolon token)
	{
		return token.apply(stack.shiftPEqualityExpNn(Parser.reduce523(symbol)));
	}

	@Override
	public State caseTQuestion(TQuestion token)
	{
		return token.apply(stack.shiftPEqualityExpNn(Parser.reduce523(symbol)));
	}

	/**
	 * Thrown for any token with no case method, for example '<' after 'a instanceof B'. The
	 * expected list must match the case methods.
	 */
	@Override
	public State defaultToken(Token token)
	{
		throw new Parser.ErrorException(token, "Unexpected token "+token.getText()+" expecting: ',', '^', 'instanceof', '==', '&&', '&', ')', '}', '|', '||', '!=', ';' or '?'");
	}

	@Override
	Lexer.TokenSet getValidLookahead()
	{
		return LOOKAHEAD;
	}

	/**
	 * Shared per class; getValidLookahead returns this one object.
	 */
	private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(2882303762053988367L, 117674243L);

	/**
	 * Display text of the item set and actions. No case method reads it, so keep it current by
	 * hand.
	 */
	@Override
	public String toString()
	{
		return "218 : "+
		" TAt PName TLParen PInstanceofExpNn \n"+
		"  [ PInstanceofExpNn = PInstanceofExpNn * TInstanceof PReferenceType ]\n"+
		"  [ PEqualityExpNn = PInstanceofExpNn * ]\n"+
		"  TComma =REDUCE=> [ PEqualityExpNn = PInstanceofExpNn * ]\n"+
		"  TXor =REDUCE=> [ PEqualityExpNn = PInstanceofExpNn * ]\n"+
		"  TInstanceof =SHIFT=> 450 : "+
			" TAt PName TLParen PInstanceofExpNn TInstanceof \n"+
		"  TEq =REDUCE=> [ PEqualityExpNn = PInstanceofExpNn * ]\n"+
		"  TAndAnd =REDUCE=> [ PEqualityExpNn = PInstanceofExpNn * ]\n"+
		"  TAnd =REDUCE=> [ PEqualityExpNn = PInstanceofExpNn * ]\n"+
		"  TRParen =REDUCE=> [ PEqualityExpNn = PInstanceofExpNn * ]\n"+
		"  TRBrace =REDUCE=> [ PEqualityExpNn = PInstanceofExpNn * ]\n"+
		"  TOr =REDUCE=> [ PEqualityExpNn = PInstanceofExpNn * ]\n"+
		"  TOrOr =REDUCE=> [ PEqualityExpNn = PInstanceofExpNn * ]\n"+
		"  TNeq =REDUCE=> [ PEqualityExpNn = PInstanceofExpNn * ]\n"+
		"  TSemicolon =REDUCE=> [ PEqualityExpNn = PInstanceofExpNn * ]\n"+
		"  TQuestion =REDUCE=> [ PEqualityExpNn = PInstanceofExpNn * ]\n";
	}
}
