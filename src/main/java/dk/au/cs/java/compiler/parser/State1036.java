/*
 * Parser state for an XML name read after whitespace inside a tag, the start of an attribute,
 * where only '=' may follow; it shifts '=' into State1141 and carries the attribute-accepting
 * state along for the later reduction.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TAssign;
import dk.au.cs.java.compiler.node.TXmlName;
import dk.au.cs.java.compiler.node.Token;

class State1036 extends State implements StateTXmlName {

    State1036(
            final Parser.Data1<TXmlName> symbol,
            final ReducePXmlAttribute xmlAttribute) {
        this.symbol = symbol;
        this.xmlAttribute = xmlAttribute;
    }

    final Parser.Data1<TXmlName> symbol;
    final ReducePXmlAttribute xmlAttribute;

    @Override
    public Parser.Data1<TXmlName> getTXmlName() {
        return symbol;
    }

    @Override
    public State caseTAssign(TAssign token) {
        // Passes this state so State1141 can read the name back, and xmlAttribute so the finished
        // attribute can be shifted there; unlike the reduce states, this consumes the '=' token.
        return new State1141(new Parser.Data1<>(token), this, xmlAttribute);
    }

    @Override
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(
                token,
                "Unexpected token " + token.getText() +
                " expecting: '='");
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L, 8L);

    @Override
    public String toString() {
        return "1036 :  TAt PName TLParen TLlBracket PXmlContent TLt TXmlName TXmlName \n  [ PXmlAttribute = TXmlName * TAssign PXmlAttrValue ]\n  TAssign =SHIFT=> 1141 :  TAt PName TLParen TLlBracket PXmlContent TLt TXmlName TXmlName TAssign \n";
    }

}
