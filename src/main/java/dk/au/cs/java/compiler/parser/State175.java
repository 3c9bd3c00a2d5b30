/*
 * Handles the parser state reached after a TThis token in the context TAt PName TLParen, where the
 * only item is PPrimaryNoNewArray = TThis *. For every accepted lookahead token the state reduces.
 * Parser.reduce366 turns the held TThis symbol into a PPrimaryNoNewArray, and the state underneath
 * (stack) shifts that result and returns its successor. The same token is then applied to that
 * successor, so it is still waiting to be read. No token is consumed here, and any token without a
 * case method falls to defaultToken, which throws.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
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
import dk.au.cs.java.compiler.node.TThis;
import dk.au.cs.java.compiler.node.TUshr;
import dk.au.cs.java.compiler.node.TUshrAssign;
import dk.au.cs.java.compiler.node.TXor;
import dk.au.cs.java.compiler.node.TXorAssign;
import dk.au.cs.java.compiler.node.Token;

class State175 
    extends State
    implements StateTThis
{

    /**
     * Wrapper for the TThis token whose shift led to this state; it is the sole input to reduce366
     * and is also exposed through getTThis.
     */
    final Parser.Data1<TThis> symbol;
    /**
     * The state below this one on the parse stack, typed so that it can accept a reduced
     * PPrimaryNoNewArray; every case method dereferences it, so it must not be null.
     */
    final ReducePPrimaryNoNewArray stack;

    /**
     * Both arguments are stored unchanged, and since both fields are final they keep these values
     * for the life of the state.
     */
    State175(Parser.Data1<TThis> symbol, ReducePPrimaryNoNewArray stack)
    {
        this.symbol=symbol;
        this.stack=stack;
    }

    /**
     * Satisfies StateTThis, so code holding this state through that interface can read the shifted
     * token without knowing the concrete state class.
     */
    public Parser.Data1<TThis> getTThis()
    {
        return symbol;
    }

    public State caseTPlug(TPlug token)
    {
        // Reduce, then re-dispatch: reduce366 builds the PPrimaryNoNewArray from symbol,
        // shiftPPrimaryNoNewArray on the lower state returns the state that follows the new
        // nonterminal, and token.apply hands the still unread TPlug to that state. The order
        // matters, because applying the token before reducing would give it to a state that has
        // not yet seen the reduced primary.
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTComma(TComma token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTColon(TColon token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTDot(TDot token)
    {
        // A dot after this also reduces first, so for input such as this.x the TThis is already a
        // primary before the lower state decides what the dot means.
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTXor(TXor token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTSshrAssign(TSshrAssign token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTInstanceof(TInstanceof token)
    {
        // instanceof takes the same path, so the TThis is already a PPrimaryNoNewArray when the
        // lower state sees the keyword.
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTDiv(TDiv token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTXorAssign(TXorAssign token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTPlus(TPlus token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTStar(TStar token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTUshrAssign(TUshrAssign token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTLt(TLt token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTShl(TShl token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTAndAssign(TAndAssign token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTEq(TEq token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTGtEq(TGtEq token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTAndAnd(TAndAnd token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTGt(TGt token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTOrAssign(TOrAssign token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTStarAssign(TStarAssign token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTMinusMinus(TMinusMinus token)
    {
        // Postfix decrement, and increment below, also reduce here; for this++ the lower state
        // first receives the primary and only then the increment token.
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTPlusPlus(TPlusPlus token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTShlAssign(TShlAssign token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTAnd(TAnd token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTLtEq(TLtEq token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTLBracket(TLBracket token)
    {
        // An opening bracket reduces as well, so an index after this, as in this[0], starts from
        // the reduced primary in the lower state.
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTMinus(TMinus token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTRParen(TRParen token)
    {
        // A closing parenthesis ends the primary at once; with the TAt PName TLParen prefix that
        // toString shows, input such as (this) reduces here and the lower state then handles the
        // ')'.
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTMinusAssign(TMinusAssign token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTAssign(TAssign token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTSshr(TSshr token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTUshr(TUshr token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTRBrace(TRBrace token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTMod(TMod token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTModAssign(TModAssign token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTPlusAssign(TPlusAssign token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTOr(TOr token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTOrOr(TOrOr token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTNeq(TNeq token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTDivAssign(TDivAssign token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTSemicolon(TSemicolon token)
    {
        // A semicolon also reduces; whether a semicolon is acceptable at that point is decided by
        // the states reached after the reduction, not here.
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTRBracket(TRBracket token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTPlugAssign(TPlugAssign token)
    {
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    public State caseTQuestion(TQuestion token)
    {
        // Like every other case method in this class, this one performs the same reduction; the
        // error text and the toString listing below name the same tokens as these methods, so a
        // change to one set needs the same change to the others.
        return token.apply(stack.shiftPPrimaryNoNewArray(Parser.reduce366(symbol)));
    }

    /**
     * Reached for any token lacking a case method above; it throws instead of returning a next
     * state, so this dispatch ends here, and the message puts the offending token's text first,
     * followed by every token this state would accept.
     */
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, 
            new StringBuilder("Unexpected token ")
            .append(token.getText())
            .append(" expecting: '<[', ',', ':', '.', '^', '>>=', 'instanceof', '/', '^=', '+', '*', '>>>=', '<', '<<', '&=', '==', '>=', '&&', '>', '|=', '*=', '--', '++', '<<=', '&', '<=', '[', '-', ')', '-=', '=', '>>', '>>>', '}', '%', '%=', '+=', '|', '||', '!=', '/=', ';', ']', '<[=' or '?'")
            .toString());
    }

    /**
     * Returns the shared, precomputed set of tokens this state accepts; the same instance is
     * returned on every call.
     */
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Built once when the class is initialised; its two long values are passed straight to
     * Lexer.TokenSet and are not read anywhere else in this class.
     */
    private static final Lexer.TokenSet LOOKAHEAD=new Lexer.TokenSet(
            -1729382256373399537L,
            79164837196607L);

    /**
     * Gives a readable dump of the state: its number, the symbol prefix that leads here, the
     * single item with the marker after TThis, and one REDUCE line per accepted token.
     */
    public String toString()
    {
        return "175 : " +
            " TAt PName TLParen TThis \n" +
            "  [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TPlug =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TComma =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TColon =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TDot =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TXor =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TSshrAssign =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TInstanceof =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TDiv =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TXorAssign =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TPlus =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TStar =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TUshrAssign =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TLt =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TShl =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TAndAssign =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TEq =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TGtEq =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TAndAnd =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TGt =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TOrAssign =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TStarAssign =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TMinusMinus =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TPlusPlus =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TShlAssign =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TAnd =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TLtEq =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TLBracket =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TMinus =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TRParen =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TMinusAssign =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TAssign =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TSshr =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TUshr =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TRBrace =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TMod =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TModAssign =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TPlusAssign =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TOr =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TOrOr =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TNeq =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TDivAssign =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TSemicolon =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TRBracket =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TPlugAssign =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
            "  TQuestion =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n";
    }
}
