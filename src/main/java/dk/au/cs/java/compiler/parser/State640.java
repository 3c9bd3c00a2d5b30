/*
 * Parser state after an XML start tag, at the start of the element's content. Content data is
 * shifted into State401. Each other accepted token first reduces an empty content-data symbol,
 * which moves to State403, and the token is then handed on. Once the content list is reduced,
 * State877 receives it together with this state and elementReduce so PXmlElement = PXmlSTag
 * PXmlContent PXmlETag can be built. Any other token raises a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ADataXmlContent;
import dk.au.cs.java.compiler.node.AXmlAttribute;
import dk.au.cs.java.compiler.node.PXmlContent;
import dk.au.cs.java.compiler.node.TCdata;
import dk.au.cs.java.compiler.node.TContentData;
import dk.au.cs.java.compiler.node.TLt;
import dk.au.cs.java.compiler.node.TLtBracketString;
import dk.au.cs.java.compiler.node.TLtLBrace;
import dk.au.cs.java.compiler.node.TLtSlash;
import dk.au.cs.java.compiler.node.TXmlName;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State640 extends State  implements StatePXmlSTag, ReducePXmlContent, ReducePXmlContentData {
    /**
     * The start tag as a name plus its attribute list; getPXmlSTag exposes it for the element
     * reduction.
     */
    final Parser.Data2<TXmlName, List<? extends AXmlAttribute>> symbol;
    /**
     * Forwarded to State877, which needs it to hand off the completed element.
     */
    final ReducePXmlElement elementReduce;

    State640(Parser.Data2<TXmlName, List<? extends AXmlAttribute>> symbol, ReducePXmlElement elementReduce) {
        this.symbol = symbol;
        this.elementReduce = elementReduce;
    }

    @Override
    public Parser.Data2<TXmlName, List<? extends AXmlAttribute>> getPXmlSTag() {
        return symbol;
    }

    @Override
    public State caseTCdata(TCdata token) {
        // Content may begin with an empty data run: reduce404 builds it from no symbols, State403
        // is entered, and the cdata token is applied there.
        return token.apply(shiftPXmlContentData(Parser.reduce404()));
    }

    @Override
    public State caseTContentData(TContentData token) {
        return new State401(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTLt(TLt token) {
        // '<' is handled the same way: empty content data is reduced first, and State403 takes the
        // token.
        return token.apply(shiftPXmlContentData(Parser.reduce404()));
    }

    @Override
    public State caseTLtSlash(TLtSlash token) {
        return token.apply(shiftPXmlContentData(Parser.reduce404()));
    }

    @Override
    public State caseTLtLBrace(TLtLBrace token) {
        return token.apply(shiftPXmlContentData(Parser.reduce404()));
    }

    @Override
    public State caseTLtBracketString(TLtBracketString token) {
        return token.apply(shiftPXmlContentData(Parser.reduce404()));
    }

    @Override
    public State defaultToken(Token token) {
        // Unlike State638 and State639, ']]' is not accepted here, since the open start tag still
        // needs its content and end tag.
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: cdata, content data, '<', '</', '<{' or lt bracket string");
    }

    @Override
    public State shiftPXmlContent(Parser.Data1<List<? extends PXmlContent>> node) {
        // Entered once the element's content is complete; per the item, only the end tag then
        // remains.
        return new State877<>(node, this, elementReduce);
    }

    @Override
    public State shiftPXmlContentData(Parser.Data1<ADataXmlContent> node) {
        // The first data run goes to State403, which keeps this state to return to.
        return new State403(node, this);
    }


    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * One shared constant, returned by getValidLookahead for every instance.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0xfL, 3891250815536463888L);

    @Override
    public String toString() {
        return "640 :  TAt PName TLParen TLlBracket PXmlContent PXmlSTag \n" +
        "  [ PXmlElement = PXmlSTag * PXmlContent PXmlETag ]\n" +
        "  TCdata =REDUCE=> [ PXmlContentData = * ]\n" +
        "  TContentData =SHIFT=> 401 :  TAt PName TLParen TLlBracket TContentData \n" +
        "  TLt =REDUCE=> [ PXmlContentData = * ]\n" +
        "  TLtSlash =REDUCE=> [ PXmlContentData = * ]\n" +
        "  TLtLBrace =REDUCE=> [ PXmlContentData = * ]\n" +
        "  TLtBracketString =REDUCE=> [ PXmlContentData = * ]\n";
    }
}
