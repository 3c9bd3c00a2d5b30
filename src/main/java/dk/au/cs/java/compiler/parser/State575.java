/*
 * Decides what an identifier means after modifiers and type parameters: it is either a constructor
 * name or the start of a generic method's return type. Only '(' keeps it as a constructor name,
 * shifting to State307 for the parameter list, which returns through shiftPFormalParameters. A
 * '.', another identifier, '<' or '[' instead reduces it to a simple name through reduce41. That
 * name goes to the type parameter state, and the same token is then applied to the state it
 * returns.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ALocalDecl;
import dk.au.cs.java.compiler.node.TDot;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.TLt;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State575<P extends StatePTypeParameters & ReducePSimpleName>
	extends State
	implements StateTIdentifier,ReducePFormalParameters{

	final Parser.Data1<TIdentifier>  symbol;
	final P typeParamsState;
	final StateLPModifier modifiers;
    final ReducePConstructorDecl reduceDecl;

	State575(Parser.Data1<TIdentifier>  symbol,P typeParamsState,StateLPModifier modifiers,ReducePConstructorDecl reduceDecl){
		this.symbol=symbol;
		this.typeParamsState=typeParamsState;
		this.modifiers=modifiers;
        this.reduceDecl=reduceDecl;
	}

	public Parser.Data1<TIdentifier>  getTIdentifier(){
		return symbol;
	}

	/**
	 * In '<T> java.util.List<T> m()' the '.' after 'java' takes this path, so the name grows into
	 * a qualified type.
	 */
	public State caseTDot(TDot token){
		return token.apply(typeParamsState.shiftPSimpleName(Parser.reduce41(symbol)));
	}

	/**
	 * In '<T> Foo bar()' the second identifier shows that 'Foo' was a type, not a constructor
	 * name.
	 */
	public State caseTIdentifier(TIdentifier token){
		return token.apply(typeParamsState.shiftPSimpleName(Parser.reduce41(symbol)));
	}

	public State caseTLt(TLt token){
		return token.apply(typeParamsState.shiftPSimpleName(Parser.reduce41(symbol)));
	}

	public State caseTLParen(TLParen token){
		return new State307(new Parser.Data1<TLParen>(token),this);
	}

	public State caseTLBracket(TLBracket token){
		return token.apply(typeParamsState.shiftPSimpleName(Parser.reduce41(symbol)));
	}

	public State defaultToken(Token token){
		throw new Parser.ErrorException(token,"Unexpected token "+token.getText()+" expecting: '.', identifier, '<', '(' or '['");
	}

	/**
	 * State827 takes the type parameter state, the modifiers and the constructor reduction target,
	 * because the constructor rules go on with an optional throws clause and then a body.
	 */
	public State shiftPFormalParameters(Parser.Data1<List<? extends ALocalDecl>>  node){
		return new State827(node,this,typeParamsState,modifiers,reduceDecl);
	}

	Lexer.TokenSet getValidLookahead(){
		return LOOKAHEAD;
	}

	private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x47FFFFFFFFFFFFFFL, 0x0010000000000014L);


	public String toString(){
		return "575 :  TClazz TIdentifier TLBrace PModifier+ PTypeParameters TIdentifier \n"+
		"  [ PConstructorDecl = PModifier+ PTypeParameters TIdentifier * PFormalParameters PThrowsException PConstructorBody ]\n"+
		"  [ PSimpleName = TIdentifier * ]\n"+
		"  [ PConstructorDecl = PModifier+ PTypeParameters TIdentifier * PFormalParameters PConstructorBody ]\n"+
		"  TDot =REDUCE=> [ PSimpleName = TIdentifier * ]\n"+
		"  TIdentifier =REDUCE=> [ PSimpleName = TIdentifier * ]\n"+
		"  TLt =REDUCE=> [ PSimpleName = TIdentifier * ]\n"+
		"  TLParen =SHIFT=> 307 :  TClazz TIdentifier TLBrace TIdentifier TLParen \n"+
		"  TLBracket =REDUCE=> [ PSimpleName = TIdentifier * ]\n";
	}
}
