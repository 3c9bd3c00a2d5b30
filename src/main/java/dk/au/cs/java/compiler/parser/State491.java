/*
 * Parser state for a relational expression that follows an assert keyword inside nested braces,
 * according to the symbol prefix in its text form. On '<', '>', '<=' or '>=' it shifts: it builds
 * a successor state that holds the token, this state and the shared stack. On every other token
 * with a case method it reduces. Parser.reduce515 turns the held expression into an instanceof
 * expression, the stack shifts that result, and the same token is applied to the state the stack
 * returns. Tokens with no override here fall to defaultToken, which throws a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TAnd;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TColon;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TEq;
import dk.au.cs.java.compiler.node.TGt;
import dk.au.cs.java.compiler.node.TGtEq;
import dk.au.cs.java.compiler.node.TInstanceof;
import dk.au.cs.java.compiler.node.TLt;
import dk.au.cs.java.compiler.node.TLtEq;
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
 * The intersection bound lets one stack object serve both roles: the reduce cases call its
 * shiftPInstanceofExp, and the shift cases pass it unchanged to the successor states.
 */
class State491<S extends ReducePInstanceofExp & ReducePRelationalExp> extends State implements StatePRelationalExp
{
    /**
     * The relational expression already parsed; it is returned by getPRelationalExp and is what
     * reduce515 wraps when a reduce happens.
     */
    final Parser.Data1<PExp> symbol;

    /**
     * State beneath this one; the field is final, so every reduction and every successor built
     * here sees the same object.
     */
    final S stack;

    State491(Parser.Data1<PExp> symbol, S stack)
    {
        this.symbol = symbol;

        this.stack = stack;
    }

    /**
     * Exposes the held expression through the StatePRelationalExp interface, for callers that hold
     * this state as that type.
     */
    public Parser.Data1<PExp> getPRelationalExp()
    {
        return symbol;
    }

    /**
     * Reduce action, and the other non-relational cases have the same form. For ';' after 'assert
     * a', a becomes an instanceof expression and the stack state shifts it. The ';' is then
     * applied to that new state rather than stored here.
     */
    public State caseTPlug(TPlug token)
    {
        return token.apply(stack.shiftPInstanceofExp(Parser.reduce515(symbol)));
    }

    public State caseTComma(TComma token)
    {
        return token.apply(stack.shiftPInstanceofExp(Parser.reduce515(symbol)));
    }

    public State caseTColon(TColon token)
    {
        return token.apply(stack.shiftPInstanceofExp(Parser.reduce515(symbol)));
    }

    public State caseTXor(TXor token)
    {
        return token.apply(stack.shiftPInstanceofExp(Parser.reduce515(symbol)));
    }

    /**
     * instanceof also reduces rather than shifts. In 'a < b instanceof T', the finished comparison
     * a < b first becomes an instanceof expression, and the state returned by the stack then deals
     * with instanceof.
     */
    public State caseTInstanceof(TInstanceof token)
    {
        return token.apply(stack.shiftPInstanceofExp(Parser.reduce515(symbol)));
    }

    /**
     * Shift action: nothing is reduced yet. The new state records '<', keeps this state as its
     * predecessor and carries the same stack, so the right operand can be parsed next.
     */
    public State caseTLt(TLt token)
    {
        return new State723(new Parser.Data1<>(token), this, stack);
    }

    public State caseTEq(TEq token)
    {
        return token.apply(stack.shiftPInstanceofExp(Parser.reduce515(symbol)));
    }

    /**
     * The other comparison operators shift the same way, each into its own state: 726 for '>=',
     * 724 for '>' and 725 for '<='.
     */
    public State caseTGtEq(TGtEq token)
    {
        return new State726(new Parser.Data1<>(token), this, stack);
    }

    public State caseTAndAnd(TAndAnd token)
    {
        return token.apply(stack.shiftPInstanceofExp(Parser.reduce515(symbol)));
    }

    public State caseTGt(TGt token)
    {
        return new State724(new Parser.Data1<>(token), this, stack);
    }

    public State caseTAnd(TAnd token)
    {
        return token.apply(stack.shiftPInstanceofExp(Parser.reduce515(symbol)));
    }

    public State caseTLtEq(TLtEq token)
    {
        return new State725(new Parser.Data1<>(token), this, stack);
    }

    public State caseTRParen(TRParen token)
    {
        return token.apply(stack.shiftPInstanceofExp(Parser.reduce515(symbol)));
    }

    public State caseTRBrace(TRBrace token)
    {
        return token.apply(stack.shiftPInstanceofExp(Parser.reduce515(symbol)));
    }

    public State caseTOr(TOr token)
    {
        return token.apply(stack.shiftPInstanceofExp(Parser.reduce515(symbol)));
    }

    public State caseTOrOr(TOrOr token)
    {
        return token.apply(stack.shiftPInstanceofExp(Parser.reduce515(symbol)));
    }

    public State caseTNeq(TNeq token)
    {
        return token.apply(stack.shiftPInstanceofExp(Parser.reduce515(symbol)));
    }

    public State caseTSemicolon(TSemicolon token)
    {
        return token.apply(stack.shiftPInstanceofExp(Parser.reduce515(symbol)));
    }

    public State caseTRBracket(TRBracket token)
    {
        return token.apply(stack.shiftPInstanceofExp(Parser.reduce515(symbol)));
    }

    public State caseTQuestion(TQuestion token)
    {
        return token.apply(stack.shiftPInstanceofExp(Parser.reduce515(symbol)));
    }

    /**
     * Reached when a token type has no override in this class. The message lists the tokens that
     * do, with TPlug written as '<['.
     */
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token "
                + token.getText()
                + " expecting: '<[', ',', ':', '^', 'instanceof', '<', '==', '>=', '&&', '>', '&', '<=', ')', '}', '|', '||', '!=', ';', ']' or '?'");
    }

    /**
     * Returns the shared static set rather than building one on each call.
     */
    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Lookahead set packed into two long words, built once and shared by all instances of this
     * state.
     */
    private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(-6341068274800787441L, 2265183027L);

    /**
     * Builds fixed debugging text: the symbol prefix on the stack, the LR items with * marking the
     * parse position, and the action per token. The case methods do not read it, so changing one
     * does not update the other.
     */
    public String toString()
    {
        return "491 : " + " TClazz TIdentifier TLBrace TLBrace TAssert PRelationalExp \n" + "  [ PInstanceofExp = PRelationalExp * ]\n" + "  [ PRelationalExp = PRelationalExp * TLtEq PShiftExp ]\n" + "  [ PRelationalExp = PRelationalExp * TLt PShiftExp ]\n" + "  [ PRelationalExp = PRelationalExp * TGtEq PShiftExp ]\n" + "  [ PRelationalExp = PRelationalExp * TGt PShiftExp ]\n"
                + "  TPlug =REDUCE=> [ PInstanceofExp = PRelationalExp * ]\n" + "  TComma =REDUCE=> [ PInstanceofExp = PRelationalExp * ]\n" + "  TColon =REDUCE=> [ PInstanceofExp = PRelationalExp * ]\n" + "  TXor =REDUCE=> [ PInstanceofExp = PRelationalExp * ]\n" + "  TInstanceof =REDUCE=> [ PInstanceofExp = PRelationalExp * ]\n" + "  TLt =SHIFT=> 723 :  TClazz TIdentifier TLBrace TLBrace TAssert PRelationalExp TLt \n" + "  TEq =REDUCE=> [ PInstanceofExp = PRelationalExp * ]\n"
                + "  TGtEq =SHIFT=> 726 :  TClazz TIdentifier TLBrace TLBrace TAssert PRelationalExp TGtEq \n" + "  TAndAnd =REDUCE=> [ PInstanceofExp = PRelationalExp * ]\n" + "  TGt =SHIFT=> 724 :  TClazz TIdentifier TLBrace TLBrace TAssert PRelationalExp TGt \n" + "  TAnd =REDUCE=> [ PInstanceofExp = PRelationalExp * ]\n" + "  TLtEq =SHIFT=> 725 :  TClazz TIdentifier TLBrace TLBrace TAssert PRelationalExp TLtEq \n" + "  TRParen =REDUCE=> [ PInstanceofExp = PRelationalExp * ]\n" + "  TRBrace =REDUCE=> [ PInstanceofExp = PRelationalExp * ]\n" + "  TOr =REDUCE=> [ PInstanceofExp = PRelationalExp * ]\n" + "  TOrOr =REDUCE=> [ PInstanceofExp = PRelationalExp * ]\n" + "  TNeq =REDUCE=> [ PInstanceofExp = PRelationalExp * ]\n" + "  TSemicolon =REDUCE=> [ PInstanceofExp = PRelationalExp * ]\n"
                + "  TRBracket =REDUCE=> [ PInstanceofExp = PRelationalExp * ]\n" + "  TQuestion =REDUCE=> [ PInstanceofExp = PRelationalExp * ]\n";
    }
}
