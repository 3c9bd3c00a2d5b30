/*
 * Parser state after 'ifdef ( condition', with the condition read up to its or-level. A ')' closes
 * the condition and moves to State958, passing the entire stack chain needed to reduce the whole
 * ifdef statement later. By contrast, '|' or '||' start an or-extension that keeps only this state
 * and the '(' state below it.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PIfdefExp;
import dk.au.cs.java.compiler.node.TOr;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.Token;

class State778<V1 extends StateTLParen&ReducePIfdefExpression>
    extends State
    implements StatePIfdefExpression
{
    final Parser.Data1<PIfdefExp> symbol;
    /**
     * The '(' state of the ifdef; its type must both expose that token and accept a reduced full
     * condition, so an or-extension can be reduced back onto it.
     */
    final V1 stack1;
    final StateTIfdef stack2;
    /**
     * The state before the ifdef keyword, which receives the finished ifdef statement; it is only
     * passed on when ')' is seen.
     */
    final ReducePIfdefStatement stack3;

    State778(
        Parser.Data1<PIfdefExp> symbol,
        V1 stack1,
        StateTIfdef stack2,
        ReducePIfdefStatement stack3)
    {
        this.symbol = symbol;
        this.stack1 = stack1;
        this.stack2 = stack2;
        this.stack3 = stack3;
    }

    @Override
    public Parser.Data1<PIfdefExp> getPIfdefExpression()
    {
        return this.symbol;
    }

    @Override
    public State caseTRParen(TRParen token)
    {
        return new State958(new Parser.Data1<TRParen>(token), this, this.stack1, this.stack2, this.stack3);
    }

    @Override
    public State caseTOr(TOr token)
    {
        // '|' and '||' lead to separate states but share the same stack shape: only this condition
        // and the '(' state are kept, since the extended condition is reduced back onto that '('
        // state.
        return new State960(new Parser.Data1<TOr>(token), this, this.stack1);
    }

    @Override
    public State caseTOrOr(TOrOr token)
    {
        return new State959(new Parser.Data1<TOrOr>(token), this, this.stack1);
    }

    @Override
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ')', '|' or '||'");
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(576460752303423503l, 33685504l);

    @Override
    public String toString()
    {
        return "778 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen PIfdefExpression \n" +
               "  [ PIfdefExpression = PIfdefExpression * TOr PAndIfdefExpression ]\n" +
               "  [ PIfdefStatement = TIfdef TLParen PIfdefExpression * TRParen PStm ]\n" +
               "  [ PIfdefExpression = PIfdefExpression * TOrOr PAndIfdefExpression ]\n" +
               "  [ PIfdefStatement = TIfdef TLParen PIfdefExpression * TRParen PStatementNoShortIf TElse PStm ]\n" +
               "  [ PIfdefStatement = TIfdef TLParen PIfdefExpression * TRParen PStatementNoShortIf PElifStatement ]\n" +
               "  TRParen =SHIFT=> 958 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen PIfdefExpression TRParen \n" +
               "  TOr =SHIFT=> 960 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen PIfdefExpression TOr \n" +
               "  TOrOr =SHIFT=> 959 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen PIfdefExpression TOrOr \n";
    }
}
