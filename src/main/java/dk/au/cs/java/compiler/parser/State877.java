/*
 * Parser state holding an element's content after its start tag, where the content can grow or the
 * element can close. Tokens that start more content are shifted into states that receive sTagState
 * as the content reducer. Any rule extending this content produces a new list that sits right
 * after the start tag. '</' begins the end tag, and once the end tag is reduced, State1044 gets
 * sTagState and elementReducer to build the element. Nested tags and elements come back through
 * the shift methods.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AEmptyXmlElement;
import dk.au.cs.java.compiler.node.AXmlAttribute;
import dk.au.cs.java.compiler.node.PXmlContent;
import dk.au.cs.java.compiler.node.PXmlElement;
import dk.au.cs.java.compiler.node.TCdata;
import dk.au.cs.java.compiler.node.TLt;
import dk.au.cs.java.compiler.node.TLtBracketString;
import dk.au.cs.java.compiler.node.TLtLBrace;
import dk.au.cs.java.compiler.node.TLtSlash;
import dk.au.cs.java.compiler.node.TXmlName;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * V1 is the state holding the start tag; it must also accept reduced content, because extended
 * content is shifted from it.
 */
class State877<V1 extends StatePXmlSTag & ReducePXmlContent>
        extends State
        implements
        StatePXmlContent,
        ReducePXmlETag,
        ReducePXmlElement,
        ReducePXmlEmptyElemTag,
        ReducePXmlSTag
{
    /**
     * Content matched so far inside the element; successor states read it through getPXmlContent.
     */
    final Parser.Data1<List<? extends PXmlContent>> symbol;
    /**
     * Start-tag state; it serves both as the element's first part and as the target for extended
     * content.
     */
    final V1 sTagState;
    /**
     * Receives the finished element; this state only forwards it to the end-tag successor.
     */
    final ReducePXmlElement elementReducer;

    State877(Parser.Data1<List<? extends PXmlContent>> symbol, V1 sTagState, ReducePXmlElement elementReducer)
    {
        this.symbol = symbol;
        this.sTagState = sTagState;
        this.elementReducer = elementReducer;
    }


    @Override
    public Parser.Data1<List<? extends PXmlContent>> getPXmlContent()
    {
        return this.symbol;
    }

    @Override
    public State caseTCdata(TCdata token)
    {
        // The cast succeeds because of V1's bound; State637 needs it to shift the content that the
        // cdata rule will reduce.
        return new State637(
                new Parser.Data1<>(token),
                this,
                (ReducePXmlContent) this.sTagState);
    }

    @Override
    public State caseTLt(TLt token)
    {
        // Only this state is passed on; it implements the start-tag and empty-tag reducers, so
        // reduced nested tags can return here.
        return new State633<>(
                new Parser.Data1<>(token),
                this);
    }

    @Override
    public State caseTLtSlash(TLtSlash token)
    {
        // '</' begins this element's end tag; this state implements ReducePXmlETag, so the reduced
        // end tag can come back here.
        return new State1043(
                new Parser.Data1<>(token),
                this);
    }

    @Override
    public State caseTLtLBrace(TLtLBrace token)
    {
        // An embedded expression extends the content, so State635 gets sTagState to shift the
        // reduced content.
        return new State635(
                new Parser.Data1<>(token),
                this,
                (ReducePXmlContent) this.sTagState);
    }

    @Override
    public State caseTLtBracketString(TLtBracketString token)
    {
        // A bracket string extends the content in the same way and gets the same reducer.
        return new State636(
                new Parser.Data1<>(token),
                this,
                (ReducePXmlContent) this.sTagState);
    }

    @Override
    public State defaultToken(Token token)
    {
        // Reached for any token without a handler here; ']]' is not among the accepted tokens at
        // this point.
        throw new Parser.ErrorException(token, "Unexpected token "+token.getText()+" expecting: cdata, '<', '</', '<{' or lt bracket string");
    }

    @Override
    public State shiftPXmlETag(Parser.Data1<TXmlName> node)
    {
        // The end tag is carried only as its name; State1044 gets what it needs to reduce start
        // tag, content and end tag into an element for elementReducer.
        return new State1044(
                node,
                this,
                this.sTagState,
                this.elementReducer);
    }

    @Override
    public State shiftPXmlElement(Parser.Data1<PXmlElement> node)
    {
        // A nested element must still be followed by content data, so State638 gets sTagState to
        // shift the extended content.
        return new State638(
                node,
                this,
                (ReducePXmlContent) this.sTagState);
    }

    @Override
    public State shiftPXmlEmptyElemTag(Parser.Data1<AEmptyXmlElement> node)
    {
        // An empty-element tag reduced from a nested '<' returns here.
        return new State639(
                node,
                this);
    }

    @Override
    public State shiftPXmlSTag(Parser.Data2<TXmlName, List<? extends AXmlAttribute>> node)
    {
        // A nested start tag returns here with its name and attribute list.
        return new State640(
                node,
                this);
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Bit set of accepted lookahead tokens built from two 64-bit words, returned by
     * getValidLookahead.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L, 2738329310929616912L);

    @Override
    public String toString()
    {
        // Debug text: the stack symbols, the five items with '*' marking progress, and the shift
        // target for each token.
        return "877 :" +
                "  TAt PName TLParen TLlBracket PXmlContent PXmlSTag PXmlContent \n" +
                "  [ PXmlContent = PXmlContent * TLtLBrace PExp TRBrace TGt PXmlContentData ]\n" +
                "  [ PXmlContent = PXmlContent * TLtBracketString PXmlContentData ]\n" +
                "  [ PXmlElement = PXmlSTag PXmlContent * PXmlETag ]\n" +
                "  [ PXmlContent = PXmlContent * TCdata PXmlContentData ]\n" +
                "  [ PXmlContent = PXmlContent * PXmlElement PXmlContentData ]\n" +
                "  TCdata =SHIFT=> 637 :  TAt PName TLParen TLlBracket PXmlContent TCdata \n" +
                "  TLt =SHIFT=> 633 :  TAt PName TLParen TLlBracket PXmlContent TLt \n" +
                "  TLtSlash =SHIFT=> 1043 :  TAt PName TLParen TLlBracket PXmlContent PXmlSTag PXmlContent TLtSlash \n" +
                "  TLtLBrace =SHIFT=> 635 :  TAt PName TLParen TLlBracket PXmlContent TLtLBrace \n" +
                "  TLtBracketString =SHIFT=> 636 :  TAt PName TLParen TLlBracket PXmlContent TLtBracketString \n" +
                "";
    }

}
