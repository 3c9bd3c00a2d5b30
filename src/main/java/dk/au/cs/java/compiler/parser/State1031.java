/*
 * Parser state reached once a cast of the form '(' name type-arguments ')' operand has been fully
 * read, so only a reduction is left to do. The states read earlier are held as fields, and that
 * chain of states serves as the parse stack. On each accepted lookahead token, the same five parts
 * are read back from those states in rule order and combined by Parser.reduce465 into a cast
 * expression. The result goes to the castExp state for its goto step, and the same token is then
 * applied to the state that comes back. Any other token raises a Parser.ErrorException.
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
 * Implementing StatePUnaryExpNotPlusMinus lets this state stand as the one whose top symbol is the
 * cast operand.
 */
class State1031 extends State implements StatePUnaryExpNotPlusMinus
{
    /**
     * The operand just parsed; it is the last part of the cast rule and the last argument to
     * reduce465.
     */
    final Parser.Data1<PExp> symbol;
    /**
     * State that shifted the closing ')' of the cast; its token is the fourth argument to
     * reduce465.
     */
    final StateTRParen rParen;
    /**
     * Together with name and lParen, these give the first three parts of the rule, read in
     * left-to-right order: lParen, name, typeArguments.
     */
    final StatePTypeArguments typeArguments;
    final StatePName name;
    final StateTLParen lParen;
    /**
     * State below the cast's opening '('; it takes the finished cast through shiftPCastExp and
     * chooses the next state.
     */
    final ReducePCastExp castExp;
    
    /**
     * Only references are stored here; nothing is read from them until a reduction, so the values
     * used are those current at that time.
     */
    State1031(Parser.Data1<PExp> symbol0, StateTRParen rParen1, StatePTypeArguments typeArguments2, StatePName name3, StateTLParen lParen4, ReducePCastExp castExp5)
    {
        symbol = symbol0;
        rParen = rParen1;
        typeArguments = typeArguments2;
        name = name3;
        lParen = lParen4;
        castExp = castExp5;
    }
    
    /**
     * Exposes the operand to any state that treats this one as holding a PUnaryExpNotPlusMinus.
     */
    public Parser.Data1<PExp> getPUnaryExpNotPlusMinus()
    {
        return symbol;
    }
    
    /**
     * Reduces instead of shifting: in '(A<B>) x <[', the '<[' ends the operand x, so the cast is
     * built first and '<[' is then dispatched to the state returned by shiftPCastExp.
     */
    public State caseTPlug(TPlug token)
    {
        // The arguments follow the rule's order: '(' , name, type arguments, ')' and operand. The
        // state returned by token.apply, not the one from shiftPCastExp, is what the parser
        // continues with.
        return token.apply(castExp.shiftPCastExp(Parser.reduce465(lParen.getTLParen(), name.getPName(), typeArguments.getPTypeArguments(), rParen.getTRParen(), symbol)));
    }
    
    /**
     * Same reduction as caseTPlug; a comma ends the operand, so the cast is complete.
     */
    public State caseTComma(TComma token)
    {
        return token.apply(castExp.shiftPCastExp(Parser.reduce465(lParen.getTLParen(), name.getPName(), typeArguments.getPTypeArguments(), rParen.getTRParen(), symbol)));
    }
    
    public State caseTColon(TColon token)
    {
        return token.apply(castExp.shiftPCastExp(Parser.reduce465(lParen.getTLParen(), name.getPName(), typeArguments.getPTypeArguments(), rParen.getTRParen(), symbol)));
    }
    
    public State caseTXor(TXor token)
    {
        return token.apply(castExp.shiftPCastExp(Parser.reduce465(lParen.getTLParen(), name.getPName(), typeArguments.getPTypeArguments(), rParen.getTRParen(), symbol)));
    }
    
    /**
     * '(A<B>) x instanceof C' groups as ((A<B>) x) instanceof C, because the cast is reduced
     * before instanceof is handled.
     */
    public State caseTInstanceof(TInstanceof token)
    {
        return token.apply(castExp.shiftPCastExp(Parser.reduce465(lParen.getTLParen(), name.getPName(), typeArguments.getPTypeArguments(), rParen.getTRParen(), symbol)));
    }
    
    public State caseTDiv(TDiv token)
    {
        return token.apply(castExp.shiftPCastExp(Parser.reduce465(lParen.getTLParen(), name.getPName(), typeArguments.getPTypeArguments(), rParen.getTRParen(), symbol)));
    }
    
    /**
     * For '(A<B>) x + y' the cast binds tighter than '+', so the cast is reduced before '+' is
     * processed by a lower state.
     */
    public State caseTPlus(TPlus token)
    {
        return token.apply(castExp.shiftPCastExp(Parser.reduce465(lParen.getTLParen(), name.getPName(), typeArguments.getPTypeArguments(), rParen.getTRParen(), symbol)));
    }
    
    public State caseTStar(TStar token)
    {
        return token.apply(castExp.shiftPCastExp(Parser.reduce465(lParen.getTLParen(), name.getPName(), typeArguments.getPTypeArguments(), rParen.getTRParen(), symbol)));
    }
    
    /**
     * Here '<' can only be a relational operator, because the operand before it is already
     * complete.
     */
    public State caseTLt(TLt token)
    {
        return token.apply(castExp.shiftPCastExp(Parser.reduce465(lParen.getTLParen(), name.getPName(), typeArguments.getPTypeArguments(), rParen.getTRParen(), symbol)));
    }
    
    public State caseTShl(TShl token)
    {
        return token.apply(castExp.shiftPCastExp(Parser.reduce465(lParen.getTLParen(), name.getPName(), typeArguments.getPTypeArguments(), rParen.getTRParen(), symbol)));
    }
    
    public State caseTEq(TEq token)
    {
        return token.apply(castExp.shiftPCastExp(Parser.reduce465(lParen.getTLParen(), name.getPName(), typeArguments.getPTypeArguments(), rParen.getTRParen(), symbol)));
    }
    
    public State caseTGtEq(TGtEq token)
    {
        return token.apply(castExp.shiftPCastExp(Parser.reduce465(lParen.getTLParen(), name.getPName(), typeArguments.getPTypeArguments(), rParen.getTRParen(), symbol)));
    }
    
    public State caseTAndAnd(TAndAnd token)
    {
        return token.apply(castExp.shiftPCastExp(Parser.reduce465(lParen.getTLParen(), name.getPName(), typeArguments.getPTypeArguments(), rParen.getTRParen(), symbol)));
    }
    
    public State caseTGt(TGt token)
    {
        return token.apply(castExp.shiftPCastExp(Parser.reduce465(lParen.getTLParen(), name.getPName(), typeArguments.getPTypeArguments(), rParen.getTRParen(), symbol)));
    }
    
    public State caseTAnd(TAnd token)
    {
        return token.apply(castExp.shiftPCastExp(Parser.reduce465(lParen.getTLParen(), name.getPName(), typeArguments.getPTypeArguments(), rParen.getTRParen(), symbol)));
    }
    
    public State caseTLtEq(TLtEq token)
    {
        return token.apply(castExp.shiftPCastExp(Parser.reduce465(lParen.getTLParen(), name.getPName(), typeArguments.getPTypeArguments(), rParen.getTRParen(), symbol)));
    }
    
    public State caseTMinus(TMinus token)
    {
        return token.apply(castExp.shiftPCastExp(Parser.reduce465(lParen.getTLParen(), name.getPName(), typeArguments.getPTypeArguments(), rParen.getTRParen(), symbol)));
    }
    
    /**
     * A ')' here closes an enclosing parenthesis, not the cast's own, which was already shifted
     * into rParen.
     */
    public State caseTRParen(TRParen token)
    {
        return token.apply(castExp.shiftPCastExp(Parser.reduce465(lParen.getTLParen(), name.getPName(), typeArguments.getPTypeArguments(), rParen.getTRParen(), symbol)));
    }
    
    public State caseTSshr(TSshr token)
    {
        return token.apply(castExp.shiftPCastExp(Parser.reduce465(lParen.getTLParen(), name.getPName(), typeArguments.getPTypeArguments(), rParen.getTRParen(), symbol)));
    }
    
    public State caseTUshr(TUshr token)
    {
        return token.apply(castExp.shiftPCastExp(Parser.reduce465(lParen.getTLParen(), name.getPName(), typeArguments.getPTypeArguments(), rParen.getTRParen(), symbol)));
    }
    
    public State caseTRBrace(TRBrace token)
    {
        return token.apply(castExp.shiftPCastExp(Parser.reduce465(lParen.getTLParen(), name.getPName(), typeArguments.getPTypeArguments(), rParen.getTRParen(), symbol)));
    }
    
    public State caseTMod(TMod token)
    {
        return token.apply(castExp.shiftPCastExp(Parser.reduce465(lParen.getTLParen(), name.getPName(), typeArguments.getPTypeArguments(), rParen.getTRParen(), symbol)));
    }
    
    public State caseTOr(TOr token)
    {
        return token.apply(castExp.shiftPCastExp(Parser.reduce465(lParen.getTLParen(), name.getPName(), typeArguments.getPTypeArguments(), rParen.getTRParen(), symbol)));
    }
    
    public State caseTOrOr(TOrOr token)
    {
        return token.apply(castExp.shiftPCastExp(Parser.reduce465(lParen.getTLParen(), name.getPName(), typeArguments.getPTypeArguments(), rParen.getTRParen(), symbol)));
    }
    
    public State caseTNeq(TNeq token)
    {
        return token.apply(castExp.shiftPCastExp(Parser.reduce465(lParen.getTLParen(), name.getPName(), typeArguments.getPTypeArguments(), rParen.getTRParen(), symbol)));
    }
    
    /**
     * A ';' ends the statement, so the cast has to be reduced before the statement can be reduced.
     */
    public State caseTSemicolon(TSemicolon token)
    {
        return token.apply(castExp.shiftPCastExp(Parser.reduce465(lParen.getTLParen(), name.getPName(), typeArguments.getPTypeArguments(), rParen.getTRParen(), symbol)));
    }
    
    public State caseTRBracket(TRBracket token)
    {
        return token.apply(castExp.shiftPCastExp(Parser.reduce465(lParen.getTLParen(), name.getPName(), typeArguments.getPTypeArguments(), rParen.getTRParen(), symbol)));
    }
    
    /**
     * Conditional: '(A<B>) x ? y : z' reduces the cast so that it becomes the condition.
     */
    public State caseTQuestion(TQuestion token)
    {
        return token.apply(castExp.shiftPCastExp(Parser.reduce465(lParen.getTLParen(), name.getPName(), typeArguments.getPTypeArguments(), rParen.getTRParen(), symbol)));
    }
    
    /**
     * Reached for any token that has no case method above. The message lists the 28 accepted
     * tokens in the same order as those methods. No reduction takes place, so the stacked states
     * are left as they are.
     */
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '<[', ',', ':', '^', 'instanceof', '/', '+', '*', '<', '<<', '==', '>=', '&&', '>', '&', '<=', '-', \')\', \'>>\', \'>>>\', \'}\', \'%\', \'|\', \'||\', \'!=\', \';\', \']\' or \'?\'");
    }
    
    /**
     * Returns the one set built in the static initializer, so all instances share it instead of
     * building their own.
     */
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }
    
    private static final Lexer.TokenSet LOOKAHEAD;
    
    static {
        // The two constants describe the accepted token kinds and have to stay in step with the
        // case methods whenever those change.
        LOOKAHEAD = new Lexer.TokenSet(-6341068274800787441L, 4294177587L);
    }
    
    /**
     * Debug dump: the stack prefix, the grammar item with '*' after its last symbol (the rule is
     * complete), and a REDUCE action for each accepted lookahead.
     */
    public String toString()
    {
        return "1031 :  TAt PName TLParen TLParen PName PTypeArguments TRParen PUnaryExpNotPlusMinus \n  [ PCastExp = TLParen PName PTypeArguments TRParen PUnaryExpNotPlusMinus * ]\n  TPlug =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TRParen PUnaryExpNotPlusMinus * ]\n  TComma =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TRParen PUnaryExpNotPlusMinus * ]\n  TColon =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TRParen PUnaryExpNotPlusMinus * ]\n  TXor =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TRParen PUnaryExpNotPlusMinus * ]\n  TInstanceof =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TRParen PUnaryExpNotPlusMinus * ]\n  TDiv =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TRParen PUnaryExpNotPlusMinus * ]\n  TPlus =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TRParen PUnaryExpNotPlusMinus * ]\n  TStar =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TRParen PUnaryExpNotPlusMinus * ]\n  TLt =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TRParen PUnaryExpNotPlusMinus * ]\n  TShl =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TRParen PUnaryExpNotPlusMinus * ]\n  TEq =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TRParen PUnaryExpNotPlusMinus * ]\n  TGtEq =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TRParen PUnaryExpNotPlusMinus * ]\n  TAndAnd =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TRParen PUnaryExpNotPlusMinus * ]\n  TGt =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TRParen PUnaryExpNotPlusMinus * ]\n  TAnd =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TRParen PUnaryExpNotPlusMinus * ]\n  TLtEq =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TRParen PUnaryExpNotPlusMinus * ]\n  TMinus =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TRParen PUnaryExpNotPlusMinus * ]\n  TRParen =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TRParen PUnaryExpNotPlusMinus * ]\n  TSshr =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TRParen PUnaryExpNotPlusMinus * ]\n  TUshr =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TRParen PUnaryExpNotPlusMinus * ]\n  TRBrace =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TRParen PUnaryExpNotPlusMinus * ]\n  TMod =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TRParen PUnaryExpNotPlusMinus * ]\n  TOr =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TRParen PUnaryExpNotPlusMinus * ]\n  TOrOr =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TRParen PUnaryExpNotPlusMinus * ]\n  TNeq =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TRParen PUnaryExpNotPlusMinus * ]\n  TSemicolon =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TRParen PUnaryExpNotPlusMinus * ]\n  TRBracket =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TRParen PUnaryExpNotPlusMinus * ]\n  TQuestion =REDUCE=> [ PCastExp = TLParen PName PTypeArguments TRParen PUnaryExpNotPlusMinus * ]\n";
    }
}
