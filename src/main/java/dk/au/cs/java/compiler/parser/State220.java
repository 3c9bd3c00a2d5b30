/*
 * Parser state reached after '@', a name and '(' followed by an and-level expression. An '&'
 * lookahead shifts to State453 with this state and the stack, so the expression can take another
 * equality operand. Each other accepted token reduces the expression to a xor-level one via
 * reduce535, pushes it through shiftPXorExpNn, and passes the same token to the resulting state.
 * Tokens with no case method raise an error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TAnd;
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
 * The stack must accept a shifted xor-level expression. It is passed intact to State453 when '&'
 * is shifted.
 */
class State220<V extends ReducePXorExpNn & ReducePAndExpNn> extends State implements StatePAndExpNn {
    final Parser.Data1<PExp> symbol;
    /**
     * State beneath this one; its shiftPXorExpNn result is the state that handles the token after
     * a reduction.
     */
    final V stack;

    State220(final Parser.Data1<PExp> symbol, final V stack) {
        this.symbol = symbol;
        this.stack = stack;
    }


    @Override
    public Parser.Data1<PExp> getPAndExpNn() {
        return this.symbol;
    }


    @Override
    public State caseTComma(final TComma token) {
        // The comma stays unconsumed: the reduction and shift run first, then apply hands the
        // comma to the state they produce.
        return token.apply(stack.shiftPXorExpNn(Parser.reduce535(symbol)));
    }


    @Override
    public State caseTXor(final TXor token) {
        // '^' binds more loosely than '&', so in 'a & b ^ c' the 'a & b' part is finished here
        // before '^' is read again.
        return token.apply(stack.shiftPXorExpNn(Parser.reduce535(symbol)));
    }


    @Override
    public State caseTAndAnd(final TAndAnd token) {
        return token.apply(stack.shiftPXorExpNn(Parser.reduce535(symbol)));
    }


    @Override
    public State caseTAnd(final TAnd token) {
        // Shifting on '&' makes and-expressions left-associative. 'a & b & c' groups as (a & b) &
        // c, following the rule PAndExpNn = PAndExpNn TAnd PEqualityExp shown in toString.
        return new State453(new Parser.Data1<>(token), this, stack);
    }


    @Override
    public State caseTRParen(final TRParen token) {
        return token.apply(stack.shiftPXorExpNn(Parser.reduce535(symbol)));
    }


    @Override
    public State caseTRBrace(final TRBrace token) {
        return token.apply(stack.shiftPXorExpNn(Parser.reduce535(symbol)));
    }


    @Override
    public State caseTOr(final TOr token) {
        return token.apply(stack.shiftPXorExpNn(Parser.reduce535(symbol)));
    }


    @Override
    public State caseTOrOr(final TOrOr token) {
        return token.apply(stack.shiftPXorExpNn(Parser.reduce535(symbol)));
    }


    @Override
    public State caseTSemicolon(final TSemicolon token) {
        return token.apply(stack.shiftPXorExpNn(Parser.reduce535(symbol)));
    }


    @Override
    public State caseTQuestion(final TQuestion token) {
        return token.apply(stack.shiftPXorExpNn(Parser.reduce535(symbol)));
    }


    @Override
    public State defaultToken(final Token token) {
        // The listed tokens are the ten that have case methods. '==' and '!=' are not accepted
        // here and reach this error.
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ',', '^', '&&', '&', ')', '}', '|', '||', ';' or '?'");
    }


    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Lookahead set shared by all instances of this state.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(2882303761517117455L, 117637379L);

    @Override
    public String toString() {
        // Debug text listing the two items held here and, for each accepted token, whether it
        // reduces or shifts to State453.
        return "220 :  TAt PName TLParen PAndExpNn " + "\n" + "  [ PXorExpNn = PAndExpNn * ]" + "\n" + "  [ PAndExpNn = PAndExpNn * TAnd PEqualityExp ]" + "\n" + "  TComma =REDUCE=> [ PXorExpNn = PAndExpNn * ]" + "\n" + "  TXor =REDUCE=> [ PXorExpNn = PAndExpNn * ]" + "\n" + "  TAndAnd =REDUCE=> [ PXorExpNn = PAndExpNn * ]" + "\n" + "  TAnd =SHIFT=> 453 :  TAt PName TLParen PAndExpNn TAnd " + "\n" + "  TRParen =REDUCE=> [ PXorExpNn = PAndExpNn * ]" + "\n" + "  TRBrace =REDUCE=> [ PXorExpNn = PAndExpNn * ]" + "\n" + "  TOr =REDUCE=> [ PXorExpNn = PAndExpNn * ]" + "\n" + "  TOrOr =REDUCE=> [ PXorExpNn = PAndExpNn * ]" + "\n" + "  TSemicolon =REDUCE=> [ PXorExpNn = PAndExpNn * ]" + "\n" + "  TQuestion =REDUCE=> [ PXorExpNn = PAndExpNn * ]" + "\n";
    }
}
