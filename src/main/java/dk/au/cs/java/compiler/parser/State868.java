/*
 * Sits after one or more array dimensions in a cast such as '(Map<K,V>[][]) x', holding them as a
 * PDim+ list until the ')' arrives.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * The bound requires the type-arguments state to also accept a reduced PDim+ list, and that
 * object, not this one, is passed to State564 alongside this state, matching the rule PDim+ =
 * PDim+ PDim.
 */
class State868<V1 extends StatePTypeArguments & ReduceLPDim> extends State implements StateLPDim, ReducePDim
{
    final Parser.Data1<List<? extends ABracketDim>> symbol;
    final V1 typeArguments;
    final StatePName name;
    final StateTLParen openParen;
    final ReducePCastExp castExp;

    State868(Parser.Data1<List<? extends ABracketDim>> symbol, V1 typeArguments, StatePName name, StateTLParen openParen, ReducePCastExp castExp)
    {
        this.symbol = symbol;
        this.typeArguments = typeArguments;
        this.name = name;
        this.openParen = openParen;
        this.castExp = castExp;
    }

    public Parser.Data1<List<? extends ABracketDim>> getLPDim()
    {
        return this.symbol;
    }

    /**
     * Another '[' begins one more dimension, and the finished PDim comes back through shiftPDim.
     */
    public State caseTLBracket(TLBracket token)
    {
        return new State312(new Parser.Data1<TLBracket>(token), this);
    }

    /**
     * ')' ends the cast type; the dimension list and all four context states move to State1033,
     * which then awaits the operand.
     */
    public State caseTRParen(TRParen token)
    {
        return new State1033(new Parser.Data1<TRParen>(token), this, this.typeArguments, this.name, this.openParen, this.castExp);
    }

    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token,"Unexpected token " + token.getText() + " expecting: '[' or ')'");
    }

    public State shiftPDim(Parser.Data1<ABracketDim> node)
    {
        return new State564(node, this, this.typeArguments);
    }

    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    static private final Lexer.TokenSet LOOKAHEAD =  new Lexer.TokenSet(5188146770730811407L, 0L);

    public String toString()
    {
        return "868 :  TAt PName TLParen TLParen PName PTypeArguments PDim+ \n"+
            "  [ PDim+ = PDim+ * PDim ]\n"+
            "  [ PCastExp = TLParen PName PTypeArguments PDim+ * TRParen PUnaryExpNotPlusMinus ]\n"+
            "  TLBracket =SHIFT=> 312 :  TClazz TIdentifier TLBrace PPrimitiveType TLBracket \n"+
            "  TRParen =SHIFT=> 1033 :  TAt PName TLParen TLParen PName PTypeArguments PDim+ TRParen \n";
    } 

}
