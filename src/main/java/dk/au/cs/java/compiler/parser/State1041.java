/*
 * Parser state reached once a tag's name is followed by at least one whitespace-attribute pair,
 * where the parser decides how the tag goes on. It shifts whitespace, '>', a name or '/>' into new
 * states that keep links to this state and to the earlier name and '<' states. It is also the goto
 * target when a following attribute or pair is reduced. With State1039 it forms a loop: a parsed
 * attribute returns here through shiftPXmlAttribute, is wrapped as a pair, and comes back through
 * shift_TXmlS_PXmlAttribute.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AXmlAttribute;
import dk.au.cs.java.compiler.node.TGt;
import dk.au.cs.java.compiler.node.TSlashGt;
import dk.au.cs.java.compiler.node.TXmlName;
import dk.au.cs.java.compiler.node.TXmlS;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * Name must both supply the tag name and accept an extended attribute list. Tag must accept either
 * a start tag or an empty-element tag, because from here the tag may end in '>' or '/>'.
 */
class State1041<Name extends StateTXmlName & ReduceL_TXmlS_PXmlAttribute, Tag extends ReducePXmlSTag & ReducePXmlEmptyElemTag> extends State implements
        StateL_TXmlS_PXmlAttribute,
        Reduce_TXmlS_PXmlAttribute,
        ReducePXmlAttribute {

    final Parser.Data1<List<? extends AXmlAttribute>> symbol;
    final Name xmlName;
    final StateTLt lt;
    final Tag tag;

    State1041(Parser.Data1<List<? extends AXmlAttribute>> symbol,
              Name xmlName, StateTLt lt, Tag tag) {
        this.symbol = symbol;
        this.xmlName = xmlName;
        this.lt = lt;
        this.tag = tag;
    }

    @Override
    public Parser.Data1<List<? extends AXmlAttribute>> getL_TXmlS_PXmlAttribute() {
        return symbol;
    }

    @Override
    public State caseTXmlS(TXmlS token) {
        // Whitespace can come before another attribute or before the closing '>' or '/>', so the
        // choice is left to State1146, which receives every link that either path uses.
        return new State1146<>(new Parser.Data1<>(token), this, xmlName, lt, tag);
    }

    @Override
    public State caseTGt(TGt token) {
        return new State1145(new Parser.Data1<>(token), this, xmlName, lt, tag);
    }

    @Override
    public State caseTXmlName(TXmlName token) {
        // Unlike the other shifts, this one passes only this state as context, not the name, '<'
        // or tag states.
        return new State1036(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTSlashGt(TSlashGt token) {
        return new State1147(new Parser.Data1<>(token), this, xmlName, lt, tag);
    }

    @Override
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: xml s, '>', xml name or '/>'");
    }

    @Override
    public State shift_TXmlS_PXmlAttribute(Parser.Data1<AXmlAttribute> node) {
        // Per this state's items, a pair after the list extends the list, so the pair goes to
        // State1148 together with this state and xmlName.
        return new State1148(node, this, xmlName);
    }

    @Override
    public State shiftPXmlAttribute(Parser.Data1<AXmlAttribute> node) {
        // A bare attribute goes to State1039 with this state as its goto target; State1039 wraps
        // it as a pair and hands it back to shift_TXmlS_PXmlAttribute.
        return new State1039(node, this);
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L, 603482350067646496L);

    @Override
    public String toString() {
        // Text form listing the five items open here and the shift target for each of the four
        // tokens.
        return "1041 :  TAt PName TLParen TLlBracket PXmlContent TLt TXmlName (TXmlS PXmlAttribute)+ \n  [ PXmlSTag = TLt TXmlName (TXmlS PXmlAttribute)+ * TGt ]\n  [ PXmlEmptyElemTag = TLt TXmlName (TXmlS PXmlAttribute)+ * TSlashGt ]\n  [ PXmlSTag = TLt TXmlName (TXmlS PXmlAttribute)+ * TXmlS TGt ]\n  [ PXmlEmptyElemTag = TLt TXmlName (TXmlS PXmlAttribute)+ * TXmlS TSlashGt ]\n  [ (TXmlS PXmlAttribute)+ = (TXmlS PXmlAttribute)+ * (TXmlS PXmlAttribute) ]\n  TXmlS =SHIFT=> 1146 :  TAt PName TLParen TLlBracket PXmlContent TLt TXmlName (TXmlS PXmlAttribute)+ TXmlS \n  TGt =SHIFT=> 1145 :  TAt PName TLParen TLlBracket PXmlContent TLt TXmlName (TXmlS PXmlAttribute)+ TGt \n  TXmlName =SHIFT=> 1036 :  TAt PName TLParen TLlBracket PXmlContent TLt TXmlName TXmlName \n  TSlashGt =SHIFT=> 1147 :  TAt PName TLParen TLlBracket PXmlContent TLt TXmlName (TXmlS PXmlAttribute)+ TSlashGt \n";
    }
}
