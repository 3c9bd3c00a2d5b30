/*
 * A parser state reached once the body of an enhanced for statement has been parsed, at a point
 * where only an elif or else token may follow. Each field holds an earlier state that supplies one
 * symbol of the rule. On either allowed token, caseTElif or caseTElse gathers the nine symbols and
 * builds the loop node through Parser.reduce334. The node goes to enhancedForReduce, and the same
 * token is then applied to the state that comes back. Any other token raises a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PStm;
import dk.au.cs.java.compiler.node.TElif;
import dk.au.cs.java.compiler.node.TElse;
import dk.au.cs.java.compiler.node.Token;

class State1273 extends State implements StatePStatementNoShortIf {
    /**
     * The already parsed loop body, which is the last symbol of the rule; getPStatementNoShortIf
     * also returns it.
     */
    final Parser.Data1<PStm> statement;
    final StateTRParen rParenState;
    final StatePExp expressionState;
    final StateTColon colonState;
    final StateTIdentifier identifierState;
    final StatePType typeState;
    final StateLPModifier modifierState;
    final StateTLParen lParenState;
    final StateTFor forState;
    /**
     * Receives the built loop node and returns the state in which parsing continues.
     */
    final ReducePEnhancedForStatementNoShortIf enhancedForReduce;


    State1273(Parser.Data1<PStm> statement, StateTRParen rParenState, StatePExp expressionState, StateTColon colonState, StateTIdentifier identifierState, StatePType typeState, StateLPModifier modifierState, StateTLParen lParenState, StateTFor forState, ReducePEnhancedForStatementNoShortIf enhancedForReduce) {
        this.statement = statement;
        this.rParenState = rParenState;
        this.expressionState = expressionState;
        this.colonState = colonState;
        this.identifierState = identifierState;
        this.typeState = typeState;
        this.modifierState = modifierState;
        this.lParenState = lParenState;
        this.forState = forState;
        this.enhancedForReduce = enhancedForReduce;
    }

    public Parser.Data1<PStm> getPStatementNoShortIf() {
        return statement;
    }

    /**
     * The token is only looked at here, not used up: after the reduction it is handed on through
     * token.apply, so the returned state handles it.
     */
    public State caseTElif(TElif token) {
        return token.apply(enhancedForReduce
                .shiftPEnhancedForStatementNoShortIf(Parser.reduce334(forState.getTFor(), lParenState.getTLParen(), modifierState.getLPModifier(), typeState.getPType(), identifierState.getTIdentifier(), colonState.getTColon(), expressionState.getPExp(), rParenState.getTRParen(), statement)));
    }
    /**
     * Does the same as caseTElif: it builds the same node from the same symbols in the same order.
     */
    public State caseTElse(TElse token) {
        return token.apply(enhancedForReduce
                .shiftPEnhancedForStatementNoShortIf(Parser.reduce334(forState.getTFor(), lParenState.getTLParen(), modifierState.getLPModifier(), typeState.getPType(), identifierState.getTIdentifier(), colonState.getTColon(), expressionState.getPExp(), rParenState.getTRParen(), statement)));
    }

    /**
     * Every token not handled above ends parsing here, and the message names the two accepted
     * tokens.
     */
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '#elif' or 'else'");
    }
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }
    /**
     * A fixed token set, shared by every instance and returned by getValidLookahead.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(144115188076118031L, 0L);

    /**
     * Shows the symbol stack that leads here, the finished rule with its marker at the end, and
     * the reduce action for each lookahead.
     */
    public String toString() {
        return "1273 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TFor TLParen PModifier+ PType TIdentifier TColon PExp TRParen PStatementNoShortIf \n" +
                "  [ PEnhancedForStatementNoShortIf = TFor TLParen PModifier+ PType TIdentifier TColon PExp TRParen PStatementNoShortIf * ]\n" +
                "  TElif =REDUCE=> [ PEnhancedForStatementNoShortIf = TFor TLParen PModifier+ PType TIdentifier TColon PExp TRParen PStatementNoShortIf * ]\n" +
                "  TElse =REDUCE=> [ PEnhancedForStatementNoShortIf = TFor TLParen PModifier+ PType TIdentifier TColon PExp TRParen PStatementNoShortIf * ]\n";
    }
}
