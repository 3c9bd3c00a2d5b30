/*
 * Parser state after the '</' that opens an end tag, where an XML name is the only valid token.
 * Shifting the name creates State1150, which keeps this state for the '</' symbol and receives
 * eTag.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TLtSlash;
import dk.au.cs.java.compiler.node.TXmlName;
import dk.au.cs.java.compiler.node.Token;

class State1043 extends State implements StateTLtSlash {

    final Parser.Data1<TLtSlash> symbol;
    /**
     * Goto target for the finished end tag; per the items, the tag ends as either name and '>' or
     * name, whitespace and '>'.
     */
    final ReducePXmlETag eTag;

    State1043(Parser.Data1<TLtSlash> symbol,
              ReducePXmlETag eTag) {
        this.symbol = symbol;
        this.eTag = eTag;
    }

    @Override
    public Parser.Data1<TLtSlash> getTLtSlash() {
        return symbol;
    }

    @Override
    public State caseTXmlName(TXmlName token) {
        return new State1150(new Parser.Data1<>(token), this, eTag);
    }

    @Override
    public State defaultToken(Token token) {
        // Any token other than an XML name right after '</' is a syntax error.
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: xml name");
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L, 9007199254740992L);

    @Override
    public String toString() {
        return "1043 :  TAt PName TLParen TLlBracket PXmlContent PXmlSTag PXmlContent TLtSlash \n  [ PXmlETag = TLtSlash * TXmlName TGt ]\n  [ PXmlETag = TLtSlash * TXmlName TXmlS TGt ]\n  TXmlName =SHIFT=> 1150 :  TAt PName TLParen TLlBracket PXmlContent PXmlSTag PXmlContent TLtSlash TXmlName \n";
    }
}
