/*
 * Parser state reached after a primary, a dot, type arguments and `super` inside a constructor
 * body. On '(' it shifts into State339 to begin the argument list. Any other token raises an
 * error. Once the argument list has been reduced, shiftPArguments receives it and moves to
 * State1237. It carries this state and the four deeper states forward, so the explicit constructor
 * invocation can later be reduced from them.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.TSuper;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State1185 extends State
    implements StateTSuper, ReducePArguments
{
    final Parser.Data1<TSuper> symbol;
    /**
     * The earlier states from the type arguments down to the state awaiting the reduced
     * invocation, in stack order.
     */
    final StatePTypeArguments stack1;
    final StateTDot stack2;
    final StatePPrimary stack3;
    final ReducePExplicitConstructorInvocation stack4;

    State1185(Parser.Data1<TSuper> symbol, StatePTypeArguments stack1, StateTDot stack2, StatePPrimary stack3, ReducePExplicitConstructorInvocation stack4)
    {
        this.symbol = symbol;
        this.stack1 = stack1;
        this.stack2 = stack2;
        this.stack3 = stack3;
        this.stack4 = stack4;
    }

    @Override
    public Parser.Data1<TSuper> getTSuper()
    {
        return symbol;
    }

    @Override
    public State caseTLParen(TLParen token)
    {
        // Only this state goes to State339, which lets the argument-list reduction return here
        // through the ReducePArguments role.
        return new State339(new Parser.Data1<TLParen>(token), this);
    }

    @Override
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '('");
    }

    @Override
    public State shiftPArguments(Parser.Data1<List<? extends PExp>> node)
    {
        // Called after the parenthesised arguments are reduced; this state then becomes the
        // `super` entry on the stack beneath the new State1237.
        return new State1237(node, this, stack1, stack2, stack3, stack4);
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Shared by every instance and returned as-is by getValidLookahead.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x040000000000000FL, 0x0L);

    public String toString()
    {
        return "1185 :  TClazz TIdentifier TLBrace TIdentifier PFormalParameters TLBrace PPrimary TDot PTypeArguments TSuper \n  [ PExplicitConstructorInvocation = PPrimary TDot PTypeArguments TSuper * PArguments TSemicolon ]\n  TLParen =SHIFT=> 339 :  TEnum TIdentifier TLBrace TIdentifier TLParen \n";
    }
}
