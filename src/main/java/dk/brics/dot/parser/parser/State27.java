/*
 * Parser state reached after an attribute statement inside a graph body, where the only legal next
 * token is a semicolon. The semicolon is shifted into State50 together with this state and the
 * ReducePStmt target, so the finished statement can be handed back to that target. Any other token
 * raises a parse error that names ';' as expected.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.PStm;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.Token;

@SuppressWarnings("all")
class State27 extends State implements StatePAttrStmt {

    /**
     * The attribute statement already parsed, exposed to later states through getPAttrStmt.
     */
    final Parser.Data1<PStm> symbol;
    /**
     * Receiver of the statement once it is reduced; it is passed along unchanged rather than used
     * here.
     */
    final ReducePStmt stack1;

    State27(final Parser.Data1<PStm> symbol, final ReducePStmt stack1) {
        this.symbol = symbol;
        this.stack1 = stack1;
    }

    @Override
    public Parser.Data1<PStm> getPAttrStmt() {
        return this.symbol;
    }

    @Override
    public State caseTSemicolon(final TSemicolon t) {
        return new State50(new Parser.Data1<TSemicolon>(t), this, this.stack1);
    }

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
        return "27 : "
                + " TGraph"
                + " PId"
                + " TLBrace"
                + " PAttrStmt"
                + " \n  [ PStmt = PAttrStmt * TSemicolon ]"
                + "\n  TSemicolon =SHIFT=> "
                + "50"
                + " : "
                + " TGraph"
                + " PId"
                + " TLBrace"
                + " PAttrStmt"
                + " TSemicolon"
                + " \n"
                + ""
                ;
    }
}
