/*
 * Final LR parser state for an empty XML element tag: TLt, a name, one or more
 * whitespace-and-attribute pairs, trailing whitespace and TSlashGt. It never shifts. On each of
 * seven allowed lookahead tokens it reduces: it reads the earlier symbols back through the chain
 * of predecessor states it holds, builds the node with Parser.reduce385 and asks the reducer for
 * the next state. The lookahead token is then applied to that returned state, so the reduction
 * does not consume it. Any other token ends parsing with an error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TCdata;
import dk.au.cs.java.compiler.node.TContentData;
import dk.au.cs.java.compiler.node.TLt;
import dk.au.cs.java.compiler.node.TLtBracketString;
import dk.au.cs.java.compiler.node.TLtLBrace;
import dk.au.cs.java.compiler.node.TLtSlash;
import dk.au.cs.java.compiler.node.TRrBracket;
import dk.au.cs.java.compiler.node.TSlashGt;
import dk.au.cs.java.compiler.node.Token;

class State1213
    extends State
    implements StateTSlashGt
{
    /**
     * The TSlashGt token just shifted, wrapped so it can be passed to the reduction as the last
     * symbol of the tag.
     */
    final Parser.Data1<TSlashGt> symbol;

    /**
     * Predecessor states, nearest first. Each is typed only by the interface that exposes the one
     * symbol it holds, which is all this state reads from it.
     */
    final StateTXmlS xmlS;
    final StateL_TXmlS_PXmlAttribute attributes;
    final StateTXmlName name;
    final StateTLt lt;

    /**
     * State lying beneath the whole tag. Given the finished empty-element-tag node, it returns the
     * state that parsing continues in.
     */
    final ReducePXmlEmptyElemTag reducer;

    State1213(
        Parser.Data1<TSlashGt> symbol,
        StateTXmlS xmlS,
        StateL_TXmlS_PXmlAttribute attributes,
        StateTXmlName name,
        StateTLt lt,
        ReducePXmlEmptyElemTag builder)
    {
        this.symbol = symbol;
        this.xmlS = xmlS;
        this.attributes = attributes;
        this.name = name;
        this.lt = lt;
        this.reducer = builder;
    }

    public Parser.Data1<TSlashGt> getTSlashGt()
    {
        return this.symbol;
    }

    /**
     * Arguments go to reduce385 in source order, from the opening TLt out to this state's own
     * symbol. Every other case method repeats this exact reduction, so a change to the rule has to
     * be made in all seven.
     */
    public State caseTCdata(TCdata token)
    {
        return token.apply(this.reducer.shiftPXmlEmptyElemTag(
            Parser.reduce385(
                this.lt.getTLt(),
                this.name.getTXmlName(),
                this.attributes.getL_TXmlS_PXmlAttribute(),
                this.xmlS.getTXmlS(),
                this.symbol)));
    }

    public State caseTContentData(TContentData token)
    {
        return token.apply(this.reducer.shiftPXmlEmptyElemTag(
            Parser.reduce385(
                this.lt.getTLt(),
                this.name.getTXmlName(),
                this.attributes.getL_TXmlS_PXmlAttribute(),
                this.xmlS.getTXmlS(),
                this.symbol)));
    }

    public State caseTRrBracket(TRrBracket token)
    {
        return token.apply(this.reducer.shiftPXmlEmptyElemTag(
            Parser.reduce385(
                this.lt.getTLt(),
                this.name.getTXmlName(),
                this.attributes.getL_TXmlS_PXmlAttribute(),
                this.xmlS.getTXmlS(),
                this.symbol)));
    }

    public State caseTLt(TLt token)
    {
        return token.apply(this.reducer.shiftPXmlEmptyElemTag(
            Parser.reduce385(
                this.lt.getTLt(),
                this.name.getTXmlName(),
                this.attributes.getL_TXmlS_PXmlAttribute(),
                this.xmlS.getTXmlS(),
                this.symbol)));
    }

    public State caseTLtSlash(TLtSlash token)
    {
        return token.apply(this.reducer.shiftPXmlEmptyElemTag(
            Parser.reduce385(
                this.lt.getTLt(),
                this.name.getTXmlName(),
                this.attributes.getL_TXmlS_PXmlAttribute(),
                this.xmlS.getTXmlS(),
                this.symbol)));
    }

    public State caseTLtLBrace(TLtLBrace token)
    {
        return token.apply(this.reducer.shiftPXmlEmptyElemTag(
            Parser.reduce385(
                this.lt.getTLt(),
                this.name.getTXmlName(),
                this.attributes.getL_TXmlS_PXmlAttribute(),
                this.xmlS.getTXmlS(),
                this.symbol)));
    }

    public State caseTLtBracketString(TLtBracketString token)
    {
        return token.apply(this.reducer.shiftPXmlEmptyElemTag(
            Parser.reduce385(
                this.lt.getTLt(),
                this.name.getTXmlName(),
                this.attributes.getL_TXmlS_PXmlAttribute(),
                this.xmlS.getTXmlS(),
                this.symbol)));
    }

    /**
     * Handles any token without its own case. The expected list in the message names the seven
     * tokens handled above and must change along with them.
     */
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: " + "cdata, content data, ']]', '<', '</', '<{' or lt bracket string");
    }

    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Shared by all instances and returned unchanged by getValidLookahead.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
        15L,
        3891285999908552720L);

    /**
     * Debug text giving the state number, the symbol prefix on the stack, the completed item with
     * its dot at the end, and the reduce action for each lookahead token.
     */
    public String toString()
    {
        return "1213 : " +
            " TAt PName TLParen " +
            "TLlBracket PXmlContent TLt TXmlName (TXmlS PXmlAttribute)+ TXmlS TSlashGt " +
            "\n" +
            "  [ PXmlEmptyElemTag = TLt TXmlName (TXmlS PXmlAttribute)+ TXmlS TSlashGt * ]" +
            "\n" +
            "  TCdata =REDUCE=> [ PXmlEmptyElemTag = TLt TXmlName (TXmlS PXmlAttribute)+ TXmlS TSlashGt * ]" +
            "\n" +
            "  TContentData =REDUCE=> [ PXmlEmptyElemTag = TLt TXmlName (TXmlS PXmlAttribute)+ TXmlS TSlashGt * ]" +
            "\n" +
            "  TRrBracket =REDUCE=> [ PXmlEmptyElemTag = TLt TXmlName (TXmlS PXmlAttribute)+ TXmlS TSlashGt * ]" +
            "\n" +
            "  TLt =REDUCE=> [ PXmlEmptyElemTag = TLt TXmlName (TXmlS PXmlAttribute)+ TXmlS TSlashGt * ]" +
            "\n" +
            "  TLtSlash =REDUCE=> [ PXmlEmptyElemTag = TLt TXmlName (TXmlS PXmlAttribute)+ TXmlS TSlashGt * ]" +
            "\n" +
            "  TLtLBrace =REDUCE=> [ PXmlEmptyElemTag = TLt TXmlName (TXmlS PXmlAttribute)+ TXmlS TSlashGt * ]" +
            "\n" +
            "  TLtBracketString =REDUCE=> [ PXmlEmptyElemTag = TLt TXmlName (TXmlS PXmlAttribute)+ TXmlS TSlashGt * ]" +
            "\n";
    }
}
