/*
 * Finishes a plain string XML attribute value, at the item PXmlAttrValue = TXmlString *. On each
 * of the four tokens that can follow an attribute, it reduces the string with Parser.reduce396 and
 * hands the resulting node to the waiting attrValue state through shiftPXmlAttrValue. The state
 * returned by that call then processes the same token.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TGt;
import dk.au.cs.java.compiler.node.TSlashGt;
import dk.au.cs.java.compiler.node.TXmlName;
import dk.au.cs.java.compiler.node.TXmlS;
import dk.au.cs.java.compiler.node.TXmlString;
import dk.au.cs.java.compiler.node.Token;

class State1209 extends State implements StateTXmlString
{
    final Parser.Data1<TXmlString> symbol;
    final ReducePXmlAttrValue attrValue;

    State1209(final Parser.Data1<TXmlString> symbol, final ReducePXmlAttrValue attrValue) {
        this.symbol = symbol;
        this.attrValue = attrValue;
    }

    @Override
    public Parser.Data1<TXmlString> getTXmlString() {
        return symbol;
    }

    @Override
    public State caseTXmlS(final TXmlS token) {
        // The reduction does not consume the token: apply re-dispatches it to the goto state. For
        // <a x="v">, the '>' after the string is read again by the state that follows the complete
        // attribute. The other three cases repeat this step.
        return token.apply(this.attrValue.shiftPXmlAttrValue(Parser.reduce396(symbol)));
    }

    @Override
    public State caseTGt(final TGt token) {
        return token.apply(this.attrValue.shiftPXmlAttrValue(Parser.reduce396(symbol)));
    }

    @Override
    public State caseTXmlName(final TXmlName token) {
        return token.apply(this.attrValue.shiftPXmlAttrValue(Parser.reduce396(symbol)));
    }

    @Override
    public State caseTSlashGt(final TSlashGt token) {
        return token.apply(this.attrValue.shiftPXmlAttrValue(Parser.reduce396(symbol)));
    }

    /**
     * Any other token fails here, including a second string, because an attribute value is a
     * single TXmlString.
     */
    @Override
    public State defaultToken(final Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText()
                + " expecting: " + "xml s, " + "'>', "
                + "xml name or " + "'/>'");
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Shared constant set of tokens valid after the string, returned by getValidLookahead.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x000000000000000fL, 0x0860000000000020L);

    @Override
    public String toString() {
        return "1209 : "
                +" TAt PName TLParen TLlBracket PXmlContent TLt TXmlName TXmlName TAssign TXmlString \n"
                +"  [ PXmlAttrValue = TXmlString * ]\n"
                +"  TXmlS =REDUCE=> [ PXmlAttrValue = TXmlString * ]\n"
                +"  TGt =REDUCE=> [ PXmlAttrValue = TXmlString * ]\n"
                +"  TXmlName =REDUCE=> [ PXmlAttrValue = TXmlString * ]\n"
                +"  TSlashGt =REDUCE=> [ PXmlAttrValue = TXmlString * ]\n";
    }
}
