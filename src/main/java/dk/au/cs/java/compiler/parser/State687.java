/*
 * Parses the right operand of a '>=' comparison. The parser is in this state once it holds a
 * relational expression, a '>=' token and a shift expression. The shift operators '<<', '>>' and
 * '>>>' lead to new states that make the shift expression longer. The other listed tokens trigger
 * Parser.reduce513, which combines the three symbols into one relational expression.
 * relationalReducer turns that expression into the next state, and the same token is dispatched to
 * that state. Tokens outside the accepted set reach defaultToken and raise a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TAnd;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TEq;
import dk.au.cs.java.compiler.node.TGtEq;
import dk.au.cs.java.compiler.node.TInstanceof;
import dk.au.cs.java.compiler.node.TLtEq;
import dk.au.cs.java.compiler.node.TNeq;
import dk.au.cs.java.compiler.node.TOr;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TQuestion;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TShl;
import dk.au.cs.java.compiler.node.TSshr;
import dk.au.cs.java.compiler.node.TUshr;
import dk.au.cs.java.compiler.node.TXor;
import dk.au.cs.java.compiler.node.Token;

/**
 * S must both provide the '>=' token via getTGtEq and be usable as the operator state forwarded to
 * State720, State721 and State722, hence the intersection bound.
 */
class State687<S extends StateTGtEq & ReducePShiftExp> extends State implements StatePShiftExp {

    /**
     * Shift expression to the right of '>=', passed as the last argument to reduce513 in every
     * reducing case.
     */
    final Parser.Data1<PExp> symbol;
    /**
     * Source of the '>=' token, consulted only when reducing.
     */
    final S opState;
    /**
     * Supplies the left operand through getPRelationalExpNn when a reduction happens.
     */
    final StatePRelationalExpNn relationalState;
    /**
     * Takes the new relational expression and yields the state to continue in.
     */
    final ReducePRelationalExpNn relationalReducer;

    /**
     * Keeps the given references as they are; nothing is validated, so a null one surfaces only
     * when a case method uses it.
     */
    State687(Parser.Data1<PExp> symbol,
             S opState,
             StatePRelationalExpNn relationalState,
             ReducePRelationalExpNn relationalReducer) {
        this.symbol = symbol;
        this.opState = opState;
        this.relationalState = relationalState;
        this.relationalReducer = relationalReducer;
    }

    /**
     * Implements StatePShiftExp by returning the stored right operand unchanged.
     */
    @Override
    public Parser.Data1<PExp> getPShiftExp() {
        return this.symbol;
    }

    /**
     * On a comma the comparison is complete: reduce513 merges left operand, '>=' token and right
     * operand, and the comma is not consumed here but re-applied to the state the reducer returns.
     */
    @Override
    public State caseTComma(TComma token) {
        // The reduction must happen first, since the state that should see the token is only known
        // after shiftPRelationalExpNn has run.
        return token.apply(this.relationalReducer.shiftPRelationalExpNn(Parser.reduce513(
            this.relationalState.getPRelationalExpNn(),
            this.opState.getTGtEq(),
            this.symbol
        )));
    }

    @Override
    public State caseTXor(TXor token) {
        return token.apply(this.relationalReducer.shiftPRelationalExpNn(Parser.reduce513(
            this.relationalState.getPRelationalExpNn(),
            this.opState.getTGtEq(),
            this.symbol
        )));
    }

    @Override
    public State caseTInstanceof(TInstanceof token) {
        return token.apply(this.relationalReducer.shiftPRelationalExpNn(Parser.reduce513(
            this.relationalState.getPRelationalExpNn(),
            this.opState.getTGtEq(),
            this.symbol
        )));
    }

    /**
     * '<<' is shifted so it binds tighter than '>=': a >= b << c becomes a >= (b << c), not (a >=
     * b) << c.
     */
    @Override
    public State caseTShl(TShl token) {
        return new State720(new Parser.Data1<TShl>(token), this, this.opState);
    }

    @Override
    public State caseTEq(TEq token) {
        return token.apply(this.relationalReducer.shiftPRelationalExpNn(Parser.reduce513(
            this.relationalState.getPRelationalExpNn(),
            this.opState.getTGtEq(),
            this.symbol
        )));
    }

    /**
     * Another '>=' reduces the current one first, giving left-to-right grouping: a >= b >= c
     * parses as (a >= b) >= c.
     */
    @Override
    public State caseTGtEq(TGtEq token) {
        return token.apply(this.relationalReducer.shiftPRelationalExpNn(Parser.reduce513(
            this.relationalState.getPRelationalExpNn(),
            this.opState.getTGtEq(),
            this.symbol
        )));
    }

    @Override
    public State caseTAndAnd(TAndAnd token) {
        return token.apply(this.relationalReducer.shiftPRelationalExpNn(Parser.reduce513(
            this.relationalState.getPRelationalExpNn(),
            this.opState.getTGtEq(),
            this.symbol
        )));
    }

    @Override
    public State caseTAnd(TAnd token) {
        return token.apply(this.relationalReducer.shiftPRelationalExpNn(Parser.reduce513(
            this.relationalState.getPRelationalExpNn(),
            this.opState.getTGtEq(),
            this.symbol
        )));
    }

    @Override
    public State caseTLtEq(TLtEq token) {
        return token.apply(this.relationalReducer.shiftPRelationalExpNn(Parser.reduce513(
            this.relationalState.getPRelationalExpNn(),
            this.opState.getTGtEq(),
            this.symbol
        )));
    }

    @Override
    public State caseTRParen(TRParen token) {
        return token.apply(this.relationalReducer.shiftPRelationalExpNn(Parser.reduce513(
            this.relationalState.getPRelationalExpNn(),
            this.opState.getTGtEq(),
            this.symbol
        )));
    }

    /**
     * '>>' is shifted like '<<'; this state and opState go to the new state so the pending '>='
     * and its operands remain reachable there.
     */
    @Override
    public State caseTSshr(TSshr token) {
        return new State721(new Parser.Data1<TSshr>(token), this, this.opState);
    }

    /**
     * '>>>' takes the same shift route, with State722 as the target.
     */
    @Override
    public State caseTUshr(TUshr token) {
        return new State722(new Parser.Data1<TUshr>(token), this, this.opState);
    }

    @Override
    public State caseTRBrace(TRBrace token) {
        return token.apply(this.relationalReducer.shiftPRelationalExpNn(Parser.reduce513(
            this.relationalState.getPRelationalExpNn(),
            this.opState.getTGtEq(),
            this.symbol
        )));
    }

    @Override
    public State caseTOr(TOr token) {
        return token.apply(this.relationalReducer.shiftPRelationalExpNn(Parser.reduce513(
            this.relationalState.getPRelationalExpNn(),
            this.opState.getTGtEq(),
            this.symbol
        )));
    }

    @Override
    public State caseTOrOr(TOrOr token) {
        return token.apply(this.relationalReducer.shiftPRelationalExpNn(Parser.reduce513(
            this.relationalState.getPRelationalExpNn(),
            this.opState.getTGtEq(),
            this.symbol
        )));
    }

    @Override
    public State caseTNeq(TNeq token) {
        return token.apply(this.relationalReducer.shiftPRelationalExpNn(Parser.reduce513(
            this.relationalState.getPRelationalExpNn(),
            this.opState.getTGtEq(),
            this.symbol
        )));
    }

    @Override
    public State caseTSemicolon(TSemicolon token) {
        return token.apply(this.relationalReducer.shiftPRelationalExpNn(Parser.reduce513(
            this.relationalState.getPRelationalExpNn(),
            this.opState.getTGtEq(),
            this.symbol
        )));
    }

    @Override
    public State caseTQuestion(TQuestion token) {
        // '?' reduces first, so the whole comparison, not just its right operand, stands before
        // the '?'.
        return token.apply(this.relationalReducer.shiftPRelationalExpNn(Parser.reduce513(
            this.relationalState.getPRelationalExpNn(),
            this.opState.getTGtEq(),
            this.symbol
        )));
    }

    /**
     * Reached for any token with no case of its own; the listed tokens mirror the case methods, so
     * this text and LOOKAHEAD have to be kept in step with them.
     */
    @Override
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " +
            token.getText() + " expecting: ',', '^', 'instanceof', '<<', '==', '>=', '&&', '&', '<=', ')', '>>', '>>>', '}', '|', '||', '!=', ';' or '?'");
    }

    /**
     * Returns the class-wide token set without rebuilding it.
     */
    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Accepted lookahead tokens, passed to Lexer.TokenSet as two long words and created once per
     * class.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(2882303762053988367L, 1996747011L);

    /**
     * Debug text: state number and stack symbols, the items with '*' at the parse position, and
     * the shift or reduce action for each accepted token.
     */
    @Override
    public java.lang.String toString() {
        return "687 :  TAt PName TLParen PRelationalExpNn TGtEq PShiftExp " + '\n' +
            "  [ PShiftExp = PShiftExp * TSshr PAdditiveExp ]" + '\n' +
            "  [ PRelationalExpNn = PRelationalExpNn TGtEq PShiftExp * ]" + '\n' +
            "  [ PShiftExp = PShiftExp * TShl PAdditiveExp ]" + '\n' +
            "  [ PShiftExp = PShiftExp * TUshr PAdditiveExp ]" + '\n' +
            "  TComma =REDUCE=> [ PRelationalExpNn = PRelationalExpNn TGtEq PShiftExp * ]" + '\n' +
            "  TXor =REDUCE=> [ PRelationalExpNn = PRelationalExpNn TGtEq PShiftExp * ]" + '\n' +
            "  TInstanceof =REDUCE=> [ PRelationalExpNn = PRelationalExpNn TGtEq PShiftExp * ]" + '\n' +
            "  TShl =SHIFT=> 720 :  TClazz TIdentifier TLBrace TLBrace TAssert PShiftExp TShl " + '\n' +
            "  TEq =REDUCE=> [ PRelationalExpNn = PRelationalExpNn TGtEq PShiftExp * ]" + '\n' +
            "  TGtEq =REDUCE=> [ PRelationalExpNn = PRelationalExpNn TGtEq PShiftExp * ]" + '\n' +
            "  TAndAnd =REDUCE=> [ PRelationalExpNn = PRelationalExpNn TGtEq PShiftExp * ]" + '\n' +
            "  TAnd =REDUCE=> [ PRelationalExpNn = PRelationalExpNn TGtEq PShiftExp * ]" + '\n' +
            "  TLtEq =REDUCE=> [ PRelationalExpNn = PRelationalExpNn TGtEq PShiftExp * ]" + '\n' +
            "  TRParen =REDUCE=> [ PRelationalExpNn = PRelationalExpNn TGtEq PShiftExp * ]" + '\n' +
            "  TSshr =SHIFT=> 721 :  TClazz TIdentifier TLBrace TLBrace TAssert PShiftExp TSshr " + '\n' +
            "  TUshr =SHIFT=> 722 :  TClazz TIdentifier TLBrace TLBrace TAssert PShiftExp TUshr " + '\n' +
            "  TRBrace =REDUCE=> [ PRelationalExpNn = PRelationalExpNn TGtEq PShiftExp * ]" + '\n' +
            "  TOr =REDUCE=> [ PRelationalExpNn = PRelationalExpNn TGtEq PShiftExp * ]" + '\n' +
            "  TOrOr =REDUCE=> [ PRelationalExpNn = PRelationalExpNn TGtEq PShiftExp * ]" + '\n' +
            "  TNeq =REDUCE=> [ PRelationalExpNn = PRelationalExpNn TGtEq PShiftExp * ]" + '\n' +
            "  TSemicolon =REDUCE=> [ PRelationalExpNn = PRelationalExpNn TGtEq PShiftExp * ]" + '\n' +
            "  TQuestion =REDUCE=> [ PRelationalExpNn = PRelationalExpNn TGtEq PShiftExp * ]" + '\n';
    }

}
