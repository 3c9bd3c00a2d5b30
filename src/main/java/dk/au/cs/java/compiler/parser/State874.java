/*
 * Parser state where earlier content, a bracket-string token and content data have all been
 * matched, which completes one content rule. Every accepted lookahead token triggers the same
 * reduction. Parser.reduce402 combines the content from contentState, the token from
 * bracketStringState and this state's data into new content. reducer.shiftPXmlContent then returns
 * the goto state, and the same token is applied to it. The reduction does not consume the token,
 * so it is processed again from the state after the new content.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ADataXmlContent;
import dk.au.cs.java.compiler.node.TCdata;
import dk.au.cs.java.compiler.node.TLt;
import dk.au.cs.java.compiler.node.TLtBracketString;
import dk.au.cs.java.compiler.node.TLtLBrace;
import dk.au.cs.java.compiler.node.TLtSlash;
import dk.au.cs.java.compiler.node.TRrBracket;
import dk.au.cs.java.compiler.node.Token;

class State874
        extends State
        implements
        StatePXmlContentData
{
    /**
     * The content data that closes the rule; it is passed directly to reduce402 as the third part.
     */
    final Parser.Data1<ADataXmlContent> symbol;
    /**
     * State holding the bracket-string token that sits between the earlier content and the data.
     */
    final StateTLtBracketString bracketStringState;
    /**
     * State holding the content matched before the bracket string; that content is the first part
     * of the reduction.
     */
    final StatePXmlContent contentState;
    /**
     * State below the whole rule; shifting the combined content into it decides where parsing
     * continues.
     */
    final ReducePXmlContent reducer;

    State874(Parser.Data1<ADataXmlContent> symbol, StateTLtBracketString bracketStringState, StatePXmlContent contentState, ReducePXmlContent reducer)
    {
        this.symbol = symbol;
        this.bracketStringState = bracketStringState;
        this.contentState = contentState;
        this.reducer = reducer;
    }


    @Override
    public Parser.Data1<ADataXmlContent> getPXmlContentData()
    {
        return this.symbol;
    }

    @Override
    public State caseTCdata(TCdata token)
    {
        // Reduce first, then re-dispatch this cdata token through apply to the state returned by
        // shiftPXmlContent; without apply the token would be lost.
        return token.apply(this.reducer.shiftPXmlContent(Parser.reduce402(
                this.contentState.getPXmlContent(),
                this.bracketStringState.getTLtBracketString(),
                this.symbol)));
    }

    @Override
    public State caseTRrBracket(TRrBracket token)
    {
        // Same reduction for ']]'; the token is then handled by whichever state the reducer
        // returns.
        return token.apply(this.reducer.shiftPXmlContent(Parser.reduce402(
                this.contentState.getPXmlContent(),
                this.bracketStringState.getTLtBracketString(),
                this.symbol)));
    }

    @Override
    public State caseTLt(TLt token)
    {
        // For example, content, a bracket string and data followed by '<' become one content list,
        // and the '<' is then shifted from the state that follows that list.
        return token.apply(this.reducer.shiftPXmlContent(Parser.reduce402(
                this.contentState.getPXmlContent(),
                this.bracketStringState.getTLtBracketString(),
                this.symbol)));
    }

    @Override
    public State caseTLtSlash(TLtSlash token)
    {
        // Same reduce-then-reapply step for '</'.
        return token.apply(this.reducer.shiftPXmlContent(Parser.reduce402(
                this.contentState.getPXmlContent(),
                this.bracketStringState.getTLtBracketString(),
                this.symbol)));
    }

    @Override
    public State caseTLtLBrace(TLtLBrace token)
    {
        // Same reduce-then-reapply step for '<{'.
        return token.apply(this.reducer.shiftPXmlContent(Parser.reduce402(
                this.contentState.getPXmlContent(),
                this.bracketStringState.getTLtBracketString(),
                this.symbol)));
    }

    @Override
    public State caseTLtBracketString(TLtBracketString token)
    {
        // A further bracket string also forces the reduction first, so consecutive pieces fold
        // left into one growing content list.
        return token.apply(this.reducer.shiftPXmlContent(Parser.reduce402(
                this.contentState.getPXmlContent(),
                this.bracketStringState.getTLtBracketString(),
                this.symbol)));
    }

    @Override
    public State defaultToken(Token token)
    {
        // Reached for any token without a handler here; the message lists the six tokens that
        // trigger the reduction.
        throw new Parser.ErrorException(token, "Unexpected token "+token.getText()+" expecting: cdata, ']]', '<', '</', '<{' or lt bracket string");
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Bit set of accepted lookahead tokens built from two 64-bit words; it is the same value the
     * other two content-reduction states use.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L, 2738364495301705744L);

    @Override
    public String toString()
    {
        // Debug text: the stack symbols, the completed item with '*' at its end, and the same
        // REDUCE entry for each lookahead.
        return "874 :" +
                "  TAt PName TLParen TLlBracket PXmlContent TLtBracketString PXmlContentData \n" +
                "  [ PXmlContent = PXmlContent TLtBracketString PXmlContentData * ]\n" +
                "  TCdata =REDUCE=> [ PXmlContent = PXmlContent TLtBracketString PXmlContentData * ]\n" +
                "  TRrBracket =REDUCE=> [ PXmlContent = PXmlContent TLtBracketString PXmlContentData * ]\n" +
                "  TLt =REDUCE=> [ PXmlContent = PXmlContent TLtBracketString PXmlContentData * ]\n" +
                "  TLtSlash =REDUCE=> [ PXmlContent = PXmlContent TLtBracketString PXmlContentData * ]\n" +
                "  TLtLBrace =REDUCE=> [ PXmlContent = PXmlContent TLtBracketString PXmlContentData * ]\n" +
                "  TLtBracketString =REDUCE=> [ PXmlContent = PXmlContent TLtBracketString PXmlContentData * ]\n" +
                "";
    }

}
