/*
 * Parser state reached after a PXmlContentData symbol that directly follows TLlBracket, according
 * to toString. For each of six lookahead tokens it reduces that data alone to a PXmlContent via
 * Parser.reduce399. It shifts the result into xmlContent and replays the token there; any other
 * token throws Parser.ErrorException.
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

class State403 extends State implements StatePXmlContentData
{
    /* package private */ final Parser.Data1<ADataXmlContent> symbol;
    /* package private */ final ReducePXmlContent xmlContent;

    /* package private */ State403(final Parser.Data1<ADataXmlContent> symbol, final ReducePXmlContent xmlContent)
    {
        this.symbol = symbol;
        // Receiver of the PXmlContent built by reduce399; it supplies the state that handles the
        // replayed token.
        this.xmlContent = xmlContent;
    }

    @Override
    public Parser.Data1<ADataXmlContent> getPXmlContentData()
    {
        return this.symbol;
    }

    /**
     * Every case method has this body. The token only selects the reduction and is then passed,
     * unconsumed, to the state returned by shiftPXmlContent; for data followed by ']]', the ']]'
     * is acted on by that returned state.
     */
    @Override
    public State caseTCdata(final TCdata token)
    {
        return token.apply(this.xmlContent.shiftPXmlContent(Parser.reduce399(this.symbol)));
    }

    @Override
    public State caseTRrBracket(final TRrBracket token)
    {
        return token.apply(this.xmlContent.shiftPXmlContent(Parser.reduce399(this.symbol)));
    }

    @Override
    public State caseTLt(final TLt token)
    {
        return token.apply(this.xmlContent.shiftPXmlContent(Parser.reduce399(this.symbol)));
    }

    /**
     * '</' is accepted here as a lookahead and only triggers the reduction; whether it may come
     * next is left to the returned state.
     */
    @Override
    public State caseTLtSlash(final TLtSlash token)
    {
        return token.apply(this.xmlContent.shiftPXmlContent(Parser.reduce399(this.symbol)));
    }

    @Override
    public State caseTLtLBrace(final TLtLBrace token)
    {
        return token.apply(this.xmlContent.shiftPXmlContent(Parser.reduce399(this.symbol)));
    }

    @Override
    public State caseTLtBracketString(final TLtBracketString token)
    {
        return token.apply(this.xmlContent.shiftPXmlContent(Parser.reduce399(this.symbol)));
    }

    /**
     * Any token without a case method throws; the message names the six tokens accepted above.
     */
    @Override
    public State defaultToken(final Token token)
    {
        throw new Parser.ErrorException(token,
            "Unexpected token "+token.getText()+" expecting: cdata, ']]', '<', '</', '<{' or lt bracket string");
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L, 2738364495301705744L);

    /**
     * Literal debug text listing the completed item and its six REDUCE actions.
     */
    @Override
    public String toString()
    {
        return "403 :  TAt PName TLParen TLlBracket PXmlContentData \n"+
"  [ PXmlContent = PXmlContentData * ]\n"+
"  TCdata =REDUCE=> [ PXmlContent = PXmlContentData * ]\n"+
"  TRrBracket =REDUCE=> [ PXmlContent = PXmlContentData * ]\n"+
"  TLt =REDUCE=> [ PXmlContent = PXmlContentData * ]\n"+
"  TLtSlash =REDUCE=> [ PXmlContent = PXmlContentData * ]\n"+
"  TLtLBrace =REDUCE=> [ PXmlContent = PXmlContentData * ]\n"+
"  TLtBracketString =REDUCE=> [ PXmlContent = PXmlContentData * ]\n";
    }
}
