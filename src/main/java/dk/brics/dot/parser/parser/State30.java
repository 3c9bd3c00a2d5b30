/*
 * Parser state reached after a node statement in a graph body, which must be closed by a
 * semicolon. The semicolon is shifted into State55 together with this state and the ReducePStmt
 * target, so the statement formed from node statement and semicolon can later be shifted directly
 * into that target. Any other token raises an ErrorException naming ';'.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.ANodeStm;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.Token;

@SuppressWarnings("all")
class State30 extends State implements StatePNodeStmt {

    final Parser.Data1<ANodeStm> symbol;
    /**
     * Receiver of the finished statement; it is only passed on to State55 here.
     */
    final ReducePStmt stack1;

    State30(final Parser.Data1<ANodeStm> symbol, final ReducePStmt stack1) {
        this.symbol = symbol;
        this.stack1 = stack1;
    }

    @Override
    public Parser.Data1<ANodeStm> getPNodeStmt() {
        return this.symbol;
    }

    @Override
    public State caseTSemicolon(final TSemicolon t) {
        return new State55(new Parser.Data1<TSemicolon>(t), this, this.stack1);
    }

    /**
     * Reached for any token other than ';', so a node statement can never end without its
     * semicolon in this state.
     */
    @Override
    public State defaultToken(final Token t) {
        throw new Parser.ErrorException(t, "Unexpected token " + t.getText() + " expecting: ';'");
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(16391L);

    @Override
    public String toString() {
        return "30 : "
                + " TGraph"
                + " PId"
                + " TLBrace"
                + " PNodeStmt"
                + " \n  [ PStmt = PNodeStmt * TSemicolon ]"
                + "\n  TSemicolon =SHIFT=> "
                + "55"
                + " : "
                + " TGraph"
                + " PId"
                + " TLBrace"
                + " PNodeStmt"
                + " TSemicolon"
                + " \n"
                + ""
                ;
    }
}
