/*
 * Intermediate LR parser state for an XML end tag with whitespace between the name and the closing
 * TGt. It accepts only TGt. On TGt it shifts to State1243, handing over itself, the name and slash
 * states and the reducer, so the later state can reach all four symbols and perform the reduction.
 * Every other token raises an error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TGt;
import dk.au.cs.java.compiler.node.TXmlS;
import dk.au.cs.java.compiler.node.Token;

class State1216
    extends State
    implements StateTXmlS
{
    final Parser.Data1<TXmlS> symbol;

    final StateTXmlName name;
    final StateTLtSlash ltSlash;

    final ReducePXmlETag reducer;

    State1216(
        Parser.Data1<TXmlS> symbol,
        StateTXmlName name,
        StateTLtSlash ltSlash,
        ReducePXmlETag builder)
    {
        this.symbol = symbol;
        this.name = name;
        this.ltSlash = ltSlash;
        this.reducer = builder;
    }

    public Parser.Data1<TXmlS> getTXmlS()
    {
        return this.symbol;
    }

    /**
     * Passing this as the whitespace predecessor lets State1243 read this state's symbol through
     * getTXmlS.
     */
    public State caseTGt(TGt token)
    {
        return new State1243(
            new Parser.Data1<TGt>(token),
            this,
            name,
            ltSlash,
            reducer);
    }

    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: " + "'>'");
    }

    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
        0x000000000000000fL,
        0x0000000000000020L);

    public String toString()
    {
        return "1216 : " +
            " TAt PName TLParen " +
            "TLlBracket PXmlContent PXmlSTag PXmlContent TLtSlash TXmlName TXmlS " +
            "\n" +
            "  [ PXmlETag = TLtSlash TXmlName TXmlS * TGt ]" +
            "\n" +
            "  TGt =SHIFT=> 1243 : " +
            " TAt PName TLParen " +
            "TLlBracket PXmlContent PXmlSTag PXmlContent TLtSlash TXmlName TXmlS TGt " +
            "\n";
    }
}
