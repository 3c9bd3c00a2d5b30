/*
 * Parser state after 'this' and its argument list in a constructor body, as in 'this(0)', waiting
 * for the terminating ';'. On ';' it shifts into State1096, passing the wrapped semicolon, itself
 * as the holder of the arguments, the 'this' state and the reducer, so the explicit constructor
 * invocation can be completed there. Any other token is reported as a parse error. State972
 * handles the matching 'super(...)' form.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State973 
    extends State
    implements StatePArguments
{
    /**
     * The parsed argument expressions, read back by getPArguments.
     */
    final Parser.Data1<List<? extends PExp>> arguments;
    /**
     * Earlier state holding the 'this' token.
     */
    final StateTThis thisToken;     
    /**
     * Not called here; it is forwarded to State1096.
     */
    final ReducePExplicitConstructorInvocation reduceExplicitConstructorInvocation;

    State973(
        Parser.Data1<List<? extends PExp>> arguments,
        StateTThis thisToken,
        ReducePExplicitConstructorInvocation reduceExplicitConstructorInvocation)
    {
        this.arguments =arguments;
        this.thisToken =thisToken;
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
        // The ';' is part of the rule, so it is shifted (consumed and wrapped) rather than
        // triggering a reduction here.
        return new State1096(new Parser.Data1<TSemicolon>(token), this, thisToken, reduceExplicitConstructorInvocation);
    }
    
    @Override
    public State defaultToken(Token token)
    {   
        // For example, 'this(0) }' yields "Unexpected token } expecting: ';'".
        throw new Parser.ErrorException(token, new StringBuilder("Unexpected token ").append(token.getText()).append(" expecting: ';'").toString());
    }
    
    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }
    
    /**
     * Set returned by getValidLookahead, the same values as State972, which also accepts only ';'.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
        15L,
        1L);

    @Override
    public String toString()
    {
        // Debug text with the rule, the '*' before the semicolon, and the stack prefix after the
        // shift.
        return "973 : " +
                " TClazz" +
                " TIdentifier" +
                " TLBrace" +
                " TIdentifier" +
                " PFormalParameters" +
                " TLBrace" +
                " TThis" +
                " PArguments" +
                " \n" +
                "  [ PExplicitConstructorInvocation = TThis PArguments * TSemicolon ]\n" +
                "  TSemicolon =SHIFT=> 1096 : " +
                " TClazz" +
                " TIdentifier" +
                " TLBrace" +
                " TIdentifier" +
                " PFormalParameters" +
                " TLBrace" +
                " TThis" +
                " PArguments" +
                " TSemicolon" +
                " \n";
    }
}
