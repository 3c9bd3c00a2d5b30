/*
 * Parser state after a label identifier, ':' and a no-short-if statement, reached inside an if
 * within a class body. With '#elif' or 'else' as lookahead the labeled statement is complete.
 * Parser.reduce290 builds it from the identifier, the colon and the statement, and labeledReducer
 * shifts it as PLabeledStatementNoShortIf. The same token is then applied to the returned state.
 * No other lookahead is valid.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PStm;
import dk.au.cs.java.compiler.node.TElif;
import dk.au.cs.java.compiler.node.TElse;
import dk.au.cs.java.compiler.node.Token;

class State1074
extends State
implements StatePStatementNoShortIf
{
    final Parser.Data1<PStm> symbol;
    final StateTColon colon;
    final StateTIdentifier identifier;
    final ReducePLabeledStatementNoShortIf labeledReducer;

    State1074(
        Parser.Data1<PStm> symbol,
        StateTColon colon,
        StateTIdentifier identifier,
        ReducePLabeledStatementNoShortIf labeledReducer)
    {
        this.symbol = symbol;
        this.colon = colon;
        this.identifier = identifier;
        this.labeledReducer = labeledReducer;
    }

    public Parser.Data1<PStm> getPStatementNoShortIf() {
        return this.symbol; }

    /**
     * The reduction happens before the token is applied. This order is needed because the '#elif'
     * or 'else' belongs to an enclosing construct, and that construct's state only becomes current
     * after this reduction.
     */
    public State caseTElif(TElif token) {
        return token.apply(
            this.labeledReducer.shiftPLabeledStatementNoShortIf(
                Parser.reduce290(this.identifier.getTIdentifier(), this.colon.getTColon(), this.symbol))); }

    public State caseTElse(TElse token) {
        return token.apply(
            this.labeledReducer.shiftPLabeledStatementNoShortIf(
                Parser.reduce290(this.identifier.getTIdentifier(), this.colon.getTColon(), this.symbol))); }

    /**
     * The message matches the lookahead tokens that trigger the reduction; any other token cannot
     * follow a no-short-if labeled statement here.
     */
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " +
                                 token.getText() + " expecting: " +
                                 "'#elif' or 'else'");
    }

    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD; }

    private static final Lexer.TokenSet LOOKAHEAD =
        new Lexer.TokenSet(144115188076118031L,0L);

    public String toString() {
        return "1074 : " +
               " TClazz TIdentifier TLBrace TLBrace TIf PCondition " +
               "TIdentifier TColon PStatementNoShortIf \n" +
               "  [ PLabeledStatementNoShortIf = TIdentifier TColon " +
               "PStatementNoShortIf * ]\n" +
               "  TElif =REDUCE=> [ PLabeledStatementNoShortIf = " +
               "TIdentifier TColon PStatementNoShortIf * ]\n" +
               "  TElse =REDUCE=> [ PLabeledStatementNoShortIf = " +
               "TIdentifier TColon PStatementNoShortIf * ]\n";
    }
}
