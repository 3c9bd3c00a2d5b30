/*
 * Handles a class member after modifiers, a type and an identifier, while the input may still
 * become either a method or a field. A '(' starts a method's parameter list and a '[' starts array
 * dimensions. A ',', '=' or ';' shows that the identifier is a plain variable name, so it is
 * reduced at once. Shifted states keep this state as their predecessor. The symbols they produce
 * return through the shift methods, which forward the type state, the modifiers and the method
 * reduction target.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.ALocalDecl;
import dk.au.cs.java.compiler.node.TAssign;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State572<P extends StatePType & ReducePVariableDeclaratorId>
	extends State
	implements StateTIdentifier,ReducePFormalParameters,ReducePDim,ReduceLPDim{

	final Parser.Data1<TIdentifier>  symbol;
	final P typeState;
	final StateLPModifier modifiers;
    final ReducePMethodDecl reduceDecl;

	State572(Parser.Data1<TIdentifier>  symbol,P typeState,StateLPModifier modifiers,ReducePMethodDecl reduceDecl){
		this.symbol=symbol;
		this.typeState=typeState;
		this.modifiers=modifiers;
        this.reduceDecl=reduceDecl;
	}

	public Parser.Data1<TIdentifier>  getTIdentifier(){
		return symbol;
	}

	/**
	 * Reduces the identifier alone to a variable declarator id with reduce104 and gives it to the
	 * type state. The same comma is then fed to the state that comes back, since a reduce consumes
	 * no token; for 'int a, b;' this is the step at ','.
	 */
	public State caseTComma(TComma token){
		return token.apply(typeState.shiftPVariableDeclaratorId(Parser.reduce104(symbol)));
	}

	public State caseTLParen(TLParen token){
		return new State307(new Parser.Data1<TLParen>(token),this);
	}

	public State caseTLBracket(TLBracket token){
		return new State312(new Parser.Data1<TLBracket>(token),this);
	}

	/**
	 * Uses the same reduction as for ','. In 'int a = 1;' the '=' arrives here and is then handled
	 * by the state that follows the declarator id.
	 */
	public State caseTAssign(TAssign token){
		return token.apply(typeState.shiftPVariableDeclaratorId(Parser.reduce104(symbol)));
	}

	public State caseTSemicolon(TSemicolon token){
		return token.apply(typeState.shiftPVariableDeclaratorId(Parser.reduce104(symbol)));
	}

	public State defaultToken(Token token){
		throw new Parser.ErrorException(token,"Unexpected token "+token.getText()+" expecting: ',', '(', '[', '=' or ';'");
	}

	public State shiftPFormalParameters(Parser.Data1<List<? extends ALocalDecl>>  node){
		return new State823(node,this,typeState,modifiers,reduceDecl);
	}

	public State shiftPDim(Parser.Data1<ABracketDim> node){
		return new State313(node,this);
	}

	/**
	 * The bound on P already includes ReducePVariableDeclaratorId, so this cast always succeeds.
	 * State557 then holds the dimension list of a declarator such as 'a[]'.
	 */
	public State shiftLPDim(Parser.Data1<List<? extends ABracketDim>>  node){
		return new State557<>(node,this,(ReducePVariableDeclaratorId)typeState);
	}

	Lexer.TokenSet getValidLookahead(){
		return LOOKAHEAD;
	}

	private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x440000000000000FL, 0x000000000000000BL);


	public String toString(){
		return "572 :  TClazz TIdentifier TLBrace PModifier+ PType TIdentifier \n"+
		"  [ PMethodDecl = PModifier+ PType TIdentifier * PFormalParameters PDim+ PMethodBody ]\n"+
		"  [ PMethodDecl = PModifier+ PType TIdentifier * PFormalParameters PDim+ PThrowsException PMethodBody ]\n"+
		"  [ PVariableDeclaratorId = TIdentifier * PDim+ ]\n"+
		"  [ PVariableDeclaratorId = TIdentifier * ]\n"+
		"  [ PMethodDecl = PModifier+ PType TIdentifier * PFormalParameters PMethodBody ]\n"+
		"  [ PMethodDecl = PModifier+ PType TIdentifier * PFormalParameters PThrowsException PMethodBody ]\n"+
		"  TComma =REDUCE=> [ PVariableDeclaratorId = TIdentifier * ]\n"+
		"  TLParen =SHIFT=> 307 :  TClazz TIdentifier TLBrace TIdentifier TLParen \n"+
		"  TLBracket =SHIFT=> 312 :  TClazz TIdentifier TLBrace PPrimitiveType TLBracket \n"+
		"  TAssign =REDUCE=> [ PVariableDeclaratorId = TIdentifier * ]\n"+
		"  TSemicolon =REDUCE=> [ PVariableDeclaratorId = TIdentifier * ]\n";
	}
}
