/*
 * Parser state after '<', an element name and whitespace, where the tag may continue with an
 * attribute or close with '>' or '/>'. It shifts each of these three tokens into a new state,
 * passing along the same predecessor chain. It also accepts finished attributes itself through
 * shiftPXmlAttribute.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AXmlAttribute;
import dk.au.cs.java.compiler.node.TGt;
import dk.au.cs.java.compiler.node.TSlashGt;
import dk.au.cs.java.compiler.node.TXmlName;
import dk.au.cs.java.compiler.node.TXmlS;
import dk.au.cs.java.compiler.node.Token;

/**
 * The type bounds say what later states need. nameState must supply the name and accept the
 * whitespace-plus-attribute reduction. tagState must accept both a start tag and an empty-element
 * tag, since this state leads to either.
 */
class State1037<N extends StateTXmlName & Reduce_TXmlS_PXmlAttribute, T extends ReducePXmlSTag & ReducePXmlEmptyElemTag> extends State implements StateTXmlS, ReducePXmlAttribute {

    State1037(
            final Parser.Data1<TXmlS> symbol,
            final N nameState, final StateTLt ltState,
            final T tagState) {
        this.symbol = symbol;
        this.nameState = nameState;
        this.ltState = ltState;
        this.tagState = tagState;
    }

    final Parser.Data1<TXmlS> symbol;
    final N nameState;
    final StateTLt ltState;
    final T tagState;

    @Override
    public Parser.Data1<TXmlS> getTXmlS() {
        return symbol;
    }

    @Override
    public State caseTGt(TGt token) {
        return new State1142(new Parser.Data1<>(token), this, nameState, ltState, tagState);
    }

    @Override
    public State caseTXmlName(TXmlName token) {
        // This state is passed as the ReducePXmlAttribute, so once the attribute after the name is
        // reduced, the result comes back to shiftPXmlAttribute below.
        return new State1036(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTSlashGt(TSlashGt token) {
        return new State1143(new Parser.Data1<>(token), this, nameState, ltState, tagState);
    }

    @Override
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(
                token,
                "Unexpected token " + token.getText() +
                " expecting: '>', xml name or '/>'");
    }

    @Override
    public State shiftPXmlAttribute(Parser.Data1<AXmlAttribute> node) {
        // Pairs the finished attribute with this whitespace; State1144 receives nameState, whose
        // bound includes Reduce_TXmlS_PXmlAttribute, to accept that pair.
        return new State1144(node, this, nameState);
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L, 585467951558164512L);

    @Override
    public String toString() {
        return "1037 :  TAt PName TLParen TLlBracket PXmlContent TLt TXmlName TXmlS \n  [ (TXmlS PXmlAttribute) = TXmlS * PXmlAttribute ]\n  [ PXmlSTag = TLt TXmlName TXmlS * TGt ]\n  [ PXmlEmptyElemTag = TLt TXmlName TXmlS * TSlashGt ]\n  TGt =SHIFT=> 1142 :  TAt PName TLParen TLlBracket PXmlContent TLt TXmlName TXmlS TGt \n  TXmlName =SHIFT=> 1036 :  TAt PName TLParen TLlBracket PXmlContent TLt TXmlName TXmlName \n  TSlashGt =SHIFT=> 1143 :  TAt PName TLParen TLlBracket PXmlContent TLt TXmlName TXmlS TSlashGt \n";
    }

}
