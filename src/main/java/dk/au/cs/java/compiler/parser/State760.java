/*
 * Parser state after an if condition is followed by an ifdef statement that has no short if. That
 * statement is reduced to a general statement without a short if. Only elif or else may follow. On
 * either token the same reduction runs and the token is replayed on the resulting state. Any other
 * token raises Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AIfdefStm;
import dk.au.cs.java.compiler.node.TElif;
import dk.au.cs.java.compiler.node.TElse;
import dk.au.cs.java.compiler.node.Token;

/**
 *  [ PStatementNoShortIf = PIfdefStatementNoShortIf * ]
 */
class State760
        extends State
        implements StatePIfdefStatementNoShortIf {

    final Parser.Data1<AIfdefStm> symbol;
    /**
     * Takes the reduced statement through shiftPStatementNoShortIf and returns the state the parse
     * moves to next.
     */
    final ReducePStatementNoShortIf statement;

    State760(Parser.Data1<AIfdefStm> symbol,
             ReducePStatementNoShortIf statement) {
        this.symbol = symbol;
        this.statement = statement;
    }

    @Override
    public Parser.Data1<AIfdefStm> getPIfdefStatementNoShortIf() {
        return symbol;
    }

    @Override
    public State caseTElif(TElif token) {
        // Reduction 271 builds the statement from symbol. token.apply then dispatches this same
        // elif again on the returned state, so the reduce does not consume the lookahead.
        return token.apply(statement.shiftPStatementNoShortIf
                (Parser.reduce271(symbol)));
    }

    @Override
    public State caseTElse(TElse token) {
        // Same as caseTElif, because the reduction does not depend on which of the two tokens
        // follows.
        return token.apply(statement.shiftPStatementNoShortIf
                (Parser.reduce271(symbol)));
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
     * Shared by every instance; getValidLookahead hands out this one set.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
            144115188076118031L,
            0L);

    @Override
    public String toString() {
        return "760 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition PIfdefStatementNoShortIf \n"+
                "  [ PStatementNoShortIf = PIfdefStatementNoShortIf * ]\n" +
                "  TElif =REDUCE=> [ PStatementNoShortIf = PIfdefStatementNoShortIf * ]\n" +
                "  TElse =REDUCE=> [ PStatementNoShortIf = PIfdefStatementNoShortIf * ]\n";
    }
}
