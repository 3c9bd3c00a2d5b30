/*
 * Parser state reached after the '[[' that opens an XML literal, while its content is still to be
 * parsed before ']]'. Content data text is shifted directly. Any other accepted token first
 * triggers a reduction of the empty rule PXmlContentData, and the same token is then re-applied to
 * the state that reduction pushed. stack1 is passed on only once the whole PXmlContent is built.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TLlBracket;

import java.util.List;

/**
 * State corresponding to the item  [ PXml = TLlBracket * PXmlContent TRrBracket ]
 */
class State188 extends State implements StateTLlBracket, ReducePXmlContent,
        ReducePXmlContentData
        {
    /**
     * The '[[' token, exposed through getTLlBracket for the later reduction of PXml.
     */
    final Parser.Data1<TLlBracket> symbol;
    /**
     * The state below '[['. Its ReducePXml type limits it to states that can take the finished XML
     * literal.
     */
    final ReducePXml stack1;

    State188(Parser.Data1<TLlBracket> symbol, ReducePXml stack1) {
        this.symbol = symbol;
        this.stack1 = stack1;
    }

    public Parser.Data1<TLlBracket> getTLlBracket() {
        return symbol;
    }

    /**
     * An empty data item is inserted before this token. reduce404 builds the empty PXmlContentData
     * value, shiftPXmlContentData pushes State403 on top of this state, and token.apply hands the
     * same cdata token to State403. The token is therefore not consumed here, and content always
     * starts with a data item.
     */
    public State caseTCdata(dk.au.cs.java.compiler.node.TCdata token) {
        return token.apply(shiftPXmlContentData(Parser.reduce404()));
    }

    /**
     * Text is shifted as is, with no empty data item before it, because the text itself becomes
     * the data.
     */
    public State caseTContentData(dk.au.cs.java.compiler.node.TContentData token) {
        return new State401(new Parser.Data1<dk.au.cs.java.compiler.node.TContentData>(token), this);
    }

    /**
     * In an empty literal '[[]]', the ']]' reaches State403 only after an empty data item has been
     * pushed through the same reduce-and-reapply step.
     */
    public State caseTRrBracket(dk.au.cs.java.compiler.node.TRrBracket token) {
        return token.apply(shiftPXmlContentData(Parser.reduce404()));
    }

    public State caseTLt(dk.au.cs.java.compiler.node.TLt token) {
        return token.apply(shiftPXmlContentData(Parser.reduce404()));
    }

    public State caseTLtLBrace(dk.au.cs.java.compiler.node.TLtLBrace token) {
        return token.apply(shiftPXmlContentData(Parser.reduce404()));
    }

    public State caseTLtBracketString(dk.au.cs.java.compiler.node.TLtBracketString token) {
        return token.apply(shiftPXmlContentData(Parser.reduce404()));
    }

    /**
     * The message names the six tokens handled by the case methods above.
     */
    public State defaultToken(dk.au.cs.java.compiler.node.Token token) {
        throw new Parser.ErrorException(token, 
                new StringBuilder()
                    .append("Unexpected token ").append(token.getText())
                    .append(" expecting: cdata, content data, ']]', '<', '<{' or lt bracket string") .toString());
    }

    /**
     * The only goto that passes stack1 on. State402 holds the content and this state (which holds
     * '[['), and still has to see ']]' before PXml can reduce into stack1.
     */
    public State shiftPXmlContent(Parser.Data1<List<? extends dk.au.cs.java.compiler.node.PXmlContent>> node) {
        return new State402<>(node, this, stack1);
    }

    public State shiftPXmlContentData(Parser.Data1<dk.au.cs.java.compiler.node.ADataXmlContent> node) {
        return new State403(node, this);
    }

    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Token set built once per class from two 64-bit words. getValidLookahead reports it for this
     * state.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
            15L,
            3603055623756840976L );

    /**
     * In this dump, REDUCE lines mark the tokens that first reduce the empty PXmlContentData rule
     * instead of shifting.
     */
    public String toString() {
        return
                "188"+" :  TAt PName TLParen TLlBracket "+"\n"+
                "  [ PXml = TLlBracket * PXmlContent TRrBracket ]"+"\n"+
                "  TCdata =REDUCE=> [ PXmlContentData = * ]"+"\n"+
                "  TContentData =SHIFT=> 401"+" :  TAt PName TLParen TLlBracket TContentData "+"\n"+
                "  TRrBracket =REDUCE=> [ PXmlContentData = * ]"+"\n"+
                "  TLt =REDUCE=> [ PXmlContentData = * ]"+"\n"+
                "  TLtLBrace =REDUCE=> [ PXmlContentData = * ]"+"\n"+
                "  TLtBracketString =REDUCE=> [ PXmlContentData = * ]"+"\n"
                ;
    }
}
