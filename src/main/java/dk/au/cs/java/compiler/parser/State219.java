/*
 * Parser state entered once an annotation's '@', name and '(' have been followed by a complete
 * equality expression, as the item text in toString records. A '==' or '!=' lookahead shifts into
 * State451 or State452, which receive this state and the same stack so the operator can extend the
 * expression. Every other accepted token reduces the expression to an and-level expression, pushes
 * that onto the state below, and lets the resulting state handle the same token. Any token outside
 * these cases stops parsing with an error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TAnd;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TEq;
import dk.au.cs.java.compiler.node.TNeq;
import dk.au.cs.java.compiler.node.TOr;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TQuestion;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TXor;
import dk.au.cs.java.compiler.node.Token;

/**
 * The stack must accept a shifted and-level expression, which every reducing case needs. It is
 * also passed on unchanged when an equality operator is shifted.
 */
class State219<V extends ReducePAndExpNn & ReducePEqualityExpNn> extends State implements StatePEqualityExpNn {
    final Parser.Data1<PExp> symbol;
    /**
     * State underneath this one; its shift methods return the state that follows once a symbol has
     * been pushed onto it.
     */
    final V stack;

    State219(final Parser.Data1<PExp> symbol, final V stack) {
        this.symbol = symbol;
        this.stack = stack;
    }


    @Override
    public Parser.Data1<PExp> getPEqualityExpNn() {
        return this.symbol;
    }


    @Override
    public State caseTComma(final TComma token) {
        // reduce530 turns the equality expression into an and-level one, and shiftPAndExpNn pushes
        // it and yields the next state. The comma is not consumed here; apply hands it to that
        // next state. For '@A(x == y, ...' the comma arrives while 'x == y' is held here, so the
        // reduction finishes before the comma is processed.
        return token.apply(stack.shiftPAndExpNn(Parser.reduce530(symbol)));
    }


    @Override
    public State caseTXor(final TXor token) {
        return token.apply(stack.shiftPAndExpNn(Parser.reduce530(symbol)));
    }


    @Override
    public State caseTEq(final TEq token) {
        // Shifting here keeps equality left-associative. In 'a == b == c' the first pair is
        // already folded into the symbol held here, so the result groups as (a == b) == c, as the
        // rule PEqualityExpNn = PEqualityExpNn TEq PInstanceofExp requires.
        return new State451(new Parser.Data1<>(token), this, stack);
    }


    @Override
    public State caseTAndAnd(final TAndAnd token) {
        return token.apply(stack.shiftPAndExpNn(Parser.reduce530(symbol)));
    }


    @Override
    public State caseTAnd(final TAnd token) {
        // '&' binds more loosely than '==', so in 'x == y & z' the 'x == y' part is reduced here
        // before the '&' is read further.
        return token.apply(stack.shiftPAndExpNn(Parser.reduce530(symbol)));
    }


    @Override
    public State caseTRParen(final TRParen token) {
        return token.apply(stack.shiftPAndExpNn(Parser.reduce530(symbol)));
    }


    @Override
    public State caseTRBrace(final TRBrace token) {
        return token.apply(stack.shiftPAndExpNn(Parser.reduce530(symbol)));
    }


    @Override
    public State caseTOr(final TOr token) {
        return token.apply(stack.shiftPAndExpNn(Parser.reduce530(symbol)));
    }


    @Override
    public State caseTOrOr(final TOrOr token) {
        return token.apply(stack.shiftPAndExpNn(Parser.reduce530(symbol)));
    }


    @Override
    public State caseTNeq(final TNeq token) {
        return new State452(new Parser.Data1<>(token), this, stack);
    }


    @Override
    public State caseTSemicolon(final TSemicolon token) {
        return token.apply(stack.shiftPAndExpNn(Parser.reduce530(symbol)));
    }


    @Override
    public State caseTQuestion(final TQuestion token) {
        return token.apply(stack.shiftPAndExpNn(Parser.reduce530(symbol)));
    }


    @Override
    public State defaultToken(final Token token) {
        // The listed tokens are exactly the twelve that have case methods in this state.
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ',', '^', '==', '&&', '&', ')', '}', '|', '||', '!=', ';' or '?'");
    }


    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Token set returned by getValidLookahead, built once and shared by every instance.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(2882303761517117455L, 117674243L);

    @Override
    public String toString() {
        // Debug text showing the symbols below this state, the items it holds with '*' marking the
        // parse position, and the action taken for each token.
        return "219 :  TAt PName TLParen PEqualityExpNn " + "\n" + "  [ PEqualityExpNn = PEqualityExpNn * TEq PInstanceofExp ]" + "\n" + "  [ PAndExpNn = PEqualityExpNn * ]" + "\n" + "  [ PEqualityExpNn = PEqualityExpNn * TNeq PInstanceofExp ]" + "\n" + "  TComma =REDUCE=> [ PAndExpNn = PEqualityExpNn * ]" + "\n" + "  TXor =REDUCE=> [ PAndExpNn = PEqualityExpNn * ]" + "\n" + "  TEq =SHIFT=> 451 :  TAt PName TLParen PEqualityExpNn TEq " + "\n" + "  TAndAnd =REDUCE=> [ PAndExpNn = PEqualityExpNn * ]" + "\n" + "  TAnd =REDUCE=> [ PAndExpNn = PEqualityExpNn * ]" + "\n" + "  TRParen =REDUCE=> [ PAndExpNn = PEqualityExpNn * ]" + "\n" + "  TRBrace =REDUCE=> [ PAndExpNn = PEqualityExpNn * ]" + "\n" + "  TOr =REDUCE=> [ PAndExpNn = PEqualityExpNn * ]" + "\n" + "  TOrOr =REDUCE=> [ PAndExpNn = PEqualityExpNn * ]" + "\n" + "  TNeq =SHIFT=> 452 :  TAt PName TLParen PEqualityExpNn TNeq " + "\n" + "  TSemicolon =REDUCE=> [ PAndExpNn = PEqualityExpNn * ]" + "\n" + "  TQuestion =REDUCE=> [ PAndExpNn = PEqualityExpNn * ]" + "\n";
    }
}
