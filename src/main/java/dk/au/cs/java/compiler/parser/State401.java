/*
 * Parser state reached after a TContentData token inside XML content, on the path TAt PName
 * TLParen TLlBracket shown by toString. For each of six lookahead tokens it wraps the token into a
 * PXmlContentData symbol via Parser.reduce405. It shifts that symbol into the state held in
 * xmlContentData and replays the token there; any other token throws Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TCdata;
import dk.au.cs.java.compiler.node.TContentData;
import dk.au.cs.java.compiler.node.TLt;
import dk.au.cs.java.compiler.node.TLtBracketString;
import dk.au.cs.java.compiler.node.TLtLBrace;
import dk.au.cs.java.compiler.node.TLtSlash;
import dk.au.cs.java.compiler.node.TRrBracket;
import dk.au.cs.java.compiler.node.Token;

class State401 extends State implements StateTContentData
{
    /* package private */ final Parser.Data1<TContentData> symbol;
    /* package private */ final ReducePXmlContentData xmlContentData;

    /* package private */ State401(final Parser.Data1<TContentData> symbol, final ReducePXmlContentData xmlContentData)
    {
        this.symbol = symbol;
        // State that accepts the reduced PXmlContentData; it is the only place this class sends a
        // result.
        this.xmlContentData = xmlContentData;
    }

    @Override
    public Parser.Data1<TContentData> getTContentData()
    {
        return this.symbol;
    }

    /**
     * Every case method has this body. When content data is followed by '<', the data is reduced
     * first, and the '<' is then handled by the returned state.
     */
    @Override
    public State caseTCdata(final TCdata token)
    {
        return token.apply(this.xmlContentData.shiftPXmlContentData(Parser.reduce405(this.symbol)));
    }

    @Override
    public State caseTRrBracket(final TRrBracket token)
    {
        return token.apply(this.xmlContentData.shiftPXmlContentData(Parser.reduce405(this.symbol)));
    }

    @Override
    public State caseTLt(final TLt token)
    {
        return token.apply(this.xmlContentData.shiftPXmlContentData(Parser.reduce405(this.symbol)));
    }

    @Override
    public State caseTLtSlash(final TLtSlash token)
    {
        return token.apply(this.xmlContentData.shiftPXmlContentData(Parser.reduce405(this.symbol)));
    }

    @Override
    public State caseTLtLBrace(final TLtLBrace token)
    {
        return token.apply(this.xmlContentData.shiftPXmlContentData(Parser.reduce405(this.symbol)));
    }

    @Override
    public State caseTLtBracketString(final TLtBracketString token)
    {
        return token.apply(this.xmlContentData.shiftPXmlContentData(Parser.reduce405(this.symbol)));
    }

    /**
     * Any token without a case method throws, including a second content data token; the message
     * names the six accepted tokens.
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
        return "401 :  TAt PName TLParen TLlBracket TContentData \n"+
"  [ PXmlContentData = TContentData * ]\n"+
"  TCdata =REDUCE=> [ PXmlContentData = TContentData * ]\n"+
"  TRrBracket =REDUCE=> [ PXmlContentData = TContentData * ]\n"+
"  TLt =REDUCE=> [ PXmlContentData = TContentData * ]\n"+
"  TLtSlash =REDUCE=> [ PXmlContentData = TContentData * ]\n"+
"  TLtLBrace =REDUCE=> [ PXmlContentData = TContentData * ]\n"+
"  TLtBracketString =REDUCE=> [ PXmlContentData = TContentData * ]\n";
    }
}
