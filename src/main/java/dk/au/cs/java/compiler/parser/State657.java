/*
 * Decides the next parser step once a name, a '>=' token and a shift-level right operand are on
 * the stack. It either reduces them to a relational expression or extends the operand with '<<',
 * '>>' or '>>>'. Parser states form a linked chain. This one holds the operand and points at the
 * state holding '>=', the state holding the name, and the state that receives the finished
 * relational expression. A reduce calls reduce514, obtains the goto state from exprState and
 * re-dispatches the same lookahead token to it. A shift consumes the token and starts a new state
 * linked back to this one.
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

class State657<S extends StateTGtEq & ReducePShiftExp>
        extends State
        implements StatePShiftExp
{
    /**
     * Right operand so far. getPShiftExp returns it, and it is the last argument to reduce514 in
     * every reduce case.
     */
    final Parser.Data1<PExp> symbol;
    /**
     * State that shifted '>='. It gives that token to the reduce and, through ReducePShiftExp,
     * takes back a longer shift operand once it is reduced.
     */
    final S operatorState;
    /**
     * State holding the name on the left of '>=', read only while building the node.
     */
    final StatePName nameState;
    /**
     * Accepts the reduced relational expression and returns the state in which parsing continues.
     */
    final ReducePRelationalExpNn exprState;

    State657(Parser.Data1<PExp> symbol, S operatorState, StatePName nameState, ReducePRelationalExpNn exprState)
    {
        this.symbol = symbol;
        this.operatorState = operatorState;
        this.nameState = nameState;
        this.exprState = exprState;
    }

    public Parser.Data1<PExp> getPShiftExp()
    {
        return symbol;
    }

    /**
     * Reduce on ','. reduce514 builds the node from name, '>=' and operand, exprState picks the
     * next state, and token.apply passes it the comma, which has not been consumed. All cases
     * except the three shift operators follow this path.
     */
    public State caseTComma(TComma token)
    {
        return token.apply(exprState.shiftPRelationalExpNn(Parser.reduce514(nameState.getPName(), operatorState.getTGtEq(), symbol)));
    }

    public State caseTXor(TXor token)
    {
        return token.apply(exprState.shiftPRelationalExpNn(Parser.reduce514(nameState.getPName(), operatorState.getTGtEq(), symbol)));
    }

    /**
     * 'instanceof' reduces, so x >= y instanceof T parses as (x >= y) instanceof T.
     */
    public State caseTInstanceof(TInstanceof token)
    {
        return token.apply(exprState.shiftPRelationalExpNn(Parser.reduce514(nameState.getPName(), operatorState.getTGtEq(), symbol)));
    }

    /**
     * Shift, because '<<' has higher precedence than '>='. In x >= y << 2 the token is consumed,
     * State720 extends the operand to y << 2, and that result is reduced into operatorState before
     * the comparison is built.
     */
    public State caseTShl(TShl token)
    {
        return new State720(new Parser.Data1<>(token), this,
                            (ReducePShiftExp) operatorState);
    }

    public State caseTEq(TEq token)
    {
        return token.apply(exprState.shiftPRelationalExpNn(Parser.reduce514(nameState.getPName(), operatorState.getTGtEq(), symbol)));
    }

    /**
     * A repeated '>=' reduces first, so x >= y >= z groups as (x >= y) >= z.
     */
    public State caseTGtEq(TGtEq token)
    {
        return token.apply(exprState.shiftPRelationalExpNn(Parser.reduce514(nameState.getPName(), operatorState.getTGtEq(), symbol)));
    }

    public State caseTAndAnd(TAndAnd token)
    {
        return token.apply(exprState.shiftPRelationalExpNn(Parser.reduce514(nameState.getPName(), operatorState.getTGtEq(), symbol)));
    }

    public State caseTAnd(TAnd token)
    {
        return token.apply(exprState.shiftPRelationalExpNn(Parser.reduce514(nameState.getPName(), operatorState.getTGtEq(), symbol)));
    }

    /**
     * Mixed relational operators also reduce left to right: x >= y <= z becomes (x >= y) <= z.
     */
    public State caseTLtEq(TLtEq token)
    {
        return token.apply(exprState.shiftPRelationalExpNn(Parser.reduce514(nameState.getPName(), operatorState.getTGtEq(), symbol)));
    }

    public State caseTRParen(TRParen token)
    {
        return token.apply(exprState.shiftPRelationalExpNn(Parser.reduce514(nameState.getPName(), operatorState.getTGtEq(), symbol)));
    }

    /**
     * Shift for '>>', like '<<' but continuing in State721.
     */
    public State caseTSshr(TSshr token)
    {
        return new State721(new Parser.Data1<>(token), this,
                            (ReducePShiftExp) operatorState);
    }

    /**
     * Shift for '>>>', continuing in State722 with this state as its left side.
     */
    public State caseTUshr(TUshr token)
    {
        return new State722(new Parser.Data1<>(token), this,
                            (ReducePShiftExp) operatorState);
    }

    public State caseTRBrace(TRBrace token)
    {
        return token.apply(exprState.shiftPRelationalExpNn(Parser.reduce514(nameState.getPName(), operatorState.getTGtEq(), symbol)));
    }

    public State caseTOr(TOr token)
    {
        return token.apply(exprState.shiftPRelationalExpNn(Parser.reduce514(nameState.getPName(), operatorState.getTGtEq(), symbol)));
    }

    public State caseTOrOr(TOrOr token)
    {
        return token.apply(exprState.shiftPRelationalExpNn(Parser.reduce514(nameState.getPName(), operatorState.getTGtEq(), symbol)));
    }

    public State caseTNeq(TNeq token)
    {
        return token.apply(exprState.shiftPRelationalExpNn(Parser.reduce514(nameState.getPName(), operatorState.getTGtEq(), symbol)));
    }

    public State caseTSemicolon(TSemicolon token)
    {
        return token.apply(exprState.shiftPRelationalExpNn(Parser.reduce514(nameState.getPName(), operatorState.getTGtEq(), symbol)));
    }

    public State caseTQuestion(TQuestion token)
    {
        return token.apply(exprState.shiftPRelationalExpNn(Parser.reduce514(nameState.getPName(), operatorState.getTGtEq(), symbol)));
    }

    /**
     * A token with no case method is a syntax error. The message lists the eighteen tokens the
     * case methods accept.
     */
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() +
                " expecting: ',', '^', 'instanceof', '<<', '==', '>=', '&&', '&', '<=', ')', '>>', '>>>', '}', '|', '||', '!=', ';' or '?'");
    }

    /**
     * Returns the static token set shared by all instances.
     */
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Token set packed into two long words. It matches the case methods and the defaultToken
     * message and must change along with them.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(2882303762053988367L, 1996747011L);

    /**
     * Debug text with the stack symbols, the four items of this state marked at the read position
     * by *, and the action for each token.
     */
    public String toString()
    {
        return "657 :  TAt PName TLParen PName TGtEq PShiftExp \n" +
               "  [ PShiftExp = PShiftExp * TSshr PAdditiveExp ]\n" +
               "  [ PRelationalExpNn = PName TGtEq PShiftExp * ]\n" +
               "  [ PShiftExp = PShiftExp * TShl PAdditiveExp ]\n" +
               "  [ PShiftExp = PShiftExp * TUshr PAdditiveExp ]\n" +
               "  TComma =REDUCE=> [ PRelationalExpNn = PName TGtEq PShiftExp * ]\n" +
               "  TXor =REDUCE=> [ PRelationalExpNn = PName TGtEq PShiftExp * ]\n" +
               "  TInstanceof =REDUCE=> [ PRelationalExpNn = PName TGtEq PShiftExp * ]\n" +
               "  TShl =SHIFT=> 720 :  TClazz TIdentifier TLBrace TLBrace TAssert PShiftExp TShl \n" +
               "  TEq =REDUCE=> [ PRelationalExpNn = PName TGtEq PShiftExp * ]\n" +
               "  TGtEq =REDUCE=> [ PRelationalExpNn = PName TGtEq PShiftExp * ]\n" +
               "  TAndAnd =REDUCE=> [ PRelationalExpNn = PName TGtEq PShiftExp * ]\n" +
               "  TAnd =REDUCE=> [ PRelationalExpNn = PName TGtEq PShiftExp * ]\n" +
               "  TLtEq =REDUCE=> [ PRelationalExpNn = PName TGtEq PShiftExp * ]\n" +
               "  TRParen =REDUCE=> [ PRelationalExpNn = PName TGtEq PShiftExp * ]\n" +
               "  TSshr =SHIFT=> 721 :  TClazz TIdentifier TLBrace TLBrace TAssert PShiftExp TSshr \n" +
               "  TUshr =SHIFT=> 722 :  TClazz TIdentifier TLBrace TLBrace TAssert PShiftExp TUshr \n" +
               "  TRBrace =REDUCE=> [ PRelationalExpNn = PName TGtEq PShiftExp * ]\n" +
               "  TOr =REDUCE=> [ PRelationalExpNn = PName TGtEq PShiftExp * ]\n" +
               "  TOrOr =REDUCE=> [ PRelationalExpNn = PName TGtEq PShiftExp * ]\n" +
               "  TNeq =REDUCE=> [ PRelationalExpNn = PName TGtEq PShiftExp * ]\n" +
               "  TSemicolon =REDUCE=> [ PRelationalExpNn = PName TGtEq PShiftExp * ]\n" +
               "  TQuestion =REDUCE=> [ PRelationalExpNn = PName TGtEq PShiftExp * ]\n" +
               "";
    }
}
