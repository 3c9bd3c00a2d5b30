/*
 * Final LR parser state for an XML end tag written as TLtSlash, a name and TGt, with no whitespace
 * before TGt. On seven lookahead tokens it reduces the three symbols with Parser.reduce395,
 * fetching the first two from its predecessor states. It then applies the unconsumed token to the
 * state the reducer returns. The form with whitespace after the name is handled by State1216,
 * which shifts TGt into State1243 instead of reaching here.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TCdata;
import dk.au.cs.java.compiler.node.TContentData;
import dk.au.cs.java.compiler.node.TGt;
import dk.au.cs.java.compiler.node.TLt;
import dk.au.cs.java.compiler.node.TLtBracketString;
import dk.au.cs.java.compiler.node.TLtLBrace;
import dk.au.cs.java.compiler.node.TLtSlash;
import dk.au.cs.java.compiler.node.TRrBracket;
import dk.au.cs.java.compiler.node.Token;

class State1215
    extends State
    implements StateTGt
{
    /**
     * The TGt token just shifted; it is the last symbol of the end tag.
     */
    final Parser.Data1<TGt> symbol;

    /**
     * Predecessors holding the name and the opening TLtSlash. The reducer sits beneath the whole
     * tag.
     */
    final StateTXmlName name;
    final StateTLtSlash ltSlash;

    final ReducePXmlETag reducer;

    State1215(
        Parser.Data1<TGt> symbol,
        StateTXmlName name,
        StateTLtSlash ltSlash,
        ReducePXmlETag builder)
    {
        this.symbol = symbol;
        this.name = name;
        this.ltSlash = ltSlash;
        this.reducer = builder;
    }

    public Parser.Data1<TGt> getTGt()
    {
        return this.symbol;
    }

    /**
     * Every allowed token triggers the same reduction. The end tag is complete whatever follows,
     * and the follower is handled by the state the reducer returns.
     */
    public State caseTCdata(TCdata token)
    {
        return token.apply(this.reducer.shiftPXmlETag(
            Parser.reduce395(
                this.ltSlash.getTLtSlash(),
                this.name.getTXmlName(),
                this.symbol)));
    }

    public State caseTContentData(TContentData token)
    {
        return token.apply(this.reducer.shiftPXmlETag(
            Parser.reduce395(
                this.ltSlash.getTLtSlash(),
                this.name.getTXmlName(),
                this.symbol)));
    }

    public State caseTRrBracket(TRrBracket token)
    {
        return token.apply(this.reducer.shiftPXmlETag(
            Parser.reduce395(
                this.ltSlash.getTLtSlash(),
                this.name.getTXmlName(),
                this.symbol)));
    }

    public State caseTLt(TLt token)
    {
        return token.apply(this.reducer.shiftPXmlETag(
            Parser.reduce395(
                this.ltSlash.getTLtSlash(),
                this.name.getTXmlName(),
                this.symbol)));
    }

    public State caseTLtSlash(TLtSlash token)
    {
        return token.apply(this.reducer.shiftPXmlETag(
            Parser.reduce395(
                this.ltSlash.getTLtSlash(),
                this.name.getTXmlName(),
                this.symbol)));
    }

    public State caseTLtLBrace(TLtLBrace token)
    {
        return token.apply(this.reducer.shiftPXmlETag(
            Parser.reduce395(
                this.ltSlash.getTLtSlash(),
                this.name.getTXmlName(),
                this.symbol)));
    }

    public State caseTLtBracketString(TLtBracketString token)
    {
        return token.apply(this.reducer.shiftPXmlETag(
            Parser.reduce395(
                this.ltSlash.getTLtSlash(),
                this.name.getTXmlName(),
                this.symbol)));
    }

    /**
     * The expected-token list matches State1213's, and so do the lookahead values below, because
     * both states handle the same seven tokens.
     */
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: " + "cdata, content data, ']]', '<', '</', '<{' or lt bracket string");
    }

    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
        15L,
        3891285999908552720L);

    /**
     * Debug text showing the stack prefix, the completed end-tag item and the reduce action for
     * each lookahead token.
     */
    public String toString()
    {
        return "1215 : " +
            " TAt PName TLParen " +
            "TLlBracket PXmlContent PXmlSTag PXmlContent TLtSlash TXmlName TGt " +
            "\n" +
            "  [ PXmlETag = TLtSlash TXmlName TGt * ]" +
            "\n" +
            "  TCdata =REDUCE=> [ PXmlETag = TLtSlash TXmlName TGt * ]" +
            "\n" +
            "  TContentData =REDUCE=> [ PXmlETag = TLtSlash TXmlName TGt * ]" +
            "\n" +
            "  TRrBracket =REDUCE=> [ PXmlETag = TLtSlash TXmlName TGt * ]" +
            "\n" +
            "  TLt =REDUCE=> [ PXmlETag = TLtSlash TXmlName TGt * ]" +
            "\n" +
            "  TLtSlash =REDUCE=> [ PXmlETag = TLtSlash TXmlName TGt * ]" +
            "\n" +
            "  TLtLBrace =REDUCE=> [ PXmlETag = TLtSlash TXmlName TGt * ]" +
            "\n" +
            "  TLtBracketString =REDUCE=> [ PXmlETag = TLtSlash TXmlName TGt * ]" +
            "\n";
    }
}
