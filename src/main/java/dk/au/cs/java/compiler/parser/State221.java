/*
 * Parser state reached after '@', a name and '(' followed by a xor-level expression. On '^' it
 * shifts to State454 together with itself and the stack, so another and-level operand can follow.
 * The other accepted tokens reduce the expression to an or-level one with reduce540, push it
 * through shiftPOrExpNn, and hand the same token to the state that results. Tokens with no case
 * method, '&' among them, end parsing with an error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TOr;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TQuestion;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TXor;
import dk.au.cs.java.compiler.node.Token;

/**
 * The stack must accept a shifted or-level expression. It goes unchanged to State454 when '^' is
 * shifted.
 */
class State221<V extends ReducePOrExpNn & ReducePXorExpNn> extends State implements StatePXorExpNn {
    final Parser.Data1<PExp> symbol;
    /**
     * State beneath this one; shifting onto it decides which state handles the token after a
     * reduction.
     */
    final V stack;

    State221(final Parser.Data1<PExp> symbol, final V stack) {
        this.symbol = symbol;
        this.stack = stack;
    }


    @Override
    public Parser.Data1<PExp> getPXorExpNn() {
        return this.symbol;
    }


    @Override
    public State caseTComma(final TComma token) {
        // The reduction happens first and the token is dispatched second: the comma is processed
        // by the state that shiftPOrExpNn returns, not here.
        return token.apply(stack.shiftPOrExpNn(Parser.reduce540(symbol)));
    }


    @Override
    public State caseTXor(final TXor token) {
        // Left-associative: in 'a ^ b ^ c' the first '^' has already been folded into the xor
        // expression held here, so the result is (a ^ b) ^ c.
        return new State454(new Parser.Data1<>(token), this, stack);
    }


    @Override
    public State caseTAndAnd(final TAndAnd token) {
        return token.apply(stack.shiftPOrExpNn(Parser.reduce540(symbol)));
    }


    @Override
    public State caseTRParen(final TRParen token) {
        return token.apply(stack.shiftPOrExpNn(Parser.reduce540(symbol)));
    }


    @Override
    public State caseTRBrace(final TRBrace token) {
        return token.apply(stack.shiftPOrExpNn(Parser.reduce540(symbol)));
    }


    @Override
    public State caseTOr(final TOr token) {
        // '|' binds more loosely than '^', so 'a ^ b | c' finishes 'a ^ b' here before the '|' is
        // read again.
        return token.apply(stack.shiftPOrExpNn(Parser.reduce540(symbol)));
    }


    @Override
    public State caseTOrOr(final TOrOr token) {
        return token.apply(stack.shiftPOrExpNn(Parser.reduce540(symbol)));
    }


    @Override
    public State caseTSemicolon(final TSemicolon token) {
        return token.apply(stack.shiftPOrExpNn(Parser.reduce540(symbol)));
    }


    @Override
    public State caseTQuestion(final TQuestion token) {
        return token.apply(stack.shiftPOrExpNn(Parser.reduce540(symbol)));
    }


    @Override
    public State defaultToken(final Token token) {
        // The listed tokens are the nine that have case methods. An '&' arriving here fails, even
        // though State220 accepts it.
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ',', '^', '&&', ')', '}', '|', '||', ';' or '?'");
    }


    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Lookahead set kept in one static instance and returned by getValidLookahead.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(2882303761517117455L, 100860163L);

    @Override
    public String toString() {
        return "221 :  TAt PName TLParen PXorExpNn " + "\n" + "  [ POrExpNn = PXorExpNn * ]" + "\n" + "  [ PXorExpNn = PXorExpNn * TXor PAndExp ]" + "\n" + "  TComma =REDUCE=> [ POrExpNn = PXorExpNn * ]" + "\n" + "  TXor =SHIFT=> 454 :  TAt PName TLParen PXorExpNn TXor " + "\n" + "  TAndAnd =REDUCE=> [ POrExpNn = PXorExpNn * ]" + "\n" + "  TRParen =REDUCE=> [ POrExpNn = PXorExpNn * ]" + "\n" + "  TRBrace =REDUCE=> [ POrExpNn = PXorExpNn * ]" + "\n" + "  TOr =REDUCE=> [ POrExpNn = PXorExpNn * ]" + "\n" + "  TOrOr =REDUCE=> [ POrExpNn = PXorExpNn * ]" + "\n" + "  TSemicolon =REDUCE=> [ POrExpNn = PXorExpNn * ]" + "\n" + "  TQuestion =REDUCE=> [ POrExpNn = PXorExpNn * ]" + "\n";
    }
}
