/*
 * Parser state reached just after the this keyword at the start of a constructor body. A '(' is
 * the one shift, to state 339, because it may begin the arguments of an explicit this(...) call;
 * that argument list is accepted through shiftPArguments and moves on to state 973. Every other
 * accepted token ('.', '[', '++', '--' and each assignment operator) first reduces this alone to a
 * primary expression with reduce366, shifts that onto previous, and then applies the same token to
 * the resulting state. Anything else raises an ErrorException naming the expected tokens.
 */
package dk.au.cs.java.compiler.parser;

import static dk.au.cs.java.compiler.parser.Parser.reduce366;

import dk.au.cs.java.compiler.lexer.Lexer.TokenSet;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TAndAssign;
import dk.au.cs.java.compiler.node.TAssign;
import dk.au.cs.java.compiler.node.TDivAssign;
import dk.au.cs.java.compiler.node.TDot;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.TMinusAssign;
import dk.au.cs.java.compiler.node.TMinusMinus;
import dk.au.cs.java.compiler.node.TModAssign;
import dk.au.cs.java.compiler.node.TOrAssign;
import dk.au.cs.java.compiler.node.TPlugAssign;
import dk.au.cs.java.compiler.node.TPlusAssign;
import dk.au.cs.java.compiler.node.TPlusPlus;
import dk.au.cs.java.compiler.node.TShlAssign;
import dk.au.cs.java.compiler.node.TSshrAssign;
import dk.au.cs.java.compiler.node.TStarAssign;
import dk.au.cs.java.compiler.node.TThis;
import dk.au.cs.java.compiler.node.TUshrAssign;
import dk.au.cs.java.compiler.node.TXorAssign;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.parser.Parser.Data1;
import dk.au.cs.java.compiler.parser.Parser.ErrorException;

import java.util.List;

/**
 * T must be able to take both outcomes: a primary expression built from this, or an explicit
 * constructor invocation.
 */
class State798<T extends ReducePPrimaryNoNewArray & ReducePExplicitConstructorInvocation> extends State implements StateTThis, ReducePArguments
{
    final Data1<TThis> symbol;
    final T previous;

    State798(Data1<TThis> symbol, T previous) {
        this.symbol = symbol;
        this.previous = previous;
    }

    @Override
    public Data1<TThis> getTThis() {
        return symbol;
    }

    @Override
    public State caseTDot(TDot token)
    {
        // For input such as this.x = 1; the '.' cannot belong to a constructor call, so this
        // becomes a complete primary first and the dot is handled by whichever state the shift of
        // that primary returns.
        return token.apply(this.previous.shiftPPrimaryNoNewArray(reduce366(this.symbol)));
    }

    public State caseTSshrAssign(TSshrAssign token)
    {
        return token.apply(this.previous.shiftPPrimaryNoNewArray(reduce366(this.symbol)));
    }

    public State caseTXorAssign(TXorAssign token)
    {
        return token.apply(this.previous.shiftPPrimaryNoNewArray(reduce366(this.symbol)));
    }

    public State caseTUshrAssign(TUshrAssign token)
    {
        return token.apply(this.previous.shiftPPrimaryNoNewArray(reduce366(this.symbol)));
    }

    public State caseTAndAssign(TAndAssign token)
    {
        return token.apply(this.previous.shiftPPrimaryNoNewArray(reduce366(this.symbol)));
    }

    public State caseTOrAssign(TOrAssign token)
    {
        return token.apply(this.previous.shiftPPrimaryNoNewArray(reduce366(this.symbol)));
    }

    public State caseTStarAssign(TStarAssign token)
    {
        return token.apply(this.previous.shiftPPrimaryNoNewArray(reduce366(this.symbol)));
    }

    /**
     * As with the dot, a following '--' or '++' only fits after a finished primary, so the
     * reduction runs before the token is replayed.
     */
    public State caseTMinusMinus(TMinusMinus token)
    {
        return token.apply(this.previous.shiftPPrimaryNoNewArray(reduce366(this.symbol)));
    }

    public State caseTPlusPlus(TPlusPlus token)
    {
        return token.apply(this.previous.shiftPPrimaryNoNewArray(reduce366(this.symbol)));
    }

    @Override
    public State caseTLParen(TLParen token)
    {
        // Not reduced: for this(a); the '(' begins the argument list of an explicit constructor
        // invocation, so this state stays on the stack as the predecessor of state 339.
        return new State339(new Data1<TLParen>(token), this);
    }

    public State caseTShlAssign(TShlAssign token)
    {
        return token.apply(this.previous.shiftPPrimaryNoNewArray(reduce366(this.symbol)));
    }

    public State caseTLBracket(TLBracket token)
    {
        // For this[...] the bracket is likewise replayed after the reduction rather than shifted
        // here.
        return token.apply(this.previous.shiftPPrimaryNoNewArray(reduce366(this.symbol)));
    }

    public State caseTMinusAssign(TMinusAssign token)
    {
        return token.apply(this.previous.shiftPPrimaryNoNewArray(reduce366(this.symbol)));
    }

    /**
     * Plain and compound assignments share this reduce-then-replay path; for this = y the primary
     * is built before the following state sees '='.
     */
    public State caseTAssign(TAssign token)
    {
        return token.apply(this.previous.shiftPPrimaryNoNewArray(reduce366(this.symbol)));
    }

    public State caseTModAssign(TModAssign token)
    {
        return token.apply(this.previous.shiftPPrimaryNoNewArray(reduce366(this.symbol)));
    }

    public State caseTPlusAssign(TPlusAssign token)
    {
        return token.apply(this.previous.shiftPPrimaryNoNewArray(reduce366(this.symbol)));
    }

    public State caseTDivAssign(TDivAssign token)
    {
        return token.apply(this.previous.shiftPPrimaryNoNewArray(reduce366(this.symbol)));
    }

    public State caseTPlugAssign(TPlugAssign token)
    {
        // TPlugAssign, shown as '<[=' in the error text, is handled like the other assignment
        // operators.
        return token.apply(this.previous.shiftPPrimaryNoNewArray(reduce366(this.symbol)));
    }

    @Override
    public State defaultToken(Token token)
    {
        throw new ErrorException(token, "Unexpected token " + token.getText() + " expecting: '.', '>>=', '^=', '>>>=', '&=', '|=', '*=', '--', '++', '(', '<<=', '[', '-=', '=', '%=', '+=', '/=' or '<[='");
    }

    @Override
    public State shiftPArguments(Data1<List<? extends PExp>> node) {
        // After the arguments of this(...), previous is used only as a constructor-invocation
        // reducer; the cast holds because T is bounded by ReducePExplicitConstructorInvocation,
        // and state 973 expects the closing semicolon.
        return new State973(node, this, (ReducePExplicitConstructorInvocation)this.previous);
    }

    @Override
    TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    private static final TokenSet LOOKAHEAD = new TokenSet(4899916394579099663l, 79160543019020l);

    @Override
    public String toString()
    {
        // Lists the state's items and, for each lookahead token, whether it shifts or reduces; the
        // entries match the case methods above.
        return "798 : " +
                " TClazz TIdentifier TLBrace TIdentifier PFormalParameters TLBrace TThis \n" +
                "  [ PExplicitConstructorInvocation = TThis * PArguments TSemicolon ]\n" +
                "  [ PPrimaryNoNewArray = TThis * ]\n" +
                "  TDot =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
                "  TSshrAssign =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
                "  TXorAssign =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
                "  TUshrAssign =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
                "  TAndAssign =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
                "  TOrAssign =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
                "  TStarAssign =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
                "  TMinusMinus =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
                "  TPlusPlus =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
                "  TLParen =SHIFT=> 339 :"	+ " TEnum TIdentifier TLBrace TIdentifier TLParen \n" +
                "  TShlAssign =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
                "  TLBracket =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
                "  TMinusAssign =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
                "  TAssign =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
                "  TModAssign =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
                "  TPlusAssign =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
                "  TDivAssign =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n" +
                "  TPlugAssign =REDUCE=> [ PPrimaryNoNewArray = TThis * ]\n";
    }
}
