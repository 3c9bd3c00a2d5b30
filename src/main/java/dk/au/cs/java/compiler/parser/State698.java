/*
 * Parser state that has read a list of annotation element-value pairs, a comma and one more pair.
 * On ',' or ')' it appends the pair to the list through reduce646 and applies the token again to
 * the state the reducer returns; any other token raises a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AValuePairExp;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.Token;

@SuppressWarnings("cast")
class State698 extends State implements StatePElementValuePair
{
	/**
	 * The newest pair; its node class is AValuePairExp, while the grammar symbol it stands for is
	 * PElementValuePair.
	 */
	final Parser.Data1<AValuePairExp> elementValuePair;
	final StateTComma comma;
	/**
	 * State holding the list built so far, which is the left side of the append.
	 */
	final StatePElementValuePairList elementValuePairList;
	final ReducePElementValuePairList reducer;

	
	State698(Parser.Data1<AValuePairExp> elementValuePair, StateTComma comma, StatePElementValuePairList elementValuePairList, ReducePElementValuePairList reducer)
	{
		this.elementValuePair = elementValuePair;
		this.comma = comma;
		this.elementValuePairList = elementValuePairList;
		this.reducer = reducer;
	}


	@Override
	public Parser.Data1<AValuePairExp> getPElementValuePair()
	{
		return this.elementValuePair;
	}
	
	
	@Override
	public State caseTComma(TComma token)
	{
		// Reducing on ',' keeps the list left-recursive: for (x=1, y=2, z=3) the list x=1, y=2 is
		// formed before the second comma is shifted, and z=3 is appended after it.
		return token.apply(this.reducer.shiftPElementValuePairList(Parser.reduce646(this.elementValuePairList.getPElementValuePairList(), this.comma.getTComma(), this.elementValuePair)));
	}


	@Override
	public State caseTRParen(TRParen token)
	{
		// On ')' the last pair is folded in, leaving one list in front of the annotation's closing
		// parenthesis.
		return token.apply(this.reducer.shiftPElementValuePairList(Parser.reduce646(this.elementValuePairList.getPElementValuePairList(), this.comma.getTComma(), this.elementValuePair)));
	}


	@Override
	public State defaultToken(Token token)
	{
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ',' or ')'");
	}


	@Override
	Lexer.TokenSet getValidLookahead()
	{
		return LOOKAHEAD;
	}
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(576460752303423503L,2L);



	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("698 : ");
		sb.append(" TAt");
		sb.append(" PName");
		sb.append(" TLParen");
		sb.append(" PElementValuePairList");
		sb.append(" TComma");
		sb.append(" PElementValuePair");
		sb.append(" ");
		sb.append("\n");

		sb.append("  ");
		sb.append("[ PElementValuePairList = PElementValuePairList TComma PElementValuePair * ]");
		sb.append("\n");

		sb.append("  ");
		sb.append("TComma");
		sb.append(" =REDUCE=> ");
		sb.append("[ PElementValuePairList = PElementValuePairList TComma PElementValuePair * ]");
		sb.append("\n");
		sb.append("  ");
		sb.append("TRParen");
		sb.append(" =REDUCE=> ");
		sb.append("[ PElementValuePairList = PElementValuePairList TComma PElementValuePair * ]");
		sb.append("\n");
		return sb.toString();
	}
}
