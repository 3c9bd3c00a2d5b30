/*
 * Decides the next parser step once a name, an '==' token and an instanceof-level right operand
 * are on the stack: either reduce them to an equality expression or keep growing the right operand
 * with 'instanceof'. The stack is a chain of state objects. This state keeps the operand and links
 * back to three states: the one holding the '==' token, the one holding the name, and the one that
 * accepts the finished equality expression. A reduce builds the node, asks that last state for the
 * goto state and passes the same lookahead token on to it. A shift consumes the token and creates
 * a new state linked to this one.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TAnd;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TEq;
import dk.au.cs.java.compiler.node.TInstanceof;
import dk.au.cs.java.compiler.node.TNeq;
import dk.au.cs.java.compiler.node.TOr;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TQuestion;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TXor;
import dk.au.cs.java.compiler.node.Token;

class State655<S extends StateTEq & ReducePInstanceofExp>
        extends State
        implements StatePInstanceofExp
{
    /**
     * Right operand parsed so far. getPInstanceofExp exposes it, and it is the third argument to
     * reduce525 in every reduce case here.
     */
    final Parser.Data1<PExp> symbol;
    /**
     * State that shifted the '==' token. It supplies that token when reducing and, as a
     * ReducePInstanceofExp, is where a longer 'instanceof' operand is reduced back to.
     */
    final S operatorState;
    /**
     * State holding the left-hand name, read only when the reduce builds the node.
     */
    final StatePName nameState;
    /**
     * Receives the reduced equality expression and returns the state the parse continues in.
     */
    final ReducePEqualityExpNn exprState;

    State655(Parser.Data1<PExp> symbol, S operatorState, StatePName nameState, ReducePEqualityExpNn exprState)
    {
        this.symbol = symbol;
        this.operatorState = operatorState;
        this.nameState = nameState;
        this.exprState = exprState;
    }

    public Parser.Data1<PExp> getPInstanceofExp()
    {
        return symbol;
    }

    /**
     * Reduce on ','. reduce525 joins the name, the '==' token and the operand, exprState gives the
     * next state, and token.apply hands that state the comma, which has not been consumed. Every
     * case below except caseTInstanceof takes this same path.
     */
    public State caseTComma(TComma token)
    {
        return token.apply(exprState.shiftPEqualityExpNn(Parser.reduce525(nameState.getPName(), operatorState.getTEq(), symbol)));
    }

    public State caseTXor(TXor token)
    {
        return token.apply(exprState.shiftPEqualityExpNn(Parser.reduce525(nameState.getPName(), operatorState.getTEq(), symbol)));
    }

    /**
     * Shift, because 'instanceof' binds tighter than '=='. For a == b instanceof T the token is
     * consumed here, so the operand becomes b instanceof T before any reduce. The new state gets
     * this state as its left side and operatorState as the target of that reduce.
     */
    public State caseTInstanceof(TInstanceof token)
    {
        return new State727(new Parser.Data1<>(token), this,
                            (ReducePInstanceofExp) operatorState);
    }

    /**
     * A second '==' reduces first, so a == b == c groups as (a == b) == c. The new '==' is then
     * handled by the state reached after the reduce.
     */
    public State caseTEq(TEq token)
    {
        return token.apply(exprState.shiftPEqualityExpNn(Parser.reduce525(nameState.getPName(), operatorState.getTEq(), symbol)));
    }

    public State caseTAndAnd(TAndAnd token)
    {
        return token.apply(exprState.shiftPEqualityExpNn(Parser.reduce525(nameState.getPName(), operatorState.getTEq(), symbol)));
    }

    public State caseTAnd(TAnd token)
    {
        return token.apply(exprState.shiftPEqualityExpNn(Parser.reduce525(nameState.getPName(), operatorState.getTEq(), symbol)));
    }

    public State caseTRParen(TRParen token)
    {
        return token.apply(exprState.shiftPEqualityExpNn(Parser.reduce525(nameState.getPName(), operatorState.getTEq(), symbol)));
    }

    public State caseTRBrace(TRBrace token)
    {
        return token.apply(exprState.shiftPEqualityExpNn(Parser.reduce525(nameState.getPName(), operatorState.getTEq(), symbol)));
    }

    public State caseTOr(TOr token)
    {
        return token.apply(exprState.shiftPEqualityExpNn(Parser.reduce525(nameState.getPName(), operatorState.getTEq(), symbol)));
    }

    public State caseTOrOr(TOrOr token)
    {
        return token.apply(exprState.shiftPEqualityExpNn(Parser.reduce525(nameState.getPName(), operatorState.getTEq(), symbol)));
    }

    public State caseTNeq(TNeq token)
    {
        return token.apply(exprState.shiftPEqualityExpNn(Parser.reduce525(nameState.getPName(), operatorState.getTEq(), symbol)));
    }

    public State caseTSemicolon(TSemicolon token)
    {
        return token.apply(exprState.shiftPEqualityExpNn(Parser.reduce525(nameState.getPName(), operatorState.getTEq(), symbol)));
    }

    public State caseTQuestion(TQuestion token)
    {
        return token.apply(exprState.shiftPEqualityExpNn(Parser.reduce525(nameState.getPName(), operatorState.getTEq(), symbol)));
    }

    /**
     * A token with no case method here is a syntax error. The message lists the thirteen tokens
     * the case methods accept.
     */
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() +
                " expecting: ',', '^', 'instanceof', '==', '&&', '&', ')', '}', '|', '||', '!=', ';' or '?'");
    }

    /**
     * Returns the shared static token set accepted in this state, the same object for all
     * instances.
     */
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Token set packed into two long words. If a case method is added or removed, this value and
     * the defaultToken message must change with it.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(2882303762053988367L, 117674243L);

    /**
     * Debug text showing the stack symbols, the two items of this state with * marking the read
     * position, and the action taken for each token.
     */
    public String toString()
    {
        return "655 :  TAt PName TLParen PName TEq PInstanceofExp \n" +
               "  [ PEqualityExpNn = PName TEq PInstanceofExp * ]\n" +
               "  [ PInstanceofExp = PInstanceofExp * TInstanceof PReferenceType ]\n" +
               "  TComma =REDUCE=> [ PEqualityExpNn = PName TEq PInstanceofExp * ]\n" +
               "  TXor =REDUCE=> [ PEqualityExpNn = PName TEq PInstanceofExp * ]\n" +
               "  TInstanceof =SHIFT=> 727 :  TClazz TIdentifier TLBrace TLBrace TAssert PInstanceofExp TInstanceof \n" +
               "  TEq =REDUCE=> [ PEqualityExpNn = PName TEq PInstanceofExp * ]\n" +
               "  TAndAnd =REDUCE=> [ PEqualityExpNn = PName TEq PInstanceofExp * ]\n" +
               "  TAnd =REDUCE=> [ PEqualityExpNn = PName TEq PInstanceofExp * ]\n" +
               "  TRParen =REDUCE=> [ PEqualityExpNn = PName TEq PInstanceofExp * ]\n" +
               "  TRBrace =REDUCE=> [ PEqualityExpNn = PName TEq PInstanceofExp * ]\n" +
               "  TOr =REDUCE=> [ PEqualityExpNn = PName TEq PInstanceofExp * ]\n" +
               "  TOrOr =REDUCE=> [ PEqualityExpNn = PName TEq PInstanceofExp * ]\n" +
               "  TNeq =REDUCE=> [ PEqualityExpNn = PName TEq PInstanceofExp * ]\n" +
               "  TSemicolon =REDUCE=> [ PEqualityExpNn = PName TEq PInstanceofExp * ]\n" +
               "  TQuestion =REDUCE=> [ PEqualityExpNn = PName TEq PInstanceofExp * ]\n" +
               "";
    }
}
