/*
 * Parser state that holds an AAssignExp read as a PAssignment after an assert keyword in a class
 * body. On ',', ':', ')', '}', ';' or ']' it wraps the symbol with Parser.reduce561 and passes it
 * to the reducer's shiftPAssignmentExp. It then applies the unconsumed lookahead to the state that
 * call returns, so one token can drive several reductions in a row. Every other token ends parsing
 * with Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AAssignExp;
import dk.au.cs.java.compiler.node.TColon;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRBracket;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

// TClazz TIdentifier TLBrace TLBrace TAssert PAssignment

class State502 extends State implements StatePAssignment
{
    
    /**
     * The symbol is typed as AAssignExp, while the reducer expects a PAssignmentExp.
     * Parser.reduce561 bridges the two before each shift.
     */
    State502
    (Parser.Data1<AAssignExp> symbol,
     ReducePAssignmentExp reducer)
    {
        this.symbol = symbol;
        this.reducer = reducer;
    }
    
    public Parser.Data1<AAssignExp> getPAssignment()
    {
        return this.symbol;
    }
    
    public State caseTComma(TComma token)
    {
        // The ',' is handed on to the state returned by shiftPAssignmentExp instead of being
        // consumed, so this state never advances the input itself.
        return token.apply(this.reducer.shiftPAssignmentExp
                    (Parser.reduce561(this.symbol)));
    }
    
    public State caseTColon(TColon token)
    {
        return token.apply(this.reducer.shiftPAssignmentExp
                    (Parser.reduce561(this.symbol)));
    }
    
    public State caseTRParen(TRParen token)
    {
        return token.apply(this.reducer.shiftPAssignmentExp
                    (Parser.reduce561(this.symbol)));
    }
    
    public State caseTRBrace(TRBrace token)
    {
        // A '}' takes the same reduction path as all the other accepted lookaheads.
        return token.apply(this.reducer.shiftPAssignmentExp
                    (Parser.reduce561(this.symbol)));
    }
    
    public State caseTSemicolon(TSemicolon token)
    {
        return token.apply(this.reducer.shiftPAssignmentExp
                    (Parser.reduce561(this.symbol)));
    }
    
    public State caseTRBracket(TRBracket token)
    {
        return token.apply(this.reducer.shiftPAssignmentExp
                    (Parser.reduce561(this.symbol)));
    }
    
    public State defaultToken(Token token)
    {
        // The six tokens named here match the case methods above. Adding or removing a case leaves
        // this text out of step.
        throw new Parser.ErrorException
                (token, "Unexpected token " + token.getText() +
                        " expecting: ',', ':', ')', '}', ';' or ']'");
    }

    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }
    
    /**
     * A single instance is shared across all State502 objects and returned by getValidLookahead.
     */
    private static final Lexer.TokenSet LOOKAHEAD =
            new Lexer.TokenSet(0xa80000000000000fL, 0x203L);

    public String toString()
    {
        // A readable listing of this state's stack prefix, its item and the reduce action for each
        // token, for debugging only.
        return "502 : " + 
            " TClazz TIdentifier TLBrace TLBrace TAssert PAssignment \n" +
            
            "  [ PAssignmentExp = PAssignment * ]\n" +
            "  TComma =REDUCE=> [ PAssignmentExp = PAssignment * ]\n" +
            "  TColon =REDUCE=> [ PAssignmentExp = PAssignment * ]\n" +
            "  TRParen =REDUCE=> [ PAssignmentExp = PAssignment * ]\n" +
            "  TRBrace =REDUCE=> [ PAssignmentExp = PAssignment * ]\n" +
            "  TSemicolon =REDUCE=> [ PAssignmentExp = PAssignment * ]\n" +
            "  TRBracket =REDUCE=> [ PAssignmentExp = PAssignment * ]\n"
        ;
    }
    
    final Parser.Data1<AAssignExp> symbol;
    final ReducePAssignmentExp reducer;
}
