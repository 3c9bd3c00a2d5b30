/*
 * Parser state reached after a pre-decrement expression is parsed where a statement expression may
 * stand. On ',', ')' or ';' it reduces the held APreExp with Parser.reduce294, shifts the result
 * onto stack1 as a PStatementExp, and reapplies the same token to the state returned. State300
 * holds the same value type but reduces with reduce293, so the two states must not be swapped.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.APreExp;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

class State301
        extends State
        implements StatePPreDecrementExp {
    /**
     * symbol is the finished pre-decrement value, and stack1 is the state beneath it that takes
     * the PStatementExp shift.
     */
    State301(final Parser.Data1<APreExp> symbol, final ReducePStatementExp stack1) {
        this.symbol = symbol;
        this.stack1 = stack1;
    }

    public Parser.Data1<APreExp> getPPreDecrementExp() {
        return symbol;
    }

    /**
     * Reduces and shifts first. The comma is then handled by whatever state stack1 returns.
     */
    public State caseTComma(final TComma comma) {
        return comma.apply(stack1.shiftPStatementExp(Parser.reduce294(symbol)));
    }

    public State caseTRParen(final TRParen rParen) {
        return rParen.apply(stack1.shiftPStatementExp(Parser.reduce294(symbol)));
    }

    public State caseTSemicolon(final TSemicolon semicolon) {
        return semicolon.apply(stack1.shiftPStatementExp(Parser.reduce294(symbol)));
    }

    /**
     * Any token other than the three handled above ends parsing here with an error.
     */
    public State defaultToken(final Token token) {
        throw new Parser.ErrorException(token, (new StringBuilder()).append("Unexpected token ").append(token.getText()).append(" expecting: ',', ')' or ';'").toString());
    }

    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    public String toString() {
        return "301 :  TClazz TIdentifier TLBrace TLBrace PPreDecrementExp \n  [ PStatementExp = PPreDecrementExp * ]\n  TComma =REDUCE=> [ PStatementExp = PPreDecrementExp * ]\n  TRParen =REDUCE=> [ PStatementExp = PPreDecrementExp * ]\n  TSemicolon =REDUCE=> [ PStatementExp = PPreDecrementExp * ]\n";
    }

    final Parser.Data1<APreExp> symbol;
    final ReducePStatementExp stack1;

    /**
     * Shared static set whose contents must match the three case methods.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(576460752303423503L, 3L);
}
