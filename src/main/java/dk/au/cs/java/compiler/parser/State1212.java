/*
 * Parser state after '>' closes an XML start tag that has one or more attributes followed by an
 * xml s, as the rule in toString shows. When one of the seven tokens in defaultToken follows, it
 * reduces the whole tag to a PXmlSTag with Parser.reduce389. It then hands the token on to the
 * state that reducePXmlSTag returns. The tag's parts are read from the states that hold '<', the
 * name, the repeated attribute group and the xml s; the '>' is kept here in symbol.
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

class State1212 extends State implements StateTGt
{
    final Parser.Data1<TGt> symbol;
	/**
	 * One reference for each earlier symbol of the rule. They are read only at reduction time,
	 * through their interface getters.
	 */
	final StateTXmlS tXmlS;
	/**
	 * State for the (TXmlS PXmlAttribute)+ group. Its getter supplies the whole repeated group as
	 * one argument to reduce389.
	 */
	final StateL_TXmlS_PXmlAttribute lTXmlSPXmlAttribute;
	final StateTXmlName tXmlName;
	final StateTLt tLt;
	/**
	 * Goto provider for PXmlSTag: the state beneath this tag's '<'.
	 */
	final ReducePXmlSTag reducePXmlSTag;

    State1212(
        Parser.Data1<TGt> symbol,
		StateTXmlS tXmlS,
		StateL_TXmlS_PXmlAttribute lTXmlSPXmlAttribute,
		StateTXmlName tXmlName,
		StateTLt tLt,
		ReducePXmlSTag reducePXmlSTag)
    {
        this.symbol = symbol;
		this.tXmlS = tXmlS;
		this.lTXmlSPXmlAttribute = lTXmlSPXmlAttribute;
		this.tXmlName = tXmlName;
		this.tLt = tLt;
		this.reducePXmlSTag = reducePXmlSTag;
    }

	public Parser.Data1<TGt> getTGt()
	{
		return symbol;
	}

    public State caseTCdata(TCdata token)
    {
        // Arguments are passed in rule order: '<', name, attribute group, xml s, '>'. All seven
        // cases share this action.
        return token.apply(reducePXmlSTag.shiftPXmlSTag(Parser.reduce389(tLt.getTLt(), tXmlName.getTXmlName(), lTXmlSPXmlAttribute.getL_TXmlS_PXmlAttribute(), tXmlS.getTXmlS(), symbol)));
    }

    public State caseTContentData(TContentData token)
    {
        return token.apply(reducePXmlSTag.shiftPXmlSTag(Parser.reduce389(tLt.getTLt(), tXmlName.getTXmlName(), lTXmlSPXmlAttribute.getL_TXmlS_PXmlAttribute(), tXmlS.getTXmlS(), symbol)));
    }

    public State caseTRrBracket(TRrBracket token)
    {
        return token.apply(reducePXmlSTag.shiftPXmlSTag(Parser.reduce389(tLt.getTLt(), tXmlName.getTXmlName(), lTXmlSPXmlAttribute.getL_TXmlS_PXmlAttribute(), tXmlS.getTXmlS(), symbol)));
    }

    public State caseTLt(TLt token)
    {
        return token.apply(reducePXmlSTag.shiftPXmlSTag(Parser.reduce389(tLt.getTLt(), tXmlName.getTXmlName(), lTXmlSPXmlAttribute.getL_TXmlS_PXmlAttribute(), tXmlS.getTXmlS(), symbol)));
    }

    /**
     * '</' is accepted, so a start tag followed straight away by its end tag reduces here with
     * empty content.
     */
    public State caseTLtSlash(TLtSlash token)
    {
        return token.apply(reducePXmlSTag.shiftPXmlSTag(Parser.reduce389(tLt.getTLt(), tXmlName.getTXmlName(), lTXmlSPXmlAttribute.getL_TXmlS_PXmlAttribute(), tXmlS.getTXmlS(), symbol)));
    }

    public State caseTLtLBrace(TLtLBrace token)
    {
        return token.apply(reducePXmlSTag.shiftPXmlSTag(Parser.reduce389(tLt.getTLt(), tXmlName.getTXmlName(), lTXmlSPXmlAttribute.getL_TXmlS_PXmlAttribute(), tXmlS.getTXmlS(), symbol)));
    }

    public State caseTLtBracketString(TLtBracketString token)
    {
        return token.apply(reducePXmlSTag.shiftPXmlSTag(Parser.reduce389(tLt.getTLt(), tXmlName.getTXmlName(), lTXmlSPXmlAttribute.getL_TXmlS_PXmlAttribute(), tXmlS.getTXmlS(), symbol)));
    }

    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: cdata, content data, ']]', '<', '</', '<{' or lt bracket string");
    }

    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Its own masks, differing from State1210 and State1211 because a different set of tokens is
     * accepted.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x000000000000000fL, 0x3600a00000000010L);

    public String toString()
    {
        return ""
    + "1212 :  TAt PName TLParen TLlBracket PXmlContent TLt TXmlName (TXmlS PXmlAttribute)+ TXmlS TGt \n"
    + "  [ PXmlSTag = TLt TXmlName (TXmlS PXmlAttribute)+ TXmlS TGt * ]\n"
    + "  TCdata =REDUCE=> [ PXmlSTag = TLt TXmlName (TXmlS PXmlAttribute)+ TXmlS TGt * ]\n"
    + "  TContentData =REDUCE=> [ PXmlSTag = TLt TXmlName (TXmlS PXmlAttribute)+ TXmlS TGt * ]\n"
    + "  TRrBracket =REDUCE=> [ PXmlSTag = TLt TXmlName (TXmlS PXmlAttribute)+ TXmlS TGt * ]\n"
    + "  TLt =REDUCE=> [ PXmlSTag = TLt TXmlName (TXmlS PXmlAttribute)+ TXmlS TGt * ]\n"
    + "  TLtSlash =REDUCE=> [ PXmlSTag = TLt TXmlName (TXmlS PXmlAttribute)+ TXmlS TGt * ]\n"
    + "  TLtLBrace =REDUCE=> [ PXmlSTag = TLt TXmlName (TXmlS PXmlAttribute)+ TXmlS TGt * ]\n"
    + "  TLtBracketString =REDUCE=> [ PXmlSTag = TLt TXmlName (TXmlS PXmlAttribute)+ TXmlS TGt * ]\n";
    }
}
