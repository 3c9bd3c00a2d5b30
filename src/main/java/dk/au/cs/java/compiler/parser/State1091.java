/*
 * Parser state reached after a PAndIfdefExpression, an '&&' token and a PSimpleIfdefExpression in
 * an ifdef condition, where the only action is to reduce the three into one PAndIfdefExpression.
 * The three operands come from the predecessor states passed to the constructor, which act as the
 * parse stack below this state. On each of the five accepted lookahead tokens, reduce343 builds
 * the node and reduceState.shiftPAndIfdefExpression yields the next state. The same lookahead
 * token is then applied to that state, so it is dispatched again rather than consumed. Any other
 * token raises a parse error.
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

class State1091 extends State
        implements StatePSimpleIfdefExpression {

    /**
     * Right operand just parsed; successor states read it back through getPSimpleIfdefExpression.
     */
    final Parser.Data1<PIfdefExp> symbol;
    /**
     * Predecessor state holding the '&&' token, the middle symbol passed to reduce343.
     */
    final StateTAndAnd andAndState;
    final StatePAndIfdefExpression andExpressionState;
    /**
     * State that takes the reduced PAndIfdefExpression and returns the state parsing continues in.
     */
    final ReducePAndIfdefExpression reduceState;

    State1091(Parser.Data1<PIfdefExp> symbol, StateTAndAnd andAndState, StatePAndIfdefExpression andExpressionState, ReducePAndIfdefExpression reduceState) {
        this.symbol = symbol;
        this.andAndState = andAndState;
        this.andExpressionState = andExpressionState;
        this.reduceState = reduceState;
    }

    @Override
    public Parser.Data1<PIfdefExp> getPSimpleIfdefExpression() {
        return symbol;
    }

    /**
     * All five lookahead cases perform the identical reduction, so the token only matters once it
     * is re-applied to the state returned after the shift.
     */
    @Override
    public State caseTAndAnd(TAndAnd token) {
        return token.apply(reduceState.shiftPAndIfdefExpression(Parser.reduce343(andExpressionState.getPAndIfdefExpression(), andAndState.getTAndAnd(), symbol)));
    }

    @Override
    public State caseTAnd(TAnd token) {
        return token.apply(reduceState.shiftPAndIfdefExpression(Parser.reduce343(andExpressionState.getPAndIfdefExpression(), andAndState.getTAndAnd(), symbol)));
    }

    @Override
    public State caseTRParen(TRParen token) {
        return token.apply(reduceState.shiftPAndIfdefExpression(Parser.reduce343(andExpressionState.getPAndIfdefExpression(), andAndState.getTAndAnd(), symbol)));
    }

    @Override
    public State caseTOr(TOr token) {
        return token.apply(reduceState.shiftPAndIfdefExpression(Parser.reduce343(andExpressionState.getPAndIfdefExpression(), andAndState.getTAndAnd(), symbol)));
    }

    @Override
    public State caseTOrOr(TOrOr token) {
        return token.apply(reduceState.shiftPAndIfdefExpression(Parser.reduce343(andExpressionState.getPAndIfdefExpression(), andAndState.getTAndAnd(), symbol)));
    }

    /**
     * Any token outside the five cases stops parsing with an ErrorException naming the offending
     * text and the expected tokens.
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
     * Built once per class and shared by every instance through getValidLookahead.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x080000000000000FL, 0x3030000L);

    /**
     * Text shows the stack prefix, the completed item and the REDUCE action taken for each
     * lookahead token.
     */
    @Override
    public String toString() {
        return "1091 : " +
            " TClazz TIdentifier TLBrace TLBrace TIfdef TLParen PAndIfdefExpression TAndAnd PSimpleIfdefExpression \n" +
            "  [ PAndIfdefExpression = PAndIfdefExpression TAndAnd PSimpleIfdefExpression * ]\n" +
            "  TAndAnd =REDUCE=> [ PAndIfdefExpression = PAndIfdefExpression TAndAnd PSimpleIfdefExpression * ]\n" +
            "  TAnd =REDUCE=> [ PAndIfdefExpression = PAndIfdefExpression TAndAnd PSimpleIfdefExpression * ]\n" +
            "  TRParen =REDUCE=> [ PAndIfdefExpression = PAndIfdefExpression TAndAnd PSimpleIfdefExpression * ]\n" +
            "  TOr =REDUCE=> [ PAndIfdefExpression = PAndIfdefExpression TAndAnd PSimpleIfdefExpression * ]\n" +
            "  TOrOr =REDUCE=> [ PAndIfdefExpression = PAndIfdefExpression TAndAnd PSimpleIfdefExpression * ]\n";
    }
}
