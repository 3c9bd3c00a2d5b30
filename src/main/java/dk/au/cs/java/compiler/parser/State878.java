/*
 * Parser state reached after a primitive type, at least one dimension, a dot and the class keyword
 * have been read, as its toString text records; every case here reduces, and none consumes its
 * token. Each case method reads the stacked symbols from the earlier states held in its fields and
 * folds them into one primary expression with Parser.reduce375. It then lets
 * reducePPrimaryNoNewArray choose the state to continue in, and passes the same lookahead token on
 * to that state to be handled there. defaultToken reports any other token as unexpected, and
 * getValidLookahead exposes the accepted set as a constant bit set.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TAnd;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TAndAssign;
import dk.au.cs.java.compiler.node.TAssign;
import dk.au.cs.java.compiler.node.TClazz;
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
 * Implementing StateTClazz exposes the class keyword symbol through getTClazz, the same way this
 * state reads the type, dimensions and dot from its own predecessor fields.
 */
class State878 extends State implements StateTClazz
{
    /**
     * The class keyword token wrapped in Parser.Data1; it is passed last to reduce375 because it
     * is the rightmost symbol of the rule.
     */
    final Parser.Data1<TClazz> symbol;
    /**
     * State that holds the dot read just before the class keyword; its symbol is fetched through
     * getTDot only when a reduction happens.
     */
    final StateTDot tDot;
    /**
     * State holding the list of one or more dimensions (the PDim+ part of the rule), fetched
     * through getLPDim and passed as the second argument of reduce375.
     */
    final StateLPDim lpDim;
    /**
     * State holding the primitive type that begins the rule; its getter supplies the first
     * argument of reduce375.
     */
    final StatePPrimitiveType pPrimitiveType;
    /**
     * Acts as the goto target: its shiftPPrimaryNoNewArray takes the reduced primary and returns
     * the state that parsing continues in.
     */
    final ReducePPrimaryNoNewArray reducePPrimaryNoNewArray;

    /**
     * Only stores references; all five fields are final, so every reduction made by this instance
     * reads the same predecessor states and the same class keyword symbol.
     */
    State878(Parser.Data1<TClazz> symbol,
        StateTDot tDot,
        StateLPDim lpDim,
        StatePPrimitiveType pPrimitiveType,
        ReducePPrimaryNoNewArray reducePPrimaryNoNewArray)
    {
        this.symbol = symbol;
        this.tDot = tDot;
        this.lpDim = lpDim;
        this.pPrimitiveType = pPrimitiveType;
        this.reducePPrimaryNoNewArray = reducePPrimaryNoNewArray;
    }

    /**
     * Returns the stored field itself, so callers see the same Data1 object that reduce375 later
     * receives.
     */
    @Override
    public Parser.Data1<TClazz> getTClazz()
    {
        return symbol;
    }

    /**
     * The expression runs inside out: the three getters and the symbol field supply the stacked
     * symbols in rule order (type, dims, dot, class), reduce375 builds the primary,
     * shiftPPrimaryNoNewArray returns the next state, and token.apply hands this same token to
     * that state. Every case method below repeats this expression exactly, so changing the
     * reduction means editing each of them alike.
     */
    @Override
    public State caseTPlug(TPlug token)
    {
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    /**
     * A comma after a class literal, as in f(int[].class, x), closes the primary first; whether
     * the comma is legal is then decided by the state returned from the goto.
     */
    @Override
    public State caseTComma(TComma token)
    {
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTColon(TColon token)
    {
        // A colon, as after a case label or the middle of a conditional, triggers the same
        // reduction so that the completed primary can take part in the enclosing construct.
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTDot(TDot token)
    {
        // A dot after the literal, as in int[].class.getName, reduces first, so the member access
        // is applied to the whole primary and not to part of the rule.
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTXor(TXor token)
    {
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTSshrAssign(TSshrAssign token)
    {
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTInstanceof(TInstanceof token)
    {
        // For int[].class instanceof T the left operand must be a finished primary before
        // instanceof can be shifted, hence the reduction here.
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTDiv(TDiv token)
    {
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTXorAssign(TXorAssign token)
    {
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTPlus(TPlus token)
    {
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTStar(TStar token)
    {
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTUshrAssign(TUshrAssign token)
    {
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTLt(TLt token)
    {
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTShl(TShl token)
    {
        // Shift and arithmetic operators all reduce first; operator precedence is resolved by the
        // states reached afterwards, not here.
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTAndAssign(TAndAssign token)
    {
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTEq(TEq token)
    {
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTGtEq(TGtEq token)
    {
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTAndAnd(TAndAnd token)
    {
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTGt(TGt token)
    {
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTOrAssign(TOrAssign token)
    {
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTStarAssign(TStarAssign token)
    {
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTMinusMinus(TMinusMinus token)
    {
        // A following -- or ++ also reduces here, so any postfix use is judged on the whole
        // primary by the next state.
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTPlusPlus(TPlusPlus token)
    {
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTShlAssign(TShlAssign token)
    {
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTAnd(TAnd token)
    {
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTLtEq(TLtEq token)
    {
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTLBracket(TLBracket token)
    {
        // A following '[' cannot extend the dimension list at this point, since the class keyword
        // already closed it; it reduces and is handed to the next state, which decides what the
        // bracket means after a primary.
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTMinus(TMinus token)
    {
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTRParen(TRParen token)
    {
        // A closing parenthesis, as in f(int[].class), reduces the primary before the parenthesis
        // is matched against its opener further down the stack.
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTMinusAssign(TMinusAssign token)
    {
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTAssign(TAssign token)
    {
        // Assignment operators reduce too; whether a class literal may stand on the left of an
        // assignment is left to the next state or later phases.
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTSshr(TSshr token)
    {
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTUshr(TUshr token)
    {
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTRBrace(TRBrace token)
    {
        // A closing brace, as at the end of an array initializer holding a class literal, ends the
        // primary here.
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTMod(TMod token)
    {
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTModAssign(TModAssign token)
    {
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTPlusAssign(TPlusAssign token)
    {
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTOr(TOr token)
    {
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTOrOr(TOrOr token)
    {
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTNeq(TNeq token)
    {
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTDivAssign(TDivAssign token)
    {
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTSemicolon(TSemicolon token)
    {
        // A semicolon ends a statement; the primary is reduced so the statement's expression can
        // be completed by the states below.
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTRBracket(TRBracket token)
    {
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTPlugAssign(TPlugAssign token)
    {
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    @Override
    public State caseTQuestion(TQuestion token)
    {
        // The ? of a conditional expression needs a finished condition operand, so the primary is
        // reduced before the ? is processed.
        return token.apply(reducePPrimaryNoNewArray.shiftPPrimaryNoNewArray(Parser.reduce375(pPrimitiveType.getPPrimitiveType(), lpDim.getLPDim(), tDot.getTDot(), symbol)));
    }

    /**
     * Throws Parser.ErrorException carrying the offending token; the message lists the accepted
     * tokens in the same order as the case methods above, so adding or removing a case needs a
     * matching edit in this text, in LOOKAHEAD and in toString.
     */
    @Override
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token,
            "Unexpected token " + token.getText() + " expecting: '<[', ',', ':', '.', '^', '>>=', 'instanceof', '/', '^=', '+', '*', '>>>=', '<', '<<', '&=', '==', '>=', '&&', '>', '|=', '*=', '--', '++', '<<=', '&', '<=', '[', '-', ')', '-=', '=', '>>', '>>>', '}', '%', '%=', '+=', '|', '||', '!=', '/=', ';', ']', '<[=' or '?'");
    }

    /**
     * Returns the shared static set instead of building one per call, so every instance of this
     * state reports the same lookahead.
     */
    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Built once when the class is loaded from two long words passed to Lexer.TokenSet; it has to
     * stay in step with the case methods and the error message whenever the accepted tokens
     * change.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
        -1729382256373399537L,
        79164837196607L);

    /**
     * Debug text for this state: the first line is the stack prefix that leads here, the bracketed
     * item shows the rule with * marking the position at its end, and each later line says which
     * lookahead token reduces by that rule.
     */
    public String toString()
    {
        return "878 : " +
" TAt PName TLParen PPrimitiveType PDim+ TDot TClazz \n" +
"  [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TPlug =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TComma =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TColon =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TDot =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TXor =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TSshrAssign =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TInstanceof =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TDiv =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TXorAssign =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TPlus =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TStar =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TUshrAssign =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TLt =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TShl =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TAndAssign =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TEq =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TGtEq =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TAndAnd =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TGt =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TOrAssign =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TStarAssign =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TMinusMinus =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TPlusPlus =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TShlAssign =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TAnd =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TLtEq =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TLBracket =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TMinus =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TRParen =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TMinusAssign =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TAssign =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TSshr =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TUshr =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TRBrace =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TMod =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TModAssign =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TPlusAssign =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TOr =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TOrOr =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TNeq =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TDivAssign =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TSemicolon =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TRBracket =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TPlugAssign =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n" +
"  TQuestion =REDUCE=> [ PPrimaryNoNewArray = PPrimitiveType PDim+ TDot TClazz * ]\n";
    }
}
