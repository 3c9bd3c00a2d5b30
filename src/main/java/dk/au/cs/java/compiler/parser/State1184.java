/*
 * Parser state reached after reading a primary, a dot, `super` and an argument list inside a
 * constructor body. The only token it accepts is a semicolon, which it shifts into State1236
 * together with every state below it. Any other token raises a parse error. The fields keep the
 * parsed arguments plus the stack of earlier states, so that a later reduce can build the explicit
 * constructor invocation.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State1184 extends State
    implements StatePArguments
{
    /**
     * The argument expressions already parsed, handed out through getPArguments.
     */
    final Parser.Data1<List<? extends PExp>> symbol;
    /**
     * The earlier states from the `super` token down to the state awaiting the reduced invocation,
     * in stack order.
     */
    final StateTSuper stack1;
    final StateTDot stack2;
    final StatePPrimary stack3;
    final ReducePExplicitConstructorInvocation stack4;

    State1184(Parser.Data1<List<? extends PExp>> symbol, StateTSuper stack1, StateTDot stack2, StatePPrimary stack3, ReducePExplicitConstructorInvocation stack4)
    {
        this.symbol = symbol;
        this.stack1 = stack1;
        this.stack2 = stack2;
        this.stack3 = stack3;
        this.stack4 = stack4;
    }

    @Override
    public Parser.Data1<List<? extends PExp>> getPArguments()
    {
        return symbol;
    }

    @Override
    public State caseTSemicolon(TSemicolon token)
    {
        // This state and all four deeper states are passed on, so State1236 holds the complete
        // right-hand side for the reduce.
        return new State1236(new Parser.Data1<TSemicolon>(token), this, stack1, stack2, stack3, stack4);
    }

    @Override
    public State defaultToken(Token token)
    {
        // Any token other than ';' stops parsing with an error that names that token.
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ';'");
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Shared by every instance and returned as-is by getValidLookahead.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0xFL, 0x1L);

    public String toString()
    {
        return "1184 :  TClazz TIdentifier TLBrace TIdentifier PFormalParameters TLBrace PPrimary TDot TSuper PArguments \n  [ PExplicitConstructorInvocation = PPrimary TDot TSuper PArguments * TSemicolon ]\n  TSemicolon =SHIFT=> 1236 :  TClazz TIdentifier TLBrace TIdentifier PFormalParameters TLBrace PPrimary TDot TSuper PArguments TSemicolon \n";
    }
}
