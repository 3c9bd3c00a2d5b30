/*
 * Parser state for a parenthesized ifdef condition once its closing parenthesis is read, that is
 * '( IfdefExpression )'. Every accepted lookahead triggers the same reduction. reduce346 combines
 * the stored left parenthesis, inner expression and right parenthesis into a simple ifdef
 * expression, and reduce_ shifts that result into the next state. The lookahead is then applied to
 * that state rather than consumed here, and any other token raises Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TAnd;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TOr;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.Token;

class State1086 extends State implements StateTRParen
{
    State1086(
        Parser.Data1<TRParen> symbol_, 
        StatePIfdefExpression ifdefExpression, 
        StateTLParen lParen, 
        ReducePSimpleIfdefExpression reduce
    )
    {
        symbol = symbol_;
        ifdefExpression_ = ifdefExpression;
        lParen_ = lParen;
        reduce_ = reduce;
    }
    
    @Override
    public Parser.Data1<TRParen> getTRParen()
    {
        return symbol;
    }
    
    /**
     * The right parenthesis this state shifted; the matching left parenthesis and inner expression
     * are read from the two earlier states it holds.
     */
    final Parser.Data1<TRParen> symbol;
    final StatePIfdefExpression ifdefExpression_;
    final StateTLParen lParen_;
    final ReducePSimpleIfdefExpression reduce_;

    @Override
    public State caseTAndAnd(final TAndAnd token)
    {
        // Reduce, then re-dispatch: in '(a) && b' the '&&' first folds '(a)' into one simple
        // expression, and is then handled by the state that receives it. The other four case
        // methods repeat exactly this sequence.
        return token.apply(reduce_.shiftPSimpleIfdefExpression(Parser.reduce346(lParen_.getTLParen(), ifdefExpression_.getPIfdefExpression(), symbol)));
    }
    
    @Override
    public State caseTAnd(final TAnd token)
    {
        return token.apply(reduce_.shiftPSimpleIfdefExpression(Parser.reduce346(lParen_.getTLParen(), ifdefExpression_.getPIfdefExpression(), symbol)));
    }
    
    @Override
    public State caseTRParen(final TRParen token)
    {
        return token.apply(reduce_.shiftPSimpleIfdefExpression(Parser.reduce346(lParen_.getTLParen(), ifdefExpression_.getPIfdefExpression(), symbol)));
    }
    
    @Override
    public State caseTOr(final TOr token)
    {
        return token.apply(reduce_.shiftPSimpleIfdefExpression(Parser.reduce346(lParen_.getTLParen(), ifdefExpression_.getPIfdefExpression(), symbol)));
    }
    
    @Override
    public State caseTOrOr(final TOrOr token)
    {
        return token.apply(reduce_.shiftPSimpleIfdefExpression(Parser.reduce346(lParen_.getTLParen(), ifdefExpression_.getPIfdefExpression(), symbol)));
    }
    
    @Override
    public State defaultToken(final Token token)
    {
        // The message names exactly the five tokens that have case methods above, so it matches
        // the set this state accepts.
        throw new Parser.ErrorException(
            token
            , "Unexpected token " + token.getText() + " expecting: " +
        "'&&', '&', ')', '|' or '||'"
        );
    }

    @Override Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Token set returned by getValidLookahead, held once for all instances of this state.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(576460752303423503L, 50528256L);

    @Override public String toString() {return "1086 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen TLParen PIfdefExpression TRParen \n  [ PSimpleIfdefExpression = TLParen PIfdefExpression TRParen * ]\n  TAndAnd =REDUCE=> [ PSimpleIfdefExpression = TLParen PIfdefExpression TRParen * ]\n  TAnd =REDUCE=> [ PSimpleIfdefExpression = TLParen PIfdefExpression TRParen * ]\n  TRParen =REDUCE=> [ PSimpleIfdefExpression = TLParen PIfdefExpression TRParen * ]\n  TOr =REDUCE=> [ PSimpleIfdefExpression = TLParen PIfdefExpression TRParen * ]\n  TOrOr =REDUCE=> [ PSimpleIfdefExpression = TLParen PIfdefExpression TRParen * ]\n";}
}
