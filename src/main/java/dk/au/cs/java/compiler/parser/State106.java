/*
 * Parser state after 'void' opens a class member, where a method name must follow. An identifier
 * shifts into State246, which receives this state and the saved methodDecl; any other token throws
 * Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TVoid;
import dk.au.cs.java.compiler.node.Token;

class State106 extends State implements StateTVoid
{

	final Parser.Data1<TVoid> symbol;
	/**
	 * Where the finished PMethodDecl is delivered; this state only passes it on to State246.
	 */
	final ReducePMethodDecl methodDecl;

	State106(Parser.Data1<TVoid> symbol, ReducePMethodDecl methodDecl)
	{
		this.symbol = symbol;
		this.methodDecl = methodDecl;
	}

	public Parser.Data1<TVoid> getTVoid()
	{
		return symbol;
	}

	@Override
	public State caseTIdentifier(TIdentifier token)
	{
		return new State246(new Parser.Data1<TIdentifier>(token), this, methodDecl);
	}

	@Override
	public State defaultToken(Token token)
	{
		throw new Parser.ErrorException(token,"Unexpected token " + token.getText() + " expecting: identifier");
	}
	
	Lexer.TokenSet getValidLookahead()
	{
		return LOOKAHEAD;
	}
	
	private static final Lexer.TokenSet LOOKAHEAD = 
		new Lexer.TokenSet(
			288230376151711743L,
			4503599627370496L);

	@Override
	public String toString()
	{
		// Both items share the prefix up to the name, so one shift serves methods with and without
		// a throws clause.
		return "106 :  TClazz TIdentifier TLBrace TVoid \n" +
		"  [ PMethodDecl = TVoid * TIdentifier PFormalParameters PMethodBody ]\n" +
		"  [ PMethodDecl = TVoid * TIdentifier PFormalParameters PThrowsException PMethodBody ]\n" +
		"  TIdentifier =SHIFT=> 246 :  TClazz TIdentifier TLBrace TVoid TIdentifier \n";
	}
}
