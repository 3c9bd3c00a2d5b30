/*
 * Sits after type, name, '(' and ')' of an annotation element declaration preceded by modifiers,
 * and chooses between two continuations. A ';' shifts to State1204, which ends the form without a
 * default. 'default' shifts to State1134, which receives only this state as its predecessor. When
 * the default expression is reduced, shiftPDefaultValue runs as the goto on this state and moves
 * to State1205 with the full chain, including the modifiers.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TDefault;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

/**
 * Implements ReducePDefaultValue so it can serve as the base state for the default-value
 * reduction.
 */
class State1137
extends State
implements StateTRParen, ReducePDefaultValue
{
	final Parser.Data1<TRParen> symbol;
	final StateTLParen lParen;
	final StateTIdentifier identifier;
	final StatePType type;
	/**
	 * The modifiers state sits further down the stack than in the modifier-free variants; it is
	 * carried forward so the final reduction can include the modifiers.
	 */
	final StateLPModifier modifier;
	final ReducePAnnotationTypeElementDecl reduce;
	
	State1137(Parser.Data1<TRParen> symbol, StateTLParen lParen,
			StateTIdentifier identifier, StatePType type, StateLPModifier modifier,
			ReducePAnnotationTypeElementDecl reduce)
	{
		this.symbol = symbol;
		this.lParen = lParen;
		this.identifier = identifier;
		this.type = type;
		this.modifier = modifier;
		this.reduce = reduce;
	}
	
	public Parser.Data1<TRParen> getTRParen() { return this.symbol; }
	
	public State caseTDefault(TDefault token)
	{
		// Only this state is passed, not the chain. State1134 needs just the 'default' token and a
		// base to return to through shiftPDefaultValue.
		return (new State1134(new Parser.Data1<TDefault>(token), this));
	}
	
	public State caseTSemicolon(TSemicolon token)
	{
		return (new State1204(new Parser.Data1<TSemicolon>(token), this, this.lParen, this.identifier, this.type, this.modifier, this.reduce));
	}
	
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: 'default' or ';'");
    }
    
	/**
	 * Goto on PDefaultValue: the reduced expression arrives here and becomes the held symbol of
	 * State1205.
	 */
	public State shiftPDefaultValue(Parser.Data1<PExp> data1)
	{
		return (new State1205(data1, this, this.lParen, this.identifier, this.type, this.modifier, this.reduce));
	}
	
    Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }
    
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
            	0x000000000000800FL,
            	0x0000000000000001L);
    
    /**
     * Debug text listing the stack, both items with their dot positions, and both shift targets.
     */
    public String toString() {
    	return "" + 1137 + " : " +
			" TAt TInterface TIdentifier TLBrace PModifier+ PType TIdentifier TLParen TRParen \n" +
			
			"  [ PAnnotationTypeElementDecl = PModifier+ PType TIdentifier TLParen TRParen * TSemicolon ]\n" +
			"  [ PAnnotationTypeElementDecl = PModifier+ PType TIdentifier TLParen TRParen * PDefaultValue TSemicolon ]\n" +
			"  TDefault =SHIFT=> 1134 : " +
			" TAt TInterface TIdentifier TLBrace PType TIdentifier TLParen TRParen TDefault \n" +
			"  TSemicolon =SHIFT=> 1204 : " +
			" TAt TInterface TIdentifier TLBrace PModifier+ PType TIdentifier TLParen TRParen TSemicolon \n";
    }
}
