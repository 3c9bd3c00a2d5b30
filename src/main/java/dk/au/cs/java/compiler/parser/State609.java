/*
 * Handles the parser state reached after one PDimExpr (a '[' token paired with an expression) that
 * follows TAt PName TLParen TNew PPrimitiveType, as its toString shows. Each accepted token
 * triggers the same reduction. Parser.reduce687 builds the value for the rule PDimExpr+ = PDimExpr
 * from the stored pDimExpr, and reduceLPDimExpr.shiftLPDimExpr chooses the next state. The
 * lookahead token is then applied to that next state, so it is processed there rather than
 * consumed here. Any other token raises Parser.ErrorException. Both fields are final, so this
 * state object stays unchanged and every transition returns a different state.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TAnd;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TAndAssign;
import dk.au.cs.java.compiler.node.TAssign;
import dk.au.cs.java.compiler.node.TColon;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TDiv;
import dk.au.cs.java.compiler.node.TDivAssign;
import dk.au.cs.java.compiler.node.TDot;
import dk.au.cs.java.compiler.node.TEq;
import dk.au.cs.java.compiler.node.TGt;
import dk.au.cs.java.compiler.node.TGtEq;
import dk.au.cs.java.compiler.node.TInstanceof;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TLt;
import dk.au.cs.java.compiler.node.TLtEq;
import dk.au.cs.java.compiler.node.TMinus;
import dk.au.cs.java.compiler.node.TMinusAssign;
import dk.au.cs.java.compiler.node.TMinusMinus;
import dk.au.cs.java.compiler.node.TMod;
import dk.au.cs.java.compiler.node.TModAssign;
import dk.au.cs.java.compiler.node.TNeq;
import dk.au.cs.java.compiler.node.TOr;
import dk.au.cs.java.compiler.node.TOrAssign;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TPlug;
import dk.au.cs.java.compiler.node.TPlugAssign;
import dk.au.cs.java.compiler.node.TPlus;
import dk.au.cs.java.compiler.node.TPlusAssign;
import dk.au.cs.java.compiler.node.TPlusPlus;
import dk.au.cs.java.compiler.node.TQuestion;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRBracket;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TShl;
import dk.au.cs.java.compiler.node.TShlAssign;
import dk.au.cs.java.compiler.node.TSshr;
import dk.au.cs.java.compiler.node.TSshrAssign;
import dk.au.cs.java.compiler.node.TStar;
import dk.au.cs.java.compiler.node.TStarAssign;
import dk.au.cs.java.compiler.node.TUshr;
import dk.au.cs.java.compiler.node.TUshrAssign;
import dk.au.cs.java.compiler.node.TXor;
import dk.au.cs.java.compiler.node.TXorAssign;
import dk.au.cs.java.compiler.node.Token;

/**
 * Offers no shift actions of its own; every case method reduces. StatePDimExpr exposes the stored
 * pair so that other states can read it.
 */
class State609 extends State implements StatePDimExpr
{

    /**
     * The '[' token and the expression read inside it, held until a lookahead token forces the
     * reduction. Each case method passes it to Parser.reduce687 unchanged.
     */
    final Parser.Data2<TLBracket, PExp> pDimExpr;
    /**
     * The state that was active before the PDimExpr was read. It decides where the parser goes
     * once the list has been built, so this state never needs to know its successor.
     */
    final ReduceLPDimExpr reduceLPDimExpr;

    /**
     * Both arguments are stored as given. Nothing here checks for null, so a null value only fails
     * later, when a case method uses it.
     */
    State609(Parser.Data2<TLBracket, PExp> pDimExpr, ReduceLPDimExpr reduceLPDimExpr)
    {
        this.pDimExpr = pDimExpr;
        this.reduceLPDimExpr = reduceLPDimExpr;
    }

    /**
     * Returns the same pair object the constructor received, not a copy.
     */
    @Override
    public Parser.Data2<TLBracket, PExp> getPDimExpr()
    {
        return pDimExpr;
    }



    /**
     * Pattern shared by every case method below. Reduce the stored pDimExpr, hand the result to
     * reduceLPDimExpr to get the next state, then call token.apply on that state. As a result, a
     * '<[' token arriving here is handled by the state that follows the list, and that state's
     * return value becomes this method's result.
     */
    @Override
    public State caseTPlug(TPlug token) {

        // The order matters: the reduction and the shift must finish before apply, because apply
        // dispatches the token to the state the shift returns. Returning the shifted state without
        // apply would drop the lookahead token.
        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTComma(TComma token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTColon(TColon token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTDot(TDot token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTXor(TXor token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTSshrAssign(TSshrAssign token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTInstanceof(TInstanceof token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTDiv(TDiv token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTXorAssign(TXorAssign token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTPlus(TPlus token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTStar(TStar token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTUshrAssign(TUshrAssign token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTLt(TLt token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTShl(TShl token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTAndAssign(TAndAssign token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTEq(TEq token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTGtEq(TGtEq token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTAndAnd(TAndAnd token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTGt(TGt token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTOrAssign(TOrAssign token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTStarAssign(TStarAssign token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTMinusMinus(TMinusMinus token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTPlusPlus(TPlusPlus token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTShlAssign(TShlAssign token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTAnd(TAnd token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTLtEq(TLtEq token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    /**
     * A further '[' is not shifted here. After the reduction, the state returned by shiftLPDimExpr
     * receives it, so any following bracket is handled there.
     */
    @Override
    public State caseTLBracket(TLBracket token) {

        // Same reduce-then-reapply step as the other cases; it does not start a new PDimExpr in
        // this state.
        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTMinus(TMinus token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    /**
     * Closing tokens such as ')' also end the list here. The reduction runs first, and the
     * enclosing state then decides what the ')' closes.
     */
    @Override
    public State caseTRParen(TRParen token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTMinusAssign(TMinusAssign token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTAssign(TAssign token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTSshr(TSshr token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTUshr(TUshr token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTRBrace(TRBrace token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTMod(TMod token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTModAssign(TModAssign token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTPlusAssign(TPlusAssign token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTOr(TOr token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTOrOr(TOrOr token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTNeq(TNeq token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTDivAssign(TDivAssign token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTSemicolon(TSemicolon token) {

        // A ';' follows the same path; whether it is legal at that point is decided by the states
        // reached after the reduction.
        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTRBracket(TRBracket token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTPlugAssign(TPlugAssign token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    @Override
    public State caseTQuestion(TQuestion token) {

        return token.apply(reduceLPDimExpr.shiftLPDimExpr(Parser.reduce687(pDimExpr)));
    }

    /**
     * Reached for every token without a case method above, including end of input if its token
     * class has no case here. No state change happens, and the parse stops with the exception.
     */
    @Override
    public State defaultToken(Token token)
    {
        // The quoted tokens correspond to the case methods above, in the same order. Adding or
        // removing a case therefore also needs this message, LOOKAHEAD and toString updated to
        // match.
        throw new Parser.ErrorException(token,
                "Unexpected token " + token.getText() + " expecting: '<[', ',', ':', '.', '^', '>>=', 'instanceof', '/', '^=', '+', '*', '>>>=', '<', '<<', '&=', '==', '>=', '&&', '>', '|=', '*=', '--', '++', '<<=', '&', '<=', '[', '-', ')', '-=', '=', '>>', '>>>', '}', '%', '%=', '+=', '|', '||', '!=', '/=', ';', ']', '<[=' or '?'");
    }

    /**
     * Returns the one shared static set rather than building a new one per call, so all instances
     * of this state report the same lookahead.
     */
    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Token set built from two long bit masks, passed as given to Lexer.TokenSet. It must stay
     * consistent with the case methods that accept tokens.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(-1729382256373399537L, 79164837196607L);

    /**
     * Debug description of the state. The first line is the stack prefix; the bracketed line is
     * the item with its position marker '*'; each following line maps a lookahead token to its
     * action.
     */
    @Override
    public String toString()
    {
        // Every listed token maps to the same REDUCE action, which matches the identical bodies of
        // the case methods.
        return "609 : " +
" TAt PName TLParen TNew PPrimitiveType PDimExpr " +
"\n  [ PDimExpr+ = PDimExpr * ]" +
"\n  TPlug =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TComma =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TColon =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TDot =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TXor =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TSshrAssign =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TInstanceof =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TDiv =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TXorAssign =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TPlus =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TStar =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TUshrAssign =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TLt =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TShl =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TAndAssign =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TEq =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TGtEq =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TAndAnd =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TGt =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TOrAssign =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TStarAssign =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TMinusMinus =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TPlusPlus =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TShlAssign =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TAnd =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TLtEq =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TLBracket =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TMinus =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TRParen =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TMinusAssign =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TAssign =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TSshr =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TUshr =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TRBrace =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TMod =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TModAssign =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TPlusAssign =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TOr =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TOrOr =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TNeq =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TDivAssign =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TSemicolon =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TRBracket =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TPlugAssign =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n  TQuestion =REDUCE=> [ PDimExpr+ = PDimExpr * ]" +
"\n";
    }
}
