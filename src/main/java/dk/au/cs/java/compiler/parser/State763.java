/*
 * Parser state after an if condition is followed by an enhanced for statement that has no short
 * if. That statement is reduced to a statement without a short if. The reduction, reduce274, fires
 * only when elif or else is the lookahead, and the token is then dispatched again on the state
 * produced by the reducer. Other tokens raise Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AEnhancedForStm;
import dk.au.cs.java.compiler.node.TElif;
import dk.au.cs.java.compiler.node.TElse;
import dk.au.cs.java.compiler.node.Token;

/**
 *  [ PStatementNoShortIf = PEnhancedForStatementNoShortIf * ]
 */
class State763
        extends State
        implements StatePEnhancedForStatementNoShortIf {

    final Parser.Data1<AEnhancedForStm> symbol;
    /**
     * Supplied by the state that expects a statement without a short if; it consumes the
     * reduction's result.
     */
    final ReducePStatementNoShortIf statement;

    State763(Parser.Data1<AEnhancedForStm> symbol,
             ReducePStatementNoShortIf statement) {
        this.symbol = symbol;
        this.statement = statement;
    }

    @Override
    public Parser.Data1<AEnhancedForStm> getPEnhancedForStatementNoShortIf() {
        return symbol;
    }

    @Override
    public State caseTElif(TElif token) {
        // reduce274 wraps symbol; the state returned by shiftPStatementNoShortIf then handles this
        // elif via token.apply, leaving the lookahead unconsumed by the reduce.
        return token.apply(statement.shiftPStatementNoShortIf
                (Parser.reduce274(symbol)));
    }

    @Override
    public State caseTElse(TElse token) {
        // Same reduction as for elif, because both tokens only signal that the enhanced for
        // statement has ended.
        return token.apply(statement.shiftPStatementNoShortIf
                (Parser.reduce274(symbol)));
    }

    @Override
    public State defaultToken(Token token) {
        // Reached for every token other than elif and else, naming those two as expected.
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
        return "763 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition PEnhancedForStatementNoShortIf \n"+
                "  [ PStatementNoShortIf = PEnhancedForStatementNoShortIf * ]\n" +
                "  TElif =REDUCE=> [ PStatementNoShortIf = PEnhancedForStatementNoShortIf * ]\n" +
                "  TElse =REDUCE=> [ PStatementNoShortIf = PEnhancedForStatementNoShortIf * ]\n";
    }
}
