/*
 * Parser state for the name of an annotation element-value pair that follows a comma in the pair
 * list, as with y in @A(x = 1, y = 2). Only '=' is accepted. It shifts to a state that keeps this
 * identifier and the pair reducer, so the pair can be reduced once its value has been parsed.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TAssign;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.Token;

@SuppressWarnings("cast")
class State697 extends State implements StateTIdentifier
{
	/**
	 * The element name token; getTIdentifier exposes it to the state that builds the pair.
	 */
	final Parser.Data1<TIdentifier> identifier;
	final ReducePElementValuePair elementValuePair;

	
	State697(Parser.Data1<TIdentifier> identifier, ReducePElementValuePair elementValuePair)
	{
		this.identifier = identifier;
		this.elementValuePair = elementValuePair;
	}


	@Override
	public Parser.Data1<TIdentifier> getTIdentifier()
	{
		return this.identifier;
	}
	
	
	@Override
	public State caseTAssign(TAssign token)
	{
		return new State404(new Parser.Data1<TAssign>(token), this, this.elementValuePair);
	}


	@Override
	public State defaultToken(Token token)
	{
		// A bare name without '=' is rejected here, as is any other token.
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '='");
	}


	@Override
	Lexer.TokenSet getValidLookahead()
	{
		return LOOKAHEAD;
	}
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L,8L);



	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("697 : ");
		sb.append(" TAt");
		sb.append(" PName");
		sb.append(" TLParen");
		sb.append(" PElementValuePairList");
		sb.append(" TComma");
		sb.append(" TIdentifier");
		sb.append(" ");
		sb.append("\n");

		sb.append("  ");
		sb.append("[ PElementValuePair = TIdentifier * TAssign PElementValue ]");
		sb.append("\n");

		sb.append("  ");
		sb.append("TAssign");
		sb.append(" =SHIFT=> ");
		sb.append("404 : ");
		sb.append(" TAt");
		sb.append(" PName");
		sb.append(" TLParen");
		sb.append(" TIdentifier");
		sb.append(" TAssign");
		sb.append(" ");
		sb.append("\n");
		return sb.toString();
	}
}
