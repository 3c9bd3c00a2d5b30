/*
 * Parser state for a PAndIfdefExpression followed by a single '&' token and a
 * PSimpleIfdefExpression in an ifdef condition, where the only action is to reduce the three into
 * one PAndIfdefExpression through reduce342. The left operand, the '&' token and the right operand
 * are fetched from the predecessor states held in the fields and from this state's own symbol.
 * reduceState.shiftPAndIfdefExpression turns the result into the next state, and the current
 * lookahead token is applied to that state so it is examined again. Any other token is rejected
 * with a parse error.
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

class State1092 extends State
        implements StatePSimpleIfdefExpression {

    /**
     * Right operand; also handed to later states via getPSimpleIfdefExpression.
     */
    final Parser.Data1<PIfdefExp> symbol;
    /**
     * Predecessor state holding the '&' token, passed to reduce342 between the two operands.
     */
    final StateTAnd andState;
    /**
     * Supplies the left operand, the PAndIfdefExpression parsed before the '&'.
     */
    final StatePAndIfdefExpression andExpressionState;
    final ReducePAndIfdefExpression reduceState;

    State1092(Parser.Data1<PIfdefExp> symbol, StateTAnd andState, StatePAndIfdefExpression andExpressionState, ReducePAndIfdefExpression reduceState) {
        this.symbol = symbol;
        this.andState = andState;
        this.andExpressionState = andExpressionState;
        this.reduceState = reduceState;
    }

    @Override
    public Parser.Data1<PIfdefExp> getPSimpleIfdefExpression() {
        return symbol;
    }

    /**
     * Each of the five cases builds the same node; none consumes its token, because apply passes
     * it on to the state after the shift.
     */
    @Override
    public State caseTAndAnd(TAndAnd token) {
        return token.apply(reduceState.shiftPAndIfdefExpression(Parser.reduce342(andExpressionState.getPAndIfdefExpression(), andState.getTAnd(), symbol)));
    }

    @Override
    public State caseTAnd(TAnd token) {
        return token.apply(reduceState.shiftPAndIfdefExpression(Parser.reduce342(andExpressionState.getPAndIfdefExpression(), andState.getTAnd(), symbol)));
    }

    @Override
    public State caseTRParen(TRParen token) {
        return token.apply(reduceState.shiftPAndIfdefExpression(Parser.reduce342(andExpressionState.getPAndIfdefExpression(), andState.getTAnd(), symbol)));
    }

    @Override
    public State caseTOr(TOr token) {
        return token.apply(reduceState.shiftPAndIfdefExpression(Parser.reduce342(andExpressionState.getPAndIfdefExpression(), andState.getTAnd(), symbol)));
    }

    @Override
    public State caseTOrOr(TOrOr token) {
        return token.apply(reduceState.shiftPAndIfdefExpression(Parser.reduce342(andExpressionState.getPAndIfdefExpression(), andState.getTAnd(), symbol)));
    }

    /**
     * Tokens outside the five handled cases end parsing with an ErrorException listing what was
     * expected.
     */
    @Override
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '&&', '&', ')', '|' or '||'");
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Lookahead set created once and returned by getValidLookahead for all instances.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x080000000000000FL, 0x3030000L);

    /**
     * Text lists the stack prefix and, for each lookahead token, the rule reduced.
     */
    @Override
    public String toString() {
        return "1092 : " +
            " TClazz TIdentifier TLBrace TLBrace TIfdef TLParen PAndIfdefExpression TAnd PSimpleIfdefExpression \n" +
            "  [ PAndIfdefExpression = PAndIfdefExpression TAnd PSimpleIfdefExpression * ]\n" +
            "  TAndAnd =REDUCE=> [ PAndIfdefExpression = PAndIfdefExpression TAnd PSimpleIfdefExpression * ]\n" +
            "  TAnd =REDUCE=> [ PAndIfdefExpression = PAndIfdefExpression TAnd PSimpleIfdefExpression * ]\n" +
            "  TRParen =REDUCE=> [ PAndIfdefExpression = PAndIfdefExpression TAnd PSimpleIfdefExpression * ]\n" +
            "  TOr =REDUCE=> [ PAndIfdefExpression = PAndIfdefExpression TAnd PSimpleIfdefExpression * ]\n" +
            "  TOrOr =REDUCE=> [ PAndIfdefExpression = PAndIfdefExpression TAnd PSimpleIfdefExpression * ]\n";
    }
}
