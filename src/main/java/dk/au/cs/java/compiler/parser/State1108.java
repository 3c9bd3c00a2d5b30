/*
 * Holds the parser state for a method declaration whose parameter list is followed by array
 * dimensions and a throws clause, while it waits for the body. A '{' shifts into State107 and a
 * ';' into State711, each given this state to return to. Returned blocks go on to State714. A
 * finished body moves to State1190, which receives this state and every earlier state reference it
 * holds.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABlock;
import dk.au.cs.java.compiler.node.ABody;
import dk.au.cs.java.compiler.node.AReferenceType;
import dk.au.cs.java.compiler.node.TLBrace;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

// PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PDim+ PThrowsException * PMethodBody
class State1108 extends State implements StatePThrowsException, ReducePBlock, ReducePMethodBody
{
	/**
	 * Throws list, read back through getPThrowsException by the states that follow.
	 */
	final Parser.Data1<List<? extends AReferenceType>> throwsList;
	/**
	 * Earlier state for the array dimensions. It is not used here, only passed along to State1190.
	 */
	final StateLPDim dims;
	final StatePFormalParameters formalParameters;
	final StateTIdentifier identifier;
	final StatePType type;
	final StatePTypeParameters typeParameters;
	final ReducePMethodDecl methodDecl;
	
	/**
	 * Only stores the references, with nothing checked or copied.
	 */
	State1108(Parser.Data1<List<? extends AReferenceType>> throwsList, StateLPDim dims,
			StatePFormalParameters formalParameters, StateTIdentifier identifier,
			StatePType type, StatePTypeParameters typeParameters,
			ReducePMethodDecl methodDecl)
	{
		this.throwsList = throwsList;
		this.dims = dims;
		this.formalParameters = formalParameters;
		this.identifier = identifier;
		this.type = type;
		this.typeParameters = typeParameters;
		this.methodDecl = methodDecl;
	}

	@Override
	public Parser.Data1<List<? extends AReferenceType>> getPThrowsException() {
		return throwsList;
	}
	
	// A '{' starts a block body
	@Override
	public State caseTLBrace(TLBrace token)
	{
		return new State107(new Parser.Data1<>(token), this);
	}

	// A ';' stands for an empty method body
	@Override
	public State caseTSemicolon(TSemicolon token)
	{
		return new State711(new Parser.Data1<>(token), this);
	}

	/**
	 * Only '{' and ';' can follow a throws clause here.
	 */
	@Override
	public State defaultToken(Token token)
	{
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '{' or ';'");
	}

	/**
	 * A block reduced from the '{' path comes back here and moves to State714.
	 */
	@Override
	public State shiftPBlock(Parser.Data1<ABlock> node)
	{
		return new State714(node, this);
	}

	/**
	 * Passing this as the throws-clause state keeps every part of the declaration reachable from
	 * State1190.
	 */
	@Override
	public State shiftPMethodBody(Parser.Data1<ABody> node)
	{
		return new State1190(node, this, this.dims, this.formalParameters, this.identifier, this.type, this.typeParameters, this.methodDecl);
	}

	@Override
	Lexer.TokenSet getValidLookahead()
	{
		return LOOKAHEAD;
	}
	
	/**
	 * Precomputed lookahead set, shared by all instances.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(1152921504606846991L, 1L);

	/**
	 * Debug text listing the state number, stack symbols, item and its two SHIFT actions.
	 */
	@Override
	public String toString()
	{
		StringBuilder b = new StringBuilder();
		b.append("1108 : ");
		b.append(" TClazz TIdentifier TLBrace PTypeParameters PType TIdentifier PFormalParameters PDim+ PThrowsException \n");
		b.append("  [ PMethodDecl = PTypeParameters PType TIdentifier PFormalParameters PDim+ PThrowsException * PMethodBody ]\n");
		b.append("  TLBrace =SHIFT=> 107 :  TClazz TIdentifier TLBrace TLBrace \n");
		b.append("  TSemicolon =SHIFT=> 711 :  TClazz TIdentifier TLBrace TVoid TIdentifier PFormalParameters TSemicolon \n");
		return b.toString();
	}
}
