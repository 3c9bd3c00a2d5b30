/*
 * Parser state inside a for header after `;` and a statement expression list, where either a comma
 * adds another expression or ')' ends the update part. previousState must both hold the semicolon
 * and be able to take a reduced statement expression list, and the V1 bound enforces both at
 * compile time.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State1063<V1 extends StateTSemicolon & ReducePStatementExpList> extends State implements StatePStatementExpList
{

    final Parser.Data1<List<? extends PExp>> expressionList;
    final V1 previousState;
    final ReducePForUpdate forUpdateState;

    State1063(Parser.Data1<List<? extends PExp>> expressionList,
                          V1 previousState,
                          ReducePForUpdate forUpdateState)
    {
        this.expressionList = expressionList;
        this.previousState = previousState;
        this.forUpdateState = forUpdateState;
    }

    @Override
    public Parser.Data1<List<? extends PExp>> getPStatementExpList() {
        return expressionList;
    }

    /**
     * A comma extends the list: State936 gets this state and previousState, so the longer list can
     * later be handed back to previousState.
     */
    @Override
    public State caseTComma(TComma token) {
        return new State936(new Parser.Data1<>(token), this, previousState);
    }

    /**
     * ')' completes the update part: reduce330 builds it from the semicolon held by previousState
     * and the list, forUpdateState takes the result through shiftPForUpdate, and the same ')' is
     * then applied to that returned state, since a reduction does not consume the lookahead token.
     */
    @Override
    public State caseTRParen(TRParen token) {
        return token.apply(forUpdateState.shiftPForUpdate(Parser.reduce330(previousState.getTSemicolon(),expressionList)));
    }

    @Override
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token,"Unexpected token "+token.getText()+" expecting: "+
                "',' or ')'"
        );
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(576460752303423503L,2L);

    @Override
    public String toString() {
        return "1063 : "
                +" TClazz TIdentifier TLBrace TLBrace TFor TLParen PForInit TSemicolon PStatementExpList \n"
                +"  [ PStatementExpList = PStatementExpList * TComma PStatementExp ]\n"
                +"  [ PForUpdate = TSemicolon PStatementExpList * ]\n"
                +"  TComma =SHIFT=> 936 : "
                +" TClazz TIdentifier TLBrace TLBrace TFor TLParen PStatementExpList TComma \n"
                +"  TRParen =REDUCE=> [ PForUpdate = TSemicolon PStatementExpList * ]\n"
                +"";
    }
}
