/*
 * Parser state after an identifier in an ifdef condition, where the identifier alone is a complete
 * simple operand. On each token that can follow an operand, it reduces through Parser.reduce344
 * and lets the state below take the result with shiftPSimpleIfdefExpression. It then re-applies
 * the same token to the state that comes back, so the lookahead is handled there rather than
 * consumed here.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TAnd;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TOr;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.Token;

class State777
    extends State
    implements StateTIdentifier
{
    final Parser.Data1<TIdentifier> symbol;
    /**
     * The state that was on top before the identifier was shifted, such as the '(' or '!' state;
     * it receives the reduced operand.
     */
    final ReducePSimpleIfdefExpression stack1;

    State777(
        Parser.Data1<TIdentifier> symbol,
        ReducePSimpleIfdefExpression stack1)
    {
        this.symbol = symbol;
        this.stack1 = stack1;
    }

    @Override
    public Parser.Data1<TIdentifier> getTIdentifier()
    {
        return this.symbol;
    }

    @Override
    public State caseTAndAnd(TAndAnd token)
    {
        // For 'a && b' after '(', 'a' is reduced to a simple expression that goes to State775,
        // which moves to State780, and State780 then sees this same '&&'.
        return token.apply(this.stack1.shiftPSimpleIfdefExpression(Parser.reduce344(this.symbol)));
    }

    @Override
    public State caseTAnd(TAnd token)
    {
        return token.apply(this.stack1.shiftPSimpleIfdefExpression(Parser.reduce344(this.symbol)));
    }

    @Override
    public State caseTRParen(TRParen token)
    {
        return token.apply(this.stack1.shiftPSimpleIfdefExpression(Parser.reduce344(this.symbol)));
    }

    @Override
    public State caseTOr(TOr token)
    {
        return token.apply(this.stack1.shiftPSimpleIfdefExpression(Parser.reduce344(this.symbol)));
    }

    @Override
    public State caseTOrOr(TOrOr token)
    {
        return token.apply(this.stack1.shiftPSimpleIfdefExpression(Parser.reduce344(this.symbol)));
    }

    @Override
    public State defaultToken(Token token)
    {
        // Any token other than these five, for example a second identifier as in '(a b', is a
        // syntax error here.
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
        return "777 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen TIdentifier \n" +
               "  [ PSimpleIfdefExpression = TIdentifier * ]\n" +
               "  TAndAnd =REDUCE=> [ PSimpleIfdefExpression = TIdentifier * ]\n" +
               "  TAnd =REDUCE=> [ PSimpleIfdefExpression = TIdentifier * ]\n" +
               "  TRParen =REDUCE=> [ PSimpleIfdefExpression = TIdentifier * ]\n" +
               "  TOr =REDUCE=> [ PSimpleIfdefExpression = TIdentifier * ]\n" +
               "  TOrOr =REDUCE=> [ PSimpleIfdefExpression = TIdentifier * ]\n";
    }
}
