/*
 * Parser state reached after '<' and an XML name inside XML content, where the opening tag may
 * still become a start tag or an empty-element tag. Terminal tokens are shifted into successor
 * states, and most of them also receive the '<' state and the tag state, so a later reduction can
 * read the whole tag back through that chain. Attribute nonterminals produced below this state
 * come back through the three shift methods. Any other token raises a parse error.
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
 * V2 must accept both a reduced start tag and a reduced empty-element tag, because from here the
 * tag can still end in '>' or in '/>'.
 */
class State872<V2 extends ReducePXmlSTag & ReducePXmlEmptyElemTag>
        extends State
        implements
        StateTXmlName,
        ReduceL_TXmlS_PXmlAttribute,
        Reduce_TXmlS_PXmlAttribute,
        ReducePXmlAttribute
{
    /**
     * The XML name token just shifted; successor states read it back through getTXmlName when they
     * reduce a tag.
     */
    final Parser.Data1<TXmlName> symbol;
    /**
     * State holding the preceding '<' token; it is passed along unchanged so the reducing state
     * can fetch it.
     */
    final StateTLt ltState;
    /**
     * State that receives the finished tag; it is only forwarded here, never called.
     */
    final V2 tagState;

    State872(Parser.Data1<TXmlName> symbol, StateTLt ltState, V2 tagState)
    {
        this.symbol = symbol;
        this.ltState = ltState;
        this.tagState = tagState;
    }


    @Override
    public Parser.Data1<TXmlName> getTXmlName()
    {
        return this.symbol;
    }

    @Override
    public State caseTXmlS(TXmlS token)
    {
        // Whitespace can lead to attributes or straight to '>' or '/>', so State1037 gets the full
        // context that any of those tag rules needs.
        return new State1037<>(
                new Parser.Data1<>(token),
                this,
                this.ltState,
                this.tagState);
    }

    @Override
    public State caseTGt(TGt token)
    {
        // A '>' right after the name closes a start tag with no attributes; the successor keeps
        // ltState and tagState so it can build that tag.
        return new State1035(
                new Parser.Data1<>(token),
                this,
                this.ltState,
                this.tagState);
    }

    @Override
    public State caseTXmlName(TXmlName token)
    {
        // Unlike the other shifts, State1036 receives only this state, without the '<' state or
        // the tag state.
        return new State1036(
                new Parser.Data1<>(token),
                this);
    }

    @Override
    public State caseTSlashGt(TSlashGt token)
    {
        // The cast cannot fail because V2's bound already includes ReducePXmlEmptyElemTag; after
        // '/>' only the empty-element side is needed.
        return new State1038(
                new Parser.Data1<>(token),
                this,
                this.ltState,
                (ReducePXmlEmptyElemTag) this.tagState);
    }

    @Override
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token "+token.getText()+" expecting: xml s, '>', xml name or '/>'");
    }

    @Override
    public State shiftL_TXmlS_PXmlAttribute(Parser.Data1<List<? extends AXmlAttribute>> node)
    {
        // Goto for a reduced list of whitespace-attribute pairs; whitespace, '>' or '/>' may still
        // follow, so the full context is passed on.
        return new State1041<>(
                node,
                this,
                this.ltState,
                this.tagState);
    }

    @Override
    public State shift_TXmlS_PXmlAttribute(Parser.Data1<AXmlAttribute> node)
    {
        // Goto for a single whitespace-attribute pair, before it is folded into a list.
        return new State1040(
                node,
                this);
    }

    @Override
    public State shiftPXmlAttribute(Parser.Data1<AXmlAttribute> node)
    {
        return new State1039(
                node,
                this);
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Bit set of accepted lookahead tokens built from two 64-bit words and returned by
     * getValidLookahead.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L, 603482350067646496L);

    @Override
    public String toString()
    {
        // Debug text: the symbols on the stack, the grammar items with '*' marking how far each
        // one has matched, and the shift target for each token.
        return "872 :" +
                "  TAt PName TLParen TLlBracket PXmlContent TLt TXmlName \n" +
                "  [ PXmlSTag = TLt TXmlName * TGt ]\n" +
                "  [ PXmlEmptyElemTag = TLt TXmlName * TSlashGt ]\n" +
                "  [ PXmlSTag = TLt TXmlName * TXmlS TGt ]\n" +
                "  [ PXmlSTag = TLt TXmlName * (TXmlS PXmlAttribute)+ TGt ]\n" +
                "  [ PXmlEmptyElemTag = TLt TXmlName * TXmlS TSlashGt ]\n" +
                "  [ PXmlEmptyElemTag = TLt TXmlName * (TXmlS PXmlAttribute)+ TSlashGt ]\n" +
                "  [ PXmlSTag = TLt TXmlName * (TXmlS PXmlAttribute)+ TXmlS TGt ]\n" +
                "  [ PXmlEmptyElemTag = TLt TXmlName * (TXmlS PXmlAttribute)+ TXmlS TSlashGt ]\n" +
                "  TXmlS =SHIFT=> 1037 :  TAt PName TLParen TLlBracket PXmlContent TLt TXmlName TXmlS \n" +
                "  TGt =SHIFT=> 1035 :  TAt PName TLParen TLlBracket PXmlContent TLt TXmlName TGt \n" +
                "  TXmlName =SHIFT=> 1036 :  TAt PName TLParen TLlBracket PXmlContent TLt TXmlName TXmlName \n" +
                "  TSlashGt =SHIFT=> 1038 :  TAt PName TLParen TLlBracket PXmlContent TLt TXmlName TSlashGt \n" +
                "";
    }

}
