/*
 * Handles the parser step reached once the operand of a cast has been read, where the cast type is
 * a qualified, generic, array-dimensioned type in parentheses, such as "(p.Q<T>.R[]) x". The
 * parser stack is a chain of state objects: each field points at an earlier state, and each state
 * hands back the symbol it shifted through a getter. For each token it has a case method for, the
 * state reduces. It gathers the eight symbols of the cast rule from those earlier states, builds a
 * PCastExp with Parser.reduce468, gives it to the castExp state for the next state, then
 * re-dispatches the same token there with token.apply. No token is shifted here, so the lookahead
 * is never consumed by this state, and any other token reaches defaultToken and stops the parse
 * with an error.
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

class State1241 extends State implements StatePUnaryExpNotPlusMinus{
    /**
     * The cast's operand, a unary expression not starting with plus or minus; it is the last
     * symbol of the rule and the only one held directly rather than through an earlier state.
     */
    final Parser.Data1<PExp> symbol;
    /**
     * State that shifted the parenthesis closing the cast type; its token is the seventh argument
     * to reduce468, just before the operand.
     */
    final StateTRParen rParen;
    /**
     * State holding the array dimensions after the type; the rule text marks them PDim+, so at
     * least one is present when this state is reached.
     */
    final StateLPDim lpDim;
    /**
     * State holding the class or interface type that follows the dot; passed fifth to reduce468.
     */
    final StatePClassOrInterfaceType classOrInterfaceType;
    /**
     * State holding the dot between the type arguments and the class or interface type.
     */
    final StateTDot dot;
    /**
     * State holding the type arguments that follow the leading name.
     */
    final StatePTypeArguments typeArguments;
    /**
     * State holding the leading name of the qualified type.
     */
    final StatePName name;
    /**
     * State holding the opening parenthesis that starts the cast; it is the deepest symbol this
     * reduction consumes, and the TAt, PName and first TLParen listed before it in toString stay
     * on the stack untouched.
     */
    final StateTLParen lParen;
    /**
     * Goto target: the state that was current before the cast began, which accepts the finished
     * PCastExp through shiftPCastExp and returns the state that continues the parse.
     */
    final ReducePCastExp castExp;

    /**
     * Stores each argument as given, with no checks; the case methods later read the states back
     * in rule order, so each must be the state that shifted the matching symbol.
     */
    State1241(Parser.Data1<PExp> symbol, StateTRParen rParen, StateLPDim lpDim, StatePClassOrInterfaceType classOrInterfaceType, StateTDot dot, StatePTypeArguments typeArguments, StatePName name, StateTLParen lParen, ReducePCastExp castExp) {
        this.symbol = symbol;
        this.rParen = rParen;
        this.lpDim = lpDim;
        this.classOrInterfaceType = classOrInterfaceType;
        this.dot = dot;
        this.typeArguments = typeArguments;
        this.name = name;
        this.lParen = lParen;
        this.castExp = castExp;
    }

    /**
     * Implements StatePUnaryExpNotPlusMinus by handing back the stored operand unchanged.
     */
    public Parser.Data1<PExp> getPUnaryExpNotPlusMinus() {
        return symbol;
    }

    /**
     * The reduction runs in three steps: reduce468 combines the eight symbols in rule order,
     * lParen first and the operand last, into one cast value; shiftPCastExp on the saved goto
     * state pushes it and returns the next state; token.apply then offers this same TPlug to that
     * state, which may shift it or reduce further. The token itself is never passed into the
     * reduction.
     */
    public State caseTPlug(TPlug token){
        return token.apply(this.castExp.shiftPCastExp(Parser.reduce468(this.lParen.getTLParen(), this.name.getPName(), this.typeArguments.getPTypeArguments(), this.dot.getTDot(), this.classOrInterfaceType.getPClassOrInterfaceType(), this.lpDim.getLPDim(), this.rParen.getTRParen(), symbol)));
    }
    /**
     * A comma ends the cast, as in "f((T[]) a, b)", so the cast is completed first and the
     * enclosing list handles the comma.
     */
    public State caseTComma(TComma token){
        return token.apply(this.castExp.shiftPCastExp(Parser.reduce468(this.lParen.getTLParen(), this.name.getPName(), this.typeArguments.getPTypeArguments(), this.dot.getTDot(), this.classOrInterfaceType.getPClassOrInterfaceType(), this.lpDim.getLPDim(), this.rParen.getTRParen(), symbol)));
    }
    /**
     * A colon ends the cast, so "c ? (T[]) a : b" finishes the middle operand before the colon is
     * matched by the conditional.
     */
    public State caseTColon(TColon token){
        return token.apply(this.castExp.shiftPCastExp(Parser.reduce468(this.lParen.getTLParen(), this.name.getPName(), this.typeArguments.getPTypeArguments(), this.dot.getTDot(), this.classOrInterfaceType.getPClassOrInterfaceType(), this.lpDim.getLPDim(), this.rParen.getTRParen(), symbol)));
    }
    /**
     * A binary operator takes the whole cast as its left operand, so "(T[]) a ^ b" groups as
     * "((T[]) a) ^ b"; reducing before the operator is shifted gives that grouping.
     */
    public State caseTXor(TXor token){
        return token.apply(this.castExp.shiftPCastExp(Parser.reduce468(this.lParen.getTLParen(), this.name.getPName(), this.typeArguments.getPTypeArguments(), this.dot.getTDot(), this.classOrInterfaceType.getPClassOrInterfaceType(), this.lpDim.getLPDim(), this.rParen.getTRParen(), symbol)));
    }
    /**
     * The test applies to the cast result: "(T[]) a instanceof U" groups as "((T[]) a) instanceof
     * U".
     */
    public State caseTInstanceof(TInstanceof token){
        return token.apply(this.castExp.shiftPCastExp(Parser.reduce468(this.lParen.getTLParen(), this.name.getPName(), this.typeArguments.getPTypeArguments(), this.dot.getTDot(), this.classOrInterfaceType.getPClassOrInterfaceType(), this.lpDim.getLPDim(), this.rParen.getTRParen(), symbol)));
    }
    public State caseTDiv(TDiv token){
        return token.apply(this.castExp.shiftPCastExp(Parser.reduce468(this.lParen.getTLParen(), this.name.getPName(), this.typeArguments.getPTypeArguments(), this.dot.getTDot(), this.classOrInterfaceType.getPClassOrInterfaceType(), this.lpDim.getLPDim(), this.rParen.getTRParen(), symbol)));
    }
    /**
     * Here '+' is binary: the operand is already complete, so "(T[]) a + b" reduces the cast and
     * then adds b to it.
     */
    public State caseTPlus(TPlus token){
        return token.apply(this.castExp.shiftPCastExp(Parser.reduce468(this.lParen.getTLParen(), this.name.getPName(), this.typeArguments.getPTypeArguments(), this.dot.getTDot(), this.classOrInterfaceType.getPClassOrInterfaceType(), this.lpDim.getLPDim(), this.rParen.getTRParen(), symbol)));
    }
    public State caseTStar(TStar token){
        return token.apply(this.castExp.shiftPCastExp(Parser.reduce468(this.lParen.getTLParen(), this.name.getPName(), this.typeArguments.getPTypeArguments(), this.dot.getTDot(), this.classOrInterfaceType.getPClassOrInterfaceType(), this.lpDim.getLPDim(), this.rParen.getTRParen(), symbol)));
    }
    /**
     * Since the cast type already ended at its closing parenthesis, '<' is a comparison at this
     * point and not the start of type arguments.
     */
    public State caseTLt(TLt token){
        return token.apply(this.castExp.shiftPCastExp(Parser.reduce468(this.lParen.getTLParen(), this.name.getPName(), this.typeArguments.getPTypeArguments(), this.dot.getTDot(), this.classOrInterfaceType.getPClassOrInterfaceType(), this.lpDim.getLPDim(), this.rParen.getTRParen(), symbol)));
    }
    public State caseTShl(TShl token){
        return token.apply(this.castExp.shiftPCastExp(Parser.reduce468(this.lParen.getTLParen(), this.name.getPName(), this.typeArguments.getPTypeArguments(), this.dot.getTDot(), this.classOrInterfaceType.getPClassOrInterfaceType(), this.lpDim.getLPDim(), this.rParen.getTRParen(), symbol)));
    }
    public State caseTEq(TEq token){
        return token.apply(this.castExp.shiftPCastExp(Parser.reduce468(this.lParen.getTLParen(), this.name.getPName(), this.typeArguments.getPTypeArguments(), this.dot.getTDot(), this.classOrInterfaceType.getPClassOrInterfaceType(), this.lpDim.getLPDim(), this.rParen.getTRParen(), symbol)));
    }
    public State caseTGtEq(TGtEq token){
        return token.apply(this.castExp.shiftPCastExp(Parser.reduce468(this.lParen.getTLParen(), this.name.getPName(), this.typeArguments.getPTypeArguments(), this.dot.getTDot(), this.classOrInterfaceType.getPClassOrInterfaceType(), this.lpDim.getLPDim(), this.rParen.getTRParen(), symbol)));
    }
    public State caseTAndAnd(TAndAnd token){
        return token.apply(this.castExp.shiftPCastExp(Parser.reduce468(this.lParen.getTLParen(), this.name.getPName(), this.typeArguments.getPTypeArguments(), this.dot.getTDot(), this.classOrInterfaceType.getPClassOrInterfaceType(), this.lpDim.getLPDim(), this.rParen.getTRParen(), symbol)));
    }
    public State caseTGt(TGt token){
        return token.apply(this.castExp.shiftPCastExp(Parser.reduce468(this.lParen.getTLParen(), this.name.getPName(), this.typeArguments.getPTypeArguments(), this.dot.getTDot(), this.classOrInterfaceType.getPClassOrInterfaceType(), this.lpDim.getLPDim(), this.rParen.getTRParen(), symbol)));
    }
    public State caseTAnd(TAnd token){
        return token.apply(this.castExp.shiftPCastExp(Parser.reduce468(this.lParen.getTLParen(), this.name.getPName(), this.typeArguments.getPTypeArguments(), this.dot.getTDot(), this.classOrInterfaceType.getPClassOrInterfaceType(), this.lpDim.getLPDim(), this.rParen.getTRParen(), symbol)));
    }
    public State caseTLtEq(TLtEq token){
        return token.apply(this.castExp.shiftPCastExp(Parser.reduce468(this.lParen.getTLParen(), this.name.getPName(), this.typeArguments.getPTypeArguments(), this.dot.getTDot(), this.classOrInterfaceType.getPClassOrInterfaceType(), this.lpDim.getLPDim(), this.rParen.getTRParen(), symbol)));
    }
    /**
     * Like '+', a minus after the completed operand is binary and makes the cast its left operand.
     */
    public State caseTMinus(TMinus token){
        return token.apply(this.castExp.shiftPCastExp(Parser.reduce468(this.lParen.getTLParen(), this.name.getPName(), this.typeArguments.getPTypeArguments(), this.dot.getTDot(), this.classOrInterfaceType.getPClassOrInterfaceType(), this.lpDim.getLPDim(), this.rParen.getTRParen(), symbol)));
    }
    /**
     * A closing parenthesis belongs to an enclosing group or call; after the reduction, a state
     * below this one is the one that matches it.
     */
    public State caseTRParen(TRParen token){
        return token.apply(this.castExp.shiftPCastExp(Parser.reduce468(this.lParen.getTLParen(), this.name.getPName(), this.typeArguments.getPTypeArguments(), this.dot.getTDot(), this.classOrInterfaceType.getPClassOrInterfaceType(), this.lpDim.getLPDim(), this.rParen.getTRParen(), symbol)));
    }
    /**
     * Shift operators bind more loosely than a cast, so "(T[]) a >> 1" shifts the cast result.
     */
    public State caseTSshr(TSshr token){
        return token.apply(this.castExp.shiftPCastExp(Parser.reduce468(this.lParen.getTLParen(), this.name.getPName(), this.typeArguments.getPTypeArguments(), this.dot.getTDot(), this.classOrInterfaceType.getPClassOrInterfaceType(), this.lpDim.getLPDim(), this.rParen.getTRParen(), symbol)));
    }
    public State caseTUshr(TUshr token){
        return token.apply(this.castExp.shiftPCastExp(Parser.reduce468(this.lParen.getTLParen(), this.name.getPName(), this.typeArguments.getPTypeArguments(), this.dot.getTDot(), this.classOrInterfaceType.getPClassOrInterfaceType(), this.lpDim.getLPDim(), this.rParen.getTRParen(), symbol)));
    }
    /**
     * A closing brace ends an enclosing block or initializer, which needs the finished expression.
     */
    public State caseTRBrace(TRBrace token){
        return token.apply(this.castExp.shiftPCastExp(Parser.reduce468(this.lParen.getTLParen(), this.name.getPName(), this.typeArguments.getPTypeArguments(), this.dot.getTDot(), this.classOrInterfaceType.getPClassOrInterfaceType(), this.lpDim.getLPDim(), this.rParen.getTRParen(), symbol)));
    }
    public State caseTMod(TMod token){
        return token.apply(this.castExp.shiftPCastExp(Parser.reduce468(this.lParen.getTLParen(), this.name.getPName(), this.typeArguments.getPTypeArguments(), this.dot.getTDot(), this.classOrInterfaceType.getPClassOrInterfaceType(), this.lpDim.getLPDim(), this.rParen.getTRParen(), symbol)));
    }
    public State caseTOr(TOr token){
        return token.apply(this.castExp.shiftPCastExp(Parser.reduce468(this.lParen.getTLParen(), this.name.getPName(), this.typeArguments.getPTypeArguments(), this.dot.getTDot(), this.classOrInterfaceType.getPClassOrInterfaceType(), this.lpDim.getLPDim(), this.rParen.getTRParen(), symbol)));
    }
    public State caseTOrOr(TOrOr token){
        return token.apply(this.castExp.shiftPCastExp(Parser.reduce468(this.lParen.getTLParen(), this.name.getPName(), this.typeArguments.getPTypeArguments(), this.dot.getTDot(), this.classOrInterfaceType.getPClassOrInterfaceType(), this.lpDim.getLPDim(), this.rParen.getTRParen(), symbol)));
    }
    public State caseTNeq(TNeq token){
        return token.apply(this.castExp.shiftPCastExp(Parser.reduce468(this.lParen.getTLParen(), this.name.getPName(), this.typeArguments.getPTypeArguments(), this.dot.getTDot(), this.classOrInterfaceType.getPClassOrInterfaceType(), this.lpDim.getLPDim(), this.rParen.getTRParen(), symbol)));
    }
    /**
     * A semicolon ends the enclosing statement; the cast becomes a complete expression before the
     * statement is reduced.
     */
    public State caseTSemicolon(TSemicolon token){
        return token.apply(this.castExp.shiftPCastExp(Parser.reduce468(this.lParen.getTLParen(), this.name.getPName(), this.typeArguments.getPTypeArguments(), this.dot.getTDot(), this.classOrInterfaceType.getPClassOrInterfaceType(), this.lpDim.getLPDim(), this.rParen.getTRParen(), symbol)));
    }
    /**
     * A closing bracket ends an enclosing index or dimension expression whose content is this
     * cast.
     */
    public State caseTRBracket(TRBracket token){
        return token.apply(this.castExp.shiftPCastExp(Parser.reduce468(this.lParen.getTLParen(), this.name.getPName(), this.typeArguments.getPTypeArguments(), this.dot.getTDot(), this.classOrInterfaceType.getPClassOrInterfaceType(), this.lpDim.getLPDim(), this.rParen.getTRParen(), symbol)));
    }
    /**
     * A question mark starts a conditional whose condition is the whole cast expression.
     */
    public State caseTQuestion(TQuestion token){
        return token.apply(this.castExp.shiftPCastExp(Parser.reduce468(this.lParen.getTLParen(), this.name.getPName(), this.typeArguments.getPTypeArguments(), this.dot.getTDot(), this.classOrInterfaceType.getPClassOrInterfaceType(), this.lpDim.getLPDim(), this.rParen.getTRParen(), symbol)));
    }


    /**
     * Reached for any token without a case method above; the quoted list in the message mirrors
     * those case methods and LOOKAHEAD, so all three change together.
     */
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() +
                " expecting: '<[', ',', ':', '^', 'instanceof', '/', '+', '*', '<', '<<', '==', '>=', '&&', '>', '&', '<=', '-', ')', '>>', '>>>', '}', '%', '|', '||', '!=', ';', ']' or '?'");
    }

    /**
     * Debug text: the first line lists the stack symbols up to this state, the bracketed item has
     * its '*' at the end of the rule, marking a completed rule, and each later line maps one
     * lookahead token to the reduce it triggers.
     */
    public String toString(){
        return "1241 :  TAt PName TLParen TLParen PName PTypeArguments TDot PClassOrInterfaceType PDim+ TRParen PUnaryExpNotPlusMinus \n" +
                "  [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType PDim+ TRParen PUnaryExpNotPlusMinus * ]\n" +
                "  TPlug =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType PDim+ TRParen PUnaryExpNotPlusMinus * ]\n" +
                "  TComma =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType PDim+ TRParen PUnaryExpNotPlusMinus * ]\n" +
                "  TColon =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType PDim+ TRParen PUnaryExpNotPlusMinus * ]\n" +
                "  TXor =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType PDim+ TRParen PUnaryExpNotPlusMinus * ]\n" +
                "  TInstanceof =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType PDim+ TRParen PUnaryExpNotPlusMinus * ]\n" +
                "  TDiv =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType PDim+ TRParen PUnaryExpNotPlusMinus * ]\n" +
                "  TPlus =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType PDim+ TRParen PUnaryExpNotPlusMinus * ]\n" +
                "  TStar =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType PDim+ TRParen PUnaryExpNotPlusMinus * ]\n" +
                "  TLt =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType PDim+ TRParen PUnaryExpNotPlusMinus * ]\n" +
                "  TShl =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType PDim+ TRParen PUnaryExpNotPlusMinus * ]\n" +
                "  TEq =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType PDim+ TRParen PUnaryExpNotPlusMinus * ]\n" +
                "  TGtEq =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType PDim+ TRParen PUnaryExpNotPlusMinus * ]\n" +
                "  TAndAnd =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType PDim+ TRParen PUnaryExpNotPlusMinus * ]\n" +
                "  TGt =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType PDim+ TRParen PUnaryExpNotPlusMinus * ]\n" +
                "  TAnd =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType PDim+ TRParen PUnaryExpNotPlusMinus * ]\n" +
                "  TLtEq =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType PDim+ TRParen PUnaryExpNotPlusMinus * ]\n" +
                "  TMinus =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType PDim+ TRParen PUnaryExpNotPlusMinus * ]\n" +
                "  TRParen =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType PDim+ TRParen PUnaryExpNotPlusMinus * ]\n" +
                "  TSshr =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType PDim+ TRParen PUnaryExpNotPlusMinus * ]\n" +
                "  TUshr =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType PDim+ TRParen PUnaryExpNotPlusMinus * ]\n" +
                "  TRBrace =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType PDim+ TRParen PUnaryExpNotPlusMinus * ]\n" +
                "  TMod =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType PDim+ TRParen PUnaryExpNotPlusMinus * ]\n" +
                "  TOr =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType PDim+ TRParen PUnaryExpNotPlusMinus * ]\n" +
                "  TOrOr =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType PDim+ TRParen PUnaryExpNotPlusMinus * ]\n" +
                "  TNeq =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType PDim+ TRParen PUnaryExpNotPlusMinus * ]\n" +
                "  TSemicolon =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType PDim+ TRParen PUnaryExpNotPlusMinus * ]\n" +
                "  TRBracket =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType PDim+ TRParen PUnaryExpNotPlusMinus * ]\n" +
                "  TQuestion =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType PDim+ TRParen PUnaryExpNotPlusMinus * ]\n";
    }

    /**
     * Returns the one shared set rather than building it per call; it describes the accepted
     * tokens a second time, beside the case methods.
     */
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Built once when the class loads and shared by all instances, since the accepted tokens do
     * not depend on what is on the stack.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(-6341068274800787441L, 4294177587L);
}
