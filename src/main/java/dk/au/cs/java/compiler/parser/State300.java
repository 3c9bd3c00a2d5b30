/*
 * Parser state reached after a pre-increment expression is parsed where a statement expression may
 * stand. On ',', ')' or ';' it passes the held APreExp through Parser.reduce293, shifts the
 * resulting PStatementExp onto stack1, and applies the same token to the state that comes back.
 * Any other token raises a Parser.ErrorException listing the three accepted ones.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.APreExp;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

class State300
        extends State
        implements StatePPreIncrementExp {
    /**
     * symbol is the finished pre-increment value, and stack1 is the state that accepts the
     * PStatementExp shift.
     */
    State300(final Parser.Data1<APreExp> symbol, final ReducePStatementExp stack1) {
        this.symbol = symbol;
        this.stack1 = stack1;
    }

    public Parser.Data1<APreExp> getPPreIncrementExp() {
        return symbol;
    }

    /**
     * All three cases perform the same reduce-then-reapply step. The token is left for the
     * returned state to consume.
     */
    public State caseTComma(final TComma comma) {
        return comma.apply(stack1.shiftPStatementExp(Parser.reduce293(symbol)));
    }

    public State caseTRParen(final TRParen rParen) {
        return rParen.apply(stack1.shiftPStatementExp(Parser.reduce293(symbol)));
    }

    public State caseTSemicolon(final TSemicolon semicolon) {
        return semicolon.apply(stack1.shiftPStatementExp(Parser.reduce293(symbol)));
    }

    /**
     * The message lists the three tokens the case methods accept; keep them in step.
     */
    public State defaultToken(final Token token) {
        throw new Parser.ErrorException(token, (new StringBuilder()).append("Unexpected token ").append(token.getText()).append(" expecting: ',', ')' or ';'").toString());
    }

    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    public String toString() {
        return "300 :  TClazz TIdentifier TLBrace TLBrace PPreIncrementExp \n  [ PStatementExp = PPreIncrementExp * ]\n  TComma =REDUCE=> [ PStatementExp = PPreIncrementExp * ]\n  TRParen =REDUCE=> [ PStatementExp = PPreIncrementExp * ]\n  TSemicolon =REDUCE=> [ PStatementExp = PPreIncrementExp * ]\n";
    }

    final Parser.Data1<APreExp> symbol;
    final ReducePStatementExp stack1;

    /**
     * Same constant values as the sibling states that reduce to PStatementExp on these three
     * tokens.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(576460752303423503L, 3L);
}
