/*
 * A parser state for a constructor with type parameters, reached after its name, formal parameters
 * and throws list, where only an opening brace may follow. The brace is shifted into State553.
 * Once the constructor body has been reduced, shiftPConstructorBody passes it, together with every
 * stored predecessor state, to State990, which then has all the parts of the declaration.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABody;
import dk.au.cs.java.compiler.node.AReferenceType;
import dk.au.cs.java.compiler.node.TLBrace;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * Unlike the method state, a constructor here has no semicolon form, so only a brace is accepted.
 */
class State817 extends State implements StatePThrowsException, ReducePConstructorBody { 
    final Parser.Data1<List<? extends AReferenceType>> symbol;
	final StatePFormalParameters formalParameters;
	final StateTIdentifier identifier;
	final StatePTypeParameters typeParameters;
	final ReducePConstructorDecl constructorDecl;
	State817(Parser.Data1<List<? extends AReferenceType>> symbol,StatePFormalParameters formalParameters,StateTIdentifier identifier,StatePTypeParameters typeParameters,ReducePConstructorDecl constructorDecl) {
		this.symbol=symbol;
		this.formalParameters=formalParameters;
		this.identifier=identifier;
		this.typeParameters=typeParameters;
		this.constructorDecl=constructorDecl;
	}
	@Override
	public Parser.Data1<List<? extends AReferenceType>> getPThrowsException() {
		return symbol;
	}
	@Override
	public State caseTLBrace(final TLBrace token) { 
		return new State553(new Parser.Data1<>(token),this); }
	@Override
	public State defaultToken(final Token token) { throw new Parser.ErrorException(token,"Unexpected token "+token.getText()+" expecting: '{'"); }
	@Override
	public State shiftPConstructorBody(final Parser.Data1<ABody> node) { 
		// Forwards formal parameters, identifier, type parameters and the declaration state,
		// because the reduction needs all of them.
		return new State990(node,this,formalParameters,identifier,typeParameters,constructorDecl); }
	/**
	 * Fixed token set shared by all instances and returned by getValidLookahead.
	 */
	private static final Lexer.TokenSet LOOKAHEAD=new Lexer.TokenSet(1152921504606846991L,0L);
	@Override
	Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }
	@Override
	public String toString() { return "817 :  TClazz TIdentifier TLBrace PTypeParameters TIdentifier PFormalParameters PThrowsException \n  [ PConstructorDecl = PTypeParameters TIdentifier PFormalParameters PThrowsException * PConstructorBody ]\n  TLBrace =SHIFT=> 553 :  TClazz TIdentifier TLBrace TIdentifier PFormalParameters TLBrace \n"; }
}
