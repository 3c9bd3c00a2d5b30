/*
 * Parser state that holds the XML content read so far after TLlBracket, as a list of PXmlContent
 * nodes. It shifts: each accepted token creates a new state object that links back to this one.
 * The states for TCdata, TLtLBrace, TLtBracketString and TRrBracket also receive tLlBracket, and
 * only the TRrBracket state receives xml. Through three Reduce interfaces, an element, empty
 * element tag or start tag reduced after this point lands back here and gets its own successor
 * state.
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
import dk.au.cs.java.compiler.node.TRrBracket;
import dk.au.cs.java.compiler.node.TXmlName;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * T must be both StateTLlBracket and ReducePXmlContent because successors use the single
 * tLlBracket reference in two roles, according to the items in toString. It is the state that
 * holds TLlBracket, and it is also where an extended PXmlContent is shifted again.
 */
class State402<T extends StateTLlBracket & ReducePXmlContent> extends State implements StatePXmlContent, ReducePXmlElement, ReducePXmlEmptyElemTag, ReducePXmlSTag
{
    /* package private */ final Parser.Data1<List<? extends PXmlContent>> symbol;
    /* package private */ final T tLlBracket;
    /* package private */ final ReducePXml xml;

    /* package private */ State402(final Parser.Data1<List<? extends PXmlContent>> symbol, final T tLlBracket, final ReducePXml xml)
    {
        this.symbol = symbol;
        this.tLlBracket = tLlBracket;
        this.xml = xml;
    }

    @Override
    public Parser.Data1<List<? extends PXmlContent>> getPXmlContent()
    {
        return this.symbol;
    }

    @Override
    public State caseTCdata(final TCdata token)
    {
        // State637 gets this state as the content prefix and tLlBracket as the place where
        // 'content cdata data' is reduced back to.
        return new State637(new Parser.Data1<TCdata>(token), this, this.tLlBracket);
    }

    @Override
    public State caseTRrBracket(final TRrBracket token)
    {
        // ']]' closes the bracket, so State634 also gets xml, the receiver of the finished PXml =
        // TLlBracket PXmlContent TRrBracket.
        return new State634(new Parser.Data1<TRrBracket>(token), this, this.tLlBracket, this.xml);
    }

    @Override
    public State caseTLt(final TLt token)
    {
        // '<' opens a nested tag. State633 gets only this state, which implements the Reduce
        // interfaces that later receive the element, empty tag or start tag.
        return new State633<>(new Parser.Data1<TLt>(token), this);
    }

    @Override
    public State caseTLtLBrace(final TLtLBrace token)
    {
        return new State635(new Parser.Data1<TLtLBrace>(token), this, this.tLlBracket);
    }

    @Override
    public State caseTLtBracketString(final TLtBracketString token)
    {
        return new State636(new Parser.Data1<TLtBracketString>(token), this, this.tLlBracket);
    }

    /**
     * '</' has no case method here, unlike State401 and State403, so a closing tag at this point
     * throws, and the message leaves it out.
     */
    @Override
    public State defaultToken(final Token token)
    {
        throw new Parser.ErrorException(token,
            "Unexpected token "+token.getText()+" expecting: cdata, ']]', '<', '<{' or lt bracket string");
    }

    /**
     * Called once a nested element has been reduced; according to the item, State638 then expects
     * the content data that completes PXmlContent = PXmlContent PXmlElement PXmlContentData.
     */
    @Override
    public State shiftPXmlElement(final Parser.Data1<PXmlElement> node)
    {
        return new State638(node, this, this.tLlBracket);
    }

    @Override
    public State shiftPXmlEmptyElemTag(final Parser.Data1<AEmptyXmlElement> node)
    {
        return new State639(node, this);
    }

    @Override
    public State shiftPXmlSTag(final Parser.Data2<TXmlName, List<? extends AXmlAttribute>> node)
    {
        return new State640(node, this);
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L, 2450134119149994000L);

    @Override
    public String toString()
    {
        return "402 :  TAt PName TLParen TLlBracket PXmlContent \n"+
"  [ PXmlContent = PXmlContent * TLtLBrace PExp TRBrace TGt PXmlContentData ]\n"+
"  [ PXmlContent = PXmlContent * TLtBracketString PXmlContentData ]\n"+
"  [ PXmlContent = PXmlContent * TCdata PXmlContentData ]\n"+
"  [ PXmlContent = PXmlContent * PXmlElement PXmlContentData ]\n"+
"  [ PXml = TLlBracket PXmlContent * TRrBracket ]\n"+
"  TCdata =SHIFT=> 637 :  TAt PName TLParen TLlBracket PXmlContent TCdata \n"+
"  TRrBracket =SHIFT=> 634 :  TAt PName TLParen TLlBracket PXmlContent TRrBracket \n"+
"  TLt =SHIFT=> 633 :  TAt PName TLParen TLlBracket PXmlContent TLt \n"+
"  TLtLBrace =SHIFT=> 635 :  TAt PName TLParen TLlBracket PXmlContent TLtLBrace \n"+
"  TLtBracketString =SHIFT=> 636 :  TAt PName TLParen TLlBracket PXmlContent TLtBracketString \n";
    }
}
