/*
 * Parser state after 'super' and its argument list in a constructor body, as in 'super(a, b)',
 * waiting for the closing ';'. On ';' it shifts into State1095, handing it the wrapped semicolon,
 * itself as the holder of the arguments, the 'super' state and the reducer, so the explicit
 * constructor invocation can be completed there. Any other token raises a parse error. State973
 * plays the same role for 'this(...)'.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State972 
    extends State
    implements StatePArguments
{
    /**
     * The parsed argument expressions, read back by getPArguments.
     */
    final Parser.Data1<List<? extends PExp>> arguments;
    /**
     * Earlier state holding the 'super' token.
     */
    final StateTSuper superToken;     
    /**
     * Not called here; it is passed on to State1095.
     */
    final ReducePExplicitConstructorInvocation reduceExplicitConstructorInvocation;

    State972(
        Parser.Data1<List<? extends PExp>> arguments,
        StateTSuper superToken,
        ReducePExplicitConstructorInvocation reduceExplicitConstructorInvocation)
    {
        this.arguments =arguments;
        this.superToken =superToken;
        this.reduceExplicitConstructorInvocation =reduceExplicitConstructorInvocation;
    }

    @Override
    public Parser.Data1<List<? extends PExp>> getPArguments()
    {
        return arguments;
    }


    
    @Override
    public State caseTSemicolon(TSemicolon token)
    {
        // Shift, not reduce: the ';' belongs to the rule, so it is consumed and wrapped before the
        // invocation can be reduced.
        return new State1095(new Parser.Data1<TSemicolon>(token), this, superToken, reduceExplicitConstructorInvocation);
    }
    
    @Override
    public State defaultToken(Token token)
    {   
        // For example, 'super(x) y' yields "Unexpected token y expecting: ';'".
        throw new Parser.ErrorException(token, new StringBuilder("Unexpected token ").append(token.getText()).append(" expecting: ';'").toString());
    }
    
    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }
    
    /**
     * Set returned by getValidLookahead, created once as a shared constant.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
        15L,
        1L);

    @Override
    public String toString()
    {
        // Debug text with the rule, the '*' before the semicolon, and the stack prefix of the
        // shift target.
        return "972 : " +
                " TClazz" +
                " TIdentifier" +
                " TLBrace" +
                " TIdentifier" +
                " PFormalParameters" +
                " TLBrace" +
                " TSuper" +
                " PArguments" +
                " \n" +
                "  [ PExplicitConstructorInvocation = TSuper PArguments * TSemicolon ]\n" +
                "  TSemicolon =SHIFT=> 1095 : " +
                " TClazz" +
                " TIdentifier" +
                " TLBrace" +
                " TIdentifier" +
                " PFormalParameters" +
                " TLBrace" +
                " TSuper" +
                " PArguments" +
                " TSemicolon" +
                " \n";
    }
}
