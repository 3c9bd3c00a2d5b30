/*
 * Parser state reached after a negation token followed by a complete simple ifdef expression. Each
 * accepted lookahead ('&&', '&', ')', '|' or '||') triggers the same reduction. Parser.reduce345
 * combines the negation token held by notState with the stored expression. The result is shifted
 * into simpleIfdefState to get the next state, and the lookahead is then applied again to that
 * state, because a reduction does not consume it. Any other token raises an error listing the five
 * accepted tokens.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PIfdefExp;
import dk.au.cs.java.compiler.node.TAnd;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TOr;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.Token;

class State957 extends State implements StatePSimpleIfdefExpression {
    /**
     * Operand of the negation; getPSimpleIfdefExpression also returns it.
     */
    final Parser.Data1<PIfdefExp> expression;
    /**
     * Earlier state that holds the negation token; getTNot is read only when reducing.
     */
    final StateTNot notState;
    /**
     * Receives the reduced expression through shiftPSimpleIfdefExpression and returns the state
     * where parsing continues.
     */
    final ReducePSimpleIfdefExpression simpleIfdefState;

    State957(Parser.Data1<PIfdefExp> expression, StateTNot notState, ReducePSimpleIfdefExpression simpleIfdefState) {
        this.expression = expression;
        this.notState = notState;
        this.simpleIfdefState = simpleIfdefState;
    }

    @Override
    public Parser.Data1<PIfdefExp> getPSimpleIfdefExpression() {
        return this.expression;
    }

    @Override
    public State caseTAndAnd(TAndAnd node) {
        // Reduce, then replay. For '!' X ')', the ')' makes reduce345 build the negated
        // expression, and shiftPSimpleIfdefExpression returns the goto state. node.apply then
        // passes the same ')' to that state; returning the state directly would lose the token.
        return node.apply(
                this.simpleIfdefState.shiftPSimpleIfdefExpression(Parser.reduce345(this.notState.getTNot(), this.expression))
        );
    }

    @Override
    public State caseTAnd(TAnd node) {
        return node.apply(
                this.simpleIfdefState.shiftPSimpleIfdefExpression(Parser.reduce345(this.notState.getTNot(), this.expression))
        );
    }

    @Override
    public State caseTRParen(TRParen node) {
        return node.apply(
                this.simpleIfdefState.shiftPSimpleIfdefExpression(Parser.reduce345(this.notState.getTNot(), this.expression))
        );
    }

    @Override
    public State caseTOr(TOr node) {
        return node.apply(
                this.simpleIfdefState.shiftPSimpleIfdefExpression(Parser.reduce345(this.notState.getTNot(), this.expression))
        );
    }

    @Override
    public State caseTOrOr(TOrOr node) {
        return node.apply(
                this.simpleIfdefState.shiftPSimpleIfdefExpression(Parser.reduce345(this.notState.getTNot(), this.expression))
        );
    }

    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: "
                + "'&&', '&', ')', '|' or '||'");
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Built once and shared by every instance of this state.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(576460752303423503L, 50528256L);

    public String toString() {
        return "957 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen TNot PSimpleIfdefExpression \n" +
                "  [ PSimpleIfdefExpression = TNot PSimpleIfdefExpression * ]\n" +
                "  TAndAnd =REDUCE=> [ PSimpleIfdefExpression = TNot PSimpleIfdefExpression * ]\n" +
                "  TAnd =REDUCE=> [ PSimpleIfdefExpression = TNot PSimpleIfdefExpression * ]\n" +
                "  TRParen =REDUCE=> [ PSimpleIfdefExpression = TNot PSimpleIfdefExpression * ]\n" +
                "  TOr =REDUCE=> [ PSimpleIfdefExpression = TNot PSimpleIfdefExpression * ]\n" +
                "  TOrOr =REDUCE=> [ PSimpleIfdefExpression = TNot PSimpleIfdefExpression * ]\n";
    }

}
