/*
 * A state of a table-driven shift-reduce parser, reached once the whole right-hand side of a cast
 * expression has been read: left paren, name, type arguments, dot, class-or-interface type, right
 * paren and the operand. Every lookahead token handled here gets the same reduction.
 * Parser.reduce467 builds one cast-expression value from the pieces the predecessor states hold.
 * castExp.shiftPCastExp then picks the next state, and node.apply hands the same token to that
 * state. Any token without its own case ends in defaultToken, which throws, so the lookahead set,
 * the case methods and the error text must name the same tokens.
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
 * Implementing StatePUnaryExpNotPlusMinus lets a later state read the operand through
 * getPUnaryExpNotPlusMinus. Each instance is one stack frame of the parse, and its state fields
 * are links to the frames below it.
 */
class State1206 extends State implements StatePUnaryExpNotPlusMinus {
    /**
     * Value of the operand just shifted, the last symbol of the rule. It is passed as the seventh
     * argument to reduce467 and is also returned by getPUnaryExpNotPlusMinus.
     */
    final Parser.Data1<PExp> symbol;
    /**
     * State that shifted the closing paren of the cast; its getTRParen supplies the sixth argument
     * of the reduction.
     */
    final StateTRParen rParen;
    /**
     * State holding the type after the dot, read through getPClassOrInterfaceType as the fifth
     * argument of the reduction.
     */
    final StatePClassOrInterfaceType classOrInterfaceType;
    /**
     * State holding the dot between the type arguments and the class-or-interface type; it
     * supplies the fourth argument.
     */
    final StateTDot dot;
    /**
     * State holding the type-argument list, which becomes the third argument of the reduction.
     */
    final StatePTypeArguments typeArguments;
    /**
     * State holding the name right after the opening paren, which becomes the second argument.
     */
    final StatePName name;
    /**
     * State that shifted the cast's opening paren; it supplies the first argument of the
     * reduction.
     */
    final StateTLParen lParen;
    /**
     * Frame that lies below the whole right-hand side. After the seven symbols are reduced,
     * shiftPCastExp on this frame plays the goto on the cast-expression symbol, so the parse
     * carries on from here as if those frames were popped.
     */
    final ReducePCastExp castExp;

    /**
     * Stores the references as given, with no checks. A null argument surfaces only when a reduce
     * case calls a getter on it.
     */
    State1206(Parser.Data1<PExp> symbol,
              StateTRParen rParen,
              StatePClassOrInterfaceType classOrInterfaceType,
              StateTDot dot,
              StatePTypeArguments typeArguments,
              StatePName name,
              StateTLParen lParen,
              ReducePCastExp castExp)
    {
        this.symbol = symbol;
        this.rParen = rParen;
        this.classOrInterfaceType = classOrInterfaceType;
        this.dot = dot;
        this.typeArguments = typeArguments;
        this.name = name;
        this.lParen = lParen;
        this.castExp = castExp;
    }

    /**
     * Hands back the stored operand unchanged, so a state built on top of this one can include it
     * in its own reduction.
     */
    @Override
    public Parser.Data1<PExp> getPUnaryExpNotPlusMinus() {
        return this.symbol;
    }

    /**
     * Reduce on the token that the error text shows as '<['. The arguments follow the rule's
     * order, paren first and operand last, and swapping two would build a wrong node. The token is
     * not consumed here. node.apply re-dispatches it to the state returned by the goto, and that
     * state decides whether to shift it or reduce further.
     */
    @Override
    public State caseTPlug(TPlug node) {
        return node.apply(castExp.shiftPCastExp(Parser.reduce467(this.lParen.getTLParen(),this.name.getPName(),this.typeArguments.getPTypeArguments(),this.dot.getTDot(),this.classOrInterfaceType.getPClassOrInterfaceType(),this.rParen.getTRParen(),this.symbol)));
    }

    /**
     * Same reduction as for TPlug. Which token triggers it does not change the node built, only
     * how the returned state goes on with that token.
     */
    @Override
    public State caseTComma(TComma node) {
        return node.apply(castExp.shiftPCastExp(Parser.reduce467(this.lParen.getTLParen(),this.name.getPName(),this.typeArguments.getPTypeArguments(),this.dot.getTDot(),this.classOrInterfaceType.getPClassOrInterfaceType(),this.rParen.getTRParen(),this.symbol)));
    }

    @Override
    public State caseTColon(TColon node) {
        return node.apply(castExp.shiftPCastExp(Parser.reduce467(this.lParen.getTLParen(),this.name.getPName(),this.typeArguments.getPTypeArguments(),this.dot.getTDot(),this.classOrInterfaceType.getPClassOrInterfaceType(),this.rParen.getTRParen(),this.symbol)));
    }

    @Override
    public State caseTXor(TXor node) {
        return node.apply(castExp.shiftPCastExp(Parser.reduce467(this.lParen.getTLParen(),this.name.getPName(),this.typeArguments.getPTypeArguments(),this.dot.getTDot(),this.classOrInterfaceType.getPClassOrInterfaceType(),this.rParen.getTRParen(),this.symbol)));
    }

    /**
     * instanceof after a cast also reduces first, so the finished cast becomes the left operand of
     * whatever the returned state builds with the keyword.
     */
    @Override
    public State caseTInstanceof(TInstanceof node) {
        return node.apply(castExp.shiftPCastExp(Parser.reduce467(this.lParen.getTLParen(),this.name.getPName(),this.typeArguments.getPTypeArguments(),this.dot.getTDot(),this.classOrInterfaceType.getPClassOrInterfaceType(),this.rParen.getTRParen(),this.symbol)));
    }

    @Override
    public State caseTDiv(TDiv node) {
        return node.apply(castExp.shiftPCastExp(Parser.reduce467(this.lParen.getTLParen(),this.name.getPName(),this.typeArguments.getPTypeArguments(),this.dot.getTDot(),this.classOrInterfaceType.getPClassOrInterfaceType(),this.rParen.getTRParen(),this.symbol)));
    }

    /**
     * A plus here follows a complete operand, so the cast is closed before the plus is seen as a
     * binary operator. The same reasoning holds for minus below.
     */
    @Override
    public State caseTPlus(TPlus node) {
        return node.apply(castExp.shiftPCastExp(Parser.reduce467(this.lParen.getTLParen(),this.name.getPName(),this.typeArguments.getPTypeArguments(),this.dot.getTDot(),this.classOrInterfaceType.getPClassOrInterfaceType(),this.rParen.getTRParen(),this.symbol)));
    }

    @Override
    public State caseTStar(TStar node) {
        return node.apply(castExp.shiftPCastExp(Parser.reduce467(this.lParen.getTLParen(),this.name.getPName(),this.typeArguments.getPTypeArguments(),this.dot.getTDot(),this.classOrInterfaceType.getPClassOrInterfaceType(),this.rParen.getTRParen(),this.symbol)));
    }

    /**
     * A less-than here likewise ends the cast first. Type arguments for this rule were already
     * read and stored in typeArguments.
     */
    @Override
    public State caseTLt(TLt node) {
        return node.apply(castExp.shiftPCastExp(Parser.reduce467(this.lParen.getTLParen(),this.name.getPName(),this.typeArguments.getPTypeArguments(),this.dot.getTDot(),this.classOrInterfaceType.getPClassOrInterfaceType(),this.rParen.getTRParen(),this.symbol)));
    }

    @Override
    public State caseTShl(TShl node) {
        return node.apply(castExp.shiftPCastExp(Parser.reduce467(this.lParen.getTLParen(),this.name.getPName(),this.typeArguments.getPTypeArguments(),this.dot.getTDot(),this.classOrInterfaceType.getPClassOrInterfaceType(),this.rParen.getTRParen(),this.symbol)));
    }

    @Override
    public State caseTEq(TEq node) {
        return node.apply(castExp.shiftPCastExp(Parser.reduce467(this.lParen.getTLParen(),this.name.getPName(),this.typeArguments.getPTypeArguments(),this.dot.getTDot(),this.classOrInterfaceType.getPClassOrInterfaceType(),this.rParen.getTRParen(),this.symbol)));
    }

    @Override
    public State caseTGtEq(TGtEq node) {
        return node.apply(castExp.shiftPCastExp(Parser.reduce467(this.lParen.getTLParen(),this.name.getPName(),this.typeArguments.getPTypeArguments(),this.dot.getTDot(),this.classOrInterfaceType.getPClassOrInterfaceType(),this.rParen.getTRParen(),this.symbol)));
    }

    @Override
    public State caseTAndAnd(TAndAnd node) {
        return node.apply(castExp.shiftPCastExp(Parser.reduce467(this.lParen.getTLParen(),this.name.getPName(),this.typeArguments.getPTypeArguments(),this.dot.getTDot(),this.classOrInterfaceType.getPClassOrInterfaceType(),this.rParen.getTRParen(),this.symbol)));
    }

    @Override
    public State caseTGt(TGt node) {
        return node.apply(castExp.shiftPCastExp(Parser.reduce467(this.lParen.getTLParen(),this.name.getPName(),this.typeArguments.getPTypeArguments(),this.dot.getTDot(),this.classOrInterfaceType.getPClassOrInterfaceType(),this.rParen.getTRParen(),this.symbol)));
    }

    @Override
    public State caseTAnd(TAnd node) {
        return node.apply(castExp.shiftPCastExp(Parser.reduce467(this.lParen.getTLParen(),this.name.getPName(),this.typeArguments.getPTypeArguments(),this.dot.getTDot(),this.classOrInterfaceType.getPClassOrInterfaceType(),this.rParen.getTRParen(),this.symbol)));
    }

    @Override
    public State caseTLtEq(TLtEq node) {
        return node.apply(castExp.shiftPCastExp(Parser.reduce467(this.lParen.getTLParen(),this.name.getPName(),this.typeArguments.getPTypeArguments(),this.dot.getTDot(),this.classOrInterfaceType.getPClassOrInterfaceType(),this.rParen.getTRParen(),this.symbol)));
    }

    /**
     * Same reduction; the minus reaches the returned state as a binary operator, because the
     * operand of the cast is already complete.
     */
    @Override
    public State caseTMinus(TMinus node) {
        return node.apply(castExp.shiftPCastExp(Parser.reduce467(this.lParen.getTLParen(),this.name.getPName(),this.typeArguments.getPTypeArguments(),this.dot.getTDot(),this.classOrInterfaceType.getPClassOrInterfaceType(),this.rParen.getTRParen(),this.symbol)));
    }

    /**
     * The cast's own closing paren is already held in rParen, so this paren lookahead belongs to
     * an enclosing construct. The reduced cast goes to the state below before that paren is
     * handled.
     */
    @Override
    public State caseTRParen(TRParen node) {
        return node.apply(castExp.shiftPCastExp(Parser.reduce467(this.lParen.getTLParen(),this.name.getPName(),this.typeArguments.getPTypeArguments(),this.dot.getTDot(),this.classOrInterfaceType.getPClassOrInterfaceType(),this.rParen.getTRParen(),this.symbol)));
    }

    @Override
    public State caseTSshr(TSshr node) {
        return node.apply(castExp.shiftPCastExp(Parser.reduce467(this.lParen.getTLParen(),this.name.getPName(),this.typeArguments.getPTypeArguments(),this.dot.getTDot(),this.classOrInterfaceType.getPClassOrInterfaceType(),this.rParen.getTRParen(),this.symbol)));
    }

    @Override
    public State caseTUshr(TUshr node) {
        return node.apply(castExp.shiftPCastExp(Parser.reduce467(this.lParen.getTLParen(),this.name.getPName(),this.typeArguments.getPTypeArguments(),this.dot.getTDot(),this.classOrInterfaceType.getPClassOrInterfaceType(),this.rParen.getTRParen(),this.symbol)));
    }

    /**
     * A closing brace also ends the cast; the brace itself is left for the returned state.
     */
    @Override
    public State caseTRBrace(TRBrace node) {
        return node.apply(castExp.shiftPCastExp(Parser.reduce467(this.lParen.getTLParen(),this.name.getPName(),this.typeArguments.getPTypeArguments(),this.dot.getTDot(),this.classOrInterfaceType.getPClassOrInterfaceType(),this.rParen.getTRParen(),this.symbol)));
    }

    @Override
    public State caseTMod(TMod node) {
        return node.apply(castExp.shiftPCastExp(Parser.reduce467(this.lParen.getTLParen(),this.name.getPName(),this.typeArguments.getPTypeArguments(),this.dot.getTDot(),this.classOrInterfaceType.getPClassOrInterfaceType(),this.rParen.getTRParen(),this.symbol)));
    }

    @Override
    public State caseTOr(TOr node) {
        return node.apply(castExp.shiftPCastExp(Parser.reduce467(this.lParen.getTLParen(),this.name.getPName(),this.typeArguments.getPTypeArguments(),this.dot.getTDot(),this.classOrInterfaceType.getPClassOrInterfaceType(),this.rParen.getTRParen(),this.symbol)));
    }

    @Override
    public State caseTOrOr(TOrOr node) {
        return node.apply(castExp.shiftPCastExp(Parser.reduce467(this.lParen.getTLParen(),this.name.getPName(),this.typeArguments.getPTypeArguments(),this.dot.getTDot(),this.classOrInterfaceType.getPClassOrInterfaceType(),this.rParen.getTRParen(),this.symbol)));
    }

    @Override
    public State caseTNeq(TNeq node) {
        return node.apply(castExp.shiftPCastExp(Parser.reduce467(this.lParen.getTLParen(),this.name.getPName(),this.typeArguments.getPTypeArguments(),this.dot.getTDot(),this.classOrInterfaceType.getPClassOrInterfaceType(),this.rParen.getTRParen(),this.symbol)));
    }

    /**
     * A semicolon ends the cast; the statement-level states below take the token after the goto.
     */
    @Override
    public State caseTSemicolon(TSemicolon node) {
        return node.apply(castExp.shiftPCastExp(Parser.reduce467(this.lParen.getTLParen(),this.name.getPName(),this.typeArguments.getPTypeArguments(),this.dot.getTDot(),this.classOrInterfaceType.getPClassOrInterfaceType(),this.rParen.getTRParen(),this.symbol)));
    }

    /**
     * A closing bracket triggers the same reduction, leaving the bracket to an enclosing index or
     * array form in the returned state.
     */
    @Override
    public State caseTRBracket(TRBracket node) {
        return node.apply(castExp.shiftPCastExp(Parser.reduce467(this.lParen.getTLParen(),this.name.getPName(),this.typeArguments.getPTypeArguments(),this.dot.getTDot(),this.classOrInterfaceType.getPClassOrInterfaceType(),this.rParen.getTRParen(),this.symbol)));
    }

    /**
     * The question mark reduces the cast first, so the whole cast becomes the condition seen by
     * the state that handles the conditional operator.
     */
    @Override
    public State caseTQuestion(TQuestion node) {
        return node.apply(castExp.shiftPCastExp(Parser.reduce467(this.lParen.getTLParen(),this.name.getPName(),this.typeArguments.getPTypeArguments(),this.dot.getTDot(),this.classOrInterfaceType.getPClassOrInterfaceType(),this.rParen.getTRParen(),this.symbol)));
    }

    /**
     * Reached for every token that has no case method above. The quoted list follows the same
     * order as those 28 case methods, with '<[' standing for TPlug. A case added or dropped above
     * must be matched here and in LOOKAHEAD.
     */
    @Override
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '<[', ',', ':', '^', 'instanceof', '/', '+', '*', '<', '<<', '==', '>=', '&&', '>', '&', '<=', '-', ')', '>>', '>>>', '}', '%', '|', '||', '!=', ';', ']' or '?'");
    }

    /**
     * Returns the same shared set for every instance, so no copy is made per call.
     */
    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Built once per class from two packed long words; which bit stands for which token is fixed
     * by Lexer.TokenSet. It describes the tokens the case methods accept.
     */
    private static final Lexer.TokenSet LOOKAHEAD =
            new Lexer.TokenSet(-6341068274800787441L, 4294177587L);
    
    /**
     * Returns a fixed description of the state; nothing shown here reads it while parsing. The
     * first line shows the symbols on the stack, the bracketed item marks with '*' that the rule's
     * right-hand side is complete, and each following line pairs a lookahead token with its REDUCE
     * action, matching the case methods one for one.
     */
    public String toString() {
        return "1206 :  TAt PName TLParen TLParen PName PTypeArguments TDot PClassOrInterfaceType TRParen PUnaryExpNotPlusMinus \n"+
               "  [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType TRParen PUnaryExpNotPlusMinus * ]\n"+
               "  TPlug =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType TRParen PUnaryExpNotPlusMinus * ]\n"+
               "  TComma =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType TRParen PUnaryExpNotPlusMinus * ]\n"+
               "  TColon =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType TRParen PUnaryExpNotPlusMinus * ]\n"+
               "  TXor =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType TRParen PUnaryExpNotPlusMinus * ]\n"+
               "  TInstanceof =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType TRParen PUnaryExpNotPlusMinus * ]\n"+
               "  TDiv =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType TRParen PUnaryExpNotPlusMinus * ]\n"+
               "  TPlus =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType TRParen PUnaryExpNotPlusMinus * ]\n"+
               "  TStar =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType TRParen PUnaryExpNotPlusMinus * ]\n"+
               "  TLt =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType TRParen PUnaryExpNotPlusMinus * ]\n"+
               "  TShl =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType TRParen PUnaryExpNotPlusMinus * ]\n"+
               "  TEq =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType TRParen PUnaryExpNotPlusMinus * ]\n"+
               "  TGtEq =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType TRParen PUnaryExpNotPlusMinus * ]\n"+
               "  TAndAnd =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType TRParen PUnaryExpNotPlusMinus * ]\n"+
               "  TGt =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType TRParen PUnaryExpNotPlusMinus * ]\n"+
               "  TAnd =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType TRParen PUnaryExpNotPlusMinus * ]\n"+
               "  TLtEq =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType TRParen PUnaryExpNotPlusMinus * ]\n"+
               "  TMinus =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType TRParen PUnaryExpNotPlusMinus * ]\n"+
               "  TRParen =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType TRParen PUnaryExpNotPlusMinus * ]\n"+
               "  TSshr =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType TRParen PUnaryExpNotPlusMinus * ]\n"+
               "  TUshr =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType TRParen PUnaryExpNotPlusMinus * ]\n"+
               "  TRBrace =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType TRParen PUnaryExpNotPlusMinus * ]\n"+
               "  TMod =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType TRParen PUnaryExpNotPlusMinus * ]\n"+
               "  TOr =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType TRParen PUnaryExpNotPlusMinus * ]\n"+
               "  TOrOr =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType TRParen PUnaryExpNotPlusMinus * ]\n"+
               "  TNeq =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType TRParen PUnaryExpNotPlusMinus * ]\n"+
               "  TSemicolon =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType TRParen PUnaryExpNotPlusMinus * ]\n"+
               "  TRBracket =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType TRParen PUnaryExpNotPlusMinus * ]\n"+
               "  TQuestion =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TDot PClassOrInterfaceType TRParen PUnaryExpNotPlusMinus * ]\n";
    }
}
