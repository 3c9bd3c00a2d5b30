/*
 * Parser state after an empty-element tag inside XML content. Every accepted lookahead reduces
 * PXmlElement = PXmlEmptyElemTag through reduce383, gives the result to elementReduce, and hands
 * the same token to the state that call returns. Nothing is ever shifted here, and any other token
 * raises a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AEmptyXmlElement;
import dk.au.cs.java.compiler.node.TCdata;
import dk.au.cs.java.compiler.node.TContentData;
import dk.au.cs.java.compiler.node.TLt;
import dk.au.cs.java.compiler.node.TLtBracketString;
import dk.au.cs.java.compiler.node.TLtLBrace;
import dk.au.cs.java.compiler.node.TLtSlash;
import dk.au.cs.java.compiler.node.TRrBracket;
import dk.au.cs.java.compiler.node.Token;

class State639 extends State  implements StatePXmlEmptyElemTag {
    /**
     * The empty-element tag shifted into this state; it is the single input of reduce383.
     */
    final Parser.Data1<AEmptyXmlElement> symbol;
    /**
     * The state below that accepts the reduced element and decides which state comes next.
     */
    final ReducePXmlElement elementReduce;

    State639(Parser.Data1<AEmptyXmlElement> symbol, ReducePXmlElement elementReduce) {
        this.symbol = symbol;
        this.elementReduce = elementReduce;
    }

    @Override
    public Parser.Data1<AEmptyXmlElement> getPXmlEmptyElemTag() {
        return symbol;
    }

    @Override
    public State caseTCdata(TCdata token) {
        // An empty tag alone forms a whole element, so the reduction needs only symbol.
        // elementReduce.shiftPXmlElement returns the next state, and the cdata token is then
        // applied to it instead of being consumed here.
        return token.apply(elementReduce.shiftPXmlElement(Parser.reduce383(symbol)));
    }

    @Override
    public State caseTContentData(TContentData token) {
        // Content data also reduces here, unlike State638 and State640, which shift it into
        // State401.
        return token.apply(elementReduce.shiftPXmlElement(Parser.reduce383(symbol)));
    }

    @Override
    public State caseTRrBracket(TRrBracket token) {
        // ']]' ends the surrounding content, so the element is reduced before the state below
        // handles it.
        return token.apply(elementReduce.shiftPXmlElement(Parser.reduce383(symbol)));
    }

    @Override
    public State caseTLt(TLt token) {
        return token.apply(elementReduce.shiftPXmlElement(Parser.reduce383(symbol)));
    }

    @Override
    public State caseTLtSlash(TLtSlash token) {
        return token.apply(elementReduce.shiftPXmlElement(Parser.reduce383(symbol)));
    }

    @Override
    public State caseTLtLBrace(TLtLBrace token) {
        return token.apply(elementReduce.shiftPXmlElement(Parser.reduce383(symbol)));
    }

    @Override
    public State caseTLtBracketString(TLtBracketString token) {
        return token.apply(elementReduce.shiftPXmlElement(Parser.reduce383(symbol)));
    }

    @Override
    public State defaultToken(Token token) {
        // Same expected set as State638; any other token, such as an identifier, ends parsing with
        // this error.
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: cdata, content data, ']]', '<', '</', '<{' or lt bracket string");
    }


    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * One shared constant, returned by getValidLookahead for every instance.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0xfL, 3891285999908552720L);

    @Override
    public String toString() {
        // Display text only; it mirrors the reduce action taken in each case method above.
        return "639 :  TAt PName TLParen TLlBracket PXmlContent PXmlEmptyElemTag \n" +
        "  [ PXmlElement = PXmlEmptyElemTag * ]\n" +
        "  TCdata =REDUCE=> [ PXmlElement = PXmlEmptyElemTag * ]\n" +
        "  TContentData =REDUCE=> [ PXmlElement = PXmlEmptyElemTag * ]\n" +
        "  TRrBracket =REDUCE=> [ PXmlElement = PXmlEmptyElemTag * ]\n" +
        "  TLt =REDUCE=> [ PXmlElement = PXmlEmptyElemTag * ]\n" +
        "  TLtSlash =REDUCE=> [ PXmlElement = PXmlEmptyElemTag * ]\n" +
        "  TLtLBrace =REDUCE=> [ PXmlElement = PXmlEmptyElemTag * ]\n" +
        "  TLtBracketString =REDUCE=> [ PXmlElement = PXmlEmptyElemTag * ]\n";
    }
}
