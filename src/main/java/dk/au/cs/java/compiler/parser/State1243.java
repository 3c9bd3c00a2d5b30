/*
 * Parser state reached once an XML end tag's '</', name, separator and closing '>' have been read
 * in sequence. Each of the seven accepted lookahead tokens triggers the same reduction.
 * Parser.reduce394 combines the four stored symbols into a PXmlETag. The xmlETag state then shifts
 * that result and returns the next state. The lookahead is applied to that returned state, so it
 * is handled there and not consumed here. Any other token raises a parse error.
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

class State1243 extends State implements StateTGt {
    /**
     * The '>' token just consumed; getTGt exposes it to states that reduce over it.
     */
    final Parser.Data1<TGt> symbol;
    /**
     * Earlier states on the parse path, kept so the reduction can pull out the separator, name and
     * '</' symbols that precede '>'.
     */
    final StateTXmlS xmlS;
    final StateTXmlName xmlName;
    final StateTLtSlash ltSlash;
    /**
     * Target of the reduction; its shiftPXmlETag chooses the state that follows a complete end
     * tag.
     */
    final ReducePXmlETag xmlETag;

    State1243(Parser.Data1<TGt> symbol, StateTXmlS xmlS, StateTXmlName xmlName, StateTLtSlash ltSlash, ReducePXmlETag xmlETag)
    {
        this.symbol = symbol;
        this.xmlS = xmlS;
        this.xmlName = xmlName;
        this.ltSlash = ltSlash;
        this.xmlETag = xmlETag;
    }

    public Parser.Data1<TGt> getTGt() { return this.symbol; }

    public State caseTCdata(TCdata token)
    {
        // Reduction arguments follow source order, '</' first and '>' last; token.apply
        // re-dispatches the same lookahead to the state returned by the shift, which is why every
        // case method here returns that call's result rather than a state of its own.
        return token.apply(this.xmlETag.shiftPXmlETag(Parser.reduce394(this.ltSlash.getTLtSlash(), this.xmlName.getTXmlName(), this.xmlS.getTXmlS(), this.symbol)));
    }

    public State caseTContentData(TContentData token)
    {
        return token.apply(this.xmlETag.shiftPXmlETag(Parser.reduce394(this.ltSlash.getTLtSlash(), this.xmlName.getTXmlName(), this.xmlS.getTXmlS(), this.symbol)));
    }

    public State caseTRrBracket(TRrBracket token)
    {
        return token.apply(this.xmlETag.shiftPXmlETag(Parser.reduce394(this.ltSlash.getTLtSlash(), this.xmlName.getTXmlName(), this.xmlS.getTXmlS(), this.symbol)));
    }

    public State caseTLt(TLt token)
    {
        return token.apply(this.xmlETag.shiftPXmlETag(Parser.reduce394(this.ltSlash.getTLtSlash(), this.xmlName.getTXmlName(), this.xmlS.getTXmlS(), this.symbol)));
    }

    public State caseTLtSlash(TLtSlash token)
    {
        return token.apply(this.xmlETag.shiftPXmlETag(Parser.reduce394(this.ltSlash.getTLtSlash(), this.xmlName.getTXmlName(), this.xmlS.getTXmlS(), this.symbol)));
    }

    public State caseTLtLBrace(TLtLBrace token)
    {
        return token.apply(this.xmlETag.shiftPXmlETag(Parser.reduce394(this.ltSlash.getTLtSlash(), this.xmlName.getTXmlName(), this.xmlS.getTXmlS(), this.symbol)));
    }

    public State caseTLtBracketString(TLtBracketString token)
    {
        return token.apply(this.xmlETag.shiftPXmlETag(Parser.reduce394(this.ltSlash.getTLtSlash(), this.xmlName.getTXmlName(), this.xmlS.getTXmlS(), this.symbol)));
    }

    /**
     * Reached for every token without a case method above; the message names the offending text
     * and lists the tokens that would have been accepted.
     */
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: cdata, content data, ']]', '<', '</', '<{' or lt bracket string");
    }

    Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L, 3891285999908552720L);

    /**
     * Describes this state's item set and the action taken for each lookahead, for debugging
     * output.
     */
    public String toString() {
        return "1243 :  TAt PName TLParen TLlBracket PXmlContent PXmlSTag PXmlContent TLtSlash TXmlName TXmlS TGt \n" +
                "  [ PXmlETag = TLtSlash TXmlName TXmlS TGt * ]\n" +
                "  TCdata =REDUCE=> [ PXmlETag = TLtSlash TXmlName TXmlS TGt * ]\n" +
                "  TContentData =REDUCE=> [ PXmlETag = TLtSlash TXmlName TXmlS TGt * ]\n" +
                "  TRrBracket =REDUCE=> [ PXmlETag = TLtSlash TXmlName TXmlS TGt * ]\n" +
                "  TLt =REDUCE=> [ PXmlETag = TLtSlash TXmlName TXmlS TGt * ]\n" +
                "  TLtSlash =REDUCE=> [ PXmlETag = TLtSlash TXmlName TXmlS TGt * ]\n" +
                "  TLtLBrace =REDUCE=> [ PXmlETag = TLtSlash TXmlName TXmlS TGt * ]\n" +
                "  TLtBracketString =REDUCE=> [ PXmlETag = TLtSlash TXmlName TXmlS TGt * ]\n";
    }
}
