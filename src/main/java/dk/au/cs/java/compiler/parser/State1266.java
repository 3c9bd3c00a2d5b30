/*
 * Handles the point right after '#elif (' and starts parsing the elif condition. Identifier, '('
 * and '!' tokens each shift to a new state that links back to this one. When those states finish a
 * piece of the condition they call back through the three shift methods: simple and
 * and-expressions continue in states that need only this state, while a full condition moves to
 * State1270 together with the elif token and the reducer. Other tokens reach defaultToken, which
 * throws a parse error naming the three accepted tokens.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PIfdefExp;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.TNot;
import dk.au.cs.java.compiler.node.Token;

/**
 * R must reduce both plain and no-short-if elif statements, since all five listed productions
 * share this prefix and the body kind is settled later.
 */
class State1266<R extends ReducePElifStatement&ReducePElifStatementNoShortIf>
        extends State
        implements StateTLParen, ReducePSimpleIfdefExpression, ReducePAndIfdefExpression, ReducePIfdefExpression
{
    final Parser.Data1<TLParen> symbol;

    /**
     * The only earlier state kept, because every production here starts with the elif token just
     * before this parenthesis.
     */
    final StateTElif elifToken;

    final R reducer;

    State1266(Parser.Data1<TLParen> symbol, StateTElif elifToken, R reducer)
    {
        this.symbol = symbol;

        this.elifToken = elifToken;

        this.reducer = reducer;

    }

    public Parser.Data1<TLParen> getTLParen()
    {
        return this.symbol;
    }

    public State caseTIdentifier(TIdentifier token)
    {
        {
            return new State777(new Parser.Data1<>(token),this);
        }

    }

    public State caseTLParen(TLParen token)
    {
        {
            return new State775(new Parser.Data1<>(token),this);
        }

    }

    public State caseTNot(TNot token)
    {
        {
            return new State776(new Parser.Data1<>(token),this);
        }

    }

    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: identifier, '(' or '!'");
    }

    public State shiftPSimpleIfdefExpression(Parser.Data1<PIfdefExp> node)
    {
        return new State780(node, this);
    }

    public State shiftPAndIfdefExpression(Parser.Data1<PIfdefExp> node)
    {
        return new State779<>(node, this);
    }

    /**
     * Only here are the elif token and reducer passed on, since the right parenthesis and body
     * follow the full condition.
     */
    public State shiftPIfdefExpression(Parser.Data1<PIfdefExp> node)
    {
        return new State1270<>(node, this, elifToken, reducer);
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x07FFFFFFFFFFFFFFL, 0x0010000000000040L);

    public String toString() {
        return "1266 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TIfdef TLParen PIfdefExpression TRParen PStatementNoShortIf TElif TLParen \n"+
                "  [ PElifStatement = TElif TLParen * PIfdefExpression TRParen PStatementNoShortIf PElifStatement ]\n"+
                "  [ PElifStatement = TElif TLParen * PIfdefExpression TRParen PStatementNoShortIf TElse PStm ]\n"+
                "  [ PElifStatementNoShortIf = TElif TLParen * PIfdefExpression TRParen PStatementNoShortIf PElifStatementNoShortIf ]\n"+
                "  [ PElifStatementNoShortIf = TElif TLParen * PIfdefExpression TRParen PStatementNoShortIf TElse PStatementNoShortIf ]\n"+
                "  [ PElifStatement = TElif TLParen * PIfdefExpression TRParen PStm ]\n"+
                "  TIdentifier =SHIFT=> 777 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen TIdentifier \n"+
                "  TLParen =SHIFT=> 775 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen TLParen \n"+
                "  TNot =SHIFT=> 776 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen TNot \n";
    }
}
