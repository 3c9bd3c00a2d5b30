/*
 * Parser state after one XML attribute inside a tag, where the attribute alone is reduced to a
 * whitespace-attribute pair symbol. For each of the four accepted lookaheads it wraps the held
 * attribute with Parser.reduce660 and gives the result to attrReduce. It then dispatches the
 * unconsumed token again to the state that attrReduce returns.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AXmlAttribute;
import dk.au.cs.java.compiler.node.TGt;
import dk.au.cs.java.compiler.node.TSlashGt;
import dk.au.cs.java.compiler.node.TXmlName;
import dk.au.cs.java.compiler.node.TXmlS;
import dk.au.cs.java.compiler.node.Token;

class State1039 extends State implements StatePXmlAttribute {

    final Parser.Data1<AXmlAttribute> symbol;
    /**
     * The state that takes the reduced pair; in the shown code State1041 creates this state and
     * passes itself here.
     */
    final Reduce_TXmlS_PXmlAttribute attrReduce;

    State1039(Parser.Data1<AXmlAttribute> symbol,
              Reduce_TXmlS_PXmlAttribute attrReduce) {
        this.symbol = symbol;
        this.attrReduce = attrReduce;
    }

    @Override
    public Parser.Data1<AXmlAttribute> getPXmlAttribute() {
        return symbol;
    }

    @Override
    public State caseTXmlS(TXmlS token) {
        // All four cases reduce in the same way. Whitespace or a name may start another attribute,
        // while '>' or '/>' closes the tag; the choice among them is left to the state that
        // attrReduce returns.
        return token.apply(attrReduce.shift_TXmlS_PXmlAttribute(Parser.reduce660(symbol)));
    }

    @Override
    public State caseTGt(TGt token) {
        return token.apply(attrReduce.shift_TXmlS_PXmlAttribute(Parser.reduce660(symbol)));
    }

    @Override
    public State caseTXmlName(TXmlName token) {
        return token.apply(attrReduce.shift_TXmlS_PXmlAttribute(Parser.reduce660(symbol)));
    }

    @Override
    public State caseTSlashGt(TSlashGt token) {
        return token.apply(attrReduce.shift_TXmlS_PXmlAttribute(Parser.reduce660(symbol)));
    }

    @Override
    public State defaultToken(Token token) {
        // Tokens outside the four cases fail here, with a message that names the expected ones.
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: xml s, '>', xml name or '/>'");
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L, 603482350067646496L);

    @Override
    public String toString() {
        return "1039 :  TAt PName TLParen TLlBracket PXmlContent TLt TXmlName PXmlAttribute \n  [ (TXmlS PXmlAttribute) = PXmlAttribute * ]\n  TXmlS =REDUCE=> [ (TXmlS PXmlAttribute) = PXmlAttribute * ]\n  TGt =REDUCE=> [ (TXmlS PXmlAttribute) = PXmlAttribute * ]\n  TXmlName =REDUCE=> [ (TXmlS PXmlAttribute) = PXmlAttribute * ]\n  TSlashGt =REDUCE=> [ (TXmlS PXmlAttribute) = PXmlAttribute * ]\n";
    }
}
