/*
 * Parser state reached after the right operand of '||' has been read as an and-expression, with
 * the left or-chain and the '||' token held by earlier states. On '&&' it shifts, which gives '&&'
 * higher precedence than '||'. On ',', ')', '}', '||', ';' and '?' it reduces the chain by one
 * link through reduce551 and applies the token again to the state the reducer returns. Any other
 * token is a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TQuestion;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

/**
 * This annotation silences the warning for the cast in caseTAndAnd, where the bound of T already
 * ensures the target type.
 */
@SuppressWarnings("cast")
class State696<T extends StateTOrOr & ReducePShortAndExp> extends State implements StatePShortAndExp
{
	/**
	 * Right operand of the pending '||'; getPShortAndExp returns it.
	 */
	final Parser.Data1<PExp> value;
	/**
	 * Predecessor holding '||'; it also serves as the target for the extended and-expression after
	 * '&&' is shifted.
	 */
	final T orOr;
	final StatePShortOrExpNn shortOrExp;
	/**
	 * Takes the combined PShortOrExpNn and returns the state that follows it.
	 */
	final ReducePShortOrExpNn reducer;

	
	State696(Parser.Data1<PExp> value, T orOr, StatePShortOrExpNn shortOrExp, ReducePShortOrExpNn reducer)
	{
		this.value = value;
		this.orOr = orOr;
		this.shortOrExp = shortOrExp;
		this.reducer = reducer;
	}


	@Override
	public Parser.Data1<PExp> getPShortAndExp()
	{
		return this.value;
	}
	
	
	@Override
	public State caseTComma(TComma token)
	{
		// A comma ends the operand, so the left chain, the '||' and this value become one
		// PShortOrExpNn; the comma is then replayed on the next state.
		return token.apply(this.reducer.shiftPShortOrExpNn(Parser.reduce551(this.shortOrExp.getPShortOrExpNn(), this.orOr.getTOrOr(), this.value)));
	}


	@Override
	public State caseTAndAnd(TAndAnd token)
	{
		// For a || b && c the '&&' is shifted while b is on top, so b && c is built first and the
		// result is a || (b && c).
		return new State733(new Parser.Data1<TAndAnd>(token), this, (ReducePShortAndExp)this.orOr);
	}


	@Override
	public State caseTRParen(TRParen token)
	{
		return token.apply(this.reducer.shiftPShortOrExpNn(Parser.reduce551(this.shortOrExp.getPShortOrExpNn(), this.orOr.getTOrOr(), this.value)));
	}


	@Override
	public State caseTRBrace(TRBrace token)
	{
		return token.apply(this.reducer.shiftPShortOrExpNn(Parser.reduce551(this.shortOrExp.getPShortOrExpNn(), this.orOr.getTOrOr(), this.value)));
	}


	@Override
	public State caseTOrOr(TOrOr token)
	{
		// Reducing here makes '||' left-associative: a || b || c groups as (a || b) || c.
		return token.apply(this.reducer.shiftPShortOrExpNn(Parser.reduce551(this.shortOrExp.getPShortOrExpNn(), this.orOr.getTOrOr(), this.value)));
	}


	@Override
	public State caseTSemicolon(TSemicolon token)
	{
		return token.apply(this.reducer.shiftPShortOrExpNn(Parser.reduce551(this.shortOrExp.getPShortOrExpNn(), this.orOr.getTOrOr(), this.value)));
	}


	@Override
	public State caseTQuestion(TQuestion token)
	{
		// The whole or-chain is reduced before '?', so in a || b ? x : y the condition is a || b.
		return token.apply(this.reducer.shiftPShortOrExpNn(Parser.reduce551(this.shortOrExp.getPShortOrExpNn(), this.orOr.getTOrOr(), this.value)));
	}


	@Override
	public State defaultToken(Token token)
	{
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ',', '&&', ')', '}', '||', ';' or '?'");
	}


	@Override
	Lexer.TokenSet getValidLookahead()
	{
		return LOOKAHEAD;
	}
	/**
	 * Token set prepared once for all instances and returned as this state's valid lookahead.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(2882303761517117455L,196867L);



	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("696 : ");
		sb.append(" TAt");
		sb.append(" PName");
		sb.append(" TLParen");
		sb.append(" PShortOrExpNn");
		sb.append(" TOrOr");
		sb.append(" PShortAndExp");
		sb.append(" ");
		sb.append("\n");

		sb.append("  ");
		sb.append("[ PShortOrExpNn = PShortOrExpNn TOrOr PShortAndExp * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("[ PShortAndExp = PShortAndExp * TAndAnd POrExp ]");
		sb.append("\n");

		sb.append("  ");
		sb.append("TComma");
		sb.append(" =REDUCE=> ");
		sb.append("[ PShortOrExpNn = PShortOrExpNn TOrOr PShortAndExp * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TAndAnd");
		sb.append(" =SHIFT=> ");
		sb.append("733 : ");
		sb.append(" TClazz");
		sb.append(" TIdentifier");
		sb.append(" TLBrace");
		sb.append(" TLBrace");
		sb.append(" TAssert");
		sb.append(" PShortAndExp");
		sb.append(" TAndAnd");
		sb.append(" ");
		sb.append("\n");
		sb.append("  ");
		sb.append("TRParen");
		sb.append(" =REDUCE=> ");
		sb.append("[ PShortOrExpNn = PShortOrExpNn TOrOr PShortAndExp * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TRBrace");
		sb.append(" =REDUCE=> ");
		sb.append("[ PShortOrExpNn = PShortOrExpNn TOrOr PShortAndExp * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TOrOr");
		sb.append(" =REDUCE=> ");
		sb.append("[ PShortOrExpNn = PShortOrExpNn TOrOr PShortAndExp * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TSemicolon");
		sb.append(" =REDUCE=> ");
		sb.append("[ PShortOrExpNn = PShortOrExpNn TOrOr PShortAndExp * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TQuestion");
		sb.append(" =REDUCE=> ");
		sb.append("[ PShortOrExpNn = PShortOrExpNn TOrOr PShortAndExp * ]");
		sb.append("\n");
		return sb.toString();
	}
}
