/*
 * Parser state reached after a '(' inside an ifdef condition, while the parser waits for the
 * condition that the parentheses enclose. It shifts an identifier, a nested '(' or a '!' into new
 * states that keep this one as their stack link. Later it takes back a reduced simple, and- or
 * full condition through its shift methods. Each nested '(' stacks one more instance, so nesting
 * depth is bounded only by that chain of objects.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PIfdefExp;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.TNot;
import dk.au.cs.java.compiler.node.Token;

class State775
    extends State
    implements StateTLParen, ReducePSimpleIfdefExpression, ReducePAndIfdefExpression, ReducePIfdefExpression
{
    final Parser.Data1<TLParen> symbol;
    /**
     * Only read when a full condition comes back, where it is forwarded to State956 together with
     * this state, so the rule '(' condition ')' can later hand its result to the state below the
     * '('.
     */
    final ReducePSimpleIfdefExpression stack1;

    State775(
        Parser.Data1<TLParen> symbol,
        ReducePSimpleIfdefExpression stack1)
    {
        this.symbol = symbol;
        this.stack1 = stack1;
    }

    @Override
    public Parser.Data1<TLParen> getTLParen()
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
        return new State776(new Parser.Data1<TNot>(token), this);
    }

    @Override
    public State defaultToken(Token token)
    {
        // Anything other than the three tokens that can start a condition is a syntax error here;
        // for example ')' right after '(' fails, so empty parentheses are rejected.
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: identifier, '(' or '!'");
    }

    @Override
    public State shiftPSimpleIfdefExpression(Parser.Data1<PIfdefExp> node)
    {
        return new State780(node, this);
    }

    @Override
    public State shiftPAndIfdefExpression(Parser.Data1<PIfdefExp> node)
    {
        return new State779<>(node, this);
    }

    @Override
    public State shiftPIfdefExpression(Parser.Data1<PIfdefExp> node)
    {
        return new State956<>(node, this, this.stack1);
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
        return "775 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen TLParen \n" +
               "  [ PSimpleIfdefExpression = TLParen * PIfdefExpression TRParen ]\n" +
               "  TIdentifier =SHIFT=> 777 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen TIdentifier \n" +
               "  TLParen =SHIFT=> 775 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen TLParen \n" +
               "  TNot =SHIFT=> 776 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen TNot \n";
    }
}
