/*
 * An LR parser state inside an interface body, reached after modifiers, 'void', a name, formal
 * parameters and a throws clause have been read. Its single valid move is to shift ';' into
 * State1125. It passes along itself and the four earlier states so that the later reduction can
 * read every symbol. Anything else raises Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AReferenceType;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State1020
		extends State
		implements StatePThrowsException
{
	final Parser.Data1<List<? extends AReferenceType>> symbol;
	final StatePFormalParameters formalParameters;
	final StateTIdentifier identifier;
	final StateTVoid voidType;
	final StateLPModifier modifier;
	final ReducePAbstractMethodDecl reduceAbstractMethodDecl;
	State1020(Parser.Data1<List<? extends AReferenceType>> symbol, StatePFormalParameters formalParameters, StateTIdentifier identifier, StateTVoid voidType, StateLPModifier modifier, ReducePAbstractMethodDecl reduceAbstractMethodDecl)
	{
		this.symbol = symbol;
		this.formalParameters = formalParameters;
		this.identifier = identifier;
		this.voidType = voidType;
		this.modifier = modifier;
		this.reduceAbstractMethodDecl = reduceAbstractMethodDecl;
	}
	@Override
	public Parser.Data1<List<? extends AReferenceType>> getPThrowsException()
	{
		return symbol;
	}
	/**
	 * Shifts rather than reduces: the semicolon is wrapped in a new Parser.Data1, and this state
	 * is passed as the throws-clause predecessor, so State1125 reaches the exception list through
	 * getPThrowsException.
	 */
	@Override
	public State caseTSemicolon(TSemicolon token)
	{
		return new State1125(new Parser.Data1<TSemicolon>(token), this, formalParameters, identifier, voidType, modifier, reduceAbstractMethodDecl);
	}
	/**
	 * A method body or a missing semicolon, as in 'throws E {', fails here with ';' as the only
	 * expected token.
	 */
	@Override
	public State defaultToken(Token token)
	{
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ';'");
	}
	@Override
	Lexer.TokenSet getValidLookahead()
	{
		return LOOKAHEAD;
	}
	/**
	 * Built once from two long words and shared by every instance; Lexer.TokenSet decodes them.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L, 1L);
	@Override
	public String toString()
	{
		StringBuilder b = new StringBuilder();
		b.append("1020 :  TInterface TIdentifier TLBrace PModifier+ TVoid TIdentifier PFormalParameters PThrowsException \n");
		b.append("  [ PAbstractMethodDecl = PModifier+ TVoid TIdentifier PFormalParameters PThrowsException * TSemicolon ]\n");
		b.append("  TSemicolon =SHIFT=> 1125 :  TInterface TIdentifier TLBrace PModifier+ TVoid TIdentifier PFormalParameters PThrowsException TSemicolon \n");
		return b.toString();
	}
}
