/*
 * Parser state for an equality expression that follows assert inside nested braces. '==' shifts to
 * State728 and '!=' to State729, each getting the token, this state and the stack, so that another
 * operand can follow. Every other token with a case method reduces. Parser.reduce528 turns the
 * held expression into an and-expression, the stack shifts it, and the same token is applied to
 * the state returned. Other tokens end in defaultToken with a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TAnd;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TColon;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TEq;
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
 * The stack needs shiftPAndExp for the reductions and is also passed on to the two shift states.
 */
class State493<S extends ReducePAndExp & ReducePEqualityExp> extends State implements StatePEqualityExp
{
    /**
     * The equality expression built so far; reduce528 consumes it on a reduce.
     */
    final Parser.Data1<PExp> symbol;

    /**
     * Final, so every reduction and both shift successors use the same stack object.
     */
    final S stack;

    State493(Parser.Data1<PExp> symbol, S stack)
    {
        this.symbol = symbol;

        this.stack = stack;
    }

    /**
     * Returns the held expression to callers that see this state as a StatePEqualityExp.
     */
    public Parser.Data1<PExp> getPEqualityExp()
    {
        return symbol;
    }

    /**
     * Reduce action, and all the non-equality cases share it. With '&&' after 'a == b', the
     * comparison becomes an and-expression and '&&' is applied to the state the stack returns.
     */
    public State caseTPlug(TPlug token)
    {
        return token.apply(stack.shiftPAndExp(Parser.reduce528(symbol)));
    }

    public State caseTComma(TComma token)
    {
        return token.apply(stack.shiftPAndExp(Parser.reduce528(symbol)));
    }

    public State caseTColon(TColon token)
    {
        return token.apply(stack.shiftPAndExp(Parser.reduce528(symbol)));
    }

    public State caseTXor(TXor token)
    {
        return token.apply(stack.shiftPAndExp(Parser.reduce528(symbol)));
    }

    /**
     * Shifting '==' from this state makes equality left-associative: in 'a == b == c', a == b is
     * already an equality expression when the second '==' arrives.
     */
    public State caseTEq(TEq token)
    {
        return new State728(new Parser.Data1<>(token), this, stack);
    }

    public State caseTAndAnd(TAndAnd token)
    {
        return token.apply(stack.shiftPAndExp(Parser.reduce528(symbol)));
    }

    public State caseTAnd(TAnd token)
    {
        return token.apply(stack.shiftPAndExp(Parser.reduce528(symbol)));
    }

    public State caseTRParen(TRParen token)
    {
        return token.apply(stack.shiftPAndExp(Parser.reduce528(symbol)));
    }

    public State caseTRBrace(TRBrace token)
    {
        return token.apply(stack.shiftPAndExp(Parser.reduce528(symbol)));
    }

    public State caseTOr(TOr token)
    {
        return token.apply(stack.shiftPAndExp(Parser.reduce528(symbol)));
    }

    public State caseTOrOr(TOrOr token)
    {
        return token.apply(stack.shiftPAndExp(Parser.reduce528(symbol)));
    }

    /**
     * '!=' shifts the same way as '==', into its own state 729.
     */
    public State caseTNeq(TNeq token)
    {
        return new State729(new Parser.Data1<>(token), this, stack);
    }

    public State caseTSemicolon(TSemicolon token)
    {
        return token.apply(stack.shiftPAndExp(Parser.reduce528(symbol)));
    }

    public State caseTRBracket(TRBracket token)
    {
        return token.apply(stack.shiftPAndExp(Parser.reduce528(symbol)));
    }

    public State caseTQuestion(TQuestion token)
    {
        return token.apply(stack.shiftPAndExp(Parser.reduce528(symbol)));
    }

    /**
     * Reached for token types this class does not override. The listed tokens correspond to the
     * case methods above.
     */
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token "
                + token.getText()
                + " expecting: '<[', ',', ':', '^', '==', '&&', '&', ')', '}', '|', '||', '!=', ';', ']' or '?'");
    }

    /**
     * Returns the one shared lookahead set.
     */
    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Lookahead set stored as two long words and created once per class.
     */
    private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(-6341068275337658353L, 2265158403L);

    /**
     * Debug text with the stack prefix, the items and the per-token actions; the parser logic
     * above does not depend on it.
     */
    public String toString()
    {
        return "493 : " + " TClazz TIdentifier TLBrace TLBrace TAssert PEqualityExp \n" + "  [ PEqualityExp = PEqualityExp * TEq PInstanceofExp ]\n" + "  [ PAndExp = PEqualityExp * ]\n" + "  [ PEqualityExp = PEqualityExp * TNeq PInstanceofExp ]\n" + "  TPlug =REDUCE=> [ PAndExp = PEqualityExp * ]\n" + "  TComma =REDUCE=> [ PAndExp = PEqualityExp * ]\n" + "  TColon =REDUCE=> [ PAndExp = PEqualityExp * ]\n" + "  TXor =REDUCE=> [ PAndExp = PEqualityExp * ]\n" + "  TEq =SHIFT=> 728 :  TClazz TIdentifier TLBrace TLBrace TAssert PEqualityExp TEq \n" + "  TAndAnd =REDUCE=> [ PAndExp = PEqualityExp * ]\n" + "  TAnd =REDUCE=> [ PAndExp = PEqualityExp * ]\n" + "  TRParen =REDUCE=> [ PAndExp = PEqualityExp * ]\n" + "  TRBrace =REDUCE=> [ PAndExp = PEqualityExp * ]\n" + "  TOr =REDUCE=> [ PAndExp = PEqualityExp * ]\n"
                + "  TOrOr =REDUCE=> [ PAndExp = PEqualityExp * ]\n" + "  TNeq =SHIFT=> 729 :  TClazz TIdentifier TLBrace TLBrace TAssert PEqualityExp TNeq \n" + "  TSemicolon =REDUCE=> [ PAndExp = PEqualityExp * ]\n" + "  TRBracket =REDUCE=> [ PAndExp = PEqualityExp * ]\n" + "  TQuestion =REDUCE=> [ PAndExp = PEqualityExp * ]\n";
    }
}
