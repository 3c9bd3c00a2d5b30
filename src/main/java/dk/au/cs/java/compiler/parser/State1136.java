/*
 * Holds a parsed default value for an annotation element and accepts only ';'. The semicolon is
 * shifted to State1203, which receives this state and the same chain of predecessor states.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

class State1136
extends State
implements StatePDefaultValue
{
	/**
	 * The default-value expression, exposed to later states through getPDefaultValue.
	 */
	final Parser.Data1<PExp> symbol;
	final StateTRParen rParen;
	final StateTLParen lParen;
	final StateTIdentifier identifier;
	final StatePType type;
	final ReducePAnnotationTypeElementDecl reduce;
	
	State1136(Parser.Data1<PExp> symbol, StateTRParen rParen, StateTLParen lParen,
			StateTIdentifier identifier, StatePType type,
			ReducePAnnotationTypeElementDecl reduce)
	{
		this.symbol = symbol;
		this.rParen = rParen;
		this.lParen = lParen;
		this.identifier = identifier;
		this.type = type;
		this.reduce = reduce;
	}
	
	public Parser.Data1<PExp> getPDefaultValue() { return this.symbol; }
	
	public State caseTSemicolon(TSemicolon token)
	{
		// Shift: the semicolon is wrapped and placed on top of a new state linked to this one. The
		// parenthesis, identifier, type and reduce references are copied through so State1203 can
		// reduce without walking back.
		return (new State1203(new Parser.Data1<TSemicolon>(token), this, this.rParen, this.lParen, this.identifier, this.type, this.reduce));
	}
	
    public State defaultToken(Token token)
    {
        // Any token other than ';' ends parsing here with an error naming the token.
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ';'");
    }
    
    Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }
    
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
            	0x000000000000000FL,
            	0x0000000000000001L);
    
    public String toString() {
    	return "" + 1136 + " : " +
			" TAt TInterface TIdentifier TLBrace PType TIdentifier TLParen TRParen PDefaultValue \n" +
			
			"  [ PAnnotationTypeElementDecl = PType TIdentifier TLParen TRParen PDefaultValue * TSemicolon ]\n" +
			"  TSemicolon =SHIFT=> 1203 : " +
			" TAt TInterface TIdentifier TLBrace PType TIdentifier TLParen TRParen PDefaultValue TSemicolon \n";
    }
}
