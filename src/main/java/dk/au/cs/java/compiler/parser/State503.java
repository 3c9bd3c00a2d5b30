/*
 * Parser state reached once an assert keyword and its condition PExp have been read. Unlike the
 * two reducing states, it consumes its lookahead. A ':' creates State738 and a ';' creates
 * State737, each given the token, this state, the assert state and the reducer. Anything else
 * throws Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TColon;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

// TClazz TIdentifier TLBrace TLBrace TAssert PExp

class State503<R extends ReducePAssertStatementShort & 
                         ReducePAssertStatementLong> extends State 
                                   implements StatePExp
{
    
    State503
    (Parser.Data1<PExp> symbol,
     StateTAssert assertState,
     R reducer)
    {
        this.symbol = symbol;
        this.assertState = assertState;
        this.reducer = reducer;
    }
    
    public Parser.Data1<PExp> getPExp()
    {
        return this.symbol;
    }
    
    public State caseTColon(TColon token)
    {
        // A ':' begins the long form, in which a message PExp is expected next. This state is
        // passed along so that State738 can reach the condition through getPExp.
        return new State738
                (new Parser.Data1<TColon>(token),
                 this,
                 this.assertState,
                 this.reducer);
    }
    
    public State caseTSemicolon(TSemicolon token)
    {
        // A ';' ends the short form, and the token is wrapped rather than re-applied.
        return new State737
                (new Parser.Data1<TSemicolon>(token),
                 this,
                 this.assertState,
                 this.reducer);
    }
    
    public State defaultToken(Token token)
    {
        // Only ':' and ';' have case methods, matching the message.
        throw new Parser.ErrorException
                (token, "Unexpected token " + token.getText() +
                        " expecting: ':' or ';'");
    }

    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }
    
    /**
     * Shared by all State503 objects and returned by getValidLookahead.
     */
    private static final Lexer.TokenSet LOOKAHEAD =
            new Lexer.TokenSet(0x000000000000000fL, 0x201L);

    public String toString()
    {
        return "503 : " + 
            " TClazz TIdentifier TLBrace TLBrace TAssert PExp \n" +
            
            "  [ PAssertStatementShort = TAssert PExp * TSemicolon ]\n" +
            "  [ PAssertStatementLong = TAssert PExp * TColon PExp TSemicolon ]\n" +
            "  TColon =SHIFT=> 738 :  TClazz TIdentifier TLBrace TLBrace TAssert PExp TColon \n" +
            "  TSemicolon =SHIFT=> 737 :  TClazz TIdentifier TLBrace TLBrace TAssert PExp TSemicolon \n"
        ;
    }
    
    final Parser.Data1<PExp> symbol;
    final StateTAssert assertState;
    final R reducer;
}
