/*
 * Handles a primary expression that follows the stack prefix shown in toString. If a dot follows,
 * the dot is shifted so that a field access, method call, explicit constructor invocation or
 * instance creation on the primary can continue. If an assignment operator, '++' or '--' follows,
 * the primary is reduced to a postfix expression. Each reduction builds the node with reduce434,
 * gets the next state from the reducer's shiftPPostfixExp and dispatches the same token to it. The
 * reducer is one object typed to five reduction interfaces and is passed along unchanged, so any
 * lookahead not handled here raises a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PPrimary;
import dk.au.cs.java.compiler.node.TAndAssign;
import dk.au.cs.java.compiler.node.TAssign;
import dk.au.cs.java.compiler.node.TDivAssign;
import dk.au.cs.java.compiler.node.TDot;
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
import dk.au.cs.java.compiler.node.TUshrAssign;
import dk.au.cs.java.compiler.node.TXorAssign;
import dk.au.cs.java.compiler.node.Token;

/**
 * The intersection bound lets one reducer field serve both the postfix reduction here and the
 * dotted productions that State976 continues, without a cast.
 */
class State801<R extends ReducePPostfixExp& ReducePFieldAccess& ReducePMethodInvocation& ReducePExplicitConstructorInvocation& ReducePNewClassExp> extends State implements StatePPrimary
{
     /**
      * The primary already on the stack. reduce434 reads it on every reduction, and after a dot
      * the next state reads it through getPPrimary.
      */
     final Parser.Data1<PPrimary> symbol;
     final R reducer;
    
    State801(final Parser.Data1<PPrimary> symbol, final R reducer)
    {
        this.symbol = symbol;
        this.reducer = reducer;
    }

    @Override
    public Parser.Data1<PPrimary> getPPrimary()
    {
        return this.symbol;
    }

    /**
     * A dot is shifted, not reduced. The new state is returned directly and keeps the dot, so the
     * next token goes to that state. Passing this lets the next state read the primary back
     * through getPPrimary.
     */
    @Override
    public State caseTDot(final TDot token)
    {
        return new State976<>(new Parser.Data1<TDot>(token), this, reducer);
    }

    /**
     * Every assignment operator, '++' and '--' take this path. For a primary followed by '>>=',
     * reduce434 wraps the primary, shiftPPostfixExp yields the next state, and '>>=' is dispatched
     * again there, so the primary becomes a postfix expression before the operator is examined.
     */
    @Override
    public State caseTSshrAssign(final TSshrAssign token)
    {
        return token.apply(reducer.shiftPPostfixExp(Parser.reduce434(symbol)));
    }

    @Override
    public State caseTXorAssign(final TXorAssign token)
    {
        return token.apply(reducer.shiftPPostfixExp(Parser.reduce434(symbol)));
    }

    @Override
    public State caseTUshrAssign(final TUshrAssign token)
    {
        return token.apply(reducer.shiftPPostfixExp(Parser.reduce434(symbol)));
    }

    @Override
    public State caseTAndAssign(final TAndAssign token)
    {
        return token.apply(reducer.shiftPPostfixExp(Parser.reduce434(symbol)));
    }

    @Override
    public State caseTOrAssign(final TOrAssign token)
    {
        return token.apply(reducer.shiftPPostfixExp(Parser.reduce434(symbol)));
    }

    @Override
    public State caseTStarAssign(final TStarAssign token)
    {
        return token.apply(reducer.shiftPPostfixExp(Parser.reduce434(symbol)));
    }

    /**
     * '--' is reduced, not shifted, just like '++' below. The returned state receives the operator
     * with the postfix expression already built.
     */
    @Override
    public State caseTMinusMinus(final TMinusMinus token)
    {
        return token.apply(reducer.shiftPPostfixExp(Parser.reduce434(symbol)));
    }

    @Override
    public State caseTPlusPlus(final TPlusPlus token)
    {
        return token.apply(reducer.shiftPPostfixExp(Parser.reduce434(symbol)));
    }

    @Override
    public State caseTShlAssign(final TShlAssign token)
    {
        return token.apply(reducer.shiftPPostfixExp(Parser.reduce434(symbol)));
    }

    @Override
    public State caseTMinusAssign(final TMinusAssign token)
    {
        return token.apply(reducer.shiftPPostfixExp(Parser.reduce434(symbol)));
    }

    @Override
    public State caseTAssign(final TAssign token)
    {
        return token.apply(reducer.shiftPPostfixExp(Parser.reduce434(symbol)));
    }

    @Override
    public State caseTModAssign(final TModAssign token)
    {
        return token.apply(reducer.shiftPPostfixExp(Parser.reduce434(symbol)));
    }

    @Override
    public State caseTPlusAssign(final TPlusAssign token)
    {
        return token.apply(reducer.shiftPPostfixExp(Parser.reduce434(symbol)));
    }

    @Override
    public State caseTDivAssign(final TDivAssign token)
    {
        return token.apply(reducer.shiftPPostfixExp(Parser.reduce434(symbol)));
    }

    @Override
    public State caseTPlugAssign(final TPlugAssign token)
    {
        return token.apply(reducer.shiftPPostfixExp(Parser.reduce434(symbol)));
    }

    /**
     * Any lookahead other than the dot, an assignment operator, '++' or '--' ends here. A primary
     * followed directly by ';' is therefore rejected in this state.
     */
    @Override
    public State defaultToken(final Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '.', '>>=', '^=', '>>>=', '&=', '|=', '*=', '--', '++', '<<=', '-=', '=', '%=', '+=', '/=' or '<[='");
    }
    
    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }
    
    /**
     * Constant shared by all instances and returned by getValidLookahead. It must stay in step
     * with the case methods and the defaultToken message whenever tokens are added.
     */
    private static final Lexer.TokenSet LOOKAHEAD = 
            new Lexer.TokenSet(15L, 79160543019020L);
    
    /**
     * The bracketed items list what may still follow the primary. Only the last item is complete,
     * and it is the one every case except the dot reduces.
     */
    @Override
    public String toString()
    {
        return "801 : " +
" TClazz TIdentifier TLBrace TIdentifier PFormalParameters TLBrace PPrimary \n" +
"  [ PFieldAccess = PPrimary * TDot TIdentifier ]\n" +
"  [ PExplicitConstructorInvocation = PPrimary * TDot TSuper PArguments TSemicolon ]\n" +
"  [ PMethodInvocation = PPrimary * TDot TIdentifier PArguments ]\n" +
"  [ PExplicitConstructorInvocation = PPrimary * TDot PTypeArguments TSuper PArguments TSemicolon ]\n" +
"  [ PNewClassExp = PPrimary * TDot TNew TIdentifier PArguments PAnonymousClassBody ]\n" +
"  [ PNewClassExp = PPrimary * TDot TNew PTypeArguments TIdentifier PArguments PAnonymousClassBody ]\n" +
"  [ PMethodInvocation = PPrimary * TDot PTypeArguments TIdentifier PArguments ]\n" +
"  [ PPostfixExp = PPrimary * ]\n" +
"  TDot =SHIFT=> 976 :  TClazz TIdentifier TLBrace TIdentifier PFormalParameters TLBrace PPrimary TDot \n" +
"  TSshrAssign =REDUCE=> [ PPostfixExp = PPrimary * ]\n" +
"  TXorAssign =REDUCE=> [ PPostfixExp = PPrimary * ]\n" +
"  TUshrAssign =REDUCE=> [ PPostfixExp = PPrimary * ]\n" +
"  TAndAssign =REDUCE=> [ PPostfixExp = PPrimary * ]\n" +
"  TOrAssign =REDUCE=> [ PPostfixExp = PPrimary * ]\n" +
"  TStarAssign =REDUCE=> [ PPostfixExp = PPrimary * ]\n" +
"  TMinusMinus =REDUCE=> [ PPostfixExp = PPrimary * ]\n" +
"  TPlusPlus =REDUCE=> [ PPostfixExp = PPrimary * ]\n" +
"  TShlAssign =REDUCE=> [ PPostfixExp = PPrimary * ]\n" +
"  TMinusAssign =REDUCE=> [ PPostfixExp = PPrimary * ]\n" +
"  TAssign =REDUCE=> [ PPostfixExp = PPrimary * ]\n" +
"  TModAssign =REDUCE=> [ PPostfixExp = PPrimary * ]\n" +
"  TPlusAssign =REDUCE=> [ PPostfixExp = PPrimary * ]\n" +
"  TDivAssign =REDUCE=> [ PPostfixExp = PPrimary * ]\n" +
"  TPlugAssign =REDUCE=> [ PPostfixExp = PPrimary * ]\n";
    }
}
