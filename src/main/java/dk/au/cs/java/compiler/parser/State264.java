/*
 * Parser state after the type that opens a local variable declaration, where only an identifier
 * may follow. The identifier is shifted into State523. A full field declarator shifted back here
 * goes to State524 along with the enclosing declaration state, and a bare declarator id goes to
 * State311.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.PType;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State264 extends State implements StatePType, ReducePFieldDeclarator, ReducePVariableDeclaratorId
{
	State264(Parser.Data1<PType> symbol, ReducePLocalDeclStm stack)
	{
		this.symbol = symbol;
		this.stack = stack;
	}
	
	final Parser.Data1<PType> symbol;
	/**
	 * The enclosing state that receives the finished local declaration statement.
	 */
	final ReducePLocalDeclStm stack;
	
	@Override
	public Parser.Data1<PType> getPType()
	{
		return symbol;
	}

	public State caseTIdentifier(TIdentifier token)
	{
		// 523 :  TClazz TIdentifier TLBrace TLBrace PType TIdentifier 
		return new State523(new Parser.Data1<>(token), this);
	}

	public State defaultToken(Token token)
	{
		// Only an identifier is accepted here; any other token ends parsing with this error.
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: " + "identifier");
	}

	@Override
	public State shiftPFieldDeclarator(Parser.Data3<TIdentifier, List<? extends ABracketDim>, PExp> node)
	{
		return new State524(node, this, stack);
	}

	@Override
	public State shiftPVariableDeclaratorId(Parser.Data2<TIdentifier, List<? extends ABracketDim>> node)
	{
		return new State311(node, this);
	}

	@Override
	Lexer.TokenSet getValidLookahead()
	{
		return LOOKAHEAD;
	}
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(288230376151711743L, 4503599627370496L);

	@Override
	public String toString()
	{
		return "264 :  TClazz TIdentifier TLBrace TLBrace PType \n  [ PLocalDeclStm = PType * PFieldDeclarator TSemicolon ]\n  [ PLocalDeclStm = PType * PFieldDeclarator PLocalDeclaratorAdditional+ TSemicolon ]\n  TIdentifier =SHIFT=> 523 :  TClazz TIdentifier TLBrace TLBrace PType TIdentifier \n";
	}
}
