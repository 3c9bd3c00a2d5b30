/*
 * An LR parser state reached after 'int' inside a class body, whose only action is to reduce that
 * token to a PPrimitiveType. On each of five lookahead tokens it calls Parser.reduce19 on the
 * stored 'int' and gives the node to primitiveType, which returns the next state, where the token
 * is replayed. Any other token raises Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TDot;
import dk.au.cs.java.compiler.node.TEllipsis;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TInt;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.Token;

class State102
		extends State
		implements StateTInt
{
	final Parser.Data1<TInt> symbol;
	final ReducePPrimitiveType primitiveType;
	State102(Parser.Data1<TInt> symbol, ReducePPrimitiveType primitiveType)
	{
		this.symbol = symbol;
		this.primitiveType = primitiveType;
	}
	@Override
	public Parser.Data1<TInt> getTInt()
	{
		return symbol;
	}
	/**
	 * All five cases perform the same reduction; the token only selects it. For 'int x', the
	 * identifier 'x' triggers the reduction of 'int' and is then read again by the state that
	 * primitiveType.shiftPPrimitiveType returns.
	 */
	@Override
	public State caseTDot(TDot token)
	{
		return token.apply(primitiveType.shiftPPrimitiveType(
				Parser.reduce19(symbol)));
	}
	@Override
	public State caseTIdentifier(TIdentifier token)
	{
		return token.apply(primitiveType.shiftPPrimitiveType(
				Parser.reduce19(symbol)));
	}
	@Override
	public State caseTLBracket(TLBracket token)
	{
		return token.apply(primitiveType.shiftPPrimitiveType(
				Parser.reduce19(symbol)));
	}
	@Override
	public State caseTEllipsis(TEllipsis token)
	{
		return token.apply(primitiveType.shiftPPrimitiveType(
				Parser.reduce19(symbol)));
	}
	@Override
	public State caseTRParen(TRParen token)
	{
		return token.apply(primitiveType.shiftPPrimitiveType(
				Parser.reduce19(symbol)));
	}
	/**
	 * Input such as 'int ;' or 'int =' fails here, and the message lists the five expected tokens.
	 */
	@Override
	public State defaultToken(Token token)
	{
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '.', identifier, '[', '...' or ')'");
	}
	@Override
	Lexer.TokenSet getValidLookahead()
	{
		return LOOKAHEAD;
	}
	/**
	 * Built once from two long words and shared by every instance; Lexer.TokenSet defines how they
	 * map to tokens.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(5476377146882523135L, 4503599627371524L);
	@Override
	public String toString()
	{
		StringBuilder b = new StringBuilder();
		b.append("102 :  TClazz TIdentifier TLBrace TInt \n");
		b.append("  [ PPrimitiveType = TInt * ]\n");
		b.append("  TDot =REDUCE=> [ PPrimitiveType = TInt * ]\n");
		b.append("  TIdentifier =REDUCE=> [ PPrimitiveType = TInt * ]\n");
		b.append("  TLBracket =REDUCE=> [ PPrimitiveType = TInt * ]\n");
		b.append("  TEllipsis =REDUCE=> [ PPrimitiveType = TInt * ]\n");
		b.append("  TRParen =REDUCE=> [ PPrimitiveType = TInt * ]\n");
		return b.toString();
	}
}
