/*
 * Parser state reached once a parenthesised array-type cast has its operand fully read: the stack
 * ends with '(', a name, one or more dimensions, ')' and a unary expression that does not start
 * with plus or minus. Every accepted lookahead triggers the same reduction. The five
 * right-hand-side symbols are read back from the predecessor states and combined by
 * Parser.reduce470 into a cast-expression node. That node is handed to the state that expects a
 * cast expression, and the lookahead is then applied to the state that comes back, so the token is
 * not consumed here. Any other token raises a parse error that names the accepted set.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TAnd;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TColon;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TDiv;
import dk.au.cs.java.compiler.node.TEq;
import dk.au.cs.java.compiler.node.TGt;
import dk.au.cs.java.compiler.node.TGtEq;
import dk.au.cs.java.compiler.node.TInstanceof;
import dk.au.cs.java.compiler.node.TLt;
import dk.au.cs.java.compiler.node.TLtEq;
import dk.au.cs.java.compiler.node.TMinus;
import dk.au.cs.java.compiler.node.TMod;
import dk.au.cs.java.compiler.node.TNeq;
import dk.au.cs.java.compiler.node.TOr;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TPlug;
import dk.au.cs.java.compiler.node.TPlus;
import dk.au.cs.java.compiler.node.TQuestion;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRBracket;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TShl;
import dk.au.cs.java.compiler.node.TSshr;
import dk.au.cs.java.compiler.node.TStar;
import dk.au.cs.java.compiler.node.TUshr;
import dk.au.cs.java.compiler.node.TXor;
import dk.au.cs.java.compiler.node.Token;

/**
 * Implementing StatePUnaryExpNotPlusMinus lets this state be typed as the holder of the cast
 * operand, which is the last symbol the reduction closes.
 */
class State1034 extends State implements StatePUnaryExpNotPlusMinus {

    /**
     * Receives the operand node plus the states beneath it, each of which keeps one
     * right-hand-side symbol; these final references play the role of the parse stack below this
     * state.
     */
    State1034(
            final Parser.Data1<PExp> symbol,
            final StateTRParen trParen, final StateLPDim lpDim, final StatePName pName,
            final StateTLParen tlParen, final ReducePCastExp reducePCastExp) {
        this.symbol = symbol;
        this.trParen = trParen;
        this.lpDim = lpDim;
        this.pName = pName;
        this.tlParen = tlParen;
        this.reducePCastExp = reducePCastExp;
    }

    /**
     * Operand of the cast, already reduced from the input; it becomes the last argument of
     * reduce470.
     */
    final Parser.Data1<PExp> symbol;
    /**
     * Predecessor states from nearest to farthest are ')', the dimension list, the type name and
     * '('. Each is queried only when the reduction fires.
     */
    final StateTRParen trParen;
    final StateLPDim lpDim;
    final StatePName pName;
    final StateTLParen tlParen;
    /**
     * The state sitting before '(' that accepts the finished cast; its shiftPCastExp picks the
     * state that follows, so it, not this state, decides the next transition.
     */
    final ReducePCastExp reducePCastExp;

    @Override
    public Parser.Data1<PExp> getPUnaryExpNotPlusMinus() {
        return symbol;
    }

    /**
     * This reduce path is shared by all 28 case methods. reduce470 gets the symbols in the
     * production's left-to-right order ('(', name, dims, ')', operand). token.apply then
     * re-dispatches this same token on the returned state, which may reduce again or shift it.
     */
    @Override
    public State caseTPlug(TPlug token) {
        return token.apply(reducePCastExp.shiftPCastExp(Parser.reduce470(tlParen.getTLParen(), pName.getPName(), lpDim.getLPDim(), trParen.getTRParen(), symbol)));
    }

    @Override
    public State caseTComma(TComma token) {
        // A comma separates list items, as in f((long[]) a, b), so the cast is closed before the
        // next argument starts.
        return token.apply(reducePCastExp.shiftPCastExp(Parser.reduce470(tlParen.getTLParen(), pName.getPName(), lpDim.getLPDim(), trParen.getTRParen(), symbol)));
    }

    @Override
    public State caseTColon(TColon token) {
        return token.apply(reducePCastExp.shiftPCastExp(Parser.reduce470(tlParen.getTLParen(), pName.getPName(), lpDim.getLPDim(), trParen.getTRParen(), symbol)));
    }

    @Override
    public State caseTXor(TXor token) {
        return token.apply(reducePCastExp.shiftPCastExp(Parser.reduce470(tlParen.getTLParen(), pName.getPName(), lpDim.getLPDim(), trParen.getTRParen(), symbol)));
    }

    @Override
    public State caseTInstanceof(TInstanceof token) {
        // In (Object[]) o instanceof T the cast is finished before instanceof is handled, so the
        // test applies to the cast result.
        return token.apply(reducePCastExp.shiftPCastExp(Parser.reduce470(tlParen.getTLParen(), pName.getPName(), lpDim.getLPDim(), trParen.getTRParen(), symbol)));
    }

    @Override
    public State caseTDiv(TDiv token) {
        return token.apply(reducePCastExp.shiftPCastExp(Parser.reduce470(tlParen.getTLParen(), pName.getPName(), lpDim.getLPDim(), trParen.getTRParen(), symbol)));
    }

    @Override
    public State caseTPlus(TPlus token) {
        // Here '+' is binary: in (String[]) a + b the cast is reduced as soon as '+' is seen, so
        // it binds to a alone and the sum is built afterwards.
        return token.apply(reducePCastExp.shiftPCastExp(Parser.reduce470(tlParen.getTLParen(), pName.getPName(), lpDim.getLPDim(), trParen.getTRParen(), symbol)));
    }

    @Override
    public State caseTStar(TStar token) {
        return token.apply(reducePCastExp.shiftPCastExp(Parser.reduce470(tlParen.getTLParen(), pName.getPName(), lpDim.getLPDim(), trParen.getTRParen(), symbol)));
    }

    @Override
    public State caseTLt(TLt token) {
        return token.apply(reducePCastExp.shiftPCastExp(Parser.reduce470(tlParen.getTLParen(), pName.getPName(), lpDim.getLPDim(), trParen.getTRParen(), symbol)));
    }

    @Override
    public State caseTShl(TShl token) {
        return token.apply(reducePCastExp.shiftPCastExp(Parser.reduce470(tlParen.getTLParen(), pName.getPName(), lpDim.getLPDim(), trParen.getTRParen(), symbol)));
    }

    @Override
    public State caseTEq(TEq token) {
        return token.apply(reducePCastExp.shiftPCastExp(Parser.reduce470(tlParen.getTLParen(), pName.getPName(), lpDim.getLPDim(), trParen.getTRParen(), symbol)));
    }

    @Override
    public State caseTGtEq(TGtEq token) {
        return token.apply(reducePCastExp.shiftPCastExp(Parser.reduce470(tlParen.getTLParen(), pName.getPName(), lpDim.getLPDim(), trParen.getTRParen(), symbol)));
    }

    @Override
    public State caseTAndAnd(TAndAnd token) {
        return token.apply(reducePCastExp.shiftPCastExp(Parser.reduce470(tlParen.getTLParen(), pName.getPName(), lpDim.getLPDim(), trParen.getTRParen(), symbol)));
    }

    @Override
    public State caseTGt(TGt token) {
        return token.apply(reducePCastExp.shiftPCastExp(Parser.reduce470(tlParen.getTLParen(), pName.getPName(), lpDim.getLPDim(), trParen.getTRParen(), symbol)));
    }

    @Override
    public State caseTAnd(TAnd token) {
        return token.apply(reducePCastExp.shiftPCastExp(Parser.reduce470(tlParen.getTLParen(), pName.getPName(), lpDim.getLPDim(), trParen.getTRParen(), symbol)));
    }

    @Override
    public State caseTLtEq(TLtEq token) {
        return token.apply(reducePCastExp.shiftPCastExp(Parser.reduce470(tlParen.getTLParen(), pName.getPName(), lpDim.getLPDim(), trParen.getTRParen(), symbol)));
    }

    @Override
    public State caseTMinus(TMinus token) {
        return token.apply(reducePCastExp.shiftPCastExp(Parser.reduce470(tlParen.getTLParen(), pName.getPName(), lpDim.getLPDim(), trParen.getTRParen(), symbol)));
    }

    @Override
    public State caseTRParen(TRParen token) {
        // A ')' here closes an outer group, as in ((int[]) a); the cast must be complete before
        // the enclosing parenthesis is matched.
        return token.apply(reducePCastExp.shiftPCastExp(Parser.reduce470(tlParen.getTLParen(), pName.getPName(), lpDim.getLPDim(), trParen.getTRParen(), symbol)));
    }

    @Override
    public State caseTSshr(TSshr token) {
        return token.apply(reducePCastExp.shiftPCastExp(Parser.reduce470(tlParen.getTLParen(), pName.getPName(), lpDim.getLPDim(), trParen.getTRParen(), symbol)));
    }

    @Override
    public State caseTUshr(TUshr token) {
        return token.apply(reducePCastExp.shiftPCastExp(Parser.reduce470(tlParen.getTLParen(), pName.getPName(), lpDim.getLPDim(), trParen.getTRParen(), symbol)));
    }

    @Override
    public State caseTRBrace(TRBrace token) {
        return token.apply(reducePCastExp.shiftPCastExp(Parser.reduce470(tlParen.getTLParen(), pName.getPName(), lpDim.getLPDim(), trParen.getTRParen(), symbol)));
    }

    @Override
    public State caseTMod(TMod token) {
        return token.apply(reducePCastExp.shiftPCastExp(Parser.reduce470(tlParen.getTLParen(), pName.getPName(), lpDim.getLPDim(), trParen.getTRParen(), symbol)));
    }

    @Override
    public State caseTOr(TOr token) {
        return token.apply(reducePCastExp.shiftPCastExp(Parser.reduce470(tlParen.getTLParen(), pName.getPName(), lpDim.getLPDim(), trParen.getTRParen(), symbol)));
    }

    @Override
    public State caseTOrOr(TOrOr token) {
        return token.apply(reducePCastExp.shiftPCastExp(Parser.reduce470(tlParen.getTLParen(), pName.getPName(), lpDim.getLPDim(), trParen.getTRParen(), symbol)));
    }

    @Override
    public State caseTNeq(TNeq token) {
        return token.apply(reducePCastExp.shiftPCastExp(Parser.reduce470(tlParen.getTLParen(), pName.getPName(), lpDim.getLPDim(), trParen.getTRParen(), symbol)));
    }

    @Override
    public State caseTSemicolon(TSemicolon token) {
        // In x = (int[]) a; the ';' first reduces the cast, after which the enclosing assignment
        // can reduce in turn on the same token.
        return token.apply(reducePCastExp.shiftPCastExp(Parser.reduce470(tlParen.getTLParen(), pName.getPName(), lpDim.getLPDim(), trParen.getTRParen(), symbol)));
    }

    @Override
    public State caseTRBracket(TRBracket token) {
        return token.apply(reducePCastExp.shiftPCastExp(Parser.reduce470(tlParen.getTLParen(), pName.getPName(), lpDim.getLPDim(), trParen.getTRParen(), symbol)));
    }

    @Override
    public State caseTQuestion(TQuestion token) {
        // With '?' the finished cast becomes the condition operand of a conditional expression
        // before the branches are parsed.
        return token.apply(reducePCastExp.shiftPCastExp(Parser.reduce470(tlParen.getTLParen(), pName.getPName(), lpDim.getLPDim(), trParen.getTRParen(), symbol)));
    }

    /**
     * Any token without a case method lands here. The message lists the 28 accepted tokens in the
     * same order as the case methods, with '<[' shown for TPlug. Throwing means this state
     * attempts no recovery.
     */
    @Override
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(
                token,
                "Unexpected token " + token.getText() +
                " expecting: '<[', ',', ':', '^', 'instanceof', '/', '+', '*', '<', '<<', '==', '>=', '&&', '>', '&', '<=', '-', ')', '>>', '>>>', '}', '%', '|', '||', '!=', ';', ']' or '?'");
    }

    /**
     * Returns a shared constant, so every instance reports the same set without building one per
     * call.
     */
    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Built once from two 64-bit words. The accepted tokens are described three times, by the case
     * methods, this set and the error text, so a change to one concerns all three.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(-6341068274800787441L, 4294177587L);

    /**
     * Debug text: the first line is the symbol sequence leading here, then the item with * marking
     * the dot at its end, then one REDUCE line per accepted lookahead.
     */
    @Override
    public String toString() {
        return "1034 :  TAt PName TLParen TLParen PName PDim+ TRParen PUnaryExpNotPlusMinus \n  [ PCastExp = TLParen PName PDim+ TRParen PUnaryExpNotPlusMinus * ]\n  TPlug =REDUCE=> [ PCastExp = TLParen PName PDim+ TRParen PUnaryExpNotPlusMinus * ]\n  TComma =REDUCE=> [ PCastExp = TLParen PName PDim+ TRParen PUnaryExpNotPlusMinus * ]\n  TColon =REDUCE=> [ PCastExp = TLParen PName PDim+ TRParen PUnaryExpNotPlusMinus * ]\n  TXor =REDUCE=> [ PCastExp = TLParen PName PDim+ TRParen PUnaryExpNotPlusMinus * ]\n  TInstanceof =REDUCE=> [ PCastExp = TLParen PName PDim+ TRParen PUnaryExpNotPlusMinus * ]\n  TDiv =REDUCE=> [ PCastExp = TLParen PName PDim+ TRParen PUnaryExpNotPlusMinus * ]\n  TPlus =REDUCE=> [ PCastExp = TLParen PName PDim+ TRParen PUnaryExpNotPlusMinus * ]\n  TStar =REDUCE=> [ PCastExp = TLParen PName PDim+ TRParen PUnaryExpNotPlusMinus * ]\n  TLt =REDUCE=> [ PCastExp = TLParen PName PDim+ TRParen PUnaryExpNotPlusMinus * ]\n  TShl =REDUCE=> [ PCastExp = TLParen PName PDim+ TRParen PUnaryExpNotPlusMinus * ]\n  TEq =REDUCE=> [ PCastExp = TLParen PName PDim+ TRParen PUnaryExpNotPlusMinus * ]\n  TGtEq =REDUCE=> [ PCastExp = TLParen PName PDim+ TRParen PUnaryExpNotPlusMinus * ]\n  TAndAnd =REDUCE=> [ PCastExp = TLParen PName PDim+ TRParen PUnaryExpNotPlusMinus * ]\n  TGt =REDUCE=> [ PCastExp = TLParen PName PDim+ TRParen PUnaryExpNotPlusMinus * ]\n  TAnd =REDUCE=> [ PCastExp = TLParen PName PDim+ TRParen PUnaryExpNotPlusMinus * ]\n  TLtEq =REDUCE=> [ PCastExp = TLParen PName PDim+ TRParen PUnaryExpNotPlusMinus * ]\n  TMinus =REDUCE=> [ PCastExp = TLParen PName PDim+ TRParen PUnaryExpNotPlusMinus * ]\n  TRParen =REDUCE=> [ PCastExp = TLParen PName PDim+ TRParen PUnaryExpNotPlusMinus * ]\n  TSshr =REDUCE=> [ PCastExp = TLParen PName PDim+ TRParen PUnaryExpNotPlusMinus * ]\n  TUshr =REDUCE=> [ PCastExp = TLParen PName PDim+ TRParen PUnaryExpNotPlusMinus * ]\n  TRBrace =REDUCE=> [ PCastExp = TLParen PName PDim+ TRParen PUnaryExpNotPlusMinus * ]\n  TMod =REDUCE=> [ PCastExp = TLParen PName PDim+ TRParen PUnaryExpNotPlusMinus * ]\n  TOr =REDUCE=> [ PCastExp = TLParen PName PDim+ TRParen PUnaryExpNotPlusMinus * ]\n  TOrOr =REDUCE=> [ PCastExp = TLParen PName PDim+ TRParen PUnaryExpNotPlusMinus * ]\n  TNeq =REDUCE=> [ PCastExp = TLParen PName PDim+ TRParen PUnaryExpNotPlusMinus * ]\n  TSemicolon =REDUCE=> [ PCastExp = TLParen PName PDim+ TRParen PUnaryExpNotPlusMinus * ]\n  TRBracket =REDUCE=> [ PCastExp = TLParen PName PDim+ TRParen PUnaryExpNotPlusMinus * ]\n  TQuestion =REDUCE=> [ PCastExp = TLParen PName PDim+ TRParen PUnaryExpNotPlusMinus * ]\n";
    }

}
