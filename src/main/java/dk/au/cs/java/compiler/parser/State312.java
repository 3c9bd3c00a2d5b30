/*
 * Parser state after a '[' that follows a primitive type, as in int[]. Only ']' may follow. It
 * shifts to State563, which is given dimReduce so that the completed bracket pair can be reduced
 * to a dimension there.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TRBracket;
import dk.au.cs.java.compiler.node.Token;

class State312 extends State implements StateTLBracket
{
	final Parser.Data1<TLBracket> symbol;
	final ReducePDim dimReduce;

	State312(Parser.Data1<TLBracket> symbol, ReducePDim dimReduce)
	{
		this.symbol = symbol;
		this.dimReduce = dimReduce;
	}

	@Override
	public Parser.Data1<TLBracket> getTLBracket()
	{
		return this.symbol;
	}

	@Override
	public State caseTRBracket(TRBracket token)
	{
		return new State563(new Parser.Data1<TRBracket>(token), this, dimReduce);
	}

	@Override
	public State defaultToken(Token token)
	{
		throw new Parser.ErrorException(token, new StringBuilder()
			.append("Unexpected token ")
			.append(token.getText())
			.append(" expecting: ']'")
			.toString());
	}

	@Override
	Lexer.TokenSet getValidLookahead()
	{
		return LOOKAHEAD;
	}

	/**
	 * Built once for the class and returned by getValidLookahead as this state's set of accepted
	 * tokens.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(-9223372036854775793L, 0L);

	@Override
	public String toString()
	{
		return "312 : " + " TClazz TIdentifier TLBrace PPrimitiveType TLBracket \n" +
			"  [ PDim = TLBracket * TRBracket ]\n" +
			"  TRBracket =SHIFT=> 563 : " + " TClazz TIdentifier TLBrace PPrimitiveType TLBracket TRBracket \n";
	}
}
