/*
 * Parser state where earlier content, a nested XML element and the content data after it have been
 * matched, completing the element form of the content rule. On each accepted token,
 * Parser.reduce400 combines contentState's content, elementState's element and this state's data.
 * The result is shifted through reducer.shiftPXmlContent, and the token is re-applied to the state
 * that call returns, because the reduction does not consume it. Other tokens raise a parse error.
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

class State876
        extends State
        implements
        StatePXmlContentData
{
    /**
     * The content data that follows the nested element; it is the third part of the reduction.
     */
    final Parser.Data1<ADataXmlContent> symbol;
    /**
     * State holding the nested element, read through getPXmlElement.
     */
    final StatePXmlElement elementState;
    /**
     * State holding the content that came before the nested element.
     */
    final StatePXmlContent contentState;
    /**
     * State that takes the combined content and yields the state that handles the pending token.
     */
    final ReducePXmlContent reducer;

    State876(Parser.Data1<ADataXmlContent> symbol, StatePXmlElement elementState, StatePXmlContent contentState, ReducePXmlContent reducer)
    {
        this.symbol = symbol;
        this.elementState = elementState;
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
        // A cdata token cannot extend this rule, so the rule is reduced first, and the token is
        // then handled after the new content through apply.
        return token.apply(this.reducer.shiftPXmlContent(Parser.reduce400(
                this.contentState.getPXmlContent(),
                this.elementState.getPXmlElement(),
                this.symbol)));
    }

    @Override
    public State caseTRrBracket(TRrBracket token)
    {
        // Same reduction for ']]', followed by re-dispatch of the token.
        return token.apply(this.reducer.shiftPXmlContent(Parser.reduce400(
                this.contentState.getPXmlContent(),
                this.elementState.getPXmlElement(),
                this.symbol)));
    }

    @Override
    public State caseTLt(TLt token)
    {
        // For example, content, an element and its trailing data followed by '<' become one
        // content list, and that '<' is then shifted by the state after the list.
        return token.apply(this.reducer.shiftPXmlContent(Parser.reduce400(
                this.contentState.getPXmlContent(),
                this.elementState.getPXmlElement(),
                this.symbol)));
    }

    @Override
    public State caseTLtSlash(TLtSlash token)
    {
        // A '</' also reduces first, so that it meets the full content list when it is re-applied.
        return token.apply(this.reducer.shiftPXmlContent(Parser.reduce400(
                this.contentState.getPXmlContent(),
                this.elementState.getPXmlElement(),
                this.symbol)));
    }

    @Override
    public State caseTLtLBrace(TLtLBrace token)
    {
        // Same reduce-then-reapply step for '<{'.
        return token.apply(this.reducer.shiftPXmlContent(Parser.reduce400(
                this.contentState.getPXmlContent(),
                this.elementState.getPXmlElement(),
                this.symbol)));
    }

    @Override
    public State caseTLtBracketString(TLtBracketString token)
    {
        // Same reduce-then-reapply step for a bracket-string token.
        return token.apply(this.reducer.shiftPXmlContent(Parser.reduce400(
                this.contentState.getPXmlContent(),
                this.elementState.getPXmlElement(),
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
     * Bit set of accepted lookahead tokens built from two 64-bit words, shared in value with the
     * other two content-reduction states.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L, 2738364495301705744L);

    @Override
    public String toString()
    {
        // Debug text: the stack symbols, the completed element-content item, and the REDUCE entry
        // for each accepted token.
        return "876 :" +
                "  TAt PName TLParen TLlBracket PXmlContent PXmlElement PXmlContentData \n" +
                "  [ PXmlContent = PXmlContent PXmlElement PXmlContentData * ]\n" +
                "  TCdata =REDUCE=> [ PXmlContent = PXmlContent PXmlElement PXmlContentData * ]\n" +
                "  TRrBracket =REDUCE=> [ PXmlContent = PXmlContent PXmlElement PXmlContentData * ]\n" +
                "  TLt =REDUCE=> [ PXmlContent = PXmlContent PXmlElement PXmlContentData * ]\n" +
                "  TLtSlash =REDUCE=> [ PXmlContent = PXmlContent PXmlElement PXmlContentData * ]\n" +
                "  TLtLBrace =REDUCE=> [ PXmlContent = PXmlContent PXmlElement PXmlContentData * ]\n" +
                "  TLtBracketString =REDUCE=> [ PXmlContent = PXmlContent PXmlElement PXmlContentData * ]\n" +
                "";
    }

}
