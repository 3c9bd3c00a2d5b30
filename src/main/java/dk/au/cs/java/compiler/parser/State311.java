/*
 * Parser state after a field's variable name and any bracket dimensions, where the next token
 * decides whether an initializer follows. A '=' shifts to State562 to parse one. A ',' or ';'
 * instead reduces the name alone into a field declarator with reduce101 and replays the token on
 * the state returned by declaratorReduce.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.TAssign;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State311 extends State implements StatePVariableDeclaratorId
{
	final Parser.Data2<TIdentifier, List<? extends ABracketDim>> symbol;
	/**
	 * Receiver of the finished field declarator. It is also handed to State562, so the initialized
	 * form reduces to the same place.
	 */
	final ReducePFieldDeclarator declaratorReduce;

	State311(Parser.Data2<TIdentifier, List<? extends ABracketDim>> symbol, ReducePFieldDeclarator declaratorReduce)
	{
		this.symbol = symbol;
		this.declaratorReduce = declaratorReduce;
	}

	@Override
	public Parser.Data2<TIdentifier, List<? extends ABracketDim>> getPVariableDeclaratorId()
	{
		return this.symbol;
	}

	@Override
	public State caseTComma(TComma token)
	{
		// For a declaration such as int a, b; the comma after a lands here. The name a becomes a
		// declarator without an initializer, and the comma is reapplied to the next state.
		return token.apply(declaratorReduce.shiftPFieldDeclarator(Parser.reduce101(symbol)));
	}

	@Override
	public State caseTAssign(TAssign token)
	{
		return new State562(new Parser.Data1<TAssign>(token), this, declaratorReduce);
	}

	@Override
	public State caseTSemicolon(TSemicolon token)
	{
		return token.apply(declaratorReduce.shiftPFieldDeclarator(Parser.reduce101(symbol)));
	}

	@Override
	public State defaultToken(Token token)
	{
		throw new Parser.ErrorException(token, new StringBuilder()
			.append("Unexpected token ")
			.append(token.getText())
			.append(" expecting: ',', '=' or ';'")
			.toString());
	}

	@Override
	Lexer.TokenSet getValidLookahead()
	{
		return LOOKAHEAD;
	}

	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L, 11L);

	@Override
	public String toString()
	{
		return "311 : " + " TClazz TIdentifier TLBrace PType PVariableDeclaratorId \n" +
			"  [ PFieldDeclarator = PVariableDeclaratorId * TAssign PVariableInitializer ]\n" +
			"  [ PFieldDeclarator = PVariableDeclaratorId * ]\n" +
			"  TComma =REDUCE=> [ PFieldDeclarator = PVariableDeclaratorId * ]\n" +
			"  TAssign =SHIFT=> 562 : " + " TClazz TIdentifier TLBrace PType PVariableDeclaratorId TAssign \n" +
			"  TSemicolon =REDUCE=> [ PFieldDeclarator = PVariableDeclaratorId * ]\n";
	}
}
