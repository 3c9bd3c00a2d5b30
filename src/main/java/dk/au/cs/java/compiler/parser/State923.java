/*
 * Parser state reached once a PXorExp, a TXor and a PAndExp have been read, so the right operand
 * of an exclusive-or is complete. On most lookaheads it folds the three pieces into one new
 * PXorExp with Parser.reduce534 and hands that to the reducer state, which returns the state to
 * continue from. The same token is then applied to that state, because a reduction consumes no
 * input. A TAnd is instead shifted into State730, which keeps the PAndExp open, and any token
 * without a case raises Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TAnd;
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
import dk.au.cs.java.compiler.node.TXor;
import dk.au.cs.java.compiler.node.Token;

// Reduces PXorExp TXor PAndExp on every lookahead except TAnd, which is shifted.
class State923<V extends StateTXor & ReducePAndExp> extends State implements StatePAndExp {
    /**
     * Data for the PAndExp just completed; it is the right operand when reducing, and getPAndExp
     * exposes it so State730 can use it as the left side of a longer AND.
     */
    final Parser.Data1<PExp> symbol;

    /**
     * State holding the TXor token; the bound on V also makes it a ReducePAndExp, so it can take
     * over a longer PAndExp after a TAnd shift.
     */
    final V xorState;
    /**
     * State holding the left PXorExp operand, read only when a reduction is taken.
     */
    final StatePXorExp previous;
    /**
     * Takes the new PXorExp through shiftPXorExp and returns the state that follows it.
     */
    final ReducePXorExp reducer;

    State923(final Parser.Data1<PExp> symbol, final V xorState, final StatePXorExp previous,
            final ReducePXorExp reducer) {
        this.symbol = symbol;
        this.xorState = xorState;
        this.previous = previous;
        this.reducer = reducer;
    }

    @Override
    public Parser.Data1<PExp> getPAndExp() {
        return this.symbol;
    }

    @Override
    public State caseTPlug(final TPlug token) {
        // Example: in 'a ^ b <[' the pieces a, ^ and b become one PXorExp here, and the TPlug is
        // then applied to the state returned by shiftPXorExp; every reducing case below repeats
        // this step.
        return token.apply(this.reducer.shiftPXorExp(Parser.reduce534(
                previous.getPXorExp(), xorState.getTXor(), symbol)));
    }

    @Override
    public State caseTComma(final TComma token) {
        return token.apply(this.reducer.shiftPXorExp(Parser.reduce534(
                previous.getPXorExp(), xorState.getTXor(), symbol)));
    }

    @Override
    public State caseTColon(final TColon token) {
        return token.apply(this.reducer.shiftPXorExp(Parser.reduce534(
                previous.getPXorExp(), xorState.getTXor(), symbol)));
    }

    @Override
    public State caseTXor(final TXor token) {
        return token.apply(this.reducer.shiftPXorExp(Parser.reduce534(
                previous.getPXorExp(), xorState.getTXor(), symbol)));
    }

    @Override
    public State caseTAndAnd(final TAndAnd token) {
        return token.apply(this.reducer.shiftPXorExp(Parser.reduce534(
                previous.getPXorExp(), xorState.getTXor(), symbol)));
    }

    @Override
    public State caseTAnd(final TAnd token) {
        // 'a ^ b & c' must group as a ^ (b & c), so nothing is reduced yet; xorState becomes the
        // reducer that will later receive b & c, and the cast cannot fail given the bound on V.
        return new State730(new Parser.Data1<>(token), this, (ReducePAndExp) this.xorState);
    }

    @Override
    public State caseTRParen(final TRParen token) {
        return token.apply(this.reducer.shiftPXorExp(Parser.reduce534(
                previous.getPXorExp(), xorState.getTXor(), symbol)));
    }

    @Override
    public State caseTRBrace(final TRBrace token) {
        return token.apply(this.reducer.shiftPXorExp(Parser.reduce534(
                previous.getPXorExp(), xorState.getTXor(), symbol)));
    }

    @Override
    public State caseTOr(final TOr token) {
        return token.apply(this.reducer.shiftPXorExp(Parser.reduce534(
                previous.getPXorExp(), xorState.getTXor(), symbol)));
    }

    @Override
    public State caseTOrOr(final TOrOr token) {
        return token.apply(this.reducer.shiftPXorExp(Parser.reduce534(
                previous.getPXorExp(), xorState.getTXor(), symbol)));
    }

    @Override
    public State caseTSemicolon(final TSemicolon token) {
        return token.apply(this.reducer.shiftPXorExp(Parser.reduce534(
                previous.getPXorExp(), xorState.getTXor(), symbol)));
    }

    @Override
    public State caseTRBracket(final TRBracket token) {
        return token.apply(this.reducer.shiftPXorExp(Parser.reduce534(
                previous.getPXorExp(), xorState.getTXor(), symbol)));
    }

    @Override
    public State caseTQuestion(final TQuestion token) {
        return token.apply(this.reducer.shiftPXorExp(Parser.reduce534(
                previous.getPXorExp(), xorState.getTXor(), symbol)));
    }

    @Override
    public State defaultToken(final Token token) {
        // Reached for any token without a case method above; the message names the thirteen
        // accepted tokens in the same order as those methods.
        throw new Parser.ErrorException(
                token,
                "Unexpected token " + token.getText() + " expecting: '<[', ',', ':', '^', '&&', '&', ')', '}', '|', '||', ';', ']' or '?'");
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * One instance shared by every State923 and returned by getValidLookahead; the two long words
     * go to Lexer.TokenSet as they stand.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(-6341068275337658353L, 2265121539L);

    @Override
    public String toString() {
        // Debug text: the stack prefix, the two items with their dot, then one action per token;
        // the literal breaks inside the TAnd entry, whose second half is the stack prefix of
        // target state 730.
        return "923 : "
                + " TClazz TIdentifier TLBrace TLBrace TAssert PXorExp TXor PAndExp \n  [ PAndExp = PAndExp * TAnd PEqualityExp ]\n  [ PXorExp = PXorExp TXor PAndExp * ]\n  TPlug =REDUCE=> [ PXorExp = PXorExp TXor PAndExp * ]\n  TComma =REDUCE=> [ PXorExp = PXorExp TXor PAndExp * ]\n  TColon =REDUCE=> [ PXorExp = PXorExp TXor PAndExp * ]\n  TXor =REDUCE=> [ PXorExp = PXorExp TXor PAndExp * ]\n  TAndAnd =REDUCE=> [ PXorExp = PXorExp TXor PAndExp * ]\n  TAnd =SHIFT=> 730 : "
                + " TClazz TIdentifier TLBrace TLBrace TAssert PAndExp TAnd \n  TRParen =REDUCE=> [ PXorExp = PXorExp TXor PAndExp * ]\n  TRBrace =REDUCE=> [ PXorExp = PXorExp TXor PAndExp * ]\n  TOr =REDUCE=> [ PXorExp = PXorExp TXor PAndExp * ]\n  TOrOr =REDUCE=> [ PXorExp = PXorExp TXor PAndExp * ]\n  TSemicolon =REDUCE=> [ PXorExp = PXorExp TXor PAndExp * ]\n  TRBracket =REDUCE=> [ PXorExp = PXorExp TXor PAndExp * ]\n  TQuestion =REDUCE=> [ PXorExp = PXorExp TXor PAndExp * ]\n";
    }
}
