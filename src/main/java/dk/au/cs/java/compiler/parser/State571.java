/*
 * Handles the point in a constructor declaration where the modifiers, the name and the formal
 * parameter list have been read and only '{' or 'throws' may follow. Each accepted token creates
 * the next state, linked back to this one. The throws clause or the body later returns here
 * through the shift methods. Those methods pass the name state, the modifiers and the reduction
 * target on, so the whole declaration can be reduced. Any other token stops parsing with an error
 * naming the two expected tokens.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABody;
import dk.au.cs.java.compiler.node.ALocalDecl;
import dk.au.cs.java.compiler.node.AReferenceType;
import dk.au.cs.java.compiler.node.TLBrace;
import dk.au.cs.java.compiler.node.TThrows;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State571
	extends State
	implements StatePFormalParameters,ReducePConstructorBody,ReducePThrowsException{

	final Parser.Data1<List<? extends ALocalDecl>> symbol;
	final StateTIdentifier nameState;
	final StateLPModifier modifiers;
    final ReducePConstructorDecl reduceDecl;

	State571(Parser.Data1<List<? extends ALocalDecl>>  symbol,StateTIdentifier nameState,StateLPModifier modifiers,ReducePConstructorDecl reduceDecl){
		this.symbol=symbol;
		this.nameState=nameState;
		this.modifiers=modifiers;
        this.reduceDecl=reduceDecl;
	}

	public Parser.Data1<List<? extends ALocalDecl>>  getPFormalParameters(){
		return symbol;
	}

	/**
	 * A '{' begins the constructor body; State553 receives only this state, and the parsed body
	 * comes back through shiftPConstructorBody.
	 */
	public State caseTLBrace(TLBrace token){
		return new State553(new Parser.Data1<TLBrace>(token),this);
	}

	public State caseTThrows(TThrows token){
		return new State552(new Parser.Data1<TThrows>(token),this);
	}

	public State defaultToken(Token token){
		throw new Parser.ErrorException(token,"Unexpected token "+token.getText()+" expecting: '{' or 'throws'");
	}

	/**
	 * A body with no throws clause is the last symbol of the shorter constructor rule, so State822
	 * gets the earlier stack states and reduceDecl.
	 */
	public State shiftPConstructorBody(Parser.Data1<ABody> node){
		return new State822(node,this,nameState,modifiers,reduceDecl);
	}

	public State shiftPThrowsException(Parser.Data1<List<? extends AReferenceType>>  node){
		return new State821(node,this,nameState,modifiers,reduceDecl);
	}

	Lexer.TokenSet getValidLookahead(){
		return LOOKAHEAD;
	}

	private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x100100000000000FL, 0x0000000000000000L);


	public String toString(){
		return "571 :  TClazz TIdentifier TLBrace PModifier+ TIdentifier PFormalParameters \n"+
		"  [ PConstructorDecl = PModifier+ TIdentifier PFormalParameters * PThrowsException PConstructorBody ]\n"+
		"  [ PConstructorDecl = PModifier+ TIdentifier PFormalParameters * PConstructorBody ]\n"+
		"  TLBrace =SHIFT=> 553 :  TClazz TIdentifier TLBrace TIdentifier PFormalParameters TLBrace \n"+
		"  TThrows =SHIFT=> 552 :  TClazz TIdentifier TLBrace TIdentifier PFormalParameters TThrows \n";
	}
}
