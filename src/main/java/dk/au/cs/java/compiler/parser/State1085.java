/*
 * Parser state reached after 'catch ( FormalParameter' inside a try statement, whose only move is
 * to shift the closing parenthesis. The state keeps the parameter it recognized plus references to
 * the earlier states on the stack. That lets the later catch-clause reduction read the catch
 * token, left parenthesis and parameter back out of this chain.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ALocalDecl;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.Token;

class State1085 extends State implements StatePFormalParameter
{
    State1085(
        Parser.Data1<ALocalDecl> symbol_, 
        StateTLParen lParen, 
        StateTCatch tCatch, 
        ReducePCatchClause reduce
    )
    {
        symbol = symbol_;
        lParen_ = lParen;
        catch_ = tCatch;
        reduce_ = reduce;
    }
    
    @Override
    public Parser.Data1<ALocalDecl> getPFormalParameter()
    {
        return symbol;
    }
    
    final Parser.Data1<ALocalDecl> symbol;
    final StateTLParen lParen_;
    final StateTCatch catch_;
    final ReducePCatchClause reduce_;

    @Override
    public State caseTRParen(final TRParen token)
    {
        // Shifting ')' passes this state and the earlier states on unchanged, so State1180 can
        // keep building the catch clause.
        return new State1180(new Parser.Data1<>(token), this, lParen_, catch_, reduce_);
    }
    
    @Override
    public State defaultToken(final Token token)
    {
        throw new Parser.ErrorException(
            token
            , "Unexpected token " + token.getText() + " expecting: " +
        "')'"
        );
    }

    @Override Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Token set that getValidLookahead reports for this state, built once and shared by all
     * instances.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(576460752303423503L, 0L);

    @Override public String toString() {return "1085 :  TClazz TIdentifier TLBrace TLBrace TTry PBlock TCatch TLParen PFormalParameter \n  [ PCatchClause = TCatch TLParen PFormalParameter * TRParen PBlock ]\n  TRParen =SHIFT=> 1180 :  TClazz TIdentifier TLBrace TLBrace TTry PBlock TCatch TLParen PFormalParameter TRParen \n";}
}
