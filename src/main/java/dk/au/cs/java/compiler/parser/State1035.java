/*
 * Parser state holding a complete XML start tag of the form '<' name '>' with nothing between the
 * name and '>'. Each of the seven accepted lookaheads makes reduce392 build the start-tag node
 * from '<', the name and '>'. The node is passed to the state waiting for a start tag, and the
 * lookahead is re-applied to the state it returns; any other token is a parse error.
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

class State1035 extends State implements StateTGt {

    /**
     * ltState and xmlName are the two states directly below this one, and xmlSTag is the state
     * below '<' that accepts the reduced tag.
     */
    State1035(
            final Parser.Data1<TGt> symbol,
            final StateTXmlName xmlName, final StateTLt ltState,
            final ReducePXmlSTag xmlSTag) {
        this.symbol = symbol;
        this.xmlName = xmlName;
        this.ltState = ltState;
        this.xmlSTag = xmlSTag;
    }

    final Parser.Data1<TGt> symbol;
    final StateTXmlName xmlName;
    final StateTLt ltState;
    final ReducePXmlSTag xmlSTag;

    @Override
    public Parser.Data1<TGt> getTGt() {
        return symbol;
    }

    @Override
    public State caseTCdata(TCdata token) {
        // Example: in <p>text, the content token after '>' triggers the reduction, producing the
        // tag for <p> before the text is parsed as content.
        return token.apply(xmlSTag.shiftPXmlSTag(Parser.reduce392(ltState.getTLt(), xmlName.getTXmlName(), symbol)));
    }

    @Override
    public State caseTContentData(TContentData token) {
        return token.apply(xmlSTag.shiftPXmlSTag(Parser.reduce392(ltState.getTLt(), xmlName.getTXmlName(), symbol)));
    }

    @Override
    public State caseTRrBracket(TRrBracket token) {
        return token.apply(xmlSTag.shiftPXmlSTag(Parser.reduce392(ltState.getTLt(), xmlName.getTXmlName(), symbol)));
    }

    @Override
    public State caseTLt(TLt token) {
        return token.apply(xmlSTag.shiftPXmlSTag(Parser.reduce392(ltState.getTLt(), xmlName.getTXmlName(), symbol)));
    }

    @Override
    public State caseTLtSlash(TLtSlash token) {
        // With '</' directly after, as in <p></p>, the start tag is reduced with nothing between
        // it and the end tag.
        return token.apply(xmlSTag.shiftPXmlSTag(Parser.reduce392(ltState.getTLt(), xmlName.getTXmlName(), symbol)));
    }

    @Override
    public State caseTLtLBrace(TLtLBrace token) {
        return token.apply(xmlSTag.shiftPXmlSTag(Parser.reduce392(ltState.getTLt(), xmlName.getTXmlName(), symbol)));
    }

    @Override
    public State caseTLtBracketString(TLtBracketString token) {
        return token.apply(xmlSTag.shiftPXmlSTag(Parser.reduce392(ltState.getTLt(), xmlName.getTXmlName(), symbol)));
    }

    @Override
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(
                token,
                "Unexpected token " + token.getText() +
                " expecting: cdata, content data, ']]', '<', '</', '<{' or lt bracket string");
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * A fixed TokenSet shared by all instances, matching the seven case methods and the tokens
     * named in the error message.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L, 3891285999908552720L);

    @Override
    public String toString() {
        return "1035 :  TAt PName TLParen TLlBracket PXmlContent TLt TXmlName TGt \n  [ PXmlSTag = TLt TXmlName TGt * ]\n  TCdata =REDUCE=> [ PXmlSTag = TLt TXmlName TGt * ]\n  TContentData =REDUCE=> [ PXmlSTag = TLt TXmlName TGt * ]\n  TRrBracket =REDUCE=> [ PXmlSTag = TLt TXmlName TGt * ]\n  TLt =REDUCE=> [ PXmlSTag = TLt TXmlName TGt * ]\n  TLtSlash =REDUCE=> [ PXmlSTag = TLt TXmlName TGt * ]\n  TLtLBrace =REDUCE=> [ PXmlSTag = TLt TXmlName TGt * ]\n  TLtBracketString =REDUCE=> [ PXmlSTag = TLt TXmlName TGt * ]\n";
    }

}
