/*
 * Acts as the LR state reached with a PRelationalExpNn after '@', a name and '(' as toString
 * records. '>=' and '<=' are shifted into State449 and State448, each given the token, this state
 * and the same stack. Every other listed token reduces the held expression through
 * Parser.reduce517, passes the result to the stack's shiftPInstanceofExpNn goto, and is then
 * applied to the returned state. Unlisted tokens throw.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TAnd;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TEq;
import dk.au.cs.java.compiler.node.TGtEq;
import dk.au.cs.java.compiler.node.TInstanceof;
import dk.au.cs.java.compiler.node.TLtEq;
import dk.au.cs.java.compiler.node.TNeq;
import dk.au.cs.java.compiler.node.TOr;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TQuestion;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TXor;
import dk.au.cs.java.compiler.node.Token;

// Parser state after a PRelationalExpNn in an annotation argument: shifts '>=' and '<=', otherwise reduces to PInstanceofExpNn.
class State217<S extends ReducePInstanceofExpNn & ReducePRelationalExpNn> extends State implements StatePRelationalExpNn
{
	/**
	 * Relational expression built so far, such as the whole of 'a < b' once that was reduced;
	 * getPRelationalExpNn returns it.
	 */
	final Parser.Data1<PExp> symbol;
	/**
	 * Stack below. S must give the PInstanceofExpNn goto for the reduces and the
	 * ReducePRelationalExpNn bound, and the same object is handed to both shifted states.
	 */
	final S stack;

	State217(Parser.Data1<PExp> symbol, S stack)
	{
		this.symbol = symbol;
		this.stack = stack;
	}

	@Override
	public Parser.Data1<PExp> getPRelationalExpNn()
	{
		return symbol;
	}

	@Override
	public State caseTComma(TComma token)
	{
		return token.apply(stack.shiftPInstanceofExpNn(Parser.reduce517(symbol)));
	}

	@Override
	public State caseTXor(TXor token)
	{
		return token.apply(stack.shiftPInstanceofExpNn(Parser.reduce517(symbol)));
	}

	@Override
	public State caseTInstanceof(TInstanceof token)
	{
		return token.apply(stack.shiftPInstanceofExpNn(Parser.reduce517(symbol)));
	}

	@Override
	public State caseTEq(TEq token)
	{
		return token.apply(stack.shiftPInstanceofExpNn(Parser.reduce517(symbol)));
	}

	/**
	 * Shift: '>=' extends the relational chain, as in 'x >= y' with x held here, so the token goes
	 * to State449 instead of reducing.
	 */
	@Override
	public State caseTGtEq(TGtEq token)
	{
		return new State449(new Parser.Data1<>(token), this, stack);
	}

	@Override
	public State caseTAndAnd(TAndAnd token)
	{
		return token.apply(stack.shiftPInstanceofExpNn(Parser.reduce517(symbol)));
	}

	@Override
	public State caseTAnd(TAnd token)
	{
		return token.apply(stack.shiftPInstanceofExpNn(Parser.reduce517(symbol)));
	}

	/**
	 * Shift for '<=', the mirror of the '>=' case, leading to State448.
	 */
	@Override
	public State caseTLtEq(TLtEq token)
	{
		return new State448(new Parser.Data1<>(token), this, stack);
	}

	@Override
	public State caseTRParen(TRParen token)
	{
		return token.apply(stack.shiftPInstanceofExpNn(Parser.reduce517(symbol)));
	}

	@Override
	public State caseTRBrace(TRBrace token)
	{
		return token.apply(stack.shiftPInstanceofExpNn(Parser.reduce517(symbol)));
	}

	@Override
	public State caseTOr(TOr token)
	{
		return token.apply(stack.shiftPInstanceofExpNn(Parser.reduce517(symbol)));
	}

	@Override
	public State caseTOrOr(TOrOr token)
	{
		return token.apply(stack.shiftPInstanceofExpNn(Parser.reduce517(symbol)));
	}

	@Override
	public State caseTNeq(TNeq token)
	{
		return token.apply(stack.shiftPInstanceofExpNn(Parser.reduce517(symbol)));
	}

	@Override
	public State caseTSemicolon(TSemicolon token)
	{
		return token.apply(stack.shiftPInstanceofExpNn(Parser.reduce517(symbol)));
	}

	@Override
	public State caseTQuestion(TQuestion token)
	{
		return token.apply(stack.shiftPInstanceofExpNn(Parser.reduce517(symbol)));
	}

	/**
	 * Any token without a case method ends here. The list in the message names the tokens this
	 * state accepts and must match the case methods.
	 */
	@Override
	public State defaultToken(Token token)
	{
		throw new Parser.ErrorException(token, "Unexpected token "+token.getText()+" expecting: ',', '^', 'instanceof', '==', '>=', '&&', '&', '<=', ')', '}', '|', '||', '!=', ';' or '?'");
	}

	@Override
	Lexer.TokenSet getValidLookahead()
	{
		return LOOKAHEAD;
	}

	/**
	 * One shared instance per class, returned by getValidLookahead without allocation.
	 */
	private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(2882303762053988367L, 117698819L);

	/**
	 * Readable item set and table of actions per token, used for display only; update it along
	 * with the case methods.
	 */
	@Override
	public String toString()
	{
		return "217 : "+
		" TAt PName TLParen PRelationalExpNn \n"+
		"  [ PInstanceofExpNn = PRelationalExpNn * ]\n"+
		"  [ PRelationalExpNn = PRelationalExpNn * TGtEq PShiftExp ]\n"+
		"  [ PRelationalExpNn = PRelationalExpNn * TLtEq PShiftExp ]\n"+
		"  TComma =REDUCE=> [ PInstanceofExpNn = PRelationalExpNn * ]\n"+
		"  TXor =REDUCE=> [ PInstanceofExpNn = PRelationalExpNn * ]\n"+
		"  TInstanceof =REDUCE=> [ PInstanceofExpNn = PRelationalExpNn * ]\n"+
		"  TEq =REDUCE=> [ PInstanceofExpNn = PRelationalExpNn * ]\n"+
		"  TGtEq =SHIFT=> 449 : "+
			" TAt PName TLParen PRelationalExpNn TGtEq \n"+
		"  TAndAnd =REDUCE=> [ PInstanceofExpNn = PRelationalExpNn * ]\n"+
		"  TAnd =REDUCE=> [ PInstanceofExpNn = PRelationalExpNn * ]\n"+
		"  TLtEq =SHIFT=> 448 : "+
			" TAt PName TLParen PRelationalExpNn TLtEq \n"+
		"  TRParen =REDUCE=> [ PInstanceofExpNn = PRelationalExpNn * ]\n"+
		"  TRBrace =REDUCE=> [ PInstanceofExpNn = PRelationalExpNn * ]\n"+
		"  TOr =REDUCE=> [ PInstanceofExpNn = PRelationalExpNn * ]\n"+
		"  TOrOr =REDUCE=> [ PInstanceofExpNn = PRelationalExpNn * ]\n"+
		"  TNeq =REDUCE=> [ PInstanceofExpNn = PRelationalExpNn * ]\n"+
		"  TSemicolon =REDUCE=> [ PInstanceofExpNn = PRelationalExpNn * ]\n"+
		"  TQuestion =REDUCE=> [ PInstanceofExpNn = PRelationalExpNn * ]\n";
	}
}
