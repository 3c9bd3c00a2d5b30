/*
 * Parser state reached once an assignment expression has been parsed where a statement expression
 * may stand. On ',', ')' or ';' it reduces the held AAssignExp with Parser.reduce292 into a
 * PStatementExp, shifts it onto stack1, and lets the returned state handle the same token. Any
 * other token raises a Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AAssignExp;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

class State302
        extends State
        implements StatePAssignment {
    /**
     * symbol is the finished assignment value, and stack1 is the state that receives the reduced
     * PStatementExp.
     */
    State302(final Parser.Data1<AAssignExp> symbol, final ReducePStatementExp stack1) {
        this.symbol = symbol;
        this.stack1 = stack1;
    }

    public Parser.Data1<AAssignExp> getPAssignment() {
        return symbol;
    }

    /**
     * The reduction happens before the comma is looked at again, so the comma belongs to the
     * returned state's handling.
     */
    public State caseTComma(final TComma comma) {
        return comma.apply(stack1.shiftPStatementExp(Parser.reduce292(symbol)));
    }

    public State caseTRParen(final TRParen rParen) {
        return rParen.apply(stack1.shiftPStatementExp(Parser.reduce292(symbol)));
    }

    public State caseTSemicolon(final TSemicolon semicolon) {
        return semicolon.apply(stack1.shiftPStatementExp(Parser.reduce292(symbol)));
    }

    /**
     * The listed tokens match the three case methods and must be updated with them.
     */
    public State defaultToken(final Token token) {
        throw new Parser.ErrorException(token, (new StringBuilder()).append("Unexpected token ").append(token.getText()).append(" expecting: ',', ')' or ';'").toString());
    }

    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    public String toString() {
        return "302 :  TClazz TIdentifier TLBrace TLBrace PAssignment \n  [ PStatementExp = PAssignment * ]\n  TComma =REDUCE=> [ PStatementExp = PAssignment * ]\n  TRParen =REDUCE=> [ PStatementExp = PAssignment * ]\n  TSemicolon =REDUCE=> [ PStatementExp = PAssignment * ]\n";
    }

    final Parser.Data1<AAssignExp> symbol;
    final ReducePStatementExp stack1;

    /**
     * Built once and shared. Its values match the lookahead of the other statement-expression
     * reduce states.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(576460752303423503L, 3L);
}
