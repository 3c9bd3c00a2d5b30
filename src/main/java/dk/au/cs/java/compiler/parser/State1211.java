/*
 * Parser state after an attribute's value has been reduced to PXmlAttrValue, completing 'name =
 * value'. On xml s, '>', an xml name or '/>', it reduces the three symbols to a PXmlAttribute with
 * Parser.reduce393. The name and '=' come from the states that shifted them. reducePXmlAttribute
 * then picks the next state, and the token is handed on to it.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PXmlAttrValue;
import dk.au.cs.java.compiler.node.TGt;
import dk.au.cs.java.compiler.node.TSlashGt;
import dk.au.cs.java.compiler.node.TXmlName;
import dk.au.cs.java.compiler.node.TXmlS;
import dk.au.cs.java.compiler.node.Token;

class State1211 extends State implements StatePXmlAttrValue
{
    final Parser.Data1<PXmlAttrValue> symbol;
	/**
	 * States further down the stack holding '=' and the attribute name. Their getters supply the
	 * first two arguments of reduce393 when the rule completes.
	 */
	final StateTAssign tAssign;
	final StateTXmlName tXmlName;
	/**
	 * Goto provider for PXmlAttribute: the state beneath the attribute's name.
	 */
	final ReducePXmlAttribute reducePXmlAttribute;

    State1211(
        Parser.Data1<PXmlAttrValue> symbol,
		StateTAssign tAssign,
		StateTXmlName tXmlName,
		ReducePXmlAttribute reducePXmlAttribute)
    {
        this.symbol = symbol;
		this.tAssign = tAssign;
		this.tXmlName = tXmlName;
		this.reducePXmlAttribute = reducePXmlAttribute;
    }

	public Parser.Data1<PXmlAttrValue> getPXmlAttrValue()
	{
		return symbol;
	}

    public State caseTXmlS(TXmlS token)
    {
        // Arguments follow the rule order PXmlAttribute = TXmlName TAssign PXmlAttrValue. The four
        // case methods are identical because the item only reduces.
        return token.apply(reducePXmlAttribute.shiftPXmlAttribute(Parser.reduce393(tXmlName.getTXmlName(), tAssign.getTAssign(), symbol)));
    }

    public State caseTGt(TGt token)
    {
        return token.apply(reducePXmlAttribute.shiftPXmlAttribute(Parser.reduce393(tXmlName.getTXmlName(), tAssign.getTAssign(), symbol)));
    }

    public State caseTXmlName(TXmlName token)
    {
        return token.apply(reducePXmlAttribute.shiftPXmlAttribute(Parser.reduce393(tXmlName.getTXmlName(), tAssign.getTAssign(), symbol)));
    }

    public State caseTSlashGt(TSlashGt token)
    {
        return token.apply(reducePXmlAttribute.shiftPXmlAttribute(Parser.reduce393(tXmlName.getTXmlName(), tAssign.getTAssign(), symbol)));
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
     * Same masks as State1210, since both states accept exactly xml s, '>', xml name and '/>'.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x000000000000000fL, 0x0860000000000020L);

    public String toString()
    {
        return ""
    + "1211 :  TAt PName TLParen TLlBracket PXmlContent TLt TXmlName TXmlName TAssign PXmlAttrValue \n"
    + "  [ PXmlAttribute = TXmlName TAssign PXmlAttrValue * ]\n"
    + "  TXmlS =REDUCE=> [ PXmlAttribute = TXmlName TAssign PXmlAttrValue * ]\n"
    + "  TGt =REDUCE=> [ PXmlAttribute = TXmlName TAssign PXmlAttrValue * ]\n"
    + "  TXmlName =REDUCE=> [ PXmlAttribute = TXmlName TAssign PXmlAttrValue * ]\n"
    + "  TSlashGt =REDUCE=> [ PXmlAttribute = TXmlName TAssign PXmlAttrValue * ]\n";
    }
}
