/*
 * Parser state reached just after the super keyword at the start of a constructor body. A '.'
 * leads toward a field access or method call on super, and a '(' starts the argument list of an
 * explicit super constructor call. Each shift builds a new state linked back to this one, and a
 * finished argument list is accepted through shiftPArguments. Any other token raises an
 * ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer.TokenSet;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TDot;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.TSuper;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.parser.Parser.Data1;
import dk.au.cs.java.compiler.parser.Parser.ErrorException;

import java.util.List;

/**
 * T must be able to reduce all three outcomes that can start with super.
 */
class State797<T extends ReducePFieldAccess & ReducePMethodInvocation & ReducePExplicitConstructorInvocation> extends State implements StateTSuper, ReducePArguments
{
    final Data1<TSuper> symbol;
    final T previous;

    State797(Data1<TSuper> symbol, T previous) {
        this.symbol = symbol;
        this.previous = previous;
    }

    @Override
    public Data1<TSuper> getTSuper() {
        return symbol;
    }

    @Override
    public State caseTDot(TDot token)
    {
        // Passing previous on lets the later state reduce a field access or method invocation onto
        // the state that was below super.
        return new State370<>(new Data1<TDot>(token), this, previous);
    }

    @Override
    public State caseTLParen(TLParen token)
    {
        return new State339(new Data1<TLParen>(token), this);
    }

    @Override
    public State defaultToken(Token token)
    {
        throw new ErrorException(token, "Unexpected token " + token.getText() + " expecting: '.' or '('");
    }

    @Override
    public State shiftPArguments(Data1<List<? extends PExp>> node) {
        // Arguments right after super can only form an explicit constructor invocation, so
        // previous is narrowed to that reducer; the cast holds by T's bound, and state 972 then
        // expects the closing semicolon.
        return new State972(node, this, (ReducePExplicitConstructorInvocation)this.previous);
    }

    @Override
    TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    private static final TokenSet LOOKAHEAD = new TokenSet(288230376151711759l, 4l);

    @Override
    public String toString()
    {
        return "797 : " +
            " TClazz TIdentifier TLBrace TIdentifier PFormalParameters TLBrace TSuper \n" +
            "  [ PMethodInvocation = TSuper * TDot TIdentifier PArguments ]\n" +
            "  [ PFieldAccess = TSuper * TDot TIdentifier ]\n" +
            "  [ PMethodInvocation = TSuper * TDot PTypeArguments TIdentifier PArguments ]\n" +
            "  [ PExplicitConstructorInvocation = TSuper * PArguments TSemicolon ]\n" +
            "  TDot =SHIFT=> 370 :"	+ " TAt PName TLParen TSuper TDot \n" +
                "  TLParen =SHIFT=> 339 :"	+ " TEnum TIdentifier TLBrace TIdentifier TLParen \n";
    }
}
