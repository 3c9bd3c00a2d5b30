/*
 * Parser state for the point where an XML element has just followed XML content, as its toString
 * item shows. A content-data token is shifted into State401. Each other accepted token first
 * reduces an empty content-data symbol, moves to State876 and is then handed to that new state.
 * The held fields link this state to the states beneath it so later reductions can collect their
 * symbols, and any other token raises a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ADataXmlContent;
import dk.au.cs.java.compiler.node.PXmlElement;
import dk.au.cs.java.compiler.node.TCdata;
import dk.au.cs.java.compiler.node.TContentData;
import dk.au.cs.java.compiler.node.TLt;
import dk.au.cs.java.compiler.node.TLtBracketString;
import dk.au.cs.java.compiler.node.TLtLBrace;
import dk.au.cs.java.compiler.node.TLtSlash;
import dk.au.cs.java.compiler.node.TRrBracket;
import dk.au.cs.java.compiler.node.Token;

class State638 extends State  implements StatePXmlElement, ReducePXmlContentData {
    /**
     * The element symbol shifted into this state; getPXmlElement exposes it so a later reduction
     * can read it.
     */
    final Parser.Data1<PXmlElement> symbol;
    /**
     * State holding the XML content that came before the element; it is only passed on, unchanged,
     * to State876.
     */
    final StatePXmlContent contentState;
    /**
     * Target that later receives the reduced content; like contentState, it is only forwarded.
     */
    final ReducePXmlContent elementReduce;

    State638(Parser.Data1<PXmlElement> symbol, StatePXmlContent contentState, ReducePXmlContent elementReduce) {
        this.symbol = symbol;
        this.contentState = contentState;
        this.elementReduce = elementReduce;
    }

    @Override
    public Parser.Data1<PXmlElement> getPXmlElement() {
        return symbol;
    }

    @Override
    public State caseTCdata(TCdata token) {
        // reduce404 takes no symbols, so it builds an empty content-data symbol.
        // shiftPXmlContentData turns that into State876, and the cdata token is then applied to
        // that state, so the token is consumed there rather than here.
        return token.apply(shiftPXmlContentData(Parser.reduce404()));
    }

    @Override
    public State caseTContentData(TContentData token) {
        // Content data is the one token shifted here; State401 keeps this state as its predecessor
        // to return to.
        return new State401(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTRrBracket(TRrBracket token) {
        return token.apply(shiftPXmlContentData(Parser.reduce404()));
    }

    @Override
    public State caseTLt(TLt token) {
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
        // The message lists exactly the seven token kinds handled above; anything else stops the
        // parse.
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: cdata, content data, ']]', '<', '</', '<{' or lt bracket string");
    }

    @Override
    public State shiftPXmlContentData(Parser.Data1<ADataXmlContent> node) {
        // Passing this, contentState and elementReduce lets State876 reduce PXmlContent =
        // PXmlContent PXmlElement PXmlContentData from this element and the content below it.
        return new State876(node, this, contentState, elementReduce);
    }


    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0xfL, 3891285999908552720L);

    @Override
    public String toString() {
        // Display text only: the LR item and the action for each lookahead; the actual actions
        // come from the case methods above.
        return "638 :  TAt PName TLParen TLlBracket PXmlContent PXmlElement \n" +
        "  [ PXmlContent = PXmlContent PXmlElement * PXmlContentData ]\n" +
        "  TCdata =REDUCE=> [ PXmlContentData = * ]\n" +
        "  TContentData =SHIFT=> 401 :  TAt PName TLParen TLlBracket TContentData \n" +
        "  TRrBracket =REDUCE=> [ PXmlContentData = * ]\n" +
        "  TLt =REDUCE=> [ PXmlContentData = * ]\n" +
        "  TLtSlash =REDUCE=> [ PXmlContentData = * ]\n" +
        "  TLtLBrace =REDUCE=> [ PXmlContentData = * ]\n" +
        "  TLtBracketString =REDUCE=> [ PXmlContentData = * ]\n";
    }
}
