/*
 * LR parser state after the 'subgraph' keyword. An identifier, number, string or html token is
 * shifted into the shared id states (7 to 10), which hand a reduced PId back through shiftPId. A
 * '{' instead reduces the bare keyword and is then reapplied. After an id, State46 takes over with
 * both this state and parent. defaultToken throws a parse error for any other token.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.THtml;
import dk.brics.dot.parser.node.TIdentifier;
import dk.brics.dot.parser.node.TLBrace;
import dk.brics.dot.parser.node.TNumber;
import dk.brics.dot.parser.node.TString;
import dk.brics.dot.parser.node.TSubgraph;
import dk.brics.dot.parser.node.Token;

/**
 * State reached by "subgraph" inside a body. An id may follow; a '{' right after the keyword
 * reduces an anonymous subgraph id.
 */
class State22<V extends ReducePSubgraphId & ReducePSubgraphDecl>
    extends State
    implements StateTSubgraph, ReducePId
{
    final Parser.Data1<TSubgraph> symbol;
    /**
     * Bound to both reduce interfaces because, as the items in toString show, the keyword and id
     * may complete either a subgraph id or a subgraph declaration, and parent must accept
     * whichever is reduced.
     */
    final V parent;

    State22(final Parser.Data1<TSubgraph> symbol,
            final V parent)
    {
        this.symbol = symbol;
        this.parent = parent;
    }

    public Parser.Data1<TSubgraph> getTSubgraph()
    {
        return this.symbol;
    }

    /**
     * The '{' is not consumed: the bare keyword is reduced to a subgraph id without a name, and
     * the brace is then applied to the state that parent returns.
     */
    public State caseTLBrace(final TLBrace token)
    {
        return token.apply(this.parent.shiftPSubgraphId(Parser.reduce52(this.symbol)));
    }

    public State caseTIdentifier(final TIdentifier token)
    {
        // The shared id states get only this state as their predecessor; the PId they reduce comes
        // back through shiftPId below.
        return new State7(new Parser.Data1<TIdentifier>(token), this);
    }

    public State caseTNumber(final TNumber token)
    {
        return new State8(new Parser.Data1<TNumber>(token), this);
    }

    public State caseTString(final TString token)
    {
        return new State9(new Parser.Data1<TString>(token), this);
    }

    public State caseTHtml(final THtml token)
    {
        return new State10(new Parser.Data1<THtml>(token), this);
    }

    public State defaultToken(final Token token)
    {
        throw new Parser.ErrorException(token,
            "Unexpected token " + token.getText() + " expecting: '{', identifier, number, string or html");
    }

    public State shiftPId(final Parser.Data1<PId> node)
    {
        // State46 receives this state as well as parent, so the keyword symbol stays reachable
        // when the later reduce builds the subgraph node.
        return new State46<>(node, this, this.parent);
    }

    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    private final static Lexer.TokenSet LOOKAHEAD =
        new Lexer.TokenSet(0x100e00207L);

    public String toString()
    {
        return "22 :  TGraph PId TLBrace TSubgraph \n"
            + "  [ PSubgraphDecl = TSubgraph * PId ]\n"
            + "  [ PSubgraphId = TSubgraph * ]\n"
            + "  [ PSubgraphId = TSubgraph * PId ]\n"
            + "  TLBrace =REDUCE=> [ PSubgraphId = TSubgraph * ]\n"
            + "  TIdentifier =SHIFT=> 7 :  TGraph TIdentifier \n"
            + "  TNumber =SHIFT=> 8 :  TGraph TNumber \n"
            + "  TString =SHIFT=> 9 :  TGraph TString \n"
            + "  THtml =SHIFT=> 10 :  TGraph THtml \n";
    }
}
