/*
 * Decides the next parser step once a name, a '<=' token and a shift-level right operand are on
 * the stack. It either reduces the three to a relational expression or keeps extending the operand
 * with '<<', '>>' or '>>>'. The stack is a chain of state objects. This state holds the operand
 * and references the state holding '<=', the state holding the name, and the state that takes the
 * finished relational expression. A reduce builds the node through reduce512, gets the goto state
 * from exprState and gives it the unconsumed lookahead token. A shift consumes the token and
 * returns a new state whose left side is this state.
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

class State656<S extends StateTLtEq & ReducePShiftExp>
        extends State
        implements StatePShiftExp
{
    /**
     * Right operand so far. getPShiftExp returns it, and every reduce here passes it as the last
     * argument to reduce512.
     */
    final Parser.Data1<PExp> symbol;
    /**
     * State that shifted '<='. It provides that token for the reduce and, as a ReducePShiftExp, is
     * where a longer shift expression is reduced back to.
     */
    final S operatorState;
    /**
     * State holding the left-hand name, used only when the relational node is built.
     */
    final StatePName nameState;
    /**
     * Takes the reduced relational expression and yields the state in which parsing goes on.
     */
    final ReducePRelationalExpNn exprState;

    State656(Parser.Data1<PExp> symbol, S operatorState, StatePName nameState, ReducePRelationalExpNn exprState)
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
     * Reduce on ','. The node is built from name, '<=' and operand, exprState returns the next
     * state, and token.apply gives that state the same comma. All cases here except '<<', '>>' and
     * '>>>' reduce this way.
     */
    public State caseTComma(TComma token)
    {
        return token.apply(exprState.shiftPRelationalExpNn(Parser.reduce512(nameState.getPName(), operatorState.getTLtEq(), symbol)));
    }

    public State caseTXor(TXor token)
    {
        return token.apply(exprState.shiftPRelationalExpNn(Parser.reduce512(nameState.getPName(), operatorState.getTLtEq(), symbol)));
    }

    /**
     * 'instanceof' reduces here, so x <= y instanceof T first becomes (x <= y), and the reduced
     * expression is then the left side of instanceof.
     */
    public State caseTInstanceof(TInstanceof token)
    {
        return token.apply(exprState.shiftPRelationalExpNn(Parser.reduce512(nameState.getPName(), operatorState.getTLtEq(), symbol)));
    }

    /**
     * Shift, because '<<' binds tighter than '<='. For x <= y << 2 the token is consumed, and
     * State720 carries the operand toward y << 2, which is later reduced back into operatorState.
     * The comparison is built only after that.
     */
    public State caseTShl(TShl token)
    {
        return new State720(new Parser.Data1<>(token), this,
                            (ReducePShiftExp) operatorState);
    }

    public State caseTEq(TEq token)
    {
        return token.apply(exprState.shiftPRelationalExpNn(Parser.reduce512(nameState.getPName(), operatorState.getTLtEq(), symbol)));
    }

    public State caseTGtEq(TGtEq token)
    {
        return token.apply(exprState.shiftPRelationalExpNn(Parser.reduce512(nameState.getPName(), operatorState.getTLtEq(), symbol)));
    }

    public State caseTAndAnd(TAndAnd token)
    {
        return token.apply(exprState.shiftPRelationalExpNn(Parser.reduce512(nameState.getPName(), operatorState.getTLtEq(), symbol)));
    }

    public State caseTAnd(TAnd token)
    {
        return token.apply(exprState.shiftPRelationalExpNn(Parser.reduce512(nameState.getPName(), operatorState.getTLtEq(), symbol)));
    }

    /**
     * Another '<=' reduces first, so x <= y <= z groups as (x <= y) <= z.
     */
    public State caseTLtEq(TLtEq token)
    {
        return token.apply(exprState.shiftPRelationalExpNn(Parser.reduce512(nameState.getPName(), operatorState.getTLtEq(), symbol)));
    }

    public State caseTRParen(TRParen token)
    {
        return token.apply(exprState.shiftPRelationalExpNn(Parser.reduce512(nameState.getPName(), operatorState.getTLtEq(), symbol)));
    }

    /**
     * Shift for '>>': the same path as '<<', with State721 as the next state.
     */
    public State caseTSshr(TSshr token)
    {
        return new State721(new Parser.Data1<>(token), this,
                            (ReducePShiftExp) operatorState);
    }

    /**
     * Shift for '>>>', continuing in State722. As with the other shifts, this state stays as the
     * left side.
     */
    public State caseTUshr(TUshr token)
    {
        return new State722(new Parser.Data1<>(token), this,
                            (ReducePShiftExp) operatorState);
    }

    public State caseTRBrace(TRBrace token)
    {
        return token.apply(exprState.shiftPRelationalExpNn(Parser.reduce512(nameState.getPName(), operatorState.getTLtEq(), symbol)));
    }

    public State caseTOr(TOr token)
    {
        return token.apply(exprState.shiftPRelationalExpNn(Parser.reduce512(nameState.getPName(), operatorState.getTLtEq(), symbol)));
    }

    public State caseTOrOr(TOrOr token)
    {
        return token.apply(exprState.shiftPRelationalExpNn(Parser.reduce512(nameState.getPName(), operatorState.getTLtEq(), symbol)));
    }

    public State caseTNeq(TNeq token)
    {
        return token.apply(exprState.shiftPRelationalExpNn(Parser.reduce512(nameState.getPName(), operatorState.getTLtEq(), symbol)));
    }

    public State caseTSemicolon(TSemicolon token)
    {
        return token.apply(exprState.shiftPRelationalExpNn(Parser.reduce512(nameState.getPName(), operatorState.getTLtEq(), symbol)));
    }

    public State caseTQuestion(TQuestion token)
    {
        return token.apply(exprState.shiftPRelationalExpNn(Parser.reduce512(nameState.getPName(), operatorState.getTLtEq(), symbol)));
    }

    /**
     * A token with no case method here is a syntax error. The message lists the eighteen tokens
     * this state handles.
     */
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() +
                " expecting: ',', '^', 'instanceof', '<<', '==', '>=', '&&', '&', '<=', ')', '>>', '>>>', '}', '|', '||', '!=', ';' or '?'");
    }

    /**
     * Returns the static token set shared by all instances of this class.
     */
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Token set packed into two long words. The case methods, this value and the defaultToken
     * message describe the same tokens and must be changed together.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(2882303762053988367L, 1996747011L);

    /**
     * Debug text giving the stack symbols, the four items of this state with * at the read
     * position, and the shift or reduce chosen for each token.
     */
    public String toString()
    {
        return "656 :  TAt PName TLParen PName TLtEq PShiftExp \n" +
               "  [ PShiftExp = PShiftExp * TSshr PAdditiveExp ]\n" +
               "  [ PRelationalExpNn = PName TLtEq PShiftExp * ]\n" +
               "  [ PShiftExp = PShiftExp * TShl PAdditiveExp ]\n" +
               "  [ PShiftExp = PShiftExp * TUshr PAdditiveExp ]\n" +
               "  TComma =REDUCE=> [ PRelationalExpNn = PName TLtEq PShiftExp * ]\n" +
               "  TXor =REDUCE=> [ PRelationalExpNn = PName TLtEq PShiftExp * ]\n" +
               "  TInstanceof =REDUCE=> [ PRelationalExpNn = PName TLtEq PShiftExp * ]\n" +
               "  TShl =SHIFT=> 720 :  TClazz TIdentifier TLBrace TLBrace TAssert PShiftExp TShl \n" +
               "  TEq =REDUCE=> [ PRelationalExpNn = PName TLtEq PShiftExp * ]\n" +
               "  TGtEq =REDUCE=> [ PRelationalExpNn = PName TLtEq PShiftExp * ]\n" +
               "  TAndAnd =REDUCE=> [ PRelationalExpNn = PName TLtEq PShiftExp * ]\n" +
               "  TAnd =REDUCE=> [ PRelationalExpNn = PName TLtEq PShiftExp * ]\n" +
               "  TLtEq =REDUCE=> [ PRelationalExpNn = PName TLtEq PShiftExp * ]\n" +
               "  TRParen =REDUCE=> [ PRelationalExpNn = PName TLtEq PShiftExp * ]\n" +
               "  TSshr =SHIFT=> 721 :  TClazz TIdentifier TLBrace TLBrace TAssert PShiftExp TSshr \n" +
               "  TUshr =SHIFT=> 722 :  TClazz TIdentifier TLBrace TLBrace TAssert PShiftExp TUshr \n" +
               "  TRBrace =REDUCE=> [ PRelationalExpNn = PName TLtEq PShiftExp * ]\n" +
               "  TOr =REDUCE=> [ PRelationalExpNn = PName TLtEq PShiftExp * ]\n" +
               "  TOrOr =REDUCE=> [ PRelationalExpNn = PName TLtEq PShiftExp * ]\n" +
               "  TNeq =REDUCE=> [ PRelationalExpNn = PName TLtEq PShiftExp * ]\n" +
               "  TSemicolon =REDUCE=> [ PRelationalExpNn = PName TLtEq PShiftExp * ]\n" +
               "  TQuestion =REDUCE=> [ PRelationalExpNn = PName TLtEq PShiftExp * ]\n" +
               "";
    }
}
