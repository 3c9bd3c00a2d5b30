/*
 * Parser state reached after the right operand of '&&' has been read as an or-expression, with the
 * left and-chain and the '&&' token held by earlier states. On '|' it shifts, because '|' binds
 * tighter and must extend that operand first. On the other accepted tokens it reduces the chain by
 * one link and offers the same token again to the state the reducer returns. Any other token
 * raises a parse error that lists the accepted tokens.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TOr;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TQuestion;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

/**
 * The cast in caseTOr converts andAnd to a type that the bound of T already guarantees; this
 * annotation keeps that cast from producing a compiler warning.
 */
@SuppressWarnings("cast")
class State694<T extends StateTAndAnd & ReducePOrExp> extends State implements StatePOrExp
{
	/**
	 * The or-expression just reduced, which is the right operand of the pending '&&'; getPOrExp
	 * exposes it to later states.
	 */
	final Parser.Data1<PExp> value;
	/**
	 * Predecessor state holding the '&&' token; its bound lets it also act as the target that
	 * takes a new POrExp once '|' has been shifted.
	 */
	final T andAnd;
	/**
	 * State further back that supplies the left operand chain built so far.
	 */
	final StatePShortAndExpNn shortAndExp;
	/**
	 * Takes the combined PShortAndExpNn and returns the state that follows it in the enclosing
	 * context.
	 */
	final ReducePShortAndExpNn reducer;

	
	State694(Parser.Data1<PExp> value, T andAnd, StatePShortAndExpNn shortAndExp, ReducePShortAndExpNn reducer)
	{
		this.value = value;
		this.andAnd = andAnd;
		this.shortAndExp = shortAndExp;
		this.reducer = reducer;
	}


	@Override
	public Parser.Data1<PExp> getPOrExp()
	{
		return this.value;
	}
	
	
	@Override
	public State caseTComma(TComma token)
	{
		// Reduce: reduce546 joins the left chain, the '&&' and this operand into one node, the
		// reducer picks the next state, and the comma is applied to that state, since a reduction
		// consumes no input.
		return token.apply(this.reducer.shiftPShortAndExpNn(Parser.reduce546(this.shortAndExp.getPShortAndExpNn(), this.andAnd.getTAndAnd(), this.value)));
	}


	@Override
	public State caseTAndAnd(TAndAnd token)
	{
		// Reducing before a second '&&' makes the operator left-associative: for a && b && c, a &&
		// b becomes one node first and the next '&&' is then shifted onto it.
		return token.apply(this.reducer.shiftPShortAndExpNn(Parser.reduce546(this.shortAndExp.getPShortAndExpNn(), this.andAnd.getTAndAnd(), this.value)));
	}


	@Override
	public State caseTRParen(TRParen token)
	{
		return token.apply(this.reducer.shiftPShortAndExpNn(Parser.reduce546(this.shortAndExp.getPShortAndExpNn(), this.andAnd.getTAndAnd(), this.value)));
	}


	@Override
	public State caseTRBrace(TRBrace token)
	{
		return token.apply(this.reducer.shiftPShortAndExpNn(Parser.reduce546(this.shortAndExp.getPShortAndExpNn(), this.andAnd.getTAndAnd(), this.value)));
	}


	@Override
	public State caseTOr(TOr token)
	{
		// Shift: for a && b | c the '|' extends b, so the tree becomes a && (b | c); the new state
		// keeps this one as its predecessor and andAnd as the state that receives the finished
		// POrExp.
		return new State732(new Parser.Data1<TOr>(token), this, (ReducePOrExp)this.andAnd);
	}


	@Override
	public State caseTOrOr(TOrOr token)
	{
		return token.apply(this.reducer.shiftPShortAndExpNn(Parser.reduce546(this.shortAndExp.getPShortAndExpNn(), this.andAnd.getTAndAnd(), this.value)));
	}


	@Override
	public State caseTSemicolon(TSemicolon token)
	{
		return token.apply(this.reducer.shiftPShortAndExpNn(Parser.reduce546(this.shortAndExp.getPShortAndExpNn(), this.andAnd.getTAndAnd(), this.value)));
	}


	@Override
	public State caseTQuestion(TQuestion token)
	{
		return token.apply(this.reducer.shiftPShortAndExpNn(Parser.reduce546(this.shortAndExp.getPShortAndExpNn(), this.andAnd.getTAndAnd(), this.value)));
	}


	@Override
	public State defaultToken(Token token)
	{
		// Reached for any token without its own case here; the message names the eight tokens
		// handled above.
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ',', '&&', ')', '}', '|', '||', ';' or '?'");
	}


	@Override
	Lexer.TokenSet getValidLookahead()
	{
		return LOOKAHEAD;
	}
	/**
	 * Token set prepared once and shared by every instance, returned as this state's valid
	 * lookahead.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(2882303761517117455L,33751299L);



	@Override
	public String toString()
	{
		// Diagnostic dump: the stack prefix, the items with '*' marking the parse position, then
		// the action taken for each lookahead token.
		StringBuilder sb = new StringBuilder();
		sb.append("694 : ");
		sb.append(" TAt");
		sb.append(" PName");
		sb.append(" TLParen");
		sb.append(" PShortAndExpNn");
		sb.append(" TAndAnd");
		sb.append(" POrExp");
		sb.append(" ");
		sb.append("\n");

		sb.append("  ");
		sb.append("[ PShortAndExpNn = PShortAndExpNn TAndAnd POrExp * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("[ POrExp = POrExp * TOr PXorExp ]");
		sb.append("\n");

		sb.append("  ");
		sb.append("TComma");
		sb.append(" =REDUCE=> ");
		sb.append("[ PShortAndExpNn = PShortAndExpNn TAndAnd POrExp * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TAndAnd");
		sb.append(" =REDUCE=> ");
		sb.append("[ PShortAndExpNn = PShortAndExpNn TAndAnd POrExp * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TRParen");
		sb.append(" =REDUCE=> ");
		sb.append("[ PShortAndExpNn = PShortAndExpNn TAndAnd POrExp * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TRBrace");
		sb.append(" =REDUCE=> ");
		sb.append("[ PShortAndExpNn = PShortAndExpNn TAndAnd POrExp * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TOr");
		sb.append(" =SHIFT=> ");
		sb.append("732 : ");
		sb.append(" TClazz");
		sb.append(" TIdentifier");
		sb.append(" TLBrace");
		sb.append(" TLBrace");
		sb.append(" TAssert");
		sb.append(" POrExp");
		sb.append(" TOr");
		sb.append(" ");
		sb.append("\n");
		sb.append("  ");
		sb.append("TOrOr");
		sb.append(" =REDUCE=> ");
		sb.append("[ PShortAndExpNn = PShortAndExpNn TAndAnd POrExp * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TSemicolon");
		sb.append(" =REDUCE=> ");
		sb.append("[ PShortAndExpNn = PShortAndExpNn TAndAnd POrExp * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TQuestion");
		sb.append(" =REDUCE=> ");
		sb.append("[ PShortAndExpNn = PShortAndExpNn TAndAnd POrExp * ]");
		sb.append("\n");
		return sb.toString();
	}
}
