/*
 * An LR parser state reached after reading PName TQuestion PExp TColon PConditionalExp, where the
 * only move is to reduce that sequence to PConditionalExpNn. Each of the four accepted lookaheads
 * (',', ')', '}' and ';') takes the same path. Parser.reduce559 combines the five symbols, read
 * back from the earlier stack states, into one value. That value goes to the reduction state's
 * shiftPConditionalExpNn, and the same token is then applied to the state that call returns. Any
 * other token ends the parse with Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

/**
 * Shares its item with no other choice, so the four case methods run identical code.
 */
class State1048 extends State implements StatePConditionalExp {

    /** Stack state holding the PName. */
    final StatePName name;

    /** Stack state holding the TQuestion. */
    final StateTQuestion question;

    /** Stack state holding the PExp. */
    final StatePExp exp;

    /** Stack state holding the TColon. */
    final StateTColon colon;

    /** The PConditionalExp just shifted. */
    final Parser.Data1<PExp> symbol;

    /** Reduce PConditionalExpNn = PName TQuestion PExp TColon PConditionalExp. */
    final ReducePConditionalExpNn reduction;

    /**
     * The parameters list the rule's symbols right to left, from the newest (symbol) down to the
     * oldest (name), with the reduction target last.
     */
    State1048(Parser.Data1<PExp> symbol, StateTColon colon, StatePExp exp, StateTQuestion question, StatePName name,
            ReducePConditionalExpNn reduction) {
        this.symbol = symbol;
        this.colon = colon;
        this.exp = exp;
        this.question = question;
        this.name = name;
        this.reduction = reduction;
    }

    /**
     * Exposes the shifted conditional expression so later states can read it back from this one.
     */
    @Override
    public Parser.Data1<PExp> getPConditionalExp() {
        return symbol;
    }

    /**
     * The comma is not consumed here: after the reduction the token is applied again, to the state
     * returned by shiftPConditionalExpNn, which decides the next move.
     */
    @Override
    public State caseTComma(TComma t) {
        return t.apply(
                reduction.shiftPConditionalExpNn(Parser.reduce559(name.getPName(), question.getTQuestion(), exp.getPExp(),
                                                          colon.getTColon(), symbol)));
    }

    @Override
    public State caseTRParen(TRParen t) {
        return t.apply(
                reduction.shiftPConditionalExpNn(Parser.reduce559(name.getPName(), question.getTQuestion(), exp.getPExp(),
                                                          colon.getTColon(), symbol)));
    }

    @Override
    public State caseTRBrace(TRBrace t) {
        return t.apply(
                reduction.shiftPConditionalExpNn(Parser.reduce559(name.getPName(), question.getTQuestion(), exp.getPExp(),
                                                          colon.getTColon(), symbol)));
    }

    @Override
    public State caseTSemicolon(TSemicolon t) {
        return t.apply(
                reduction.shiftPConditionalExpNn(Parser.reduce559(name.getPName(), question.getTQuestion(), exp.getPExp(),
                                                          colon.getTColon(), symbol)));
    }

    /**
     * Any lookahead outside the four handled tokens makes this state reject the input; the message
     * lists exactly the tokens with case methods.
     */
    @Override
    public State defaultToken(Token t) {
        throw new Parser.ErrorException(t, "Unexpected token " + t.getText() + " expecting: ',', ')', '}' or ';'");
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Fixed lookahead set shared by all instances, returned by getValidLookahead.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(2882303761517117455L, 3L);

    /**
     * Text for debugging: the symbols on the stack, the item with its dot, and the action taken
     * for each lookahead.
     */
    @Override
    public String toString() {
        return "1048 :  TAt PName TLParen PName TQuestion PExp TColon PConditionalExp \n" +
               "  [ PConditionalExpNn = PName TQuestion PExp TColon PConditionalExp * ]\n" +
               "  TComma =REDUCE=> [ PConditionalExpNn = PName TQuestion PExp TColon PConditionalExp * ]\n" +
               "  TRParen =REDUCE=> [ PConditionalExpNn = PName TQuestion PExp TColon PConditionalExp * ]\n" +
               "  TRBrace =REDUCE=> [ PConditionalExpNn = PName TQuestion PExp TColon PConditionalExp * ]\n" +
               "  TSemicolon =REDUCE=> [ PConditionalExpNn = PName TQuestion PExp TColon PConditionalExp * ]\n";
    }
}
