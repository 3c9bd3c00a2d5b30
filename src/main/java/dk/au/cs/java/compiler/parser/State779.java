/*
 * Parser state holding an and-level condition inside ifdef parentheses. '&&' or '&' shift to
 * continue the and-chain, which makes them bind tighter than '|' and '||'. ')', '|' and '||'
 * instead reduce the chain to a full condition via Parser.reduce338, hand it to the state below
 * through shiftPIfdefExpression, and re-apply the token there. The generic bound lets the state
 * below be any state that accepts both a reduced and-condition and a reduced full condition.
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

class State779<V1 extends ReducePIfdefExpression&ReducePAndIfdefExpression>
    extends State
    implements StatePAndIfdefExpression
{
    final Parser.Data1<PIfdefExp> symbol;
    /**
     * The state under the and-condition, such as State775; it receives the reduced full condition.
     */
    final V1 stack1;

    State779(
        Parser.Data1<PIfdefExp> symbol,
        V1 stack1)
    {
        this.symbol = symbol;
        this.stack1 = stack1;
    }

    @Override
    public Parser.Data1<PIfdefExp> getPAndIfdefExpression()
    {
        return this.symbol;
    }

    @Override
    public State caseTAndAnd(TAndAnd token)
    {
        // '&&' and '&' keep this state as the left operand and also forward stack1, so the longer
        // and-condition can be reduced back onto the same state below.
        return new State961(new Parser.Data1<TAndAnd>(token), this, this.stack1);
    }

    @Override
    public State caseTAnd(TAnd token)
    {
        return new State962(new Parser.Data1<TAnd>(token), this, this.stack1);
    }

    @Override
    public State caseTRParen(TRParen token)
    {
        // Example: in '(a & b)', once 'a & b' sits here as an and-condition, ')' turns it into a
        // full condition, State775 moves to State956 with it, and ')' is then applied to State956.
        return token.apply(this.stack1.shiftPIfdefExpression(Parser.reduce338(this.symbol)));
    }

    @Override
    public State caseTOr(TOr token)
    {
        return token.apply(this.stack1.shiftPIfdefExpression(Parser.reduce338(this.symbol)));
    }

    @Override
    public State caseTOrOr(TOrOr token)
    {
        return token.apply(this.stack1.shiftPIfdefExpression(Parser.reduce338(this.symbol)));
    }

    @Override
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '&&', '&', ')', '|' or '||'");
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(576460752303423503l, 50528256l);

    @Override
    public String toString()
    {
        return "779 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen PAndIfdefExpression \n" +
               "  [ PAndIfdefExpression = PAndIfdefExpression * TAndAnd PSimpleIfdefExpression ]\n" +
               "  [ PIfdefExpression = PAndIfdefExpression * ]\n" +
               "  [ PAndIfdefExpression = PAndIfdefExpression * TAnd PSimpleIfdefExpression ]\n" +
               "  TAndAnd =SHIFT=> 961 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen PAndIfdefExpression TAndAnd \n" +
               "  TAnd =SHIFT=> 962 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen PAndIfdefExpression TAnd \n" +
               "  TRParen =REDUCE=> [ PIfdefExpression = PAndIfdefExpression * ]\n" +
               "  TOr =REDUCE=> [ PIfdefExpression = PAndIfdefExpression * ]\n" +
               "  TOrOr =REDUCE=> [ PIfdefExpression = PAndIfdefExpression * ]\n";
    }
}
