/*
 * Parser state for an instanceof expression that follows assert inside nested braces. Only the
 * instanceof token shifts: it moves to State727 with the token, this state and the shared stack,
 * so a type can follow. Every other token with a case method is reduced. Parser.reduce520 turns
 * the held expression into an equality expression, the stack shifts it, and the same token is
 * applied to the returned state. Tokens without an override reach defaultToken and raise a parse
 * error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TAnd;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TColon;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TEq;
import dk.au.cs.java.compiler.node.TInstanceof;
import dk.au.cs.java.compiler.node.TNeq;
import dk.au.cs.java.compiler.node.TOr;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TPlug;
import dk.au.cs.java.compiler.node.TQuestion;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRBracket;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TXor;
import dk.au.cs.java.compiler.node.Token;

/**
 * The stack must support shiftPEqualityExp for the reduce cases, and it is also handed unchanged
 * to State727 on a shift.
 */
class State492<S extends ReducePEqualityExp & ReducePInstanceofExp> extends State implements StatePInstanceofExp
{
    /**
     * The parsed instanceof expression; reduce520 wraps it, and getPInstanceofExp returns it.
     */
    final Parser.Data1<PExp> symbol;

    /**
     * Final reference to the state below, so the reductions and the shift all see the same stack.
     */
    final S stack;

    State492(Parser.Data1<PExp> symbol, S stack)
    {
        this.symbol = symbol;

        this.stack = stack;
    }

    /**
     * Makes the held expression readable through StatePInstanceofExp.
     */
    public Parser.Data1<PExp> getPInstanceofExp()
    {
        return symbol;
    }

    /**
     * Reduce action, and the other non-instanceof cases repeat it. For 'assert x == y', when '=='
     * arrives after x, x becomes an equality expression, the stack shifts it, and '==' is applied
     * to the resulting state.
     */
    public State caseTPlug(TPlug token)
    {
        return token.apply(stack.shiftPEqualityExp(Parser.reduce520(symbol)));
    }

    public State caseTComma(TComma token)
    {
        return token.apply(stack.shiftPEqualityExp(Parser.reduce520(symbol)));
    }

    public State caseTColon(TColon token)
    {
        return token.apply(stack.shiftPEqualityExp(Parser.reduce520(symbol)));
    }

    public State caseTXor(TXor token)
    {
        return token.apply(stack.shiftPEqualityExp(Parser.reduce520(symbol)));
    }

    /**
     * Shifting here lets the instanceof chain grow on the left. 'a instanceof T instanceof U' is
     * read as (a instanceof T) instanceof U, because the left part is already a PInstanceofExp.
     */
    public State caseTInstanceof(TInstanceof token)
    {
        return new State727(new Parser.Data1<>(token), this, stack);
    }

    public State caseTEq(TEq token)
    {
        return token.apply(stack.shiftPEqualityExp(Parser.reduce520(symbol)));
    }

    public State caseTAndAnd(TAndAnd token)
    {
        return token.apply(stack.shiftPEqualityExp(Parser.reduce520(symbol)));
    }

    public State caseTAnd(TAnd token)
    {
        return token.apply(stack.shiftPEqualityExp(Parser.reduce520(symbol)));
    }

    public State caseTRParen(TRParen token)
    {
        return token.apply(stack.shiftPEqualityExp(Parser.reduce520(symbol)));
    }

    public State caseTRBrace(TRBrace token)
    {
        return token.apply(stack.shiftPEqualityExp(Parser.reduce520(symbol)));
    }

    public State caseTOr(TOr token)
    {
        return token.apply(stack.shiftPEqualityExp(Parser.reduce520(symbol)));
    }

    public State caseTOrOr(TOrOr token)
    {
        return token.apply(stack.shiftPEqualityExp(Parser.reduce520(symbol)));
    }

    public State caseTNeq(TNeq token)
    {
        return token.apply(stack.shiftPEqualityExp(Parser.reduce520(symbol)));
    }

    public State caseTSemicolon(TSemicolon token)
    {
        return token.apply(stack.shiftPEqualityExp(Parser.reduce520(symbol)));
    }

    public State caseTRBracket(TRBracket token)
    {
        return token.apply(stack.shiftPEqualityExp(Parser.reduce520(symbol)));
    }

    public State caseTQuestion(TQuestion token)
    {
        return token.apply(stack.shiftPEqualityExp(Parser.reduce520(symbol)));
    }

    /**
     * Thrown for any token type this class does not override, including the relational operators
     * that State491 shifts. The list matches the case methods.
     */
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token "
                + token.getText()
                + " expecting: '<[', ',', ':', '^', 'instanceof', '==', '&&', '&', ')', '}', '|', '||', '!=', ';', ']' or '?'");
    }

    /**
     * Hands out the single static set shared by all instances.
     */
    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Precomputed lookahead set packed into two long words.
     */
    private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(-6341068274800787441L, 2265158403L);

    /**
     * Fixed description of the item set and the action per token, kept apart from the case
     * methods.
     */
    public String toString()
    {
        return "492 : " + " TClazz TIdentifier TLBrace TLBrace TAssert PInstanceofExp \n" + "  [ PInstanceofExp = PInstanceofExp * TInstanceof PReferenceType ]\n" + "  [ PEqualityExp = PInstanceofExp * ]\n" + "  TPlug =REDUCE=> [ PEqualityExp = PInstanceofExp * ]\n" + "  TComma =REDUCE=> [ PEqualityExp = PInstanceofExp * ]\n" + "  TColon =REDUCE=> [ PEqualityExp = PInstanceofExp * ]\n" + "  TXor =REDUCE=> [ PEqualityExp = PInstanceofExp * ]\n" + "  TInstanceof =SHIFT=> 727 :  TClazz TIdentifier TLBrace TLBrace TAssert PInstanceofExp TInstanceof \n" + "  TEq =REDUCE=> [ PEqualityExp = PInstanceofExp * ]\n" + "  TAndAnd =REDUCE=> [ PEqualityExp = PInstanceofExp * ]\n" + "  TAnd =REDUCE=> [ PEqualityExp = PInstanceofExp * ]\n" + "  TRParen =REDUCE=> [ PEqualityExp = PInstanceofExp * ]\n" + "  TRBrace =REDUCE=> [ PEqualityExp = PInstanceofExp * ]\n" + "  TOr =REDUCE=> [ PEqualityExp = PInstanceofExp * ]\n"
                + "  TOrOr =REDUCE=> [ PEqualityExp = PInstanceofExp * ]\n" + "  TNeq =REDUCE=> [ PEqualityExp = PInstanceofExp * ]\n" + "  TSemicolon =REDUCE=> [ PEqualityExp = PInstanceofExp * ]\n" + "  TRBracket =REDUCE=> [ PEqualityExp = PInstanceofExp * ]\n" + "  TQuestion =REDUCE=> [ PEqualityExp = PInstanceofExp * ]\n";
    }
}
