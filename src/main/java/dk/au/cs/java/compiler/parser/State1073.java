/*
 * Parser state after TIfdef, '(' and an ifdef expression, nested inside an if within a class body.
 * A ')' ends the expression and shifts into State1177, which carries the '(', TIfdef and reducer
 * states so the ifdef statement can later be reduced in its full or no-short-if form. '|' or '||'
 * instead lengthen the expression as a disjunction. State960 and State959 receive this state and
 * the '(' state, and the '(' state becomes the receiver of the combined expression. Any other
 * token raises a parse error that names these three tokens.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PIfdefExp;
import dk.au.cs.java.compiler.node.TOr;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.Token;

/**
 * V1 is both the '(' state and the receiver of a reduced PIfdefExpression, so a disjunction built
 * after '|' or '||' is handed back to it.
 */
class State1073<V1 extends StateTLParen &
                            ReducePIfdefExpression,
                V3 extends ReducePIfdefStatement &
                            ReducePIfdefStatementNoShortIf>
extends State
implements StatePIfdefExpression
{
    final Parser.Data1<PIfdefExp> symbol;
    final V1 lParen;
    final StateTIfdef ifdefToken;
    final V3 ifdefReducer;

    State1073(
        Parser.Data1<PIfdefExp> symbol,
        V1 lParen,
        StateTIfdef ifdefToken,
        V3 ifdefReducer)
    {
        this.symbol = symbol;
        this.lParen = lParen;
        this.ifdefToken = ifdefToken;
        this.ifdefReducer = ifdefReducer;
    }

    public Parser.Data1<PIfdefExp> getPIfdefExpression() {
        return this.symbol; }

    /**
     * ifdefReducer is passed along so that the later states can choose between PIfdefStatement and
     * PIfdefStatementNoShortIf once the branches have been seen.
     */
    public State caseTRParen(TRParen token) {
        return new State1177<>(new Parser.Data1<TRParen>(token), this, this.lParen, this.ifdefToken, this.ifdefReducer); }

    /**
     * In both operator rules the left operand is the whole PIfdefExpression and the right operand
     * is a PAndIfdefExpression, so the rules are left-recursive. For 'a | b | c', 'a | b' is
     * reduced and handed back to lParen before the second '|' is shifted.
     */
    public State caseTOr(TOr token) {
        return new State960(new Parser.Data1<TOr>(token), this, (ReducePIfdefExpression)this.lParen); }

    public State caseTOrOr(TOrOr token) {
        return new State959(new Parser.Data1<TOrOr>(token), this, (ReducePIfdefExpression)this.lParen); }

    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " +
                                 token.getText() + " expecting: " +
                                 "')', '|' or '||'");
    }

    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD; }

    private static final Lexer.TokenSet LOOKAHEAD =
        new Lexer.TokenSet(576460752303423503L,33685504L);

    public String toString() {
        return "1073 : " +
               " TClazz TIdentifier TLBrace TLBrace TIf " +
               "PCondition TIfdef TLParen PIfdefExpression \n" +
               "  [ PIfdefStatementNoShortIf = TIfdef TLParen " +
               "PIfdefExpression * TRParen PStatementNoShortIf " +
               "PElifStatementNoShortIf ]\n" +
               "  [ PIfdefExpression = PIfdefExpression * TOr " +
               "PAndIfdefExpression ]\n" +
               "  [ PIfdefStatement = TIfdef TLParen " +
               "PIfdefExpression * TRParen PStm ]\n" +
               "  [ PIfdefExpression = PIfdefExpression * TOrOr " +
               "PAndIfdefExpression ]\n" +
               "  [ PIfdefStatement = TIfdef TLParen " +
               "PIfdefExpression * TRParen PStatementNoShortIf " +
               "TElse PStm ]\n" +
               "  [ PIfdefStatement = TIfdef TLParen " +
               "PIfdefExpression * TRParen PStatementNoShortIf " +
               "PElifStatement ]\n" +
               "  [ PIfdefStatementNoShortIf = TIfdef TLParen " +
               "PIfdefExpression * TRParen PStatementNoShortIf " +
               "TElse PStatementNoShortIf ]\n" +
               "  TRParen =SHIFT=> 1177 :  TClazz TIdentifier " +
               "TLBrace TLBrace TIf PCondition TIfdef TLParen " +
               "PIfdefExpression TRParen \n" +
               "  TOr =SHIFT=> 960 :  TClazz TIdentifier TLBrace " +
               "TLBrace TIfdef TLParen PIfdefExpression TOr \n" +
               "  TOrOr =SHIFT=> 959 :  TClazz TIdentifier TLBrace " +
               "TLBrace TIfdef TLParen PIfdefExpression TOrOr \n";
    }
}
