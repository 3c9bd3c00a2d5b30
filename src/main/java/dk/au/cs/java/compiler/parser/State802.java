/*
 * After type arguments in the context shown by toString, shifts 'this' or 'super' into a new state
 * that gets this state as the stack entry holding the type arguments, along with the unchanged
 * reducer; nothing is reduced here and any other token is a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PTypeArgument;
import dk.au.cs.java.compiler.node.TSuper;
import dk.au.cs.java.compiler.node.TThis;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State802 extends State implements StatePTypeArguments
{
     /**
      * The type-argument list. Because this state is passed to State978 or State977, those states
      * can reach the list through getPTypeArguments.
      */
     final Parser.Data1<List<? extends PTypeArgument>> symbol;
     final ReducePExplicitConstructorInvocation reducer;
    
    State802(final Parser.Data1<List<? extends PTypeArgument>> symbol, final ReducePExplicitConstructorInvocation reducer)
    {
        this.symbol = symbol;
        this.reducer = reducer;
    }

    @Override
    public Parser.Data1<List<? extends PTypeArgument>> getPTypeArguments()
    {
        return this.symbol;
    }

    /**
     * A shift: the new state keeps the 'this' token and a link back to this state, and the token
     * is consumed rather than dispatched again.
     */
    @Override
    public State caseTThis(final TThis token)
    {
        return new State978(new Parser.Data1<TThis>(token), this, this.reducer);
    }

    @Override
    public State caseTSuper(final TSuper token)
    {
        return new State977(new Parser.Data1<TSuper>(token), this, this.reducer);
    }

    /**
     * Only the two explicit constructor invocation forms in toString continue from here, so a name
     * after the type arguments is rejected.
     */
    @Override
    public State defaultToken(final Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: 'this' or 'super'");
    }
    
    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }
    
    private static final Lexer.TokenSet LOOKAHEAD = 
            new Lexer.TokenSet(79164837199887L, 0L);
    
    @Override
    public String toString()
    {
        return "802 : " +
" TClazz TIdentifier TLBrace TIdentifier PFormalParameters TLBrace PTypeArguments \n" +
"  [ PExplicitConstructorInvocation = PTypeArguments * TSuper PArguments TSemicolon ]\n" +
"  [ PExplicitConstructorInvocation = PTypeArguments * TThis PArguments TSemicolon ]\n" +
"  TThis =SHIFT=> 978 :  TClazz TIdentifier TLBrace TIdentifier PFormalParameters TLBrace PTypeArguments TThis \n" +
"  TSuper =SHIFT=> 977 :  TClazz TIdentifier TLBrace TIdentifier PFormalParameters TLBrace PTypeArguments TSuper \n";
    }
}
