/*
 * Parser state after 'primary . super' inside a constructor body, partway through an explicit
 * constructor invocation; only '(' is accepted. The '(' is shifted into State339 with this state
 * as its predecessor. When the argument list is finished, it comes back through shiftPArguments,
 * which builds State1184 carrying the arguments together with this state, the dot, the primary and
 * the reducer.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.TSuper;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State1098 extends State implements StateTSuper, ReducePArguments {

    final Parser.Data1<TSuper> symbol;
    final StateTDot dot;
    final StatePPrimary primary;
    final ReducePExplicitConstructorInvocation explicitConstructorInvocation;

    State1098(Parser.Data1<TSuper> symbol, StateTDot dot, StatePPrimary primary,
              ReducePExplicitConstructorInvocation explicitConstructorInvocation) {
        this.symbol = symbol;
        this.dot = dot;
        this.primary = primary;
        this.explicitConstructorInvocation = explicitConstructorInvocation;
    }

    @Override
    public Parser.Data1<TSuper> getTSuper() {
        return symbol;
    }

    /**
     * Wraps the '(' and passes this state, which implements ReducePArguments, so the argument list
     * can later be handed back here.
     */
    @Override
    public State caseTLParen(TLParen token) {
        return new State339(new Parser.Data1<>(token), this);
    }

    @Override
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '('");
    }

    /**
     * Passes every earlier piece along, so State1184 holds all the parts of 'primary . super
     * (args)' when the closing ';' arrives.
     */
    @Override
    public State shiftPArguments(Parser.Data1<List<? extends PExp>> node) {
        return new State1184(node, this, dot, primary, explicitConstructorInvocation);
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(288230376151711759L, 0L);

    @Override
    public String toString() {
        return "1098 : " +
            " TClazz TIdentifier TLBrace TIdentifier PFormalParameters TLBrace PPrimary TDot TSuper \n" +
            "  [ PExplicitConstructorInvocation = PPrimary TDot TSuper * PArguments TSemicolon ]\n" +
            "  TLParen =SHIFT=> 339 : " +
            " TEnum TIdentifier TLBrace TIdentifier TLParen \n"
            ;
    }
}
