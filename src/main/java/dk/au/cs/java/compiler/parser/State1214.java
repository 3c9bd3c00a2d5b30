/*
 * Final LR parser state for XML content that grows by one step: existing content, then TLtLBrace,
 * an expression, TRBrace and TGt, then a content-data node. On each of six lookahead tokens it
 * reduces with Parser.reduce401. It collects the five earlier symbols from its chain of
 * predecessor states, adds its own, and lets the reducer choose the next state, to which the same
 * token is then applied. The result is again PXmlContent, so the rule is left-recursive and longer
 * content is built by repeating this reduction.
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

class State1214
    extends State
    implements StatePXmlContentData
{
    /**
     * The content-data node just shifted into this state; it becomes the last symbol of the rule.
     */
    final Parser.Data1<ADataXmlContent> symbol;

    /**
     * Predecessor states in nearest-first order. The content state is the deepest and holds the
     * content that the new node extends.
     */
    final StateTGt gt;
    final StateTRBrace rBrace;
    final StatePExp exp;
    final StateTLtLBrace ltLBrace;
    final StatePXmlContent content;

    /**
     * State lying below the original content. It maps the finished PXmlContent node to the next
     * state.
     */
    final ReducePXmlContent reducer;

    State1214(
        Parser.Data1<ADataXmlContent> symbol,
        StateTGt gt,
        StateTRBrace rBrace,
        StatePExp exp,
        StateTLtLBrace ltLBrace,
        StatePXmlContent content,
        ReducePXmlContent builder)
    {
        this.symbol = symbol;
        this.gt = gt;
        this.rBrace = rBrace;
        this.exp = exp;
        this.ltLBrace = ltLBrace;
        this.content = content;
        this.reducer = builder;
    }

    public Parser.Data1<ADataXmlContent> getPXmlContentData()
    {
        return this.symbol;
    }

    /**
     * Unlike State1213 and State1215, this state has no case for TContentData, and content data is
     * also missing from the error message below.
     */
    public State caseTCdata(TCdata token)
    {
        // Symbols are passed oldest first. The five other case methods repeat this reduction
        // unchanged.
        return token.apply(this.reducer.shiftPXmlContent(
            Parser.reduce401(
                this.content.getPXmlContent(),
                this.ltLBrace.getTLtLBrace(),
                this.exp.getPExp(),
                this.rBrace.getTRBrace(),
                this.gt.getTGt(),
                this.symbol)));
    }

    public State caseTRrBracket(TRrBracket token)
    {
        return token.apply(this.reducer.shiftPXmlContent(
            Parser.reduce401(
                this.content.getPXmlContent(),
                this.ltLBrace.getTLtLBrace(),
                this.exp.getPExp(),
                this.rBrace.getTRBrace(),
                this.gt.getTGt(),
                this.symbol)));
    }

    public State caseTLt(TLt token)
    {
        return token.apply(this.reducer.shiftPXmlContent(
            Parser.reduce401(
                this.content.getPXmlContent(),
                this.ltLBrace.getTLtLBrace(),
                this.exp.getPExp(),
                this.rBrace.getTRBrace(),
                this.gt.getTGt(),
                this.symbol)));
    }

    public State caseTLtSlash(TLtSlash token)
    {
        return token.apply(this.reducer.shiftPXmlContent(
            Parser.reduce401(
                this.content.getPXmlContent(),
                this.ltLBrace.getTLtLBrace(),
                this.exp.getPExp(),
                this.rBrace.getTRBrace(),
                this.gt.getTGt(),
                this.symbol)));
    }

    public State caseTLtLBrace(TLtLBrace token)
    {
        return token.apply(this.reducer.shiftPXmlContent(
            Parser.reduce401(
                this.content.getPXmlContent(),
                this.ltLBrace.getTLtLBrace(),
                this.exp.getPExp(),
                this.rBrace.getTRBrace(),
                this.gt.getTGt(),
                this.symbol)));
    }

    public State caseTLtBracketString(TLtBracketString token)
    {
        return token.apply(this.reducer.shiftPXmlContent(
            Parser.reduce401(
                this.content.getPXmlContent(),
                this.ltLBrace.getTLtLBrace(),
                this.exp.getPExp(),
                this.rBrace.getTRBrace(),
                this.gt.getTGt(),
                this.symbol)));
    }

    /**
     * Lists the six tokens handled above. It must stay in step if a case is added or removed.
     */
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: " + "cdata, ']]', '<', '</', '<{' or lt bracket string");
    }

    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Its second value differs from the one in State1213 and State1215, which also accept content
     * data.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
        15L,
        2738364495301705744L);

    /**
     * Debug text showing the stack prefix, the completed item and the reduce action for each
     * lookahead token.
     */
    public String toString()
    {
        return "1214 : " +
            " TAt PName TLParen " +
            "TLlBracket PXmlContent TLtLBrace PExp TRBrace TGt PXmlContentData " +
            "\n" +
            "  [ PXmlContent = PXmlContent TLtLBrace PExp TRBrace TGt PXmlContentData * ]" +
            "\n" +
            "  TCdata =REDUCE=> [ PXmlContent = PXmlContent TLtLBrace PExp TRBrace TGt PXmlContentData * ]" +
            "\n" +
            "  TRrBracket =REDUCE=> [ PXmlContent = PXmlContent TLtLBrace PExp TRBrace TGt PXmlContentData * ]" +
            "\n" +
            "  TLt =REDUCE=> [ PXmlContent = PXmlContent TLtLBrace PExp TRBrace TGt PXmlContentData * ]" +
            "\n" +
            "  TLtSlash =REDUCE=> [ PXmlContent = PXmlContent TLtLBrace PExp TRBrace TGt PXmlContentData * ]" +
            "\n" +
            "  TLtLBrace =REDUCE=> [ PXmlContent = PXmlContent TLtLBrace PExp TRBrace TGt PXmlContentData * ]" +
            "\n" +
            "  TLtBracketString =REDUCE=> [ PXmlContent = PXmlContent TLtLBrace PExp TRBrace TGt PXmlContentData * ]" +
            "\n";
    }
}
