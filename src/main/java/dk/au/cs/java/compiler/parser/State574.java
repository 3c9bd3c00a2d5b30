/*
 * Accepts only the method name after modifiers, type parameters and 'void', as in '<T> void
 * m(...)'. The identifier shifts to State826, which receives the type parameter state, the
 * modifiers and the method reduction target so the later parts of the declaration can be reduced
 * together. Any other token raises a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TVoid;
import dk.au.cs.java.compiler.node.Token;

class State574
	extends State
	implements StateTVoid{

	final Parser.Data1<TVoid>  symbol;
	final StatePTypeParameters typeParamsState;
	final StateLPModifier modifiers;
    final ReducePMethodDecl reduceDecl;

	State574(Parser.Data1<TVoid>  symbol,StatePTypeParameters typeParamsState,StateLPModifier modifiers,ReducePMethodDecl reduceDecl){
		this.symbol=symbol;
		this.typeParamsState=typeParamsState;
		this.modifiers=modifiers;
        this.reduceDecl=reduceDecl;
	}

	public Parser.Data1<TVoid>  getTVoid(){
		return symbol;
	}

	/**
	 * This state is passed on as the predecessor, so the stored 'void' token stays reachable
	 * through getTVoid.
	 */
	public State caseTIdentifier(TIdentifier token){
		return new State826(new Parser.Data1<TIdentifier>(token),this,typeParamsState,modifiers,reduceDecl);
	}

	public State defaultToken(Token token){
		throw new Parser.ErrorException(token,"Unexpected token "+token.getText()+" expecting: identifier");
	}

	Lexer.TokenSet getValidLookahead(){
		return LOOKAHEAD;
	}

	/**
	 * Built once for the class and shared by every instance.
	 */
	private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x03FFFFFFFFFFFFFFL, 0x0010000000000000L);


	public String toString(){
		return "574 :  TClazz TIdentifier TLBrace PModifier+ PTypeParameters TVoid \n"+
		"  [ PMethodDecl = PModifier+ PTypeParameters TVoid * TIdentifier PFormalParameters PThrowsException PMethodBody ]\n"+
		"  [ PMethodDecl = PModifier+ PTypeParameters TVoid * TIdentifier PFormalParameters PMethodBody ]\n"+
		"  TIdentifier =SHIFT=> 826 :  TClazz TIdentifier TLBrace PModifier+ PTypeParameters TVoid TIdentifier \n";
	}
}
