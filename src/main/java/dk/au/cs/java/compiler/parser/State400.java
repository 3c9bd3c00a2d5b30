/*
 * Parser state reached once a PUnaryExp has been read right after a TMinus, on the path shown by
 * toString. Its only item is complete, so it never shifts. For each accepted lookahead token it
 * builds a PUnaryExpNn node with Parser.reduce451, from the minus token held by the predecessor
 * state and its own operand. It hands that node to the state in unaryExpNn and replays the same
 * token on the state that comes back. The parse stack is the chain of state objects, each holding
 * its own symbol and links to earlier states; any other token throws Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TAnd;
import dk.au.cs.java.compiler.node.TAndAnd;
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
import dk.au.cs.java.compiler.node.TPlus;
import dk.au.cs.java.compiler.node.TQuestion;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TShl;
import dk.au.cs.java.compiler.node.TSshr;
import dk.au.cs.java.compiler.node.TStar;
import dk.au.cs.java.compiler.node.TUshr;
import dk.au.cs.java.compiler.node.TXor;
import dk.au.cs.java.compiler.node.Token;

/**
 * Exposes the operand through StatePUnaryExp.getPUnaryExp; inside this class the same field also
 * feeds every reduction.
 */
class State400 extends State implements StatePUnaryExp
{
    /* package private */ final Parser.Data1<PExp> symbol;
    /* package private */ final StateTMinus tMinus;
    /* package private */ final ReducePUnaryExpNn unaryExpNn;

    /* package private */ State400(final Parser.Data1<PExp> symbol, final StateTMinus tMinus, final ReducePUnaryExpNn unaryExpNn)
    {
        // Operand that follows the minus, kept in the Parser.Data1 holder that the reduce helpers
        // take.
        this.symbol = symbol;
        // Predecessor state holding the minus token; only getTMinus is called on it, and only when
        // reducing.
        this.tMinus = tMinus;
        // Receiver of the reduction: shiftPUnaryExpNn on this object chooses the state that
        // follows once the minus and operand are folded together.
        this.unaryExpNn = unaryExpNn;
    }

    @Override
    public Parser.Data1<PExp> getPUnaryExp()
    {
        return this.symbol;
    }

    /**
     * Every case method below has this same body. Trace for input ending '-x,': the comma arrives
     * here, and reduce451 combines the TMinus from tMinus with x from symbol. shiftPUnaryExpNn
     * returns the state that follows a PUnaryExpNn, and token.apply dispatches the comma to that
     * state, where it is handled next.
     */
    @Override
    public State caseTComma(final TComma token)
    {
        // The reduction does not consume the comma, so it is passed on through token.apply rather
        // than dropped.
        return token.apply(this.unaryExpNn.shiftPUnaryExpNn(Parser.reduce451(this.tMinus.getTMinus(),this.symbol)));
    }

    @Override
    public State caseTXor(final TXor token)
    {
        return token.apply(this.unaryExpNn.shiftPUnaryExpNn(Parser.reduce451(this.tMinus.getTMinus(),this.symbol)));
    }

    @Override
    public State caseTInstanceof(final TInstanceof token)
    {
        return token.apply(this.unaryExpNn.shiftPUnaryExpNn(Parser.reduce451(this.tMinus.getTMinus(),this.symbol)));
    }

    @Override
    public State caseTDiv(final TDiv token)
    {
        return token.apply(this.unaryExpNn.shiftPUnaryExpNn(Parser.reduce451(this.tMinus.getTMinus(),this.symbol)));
    }

    @Override
    public State caseTPlus(final TPlus token)
    {
        return token.apply(this.unaryExpNn.shiftPUnaryExpNn(Parser.reduce451(this.tMinus.getTMinus(),this.symbol)));
    }

    @Override
    public State caseTStar(final TStar token)
    {
        return token.apply(this.unaryExpNn.shiftPUnaryExpNn(Parser.reduce451(this.tMinus.getTMinus(),this.symbol)));
    }

    @Override
    public State caseTLt(final TLt token)
    {
        return token.apply(this.unaryExpNn.shiftPUnaryExpNn(Parser.reduce451(this.tMinus.getTMinus(),this.symbol)));
    }

    @Override
    public State caseTShl(final TShl token)
    {
        return token.apply(this.unaryExpNn.shiftPUnaryExpNn(Parser.reduce451(this.tMinus.getTMinus(),this.symbol)));
    }

    @Override
    public State caseTEq(final TEq token)
    {
        return token.apply(this.unaryExpNn.shiftPUnaryExpNn(Parser.reduce451(this.tMinus.getTMinus(),this.symbol)));
    }

    @Override
    public State caseTGtEq(final TGtEq token)
    {
        return token.apply(this.unaryExpNn.shiftPUnaryExpNn(Parser.reduce451(this.tMinus.getTMinus(),this.symbol)));
    }

    @Override
    public State caseTAndAnd(final TAndAnd token)
    {
        return token.apply(this.unaryExpNn.shiftPUnaryExpNn(Parser.reduce451(this.tMinus.getTMinus(),this.symbol)));
    }

    @Override
    public State caseTGt(final TGt token)
    {
        return token.apply(this.unaryExpNn.shiftPUnaryExpNn(Parser.reduce451(this.tMinus.getTMinus(),this.symbol)));
    }

    @Override
    public State caseTAnd(final TAnd token)
    {
        return token.apply(this.unaryExpNn.shiftPUnaryExpNn(Parser.reduce451(this.tMinus.getTMinus(),this.symbol)));
    }

    @Override
    public State caseTLtEq(final TLtEq token)
    {
        return token.apply(this.unaryExpNn.shiftPUnaryExpNn(Parser.reduce451(this.tMinus.getTMinus(),this.symbol)));
    }

    /**
     * A further minus after the operand, as in '-x - y', first completes the negation of x; the
     * returned state then decides how this second minus is handled.
     */
    @Override
    public State caseTMinus(final TMinus token)
    {
        return token.apply(this.unaryExpNn.shiftPUnaryExpNn(Parser.reduce451(this.tMinus.getTMinus(),this.symbol)));
    }

    /**
     * For input ending '-x)', the parenthesis reduces -x here and is then handled by the state
     * returned from the shift.
     */
    @Override
    public State caseTRParen(final TRParen token)
    {
        return token.apply(this.unaryExpNn.shiftPUnaryExpNn(Parser.reduce451(this.tMinus.getTMinus(),this.symbol)));
    }

    @Override
    public State caseTSshr(final TSshr token)
    {
        return token.apply(this.unaryExpNn.shiftPUnaryExpNn(Parser.reduce451(this.tMinus.getTMinus(),this.symbol)));
    }

    @Override
    public State caseTUshr(final TUshr token)
    {
        return token.apply(this.unaryExpNn.shiftPUnaryExpNn(Parser.reduce451(this.tMinus.getTMinus(),this.symbol)));
    }

    @Override
    public State caseTRBrace(final TRBrace token)
    {
        return token.apply(this.unaryExpNn.shiftPUnaryExpNn(Parser.reduce451(this.tMinus.getTMinus(),this.symbol)));
    }

    @Override
    public State caseTMod(final TMod token)
    {
        return token.apply(this.unaryExpNn.shiftPUnaryExpNn(Parser.reduce451(this.tMinus.getTMinus(),this.symbol)));
    }

    @Override
    public State caseTOr(final TOr token)
    {
        return token.apply(this.unaryExpNn.shiftPUnaryExpNn(Parser.reduce451(this.tMinus.getTMinus(),this.symbol)));
    }

    @Override
    public State caseTOrOr(final TOrOr token)
    {
        return token.apply(this.unaryExpNn.shiftPUnaryExpNn(Parser.reduce451(this.tMinus.getTMinus(),this.symbol)));
    }

    @Override
    public State caseTNeq(final TNeq token)
    {
        return token.apply(this.unaryExpNn.shiftPUnaryExpNn(Parser.reduce451(this.tMinus.getTMinus(),this.symbol)));
    }

    @Override
    public State caseTSemicolon(final TSemicolon token)
    {
        return token.apply(this.unaryExpNn.shiftPUnaryExpNn(Parser.reduce451(this.tMinus.getTMinus(),this.symbol)));
    }

    @Override
    public State caseTQuestion(final TQuestion token)
    {
        return token.apply(this.unaryExpNn.shiftPUnaryExpNn(Parser.reduce451(this.tMinus.getTMinus(),this.symbol)));
    }

    /**
     * Reached for any token without a case method above, such as a second operand with no operator
     * in between. The message lists the 25 accepted tokens, and the method throws instead of
     * returning a state.
     */
    @Override
    public State defaultToken(final Token token)
    {
        throw new Parser.ErrorException(token,
            "Unexpected token "+token.getText()+" expecting: ',', '^', 'instanceof', '/', '+', '*', '<', '<<', '==', '>=', '&&', '>', '&', '<=', '-', ')', '>>', '>>>', '}', '%', '|', '||', '!=', ';' or '?'");
    }

    /**
     * Returns the one static set shared by all instances, not a value computed per parse.
     */
    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Built once at class load from the two long words given; they are used exactly as written.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(2882303762053988367L, 2146693427L);

    /**
     * Debug text giving the state number, the symbols on the path into this state, the completed
     * item marked by '*' and each lookahead token with its REDUCE action. It is a literal, so it
     * does not change when the case methods do.
     */
    @Override
    public String toString()
    {
        return "400 :  TAt PName TLParen TMinus PUnaryExp \n"+
"  [ PUnaryExpNn = TMinus PUnaryExp * ]\n"+
"  TComma =REDUCE=> [ PUnaryExpNn = TMinus PUnaryExp * ]\n"+
"  TXor =REDUCE=> [ PUnaryExpNn = TMinus PUnaryExp * ]\n"+
"  TInstanceof =REDUCE=> [ PUnaryExpNn = TMinus PUnaryExp * ]\n"+
"  TDiv =REDUCE=> [ PUnaryExpNn = TMinus PUnaryExp * ]\n"+
"  TPlus =REDUCE=> [ PUnaryExpNn = TMinus PUnaryExp * ]\n"+
"  TStar =REDUCE=> [ PUnaryExpNn = TMinus PUnaryExp * ]\n"+
"  TLt =REDUCE=> [ PUnaryExpNn = TMinus PUnaryExp * ]\n"+
"  TShl =REDUCE=> [ PUnaryExpNn = TMinus PUnaryExp * ]\n"+
"  TEq =REDUCE=> [ PUnaryExpNn = TMinus PUnaryExp * ]\n"+
"  TGtEq =REDUCE=> [ PUnaryExpNn = TMinus PUnaryExp * ]\n"+
"  TAndAnd =REDUCE=> [ PUnaryExpNn = TMinus PUnaryExp * ]\n"+
"  TGt =REDUCE=> [ PUnaryExpNn = TMinus PUnaryExp * ]\n"+
"  TAnd =REDUCE=> [ PUnaryExpNn = TMinus PUnaryExp * ]\n"+
"  TLtEq =REDUCE=> [ PUnaryExpNn = TMinus PUnaryExp * ]\n"+
"  TMinus =REDUCE=> [ PUnaryExpNn = TMinus PUnaryExp * ]\n"+
"  TRParen =REDUCE=> [ PUnaryExpNn = TMinus PUnaryExp * ]\n"+
"  TSshr =REDUCE=> [ PUnaryExpNn = TMinus PUnaryExp * ]\n"+
"  TUshr =REDUCE=> [ PUnaryExpNn = TMinus PUnaryExp * ]\n"+
"  TRBrace =REDUCE=> [ PUnaryExpNn = TMinus PUnaryExp * ]\n"+
"  TMod =REDUCE=> [ PUnaryExpNn = TMinus PUnaryExp * ]\n"+
"  TOr =REDUCE=> [ PUnaryExpNn = TMinus PUnaryExp * ]\n"+
"  TOrOr =REDUCE=> [ PUnaryExpNn = TMinus PUnaryExp * ]\n"+
"  TNeq =REDUCE=> [ PUnaryExpNn = TMinus PUnaryExp * ]\n"+
"  TSemicolon =REDUCE=> [ PUnaryExpNn = TMinus PUnaryExp * ]\n"+
"  TQuestion =REDUCE=> [ PUnaryExpNn = TMinus PUnaryExp * ]\n";
    }
}
