/*
 * Parser state for an XML attribute value given as a bracket string token, reached after an
 * attribute name and '=' inside XML content. On xml s, '>', an xml name or '/>', it reduces that
 * single token to a PXmlAttrValue with Parser.reduce398. It then takes the next state from
 * reducePXmlAttrValue and hands the token on to it. Any other token throws.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TBracketString;
import dk.au.cs.java.compiler.node.TGt;
import dk.au.cs.java.compiler.node.TSlashGt;
import dk.au.cs.java.compiler.node.TXmlName;
import dk.au.cs.java.compiler.node.TXmlS;
import dk.au.cs.java.compiler.node.Token;

class State1210 extends State implements StateTBracketString
{
    final Parser.Data1<TBracketString> symbol;
	/**
	 * State beneath the bracket string. Its shiftPXmlAttrValue is the goto on PXmlAttrValue.
	 */
	final ReducePXmlAttrValue reducePXmlAttrValue;

    State1210(
        Parser.Data1<TBracketString> symbol,
		ReducePXmlAttrValue reducePXmlAttrValue)
    {
        this.symbol = symbol;
		this.reducePXmlAttrValue = reducePXmlAttrValue;
    }

	public Parser.Data1<TBracketString> getTBracketString()
	{
		return symbol;
	}

    public State caseTXmlS(TXmlS token)
    {
        // All four cases share this action, since the completed rule has a single symbol and no
        // shift is possible here.
        return token.apply(reducePXmlAttrValue.shiftPXmlAttrValue(Parser.reduce398(symbol)));
    }

    public State caseTGt(TGt token)
    {
        return token.apply(reducePXmlAttrValue.shiftPXmlAttrValue(Parser.reduce398(symbol)));
    }

    public State caseTXmlName(TXmlName token)
    {
        return token.apply(reducePXmlAttrValue.shiftPXmlAttrValue(Parser.reduce398(symbol)));
    }

    public State caseTSlashGt(TSlashGt token)
    {
        return token.apply(reducePXmlAttrValue.shiftPXmlAttrValue(Parser.reduce398(symbol)));
    }

    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: xml s, '>', xml name or '/>'");
    }

    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Uses the same two masks as State1211, which accepts the same four tokens.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x000000000000000fL, 0x0860000000000020L);

    public String toString()
    {
        return ""
    + "1210 :  TAt PName TLParen TLlBracket PXmlContent TLt TXmlName TXmlName TAssign TBracketString \n"
    + "  [ PXmlAttrValue = TBracketString * ]\n"
    + "  TXmlS =REDUCE=> [ PXmlAttrValue = TBracketString * ]\n"
    + "  TGt =REDUCE=> [ PXmlAttrValue = TBracketString * ]\n"
    + "  TXmlName =REDUCE=> [ PXmlAttrValue = TBracketString * ]\n"
    + "  TSlashGt =REDUCE=> [ PXmlAttrValue = TBracketString * ]\n";
    }
}
