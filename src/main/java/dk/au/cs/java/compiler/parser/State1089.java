/*
 * Parser state for an ifdef condition of the form 'left || right' once the right operand, an
 * and-level expression, is complete. '&&' and '&' are shifted to State961 and State962, so they
 * bind to the right operand first. ')', '|' and '||' instead reduce via reduce340, combining the
 * earlier expression, the '||' token and this operand, and then the same token is applied to the
 * state reduce_ returns. The OrOrState type must both hold the '||' token and accept a reduced
 * and-expression, since it is passed on to the and-operator states.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PIfdefExp;
import dk.au.cs.java.compiler.node.TAnd;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TOr;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.Token;

class State1089<OrOrState extends StateTOrOr & ReducePAndIfdefExpression> extends State implements StatePAndIfdefExpression
{
    State1089(
        Parser.Data1<PIfdefExp> symbol_, 
        OrOrState or, 
        StatePIfdefExpression ifdefExpression, 
        ReducePIfdefExpression reduce
    )
    {
        symbol = symbol_;
        or_ = or;
        ifdefExpression_ = ifdefExpression;
        reduce_ = reduce;
    }
    
    @Override
    public Parser.Data1<PIfdefExp> getPAndIfdefExpression()
    {
        return symbol;
    }
    
    final Parser.Data1<PIfdefExp> symbol;
    /**
     * The state that shifted '||'; getTOrOr supplies the operator token for the reduction.
     */
    final OrOrState or_;
    final StatePIfdefExpression ifdefExpression_;
    final ReducePIfdefExpression reduce_;

    @Override
    public State caseTAndAnd(final TAndAnd token)
    {
        // Shifting here gives '&&' higher precedence: in 'a || b && c', 'b && c' is grouped before
        // the '||' is reduced.
        return new State961(new Parser.Data1<>(token), this, or_);
    }
    
    @Override
    public State caseTAnd(final TAnd token)
    {
        return new State962(new Parser.Data1<>(token), this, or_);
    }
    
    @Override
    public State caseTRParen(final TRParen token)
    {
        // In 'a || b || c', the second '||' reduces 'a || b' first and then continues from the
        // resulting state, so the operator groups to the left.
        return token.apply(reduce_.shiftPIfdefExpression(Parser.reduce340(ifdefExpression_.getPIfdefExpression(), or_.getTOrOr(), symbol)));
    }
    
    @Override
    public State caseTOr(final TOr token)
    {
        return token.apply(reduce_.shiftPIfdefExpression(Parser.reduce340(ifdefExpression_.getPIfdefExpression(), or_.getTOrOr(), symbol)));
    }
    
    @Override
    public State caseTOrOr(final TOrOr token)
    {
        return token.apply(reduce_.shiftPIfdefExpression(Parser.reduce340(ifdefExpression_.getPIfdefExpression(), or_.getTOrOr(), symbol)));
    }
    
    @Override
    public State defaultToken(final Token token)
    {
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
     * Tokens accepted in this state, reported through getValidLookahead.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(576460752303423503L, 50528256L);

    @Override public String toString() {return "1089 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen PIfdefExpression TOrOr PAndIfdefExpression \n  [ PIfdefExpression = PIfdefExpression TOrOr PAndIfdefExpression * ]\n  [ PAndIfdefExpression = PAndIfdefExpression * TAndAnd PSimpleIfdefExpression ]\n  [ PAndIfdefExpression = PAndIfdefExpression * TAnd PSimpleIfdefExpression ]\n  TAndAnd =SHIFT=> 961 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen PAndIfdefExpression TAndAnd \n  TAnd =SHIFT=> 962 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen PAndIfdefExpression TAnd \n  TRParen =REDUCE=> [ PIfdefExpression = PIfdefExpression TOrOr PAndIfdefExpression * ]\n  TOr =REDUCE=> [ PIfdefExpression = PIfdefExpression TOrOr PAndIfdefExpression * ]\n  TOrOr =REDUCE=> [ PIfdefExpression = PIfdefExpression TOrOr PAndIfdefExpression * ]\n";}
}
