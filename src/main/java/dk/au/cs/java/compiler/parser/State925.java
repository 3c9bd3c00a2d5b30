/*
 * Parser state reached after a PShortAndExp, a TAndAnd and a POrExp, so the right operand of a
 * short-circuit and is complete. For most lookaheads it builds a new PShortAndExp from the three
 * pieces with Parser.reduce544, passes it to the reducer through shiftPShortAndExp, and applies
 * the unconsumed token to the returned state. A TOr is shifted into State732, because the bitwise
 * or binds tighter and must extend the right operand first. Other tokens raise
 * Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TColon;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TOr;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TPlug;
import dk.au.cs.java.compiler.node.TQuestion;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRBracket;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

// Reduces PShortAndExp TAndAnd POrExp on every lookahead except TOr, which is shifted.
class State925<V extends StateTAndAnd & ReducePOrExp> extends State implements StatePOrExp {
    /**
     * The finished POrExp; right operand of the reduction, also returned by getPOrExp so State732
     * can use it as its left side.
     */
    final Parser.Data1<PExp> symbol;

    /**
     * State holding the TAndAnd token; V's bound makes it a ReducePOrExp as well, so it receives
     * the longer POrExp built after a TOr shift.
     */
    final V andState;
    /**
     * State whose PShortAndExp is the left operand; read only when reducing.
     */
    final StatePShortAndExp previous;
    /**
     * Takes the new PShortAndExp and returns the state that continues from it.
     */
    final ReducePShortAndExp reducer;

    State925(final Parser.Data1<PExp> symbol, final V andState, final StatePShortAndExp previous,
            final ReducePShortAndExp reducer) {
        this.symbol = symbol;
        this.andState = andState;
        this.previous = previous;
        this.reducer = reducer;
    }

    @Override
    public Parser.Data1<PExp> getPOrExp() {
        return this.symbol;
    }

    @Override
    public State caseTPlug(final TPlug token) {
        // Example: with 'x && y <[' the pieces x, && and y are merged into one PShortAndExp, and
        // the TPlug is then handed to the state returned by shiftPShortAndExp; the other reducing
        // cases below behave the same.
        return token
                .apply(this.reducer
                        .shiftPShortAndExp(Parser.reduce544(
                                previous.getPShortAndExp(), andState.getTAndAnd(), symbol)));
    }

    @Override
    public State caseTComma(final TComma token) {
        return token
                .apply(this.reducer
                        .shiftPShortAndExp(Parser.reduce544(
                                previous.getPShortAndExp(), andState.getTAndAnd(), symbol)));
    }

    @Override
    public State caseTColon(final TColon token) {
        return token
                .apply(this.reducer
                        .shiftPShortAndExp(Parser.reduce544(
                                previous.getPShortAndExp(), andState.getTAndAnd(), symbol)));
    }

    @Override
    public State caseTAndAnd(final TAndAnd token) {
        // A second && reduces first, so 'a && b && c' groups left as (a && b) && c.
        return token
                .apply(this.reducer
                        .shiftPShortAndExp(Parser.reduce544(
                                previous.getPShortAndExp(), andState.getTAndAnd(), symbol)));
    }

    @Override
    public State caseTRParen(final TRParen token) {
        return token
                .apply(this.reducer
                        .shiftPShortAndExp(Parser.reduce544(
                                previous.getPShortAndExp(), andState.getTAndAnd(), symbol)));
    }

    @Override
    public State caseTRBrace(final TRBrace token) {
        return token
                .apply(this.reducer
                        .shiftPShortAndExp(Parser.reduce544(
                                previous.getPShortAndExp(), andState.getTAndAnd(), symbol)));
    }

    @Override
    public State caseTOr(final TOr token) {
        // 'a && b | c' must read as a && (b | c), so no reduction happens; State732 gets this
        // state as the left side and andState as the reducer that will receive b | c.
        return new State732(new Parser.Data1<>(token), this, (ReducePOrExp) this.andState);
    }

    @Override
    public State caseTOrOr(final TOrOr token) {
        // || reduces, so 'a && b || c' becomes (a && b) || c and the || is handled further down
        // the stack.
        return token
                .apply(this.reducer
                        .shiftPShortAndExp(Parser.reduce544(
                                previous.getPShortAndExp(), andState.getTAndAnd(), symbol)));
    }

    @Override
    public State caseTSemicolon(final TSemicolon token) {
        return token
                .apply(this.reducer
                        .shiftPShortAndExp(Parser.reduce544(
                                previous.getPShortAndExp(), andState.getTAndAnd(), symbol)));
    }

    @Override
    public State caseTRBracket(final TRBracket token) {
        return token
                .apply(this.reducer
                        .shiftPShortAndExp(Parser.reduce544(
                                previous.getPShortAndExp(), andState.getTAndAnd(), symbol)));
    }

    @Override
    public State caseTQuestion(final TQuestion token) {
        return token
                .apply(this.reducer
                        .shiftPShortAndExp(Parser.reduce544(
                                previous.getPShortAndExp(), andState.getTAndAnd(), symbol)));
    }

    @Override
    public State defaultToken(final Token token) {
        // Reached for every token lacking a case method; the message names the eleven accepted
        // tokens in the order of those methods.
        throw new Parser.ErrorException(
                token,
                "Unexpected token " + token.getText() + " expecting: '<[', ',', ':', '&&', ')', '}', '|', '||', ';', ']' or '?'");
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Shared by all State925 instances; the two long words are handed to Lexer.TokenSet as they
     * stand.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(-6341068275337658353L, 2181235459L);

    @Override
    public String toString() {
        // Debug text: stack prefix, both items with their dot, and one action per token; the
        // literal is split inside the TOr entry, where the second part holds the stack prefix of
        // target state 732.
        return "925 : "
                + " TClazz TIdentifier TLBrace TLBrace TAssert PShortAndExp TAndAnd POrExp \n  [ POrExp = POrExp * TOr PXorExp ]\n  [ PShortAndExp = PShortAndExp TAndAnd POrExp * ]\n  TPlug =REDUCE=> [ PShortAndExp = PShortAndExp TAndAnd POrExp * ]\n  TComma =REDUCE=> [ PShortAndExp = PShortAndExp TAndAnd POrExp * ]\n  TColon =REDUCE=> [ PShortAndExp = PShortAndExp TAndAnd POrExp * ]\n  TAndAnd =REDUCE=> [ PShortAndExp = PShortAndExp TAndAnd POrExp * ]\n  TRParen =REDUCE=> [ PShortAndExp = PShortAndExp TAndAnd POrExp * ]\n  TRBrace =REDUCE=> [ PShortAndExp = PShortAndExp TAndAnd POrExp * ]\n  TOr =SHIFT=> 732 : "
                + " TClazz TIdentifier TLBrace TLBrace TAssert POrExp TOr \n  TOrOr =REDUCE=> [ PShortAndExp = PShortAndExp TAndAnd POrExp * ]\n  TSemicolon =REDUCE=> [ PShortAndExp = PShortAndExp TAndAnd POrExp * ]\n  TRBracket =REDUCE=> [ PShortAndExp = PShortAndExp TAndAnd POrExp * ]\n  TQuestion =REDUCE=> [ PShortAndExp = PShortAndExp TAndAnd POrExp * ]\n";
    }
}
