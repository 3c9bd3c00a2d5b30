/*
 * Parser state after 'if', a condition and a then-statement in no-short-if form, so an 'else' must
 * follow. Its only action shifts 'else' into State1176. It passes along the condition, the 'if'
 * state and the reducer so that the whole if-then-else can be reduced there. Any other token is a
 * parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PStm;
import dk.au.cs.java.compiler.node.TElse;
import dk.au.cs.java.compiler.node.Token;

/**
 * V3 must accept both the full and the no-short-if if-then-else, because the branch after 'else'
 * decides which one is built.
 */
class State1071<V3 extends ReducePIfThenElseStatement &
                            ReducePIfThenElseStatementNoShortIf>
extends State
implements StatePStatementNoShortIf
{
    final Parser.Data1<PStm> symbol;
    final StatePCondition condition;
    final StateTIf ifToken;
    final V3 ifReducer;

    State1071(
        Parser.Data1<PStm> symbol,
        StatePCondition condition,
        StateTIf ifToken,
        V3 ifReducer)
    {
        this.symbol = symbol;
        this.condition = condition;
        this.ifToken = ifToken;
        this.ifReducer = ifReducer;
    }

    public Parser.Data1<PStm> getPStatementNoShortIf() {
        return this.symbol; }

    public State caseTElse(TElse token) {
        return new State1176<>(new Parser.Data1<TElse>(token), this, this.condition, this.ifToken, this.ifReducer); }

    /**
     * Without 'else' there is no valid continuation, because in this state a no-short-if statement
     * can only be the then-branch of an if-then-else.
     */
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " +
                                 token.getText() + " expecting: " +
                                 "'else'");
    }

    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD; }

    private static final Lexer.TokenSet LOOKAHEAD =
        new Lexer.TokenSet(262159L,0L);

    public String toString() {
        return "1071 : " +
               " TClazz TIdentifier TLBrace TLBrace TIf PCondition " +
               "TIf PCondition PStatementNoShortIf \n" +
               "  [ PIfThenElseStatementNoShortIf = TIf " +
               "PCondition PStatementNoShortIf * TElse " +
               "PStatementNoShortIf ]\n" +
               "  [ PIfThenElseStatement = TIf PCondition " +
               "PStatementNoShortIf * TElse PStm ]\n" +
               "  TElse =SHIFT=> 1176 :  TClazz TIdentifier " +
               "TLBrace TLBrace TIf PCondition TIf PCondition " +
               "PStatementNoShortIf TElse \n";
    }
}
