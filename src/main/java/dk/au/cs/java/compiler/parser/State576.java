/*
 * After modifiers, type parameters and a return type, the only valid input is the method name, as
 * in '<T> List<T> get(...)'. The identifier shifts to State828, passing this state, the type
 * parameter state, the modifiers and the method reduction target forward. The four rules listed by
 * toString differ only in optional trailing dimensions and an optional throws clause, which are
 * decided later.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PType;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.Token;

class State576
	extends State
	implements StatePType{

	/**
	 * The parsed return type, exposed through getPType to meet the StatePType interface.
	 */
	final Parser.Data1<PType>  symbol;
	final StatePTypeParameters typeParamsState;
	final StateLPModifier modifiers;
    final ReducePMethodDecl reduceDecl;

	State576(Parser.Data1<PType>  symbol,StatePTypeParameters typeParamsState,StateLPModifier modifiers,ReducePMethodDecl reduceDecl){
		this.symbol=symbol;
		this.typeParamsState=typeParamsState;
		this.modifiers=modifiers;
        this.reduceDecl=reduceDecl;
	}

	public Parser.Data1<PType>  getPType(){
		return symbol;
	}

	public State caseTIdentifier(TIdentifier token){
		return new State828(new Parser.Data1<TIdentifier>(token),this,typeParamsState,modifiers,reduceDecl);
	}

	/**
	 * Any token other than an identifier is rejected here, including a '(' that comes straight
	 * after the type.
	 */
	public State defaultToken(Token token){
		throw new Parser.ErrorException(token,"Unexpected token "+token.getText()+" expecting: identifier");
	}

	Lexer.TokenSet getValidLookahead(){
		return LOOKAHEAD;
	}

	private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x03FFFFFFFFFFFFFFL, 0x0010000000000000L);


	public String toString(){
		return "576 :  TClazz TIdentifier TLBrace PModifier+ PTypeParameters PType \n"+
		"  [ PMethodDecl = PModifier+ PTypeParameters PType * TIdentifier PFormalParameters PDim+ PThrowsException PMethodBody ]\n"+
		"  [ PMethodDecl = PModifier+ PTypeParameters PType * TIdentifier PFormalParameters PThrowsException PMethodBody ]\n"+
		"  [ PMethodDecl = PModifier+ PTypeParameters PType * TIdentifier PFormalParameters PMethodBody ]\n"+
		"  [ PMethodDecl = PModifier+ PTypeParameters PType * TIdentifier PFormalParameters PDim+ PMethodBody ]\n"+
		"  TIdentifier =SHIFT=> 828 :  TClazz TIdentifier TLBrace PModifier+ PTypeParameters PType TIdentifier \n";
	}
}
