/*
 * Parser state for a class body where an assert keyword has been followed by a PAssignmentExp, as
 * the stack comment below records. Each of the six accepted lookaheads takes the same step. The
 * held symbol goes through Parser.reduce578, the result goes to the reducer's shiftPExp to obtain
 * the next state, and the same token is then applied to that state. The lookahead is therefore not
 * consumed here. Any other token raises Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TColon;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRBracket;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

// TClazz TIdentifier TLBrace TLBrace TAssert PAssignmentExp

class State501 extends State implements StatePAssignmentExp
{
    
    /**
     * Stores the parsed symbol and the earlier state that receives the reduced value. Both fields
     * are final, and every case method below reads them.
     */
    State501
    (Parser.Data1<PExp> symbol,
     ReducePExp reducer)
    {
        this.symbol = symbol;
        this.reducer = reducer;
    }
    
    public Parser.Data1<PExp> getPAssignmentExp()
    {
        return this.symbol;
    }
    
    public State caseTComma(TComma token)
    {
        // The token is passed on to the state that shiftPExp returns rather than consumed here, so
        // that state decides what it does with the same ','.
        return token.apply(this.reducer.shiftPExp
                    (Parser.reduce578(this.symbol)));
    }
    
    public State caseTColon(TColon token)
    {
        // The token kind does not affect the result: ':' produces exactly the same reduction as
        // the other five accepted tokens.
        return token.apply(this.reducer.shiftPExp
                    (Parser.reduce578(this.symbol)));
    }
    
    public State caseTRParen(TRParen token)
    {
        return token.apply(this.reducer.shiftPExp
                    (Parser.reduce578(this.symbol)));
    }
    
    public State caseTRBrace(TRBrace token)
    {
        return token.apply(this.reducer.shiftPExp
                    (Parser.reduce578(this.symbol)));
    }
    
    public State caseTSemicolon(TSemicolon token)
    {
        return token.apply(this.reducer.shiftPExp
                    (Parser.reduce578(this.symbol)));
    }
    
    public State caseTRBracket(TRBracket token)
    {
        return token.apply(this.reducer.shiftPExp
                    (Parser.reduce578(this.symbol)));
    }
    
    public State defaultToken(Token token)
    {
        // The message names exactly the six tokens that have case methods above.
        throw new Parser.ErrorException
                (token, "Unexpected token " + token.getText() +
                        " expecting: ',', ':', ')', '}', ';' or ']'");
    }

    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }
    
    /**
     * Built once and shared by every State501 object through getValidLookahead.
     */
    private static final Lexer.TokenSet LOOKAHEAD =
            new Lexer.TokenSet(0xa80000000000000fL, 0x203L);

    public String toString()
    {
        // Debug text listing the state number, the stack prefix, the item and the action for each
        // token. It does not influence parsing.
        return "501 : " + 
            " TClazz TIdentifier TLBrace TLBrace TAssert PAssignmentExp \n" +
            
            "  [ PExp = PAssignmentExp * ]\n" +
            "  TComma =REDUCE=> [ PExp = PAssignmentExp * ]\n" +
            "  TColon =REDUCE=> [ PExp = PAssignmentExp * ]\n" +
            "  TRParen =REDUCE=> [ PExp = PAssignmentExp * ]\n" +
            "  TRBrace =REDUCE=> [ PExp = PAssignmentExp * ]\n" +
            "  TSemicolon =REDUCE=> [ PExp = PAssignmentExp * ]\n" +
            "  TRBracket =REDUCE=> [ PExp = PAssignmentExp * ]\n"
        ;
    }
    
    final Parser.Data1<PExp> symbol;
    final ReducePExp reducer;
}
