/*
 * Parser state after an if condition is followed by a while statement that has no short if. That
 * statement is reduced to a statement without a short if. The reduction is triggered only by a
 * following elif or else, and that token is then handled again by the state the reduction yields.
 * Other tokens raise Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AWhileStm;
import dk.au.cs.java.compiler.node.TElif;
import dk.au.cs.java.compiler.node.TElse;
import dk.au.cs.java.compiler.node.Token;

/**
 *  [ PStatementNoShortIf = PWhileStatementNoShortIf * ]
 */
class State761
        extends State
        implements StatePWhileStatementNoShortIf {

    final Parser.Data1<AWhileStm> symbol;
    /**
     * Receives the result of reduce272 and decides which state comes next.
     */
    final ReducePStatementNoShortIf statement;

    State761(Parser.Data1<AWhileStm> symbol,
             ReducePStatementNoShortIf statement) {
        this.symbol = symbol;
        this.statement = statement;
    }

    @Override
    public Parser.Data1<AWhileStm> getPWhileStatementNoShortIf() {
        return symbol;
    }

    @Override
    public State caseTElif(TElif token) {
        // The elif is not consumed here. After reduce272 wraps symbol, token.apply sends the token
        // on to the state that shiftPStatementNoShortIf returns.
        return token.apply(statement.shiftPStatementNoShortIf
                (Parser.reduce272(symbol)));
    }

    @Override
    public State caseTElse(TElse token) {
        // Same reduction as caseTElif; only the token being replayed differs.
        return token.apply(statement.shiftPStatementNoShortIf
                (Parser.reduce272(symbol)));
    }

    @Override
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() +
                " expecting: " + "'#elif' or 'else'");
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Same two words as the other no-short-if reduce states, since they share the same followers.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
            144115188076118031L,
            0L);

    @Override
    public String toString() {
        return "761 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition PWhileStatementNoShortIf \n"+
                "  [ PStatementNoShortIf = PWhileStatementNoShortIf * ]\n" +
                "  TElif =REDUCE=> [ PStatementNoShortIf = PWhileStatementNoShortIf * ]\n" +
                "  TElse =REDUCE=> [ PStatementNoShortIf = PWhileStatementNoShortIf * ]\n";
    }
}
