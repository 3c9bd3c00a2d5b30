/*
 * Parser state where earlier content, a cdata token and content data have been matched, completing
 * the cdata form of the content rule. On each of the six accepted tokens it builds new content
 * with Parser.reduce403 from contentState's content, cdataState's token and this state's data. It
 * hands that content to reducer.shiftPXmlContent and then applies the unconsumed token to the
 * returned state. Any other token raises a parse error.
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

class State875
        extends State
        implements
        StatePXmlContentData
{
    /**
     * The content data after the cdata token; it becomes the last part of the reduced content.
     */
    final Parser.Data1<ADataXmlContent> symbol;
    /**
     * State holding the cdata token; it is read through getTCdata during the reduction.
     */
    final StateTCdata cdataState;
    /**
     * State holding the content before the cdata token; it is the left part of the reduction.
     */
    final StatePXmlContent contentState;
    /**
     * State whose goto for content decides where the token is handled after the reduction.
     */
    final ReducePXmlContent reducer;

    State875(Parser.Data1<ADataXmlContent> symbol, StateTCdata cdataState, StatePXmlContent contentState, ReducePXmlContent reducer)
    {
        this.symbol = symbol;
        this.cdataState = cdataState;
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
        // Another cdata token cannot extend this rule, so the rule is reduced first, and the token
        // is then re-applied to the state that now holds the longer content.
        return token.apply(this.reducer.shiftPXmlContent(Parser.reduce403(
                this.contentState.getPXmlContent(),
                this.cdataState.getTCdata(),
                this.symbol)));
    }

    @Override
    public State caseTRrBracket(TRrBracket token)
    {
        // Same reduction for ']]'; apply passes the token on to the returned state.
        return token.apply(this.reducer.shiftPXmlContent(Parser.reduce403(
                this.contentState.getPXmlContent(),
                this.cdataState.getTCdata(),
                this.symbol)));
    }

    @Override
    public State caseTLt(TLt token)
    {
        // A '<' reduces the rule; the resulting content state then shifts the '<' itself.
        return token.apply(this.reducer.shiftPXmlContent(Parser.reduce403(
                this.contentState.getPXmlContent(),
                this.cdataState.getTCdata(),
                this.symbol)));
    }

    @Override
    public State caseTLtSlash(TLtSlash token)
    {
        // Same reduce-then-reapply step for '</'.
        return token.apply(this.reducer.shiftPXmlContent(Parser.reduce403(
                this.contentState.getPXmlContent(),
                this.cdataState.getTCdata(),
                this.symbol)));
    }

    @Override
    public State caseTLtLBrace(TLtLBrace token)
    {
        // Same reduce-then-reapply step for '<{'.
        return token.apply(this.reducer.shiftPXmlContent(Parser.reduce403(
                this.contentState.getPXmlContent(),
                this.cdataState.getTCdata(),
                this.symbol)));
    }

    @Override
    public State caseTLtBracketString(TLtBracketString token)
    {
        // Same reduce-then-reapply step for a bracket-string token.
        return token.apply(this.reducer.shiftPXmlContent(Parser.reduce403(
                this.contentState.getPXmlContent(),
                this.cdataState.getTCdata(),
                this.symbol)));
    }

    @Override
    public State defaultToken(Token token)
    {
        // The message lists the six tokens that trigger the reduction.
        throw new Parser.ErrorException(token, "Unexpected token "+token.getText()+" expecting: cdata, ']]', '<', '</', '<{' or lt bracket string");
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Bit set of accepted lookahead tokens built from two 64-bit words; it matches the set in the
     * bracket-string reduction state.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L, 2738364495301705744L);

    @Override
    public String toString()
    {
        // Debug text: the stack symbols, the completed item, and one REDUCE entry for each
        // accepted token.
        return "875 :" +
                "  TAt PName TLParen TLlBracket PXmlContent TCdata PXmlContentData \n" +
                "  [ PXmlContent = PXmlContent TCdata PXmlContentData * ]\n" +
                "  TCdata =REDUCE=> [ PXmlContent = PXmlContent TCdata PXmlContentData * ]\n" +
                "  TRrBracket =REDUCE=> [ PXmlContent = PXmlContent TCdata PXmlContentData * ]\n" +
                "  TLt =REDUCE=> [ PXmlContent = PXmlContent TCdata PXmlContentData * ]\n" +
                "  TLtSlash =REDUCE=> [ PXmlContent = PXmlContent TCdata PXmlContentData * ]\n" +
                "  TLtLBrace =REDUCE=> [ PXmlContent = PXmlContent TCdata PXmlContentData * ]\n" +
                "  TLtBracketString =REDUCE=> [ PXmlContent = PXmlContent TCdata PXmlContentData * ]\n" +
                "";
    }

}
