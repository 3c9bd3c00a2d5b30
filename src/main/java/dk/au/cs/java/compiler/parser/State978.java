/*
 * Parser state after type arguments and `this` at the start of a constructor body, as in
 * `<String>this(x);`. Only `(` is accepted; it is shifted into State339, which gets this state as
 * the target for the argument list. shiftPArguments then builds State1101 with the type arguments
 * and the invocation target.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.TThis;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State978
    extends State
    implements StateTThis, ReducePArguments
{
    final Parser.Data1<TThis> symbol;

    final StatePTypeArguments typeArguments;
    /**
     * Receives the completed explicit constructor invocation later; this state only passes it on.
     */
    final ReducePExplicitConstructorInvocation invocation;

    State978(Parser.Data1<TThis> symbol, 
             StatePTypeArguments typeArguments, 
             ReducePExplicitConstructorInvocation invocation) 
    {
        this.symbol = symbol;

        this.typeArguments = typeArguments;
        this.invocation = invocation;
        
    }

    public Parser.Data1<TThis> getTThis()
    {
        return this.symbol;
    }

    public State caseTLParen(TLParen node)
    {
        return new State339(new Parser.Data1<>(node), this);
    }

    public State defaultToken(Token node)
    {
        // Any token but `(` fails here, because an argument list must follow `this` directly.
        throw new Parser.ErrorException(node, new StringBuilder().append("Unexpected token ").append(node.getText()).append(" expecting: '('").toString());
    }

    public State shiftPArguments(Parser.Data1<List<? extends PExp>> node)
    {
        return new State1101(node, this, this.typeArguments, this.invocation);
    }

    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Shared lookahead set, built once from two longs for all instances.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(288230376151711759L, 0L);

    public String toString()
    {
        return "978 :  TClazz TIdentifier TLBrace TIdentifier PFormalParameters TLBrace PTypeArguments TThis \n  [ PExplicitConstructorInvocation = PTypeArguments TThis * PArguments TSemicolon ]\n  TLParen =SHIFT=> 339 :  TEnum TIdentifier TLBrace TIdentifier TLParen \n";
    }
}
