/*
 * Parser state after a '!' in an ifdef condition. It accepts the same three starting tokens as the
 * '(' state. Because it implements only the simple-expression goto, a '!' applies to one simple
 * operand, so in '!a && b' only 'a' is negated before '&&' is dealt with.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PIfdefExp;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.TNot;
import dk.au.cs.java.compiler.node.Token;

class State776
    extends State
    implements StateTNot, ReducePSimpleIfdefExpression
{
    final Parser.Data1<TNot> symbol;
    /**
     * Only used when the operand comes back: State957 gets both this state and the one below the
     * '!', so the negation can be reduced onto the state that preceded it.
     */
    final ReducePSimpleIfdefExpression stack1;

    State776(
        Parser.Data1<TNot> symbol,
        ReducePSimpleIfdefExpression stack1)
    {
        this.symbol = symbol;
        this.stack1 = stack1;
    }

    @Override
    public Parser.Data1<TNot> getTNot()
    {
        return this.symbol;
    }

    @Override
    public State caseTIdentifier(TIdentifier token)
    {
        return new State777(new Parser.Data1<TIdentifier>(token), this);
    }

    @Override
    public State caseTLParen(TLParen token)
    {
        return new State775(new Parser.Data1<TLParen>(token), this);
    }

    @Override
    public State caseTNot(TNot token)
    {
        // A repeated '!' stacks another instance, so '!!a' nests two negations, each closed by its
        // own reduction.
        return new State776(new Parser.Data1<TNot>(token), this);
    }

    @Override
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: identifier, '(' or '!'");
    }

    @Override
    public State shiftPSimpleIfdefExpression(Parser.Data1<PIfdefExp> node)
    {
        return new State957(node, this, this.stack1);
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(576460752303423487l, 4503599627370560l);

    @Override
    public String toString()
    {
        return "776 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen TNot \n" +
               "  [ PSimpleIfdefExpression = TNot * PSimpleIfdefExpression ]\n" +
               "  TIdentifier =SHIFT=> 777 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen TIdentifier \n" +
               "  TLParen =SHIFT=> 775 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen TLParen \n" +
               "  TNot =SHIFT=> 776 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen TNot \n";
    }
}
