/*
 * Parser state after 'primary . <type arguments>', where the next token decides between two rules.
 * 'super' continues an explicit constructor invocation through State1185, and an identifier
 * continues a method invocation through State889. Either successor receives this state, the dot
 * and the primary, so the whole prefix stays available to the later reduction. Any other token
 * raises Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PTypeArgument;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TSuper;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * V must implement both reducer interfaces, because which rule will complete is unknown until the
 * token after the type arguments is seen.
 */
class State1099<V extends ReducePMethodInvocation&ReducePExplicitConstructorInvocation>
    extends State
    implements StatePTypeArguments
{

    final Parser.Data1<List<? extends PTypeArgument>> symbol;
    final StateTDot dot;
    final StatePPrimary primary;
    final V reducer;

    State1099(Parser.Data1<List<? extends PTypeArgument>> symbol, StateTDot dot, StatePPrimary primary,
              V reducer) {
        this.symbol = symbol;
        this.dot = dot;
        this.primary = primary;
        this.reducer = reducer;
    }

    @Override
    public Parser.Data1<List<? extends PTypeArgument>> getPTypeArguments() {
        return symbol;
    }

    @Override
    public State caseTSuper(TSuper token) {
        // The cast always succeeds because V's bound includes
        // ReducePExplicitConstructorInvocation, which is the only reducer type State1185 takes.
        return new State1185(new Parser.Data1<>(token), this, dot, primary, (ReducePExplicitConstructorInvocation) reducer);
    }

    @Override
    public State caseTIdentifier(TIdentifier token) {
        // State889 receives the reducer with its full type V, so both reducer interfaces stay
        // available along that path.
        return new State889(new Parser.Data1<>(token), this, dot, primary, reducer);
    }

    @Override
    public State defaultToken(Token token) {
        // Reached for every token other than 'super' or an identifier, including '(' directly
        // after the type arguments.
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: 'super' or identifier");
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(288230376151711743L, 4503599627370496L);

    @Override
    public String toString() {
        return "1099 : " +
            " TClazz TIdentifier TLBrace TIdentifier PFormalParameters TLBrace PPrimary TDot PTypeArguments \n" +
            "  [ PExplicitConstructorInvocation = PPrimary TDot PTypeArguments * TSuper PArguments TSemicolon ]\n" +
            "  [ PMethodInvocation = PPrimary TDot PTypeArguments * TIdentifier PArguments ]\n" +
            "  TSuper =SHIFT=> 1185 : " +
            " TClazz TIdentifier TLBrace TIdentifier PFormalParameters TLBrace PPrimary TDot PTypeArguments TSuper \n" +
            "  TIdentifier =SHIFT=> 889 : " +
            " TAt PName TLParen PPrimary TDot PTypeArguments TIdentifier \n"
            ;
    }
}
