/*
 * Handles a field declaration after modifiers, a type and the first declarator, which carries its
 * name, any bracket dimensions and any initializer. A ';' finishes a field that has one
 * declarator. A ',' starts further declarators, which return here through the two shift methods.
 * The type state, the modifiers and the field reduction target are forwarded only to the states
 * that can complete the declaration.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.AFieldDecl;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State573
	extends State
	implements StatePFieldDeclarator,ReduceLPFieldDeclaratorAdditional,ReducePFieldDeclaratorAdditional{

	final Parser.Data3<TIdentifier,List<? extends ABracketDim>,PExp>  symbol;
	final StatePType typeState;
	final StateLPModifier modifiers;
    final ReducePFieldDecl reduceDecl;

	State573(Parser.Data3<TIdentifier,List<? extends ABracketDim>,PExp>  symbol,StatePType typeState,StateLPModifier modifiers,ReducePFieldDecl reduceDecl){
		this.symbol=symbol;
		this.typeState=typeState;
		this.modifiers=modifiers;
        this.reduceDecl=reduceDecl;
	}

	public Parser.Data3<TIdentifier,List<? extends ABracketDim>,PExp>  getPFieldDeclarator(){
		return symbol;
	}

	/**
	 * For 'int a, b;' the comma goes to State559, which links back only to this state; the
	 * declarator 'b' then comes back through shiftPFieldDeclaratorAdditional.
	 */
	public State caseTComma(TComma token){
		return new State559(new Parser.Data1<TComma>(token),this);
	}

	public State caseTSemicolon(TSemicolon token){
		return new State824(new Parser.Data1<TSemicolon>(token),this,typeState,modifiers,reduceDecl);
	}

	public State defaultToken(Token token){
		throw new Parser.ErrorException(token,"Unexpected token "+token.getText()+" expecting: ',' or ';'");
	}

	/**
	 * Once the extra declarators form a list, State825 takes the full context, because only ';'
	 * remains before the field declaration can be reduced.
	 */
	public State shiftLPFieldDeclaratorAdditional(Parser.Data1<List<? extends AFieldDecl>> node){
		return new State825<>(node,this,typeState,modifiers,reduceDecl);
	}

	public State shiftPFieldDeclaratorAdditional(Parser.Data1<AFieldDecl> node){
		return new State560(node,this);
	}

	Lexer.TokenSet getValidLookahead(){
		return LOOKAHEAD;
	}

	private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x000000000000000FL, 0x0000000000000003L);


	public String toString(){
		return "573 :  TClazz TIdentifier TLBrace PModifier+ PType PFieldDeclarator \n"+
		"  [ PFieldDecl = PModifier+ PType PFieldDeclarator * PFieldDeclaratorAdditional+ TSemicolon ]\n"+
		"  [ PFieldDecl = PModifier+ PType PFieldDeclarator * TSemicolon ]\n"+
		"  TComma =SHIFT=> 559 :  TClazz TIdentifier TLBrace PType PFieldDeclarator TComma \n"+
		"  TSemicolon =SHIFT=> 824 :  TClazz TIdentifier TLBrace PModifier+ PType PFieldDeclarator TSemicolon \n";
	}
}
