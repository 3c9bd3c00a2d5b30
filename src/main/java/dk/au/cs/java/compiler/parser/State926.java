/*
 * Parser state of a conditional expression after its condition, the TQuestion and the middle PExp.
 * It reduces nothing: a TColon is shifted into State1059 and every other token raises
 * Parser.ErrorException. The question-mark state, the condition's state and the reducer are passed
 * along unchanged, so State1059 has what it needs to build the PConditionalExp once the last
 * operand is read.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TColon;
import dk.au.cs.java.compiler.node.Token;

// Inside a conditional expression after the true branch; only TColon may follow.
class State926 extends State implements StatePExp {
    /**
     * The middle operand; State1059 receives this state and can read it back through getPExp.
     */
    final Parser.Data1<PExp> symbol;

    final StateTQuestion questionState;
    final StatePShortOrExp previous;
    final ReducePConditionalExp reducer;

    State926(final Parser.Data1<PExp> symbol, final StateTQuestion questionState,
            final StatePShortOrExp previous, final ReducePConditionalExp reducer) {
        this.symbol = symbol;
        this.questionState = questionState;
        this.previous = previous;
        this.reducer = reducer;
    }

    @Override
    public Parser.Data1<PExp> getPExp() {
        return this.symbol;
    }

    @Override
    public State caseTColon(final TColon token) {
        // Example: in 'c ? x : y' this runs at the ':', with c held by previous and x by symbol.
        return new State1059(new Parser.Data1<>(token), this, this.questionState, this.previous,
                this.reducer);
    }

    @Override
    public State defaultToken(final Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText()
                + " expecting: ':'");
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L, 512L);

    @Override
    public String toString() {
        // Debug text of the single item with its dot before TColon, followed by the stack prefix
        // of target state 1059.
        return "926 : "
                + " TClazz TIdentifier TLBrace TLBrace TAssert PShortOrExp TQuestion PExp \n  [ PConditionalExp = PShortOrExp TQuestion PExp * TColon PConditionalExp ]\n  TColon =SHIFT=> 1059 : "
                + " TClazz TIdentifier TLBrace TLBrace TAssert PShortOrExp TQuestion PExp TColon \n";
    }
}
