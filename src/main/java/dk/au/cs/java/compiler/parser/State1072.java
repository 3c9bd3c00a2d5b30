/*
 * Parser state after 'while', a condition and a no-short-if body, reached inside an enclosing if.
 * The loop is complete, so on the lookahead '#elif' or 'else' the state reduces. Parser.reduce321
 * builds the while node from the 'while' token, the condition and the body. whileReducer then
 * shifts that node as PWhileStatementNoShortIf to get the next state, and the same token is
 * applied to that state. Any other token is rejected.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PStm;
import dk.au.cs.java.compiler.node.TElif;
import dk.au.cs.java.compiler.node.TElse;
import dk.au.cs.java.compiler.node.Token;

class State1072
extends State
implements StatePStatementNoShortIf
{
    final Parser.Data1<PStm> symbol;
    final StatePCondition condition;
    final StateTWhile whileToken;
    final ReducePWhileStatementNoShortIf whileReducer;

    State1072(
        Parser.Data1<PStm> symbol,
        StatePCondition condition,
        StateTWhile whileToken,
        ReducePWhileStatementNoShortIf whileReducer)
    {
        this.symbol = symbol;
        this.condition = condition;
        this.whileToken = whileToken;
        this.whileReducer = whileReducer;
    }

    public Parser.Data1<PStm> getPStatementNoShortIf() {
        return this.symbol; }

    /**
     * The token is not consumed here. token.apply dispatches it again to the state returned by the
     * reduction, so that the enclosing construct is the one that receives the '#elif' or 'else'.
     */
    public State caseTElif(TElif token) {
        return token.apply(
            this.whileReducer.shiftPWhileStatementNoShortIf(
                Parser.reduce321(this.whileToken.getTWhile(), this.condition.getPCondition(), this.symbol))); }

    /**
     * This is the same reduction as in caseTElif; only the lookahead token differs.
     */
    public State caseTElse(TElse token) {
        return token.apply(
            this.whileReducer.shiftPWhileStatementNoShortIf(
                Parser.reduce321(this.whileToken.getTWhile(), this.condition.getPCondition(), this.symbol))); }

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
        return "1072 : " +
               " TClazz TIdentifier TLBrace TLBrace TIf PCondition " +
               "TWhile PCondition PStatementNoShortIf \n" +
               "  [ PWhileStatementNoShortIf = TWhile PCondition " +
               "PStatementNoShortIf * ]\n" +
               "  TElif =REDUCE=> [ PWhileStatementNoShortIf = " +
               "TWhile PCondition PStatementNoShortIf * ]\n" +
               "  TElse =REDUCE=> [ PWhileStatementNoShortIf = " +
               "TWhile PCondition PStatementNoShortIf * ]\n";
    }
}
