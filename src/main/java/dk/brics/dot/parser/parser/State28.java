/*
 * Parser state reached after an edge statement in a graph body, which must be followed by a
 * semicolon. The semicolon is shifted into State51 together with this state and the ReducePStmt
 * target, so the later reduction of edge statement plus semicolon can shift its result straight
 * into that target. Any other token fails with an ErrorException naming ';'.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.AEdgeStm;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.Token;

@SuppressWarnings("all")
class State28 extends State implements StatePEdgeStmt {

    final Parser.Data1<AEdgeStm> symbol;
    final ReducePStmt stack1;

    State28(final Parser.Data1<AEdgeStm> symbol, final ReducePStmt stack1) {
        this.symbol = symbol;
        this.stack1 = stack1;
    }

    @Override
    public Parser.Data1<AEdgeStm> getPEdgeStmt() {
        return this.symbol;
    }

    @Override
    public State caseTSemicolon(final TSemicolon t) {
        return new State51(new Parser.Data1<TSemicolon>(t), this, this.stack1);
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
        return "28 : "
                + " TGraph"
                + " PId"
                + " TLBrace"
                + " PEdgeStmt"
                + " \n  [ PStmt = PEdgeStmt * TSemicolon ]"
                + "\n  TSemicolon =SHIFT=> "
                + "51"
                + " : "
                + " TGraph"
                + " PId"
                + " TLBrace"
                + " PEdgeStmt"
                + " TSemicolon"
                + " \n"
                + ""
                ;
    }
}
