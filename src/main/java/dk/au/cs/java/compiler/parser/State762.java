/*
 * Parser state after an if condition is followed by a for statement that has no short if. That
 * statement becomes a statement without a short if. On elif or else it runs reduce273 on the
 * stored symbol, hands the result to the waiting reducer, and replays the token on the state
 * returned. Any other token raises Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AForStm;
import dk.au.cs.java.compiler.node.TElif;
import dk.au.cs.java.compiler.node.TElse;
import dk.au.cs.java.compiler.node.Token;

/**
 *  [ PStatementNoShortIf = PForStatementNoShortIf * ]
 */
class State762
        extends State
        implements StatePForStatementNoShortIf {

    final Parser.Data1<AForStm> symbol;
    /**
     * Owner of the next step: its shiftPStatementNoShortIf turns the reduced statement into the
     * following state.
     */
    final ReducePStatementNoShortIf statement;

    State762(Parser.Data1<AForStm> symbol,
             ReducePStatementNoShortIf statement) {
        this.symbol = symbol;
        this.statement = statement;
    }

    @Override
    public Parser.Data1<AForStm> getPForStatementNoShortIf() {
        return symbol;
    }

    @Override
    public State caseTElif(TElif token) {
        // Reduce first, then let the returned state process this same elif through token.apply, so
        // no token is skipped.
        return token.apply(statement.shiftPStatementNoShortIf
                (Parser.reduce273(symbol)));
    }

    @Override
    public State caseTElse(TElse token) {
        // Identical path to caseTElif with the else token.
        return token.apply(statement.shiftPStatementNoShortIf
                (Parser.reduce273(symbol)));
    }

    @Override
    public State defaultToken(Token token) {
        // The expected list names exactly the two tokens with a case method in this class.
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() +
                " expecting: " + "'#elif' or 'else'");
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
            144115188076118031L,
            0L);

    @Override
    public String toString() {
        return "762 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition PForStatementNoShortIf \n"+
                "  [ PStatementNoShortIf = PForStatementNoShortIf * ]\n" +
                "  TElif =REDUCE=> [ PStatementNoShortIf = PForStatementNoShortIf * ]\n" +
                "  TElse =REDUCE=> [ PStatementNoShortIf = PForStatementNoShortIf * ]\n";
    }
}
