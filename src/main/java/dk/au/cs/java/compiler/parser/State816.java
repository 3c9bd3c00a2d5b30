/*
 * A parser state for a method declaration with type parameters and a void result, reached once the
 * name and formal parameters have been read and waiting for a body, a throws clause or a
 * semicolon. Each of these tokens is shifted into a new state linked back to this one. When a
 * block, throws list or method body is later reduced, the matching shift method moves on, and the
 * last two forward the identifier, void, type-parameter and method-declaration states that build
 * the final declaration.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABlock;
import dk.au.cs.java.compiler.node.ABody;
import dk.au.cs.java.compiler.node.ALocalDecl;
import dk.au.cs.java.compiler.node.AReferenceType;
import dk.au.cs.java.compiler.node.TLBrace;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TThrows;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State816 extends State implements StatePFormalParameters, ReducePBlock, ReducePThrowsException, ReducePMethodBody { 
    /**
     * The parsed formal parameters, exposed through getPFormalParameters to the states pushed on
     * top.
     */
    final Parser.Data1<List<? extends ALocalDecl>> symbol;
	final StateTIdentifier identifier;
	final StateTVoid voidType;
	final StatePTypeParameters typeParameters;
	final ReducePMethodDecl methodDecl;
	State816(Parser.Data1<List<? extends ALocalDecl>> symbol,StateTIdentifier identifier,StateTVoid voidType,StatePTypeParameters typeParameters,ReducePMethodDecl methodDecl) {
		this.symbol=symbol;
		this.identifier=identifier;
		this.voidType=voidType;
		this.typeParameters=typeParameters;
		this.methodDecl=methodDecl;
	}
	@Override
	public Parser.Data1<List<? extends ALocalDecl>> getPFormalParameters() {
		return symbol;
	}
	@Override
	public State caseTLBrace(final TLBrace token) { 
		return new State107(new Parser.Data1<>(token),this); }
	@Override
	public State caseTThrows(final TThrows token) { 
		return new State552(new Parser.Data1<>(token),this); }
	@Override
	public State caseTSemicolon(final TSemicolon token) { 
		return new State711(new Parser.Data1<>(token),this); }
	/**
	 * Any other token ends the parse with an error naming the token and the three accepted ones.
	 */
	@Override
	public State defaultToken(final Token token) { throw new Parser.ErrorException(token,"Unexpected token "+token.getText()+" expecting: '{', 'throws' or ';'"); }
	/**
	 * A reduced block gets only this state as its predecessor, since State714 just needs to turn
	 * it into a method body.
	 */
	@Override
	public State shiftPBlock(final Parser.Data1<ABlock> node) { 
		return new State714(node,this); }
	/**
	 * After the throws list, the state chain is passed on so that State988 can still reach every
	 * piece of the declaration.
	 */
	@Override
	public State shiftPThrowsException(final Parser.Data1<List<? extends AReferenceType>> node) { 
		return new State988(node,this,identifier,voidType,typeParameters,methodDecl); }
	/**
	 * Once the body is reduced without a throws clause, State989 holds every piece needed for the
	 * method declaration.
	 */
	@Override
	public State shiftPMethodBody(final Parser.Data1<ABody> node) { 
		return new State989(node,this,identifier,voidType,typeParameters,methodDecl); }
	private static final Lexer.TokenSet LOOKAHEAD=new Lexer.TokenSet(1153202979583557647L,1L);
	@Override
	Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }
	@Override
	public String toString() { return "816 :  TClazz TIdentifier TLBrace PTypeParameters TVoid TIdentifier PFormalParameters \n  [ PMethodDecl = PTypeParameters TVoid TIdentifier PFormalParameters * PMethodBody ]\n  [ PMethodDecl = PTypeParameters TVoid TIdentifier PFormalParameters * PThrowsException PMethodBody ]\n  TLBrace =SHIFT=> 107 :  TClazz TIdentifier TLBrace TLBrace \n  TThrows =SHIFT=> 552 :  TClazz TIdentifier TLBrace TIdentifier PFormalParameters TThrows \n  TSemicolon =SHIFT=> 711 :  TClazz TIdentifier TLBrace TVoid TIdentifier PFormalParameters TSemicolon \n"; }
}
