/*
 * Parser state reached after a POrExp, a TOr and a PXorExp, so the right operand of a bitwise or
 * is complete. Most lookaheads trigger the reduction POrExp = POrExp TOr PXorExp via
 * Parser.reduce539; the result goes to the reducer state through shiftPOrExp, and the unconsumed
 * token is applied again to the state it returns. A TXor is shifted into State731 so the XOR can
 * extend the right operand first. Tokens without a case raise Parser.ErrorException.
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
import dk.au.cs.java.compiler.node.TXor;
import dk.au.cs.java.compiler.node.Token;

// Reduces POrExp TOr PXorExp on every lookahead except TXor, which is shifted.
class State924<V extends StateTOr & ReducePXorExp> extends State implements StatePXorExp {
    /**
     * The completed PXorExp; right operand of the reduction, and returned by getPXorExp so
     * State731 can read it as its left side.
     */
    final Parser.Data1<PExp> symbol;

    /**
     * State holding the TOr token; because V is also a ReducePXorExp, it is the one that receives
     * a longer PXorExp if a TXor follows.
     */
    final V orState;
    /**
     * State whose POrExp is the left operand, read only at reduction time.
     */
    final StatePOrExp previous;
    /**
     * Receives the new POrExp and returns the state to continue from.
     */
    final ReducePOrExp reducer;

    State924(final Parser.Data1<PExp> symbol, final V orState, final StatePOrExp previous,
            final ReducePOrExp reducer) {
        this.symbol = symbol;
        this.orState = orState;
        this.previous = previous;
        this.reducer = reducer;
    }

    @Override
    public Parser.Data1<PExp> getPXorExp() {
        return this.symbol;
    }

    @Override
    public State caseTPlug(final TPlug token) {
        // Example: 'a | b ,' reaches here with a, | and b; they are combined into one POrExp and
        // the TPlug, here, or comma, in that example, is then processed by the returned state. The
        // other reducing cases do the same.
        return token.apply(this.reducer.shiftPOrExp(Parser.reduce539(
                previous.getPOrExp(), orState.getTOr(), symbol)));
    }

    @Override
    public State caseTComma(final TComma token) {
        return token.apply(this.reducer.shiftPOrExp(Parser.reduce539(
                previous.getPOrExp(), orState.getTOr(), symbol)));
    }

    @Override
    public State caseTColon(final TColon token) {
        return token.apply(this.reducer.shiftPOrExp(Parser.reduce539(
                previous.getPOrExp(), orState.getTOr(), symbol)));
    }

    @Override
    public State caseTXor(final TXor token) {
        // 'a | b ^ c' must read as a | (b ^ c): b is kept open, this state is linked as the left
        // side of State731, and orState is passed as the reducer that will get b ^ c back.
        return new State731(new Parser.Data1<>(token), this, (ReducePXorExp) this.orState);
    }

    @Override
    public State caseTAndAnd(final TAndAnd token) {
        return token.apply(this.reducer.shiftPOrExp(Parser.reduce539(
                previous.getPOrExp(), orState.getTOr(), symbol)));
    }

    @Override
    public State caseTRParen(final TRParen token) {
        return token.apply(this.reducer.shiftPOrExp(Parser.reduce539(
                previous.getPOrExp(), orState.getTOr(), symbol)));
    }

    @Override
    public State caseTRBrace(final TRBrace token) {
        return token.apply(this.reducer.shiftPOrExp(Parser.reduce539(
                previous.getPOrExp(), orState.getTOr(), symbol)));
    }

    @Override
    public State caseTOr(final TOr token) {
        // A second TOr also reduces, so 'a | b | c' groups left as (a | b) | c.
        return token.apply(this.reducer.shiftPOrExp(Parser.reduce539(
                previous.getPOrExp(), orState.getTOr(), symbol)));
    }

    @Override
    public State caseTOrOr(final TOrOr token) {
        return token.apply(this.reducer.shiftPOrExp(Parser.reduce539(
                previous.getPOrExp(), orState.getTOr(), symbol)));
    }

    @Override
    public State caseTSemicolon(final TSemicolon token) {
        return token.apply(this.reducer.shiftPOrExp(Parser.reduce539(
                previous.getPOrExp(), orState.getTOr(), symbol)));
    }

    @Override
    public State caseTRBracket(final TRBracket token) {
        return token.apply(this.reducer.shiftPOrExp(Parser.reduce539(
                previous.getPOrExp(), orState.getTOr(), symbol)));
    }

    @Override
    public State caseTQuestion(final TQuestion token) {
        return token.apply(this.reducer.shiftPOrExp(Parser.reduce539(
                previous.getPOrExp(), orState.getTOr(), symbol)));
    }

    @Override
    public State defaultToken(final Token token) {
        // Thrown for any token not handled above; the message lists the twelve accepted tokens in
        // the order of the case methods.
        throw new Parser.ErrorException(
                token,
                "Unexpected token " + token.getText() + " expecting: '<[', ',', ':', '^', '&&', ')', '}', '|', '||', ';', ']' or '?'");
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Static, so every State924 shares this set; the two long words are passed to Lexer.TokenSet
     * unchanged.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(-6341068275337658353L, 2248344323L);

    @Override
    public String toString() {
        // Debug text listing the stack prefix, the items with their dot and each token's action;
        // the literal is split inside the TXor entry, whose tail is the stack prefix of state 731.
        return "924 : "
                + " TClazz TIdentifier TLBrace TLBrace TAssert POrExp TOr PXorExp \n  [ POrExp = POrExp TOr PXorExp * ]\n  [ PXorExp = PXorExp * TXor PAndExp ]\n  TPlug =REDUCE=> [ POrExp = POrExp TOr PXorExp * ]\n  TComma =REDUCE=> [ POrExp = POrExp TOr PXorExp * ]\n  TColon =REDUCE=> [ POrExp = POrExp TOr PXorExp * ]\n  TXor =SHIFT=> 731 : "
                + " TClazz TIdentifier TLBrace TLBrace TAssert PXorExp TXor \n  TAndAnd =REDUCE=> [ POrExp = POrExp TOr PXorExp * ]\n  TRParen =REDUCE=> [ POrExp = POrExp TOr PXorExp * ]\n  TRBrace =REDUCE=> [ POrExp = POrExp TOr PXorExp * ]\n  TOr =REDUCE=> [ POrExp = POrExp TOr PXorExp * ]\n  TOrOr =REDUCE=> [ POrExp = POrExp TOr PXorExp * ]\n  TSemicolon =REDUCE=> [ POrExp = POrExp TOr PXorExp * ]\n  TRBracket =REDUCE=> [ POrExp = POrExp TOr PXorExp * ]\n  TQuestion =REDUCE=> [ POrExp = POrExp TOr PXorExp * ]\n";
    }
}
