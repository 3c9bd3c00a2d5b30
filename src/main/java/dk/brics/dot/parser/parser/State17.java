/*
 * Parser state for a `strict graph` header whose identifier and opening brace have been read,
 * before an optional statement list. The states built for statement tokens and for reduced
 * statements are the same ones State16 and State18 create. Only two handlers differ: the closing
 * brace leads to State38 and a reduced statement list leads to State39, and both carry the header
 * states. Each new state receives this one as its predecessor, which keeps the parse stack as a
 * linked chain. Any token without a case method raises a parse error.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.ACompass;
import dk.brics.dot.parser.node.AEdgeStm;
import dk.brics.dot.parser.node.ANodeStm;
import dk.brics.dot.parser.node.ASubgraphStm;
import dk.brics.dot.parser.node.PEdgeConnection;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.PStm;
import dk.brics.dot.parser.node.TEdge;
import dk.brics.dot.parser.node.TGraph;
import dk.brics.dot.parser.node.THtml;
import dk.brics.dot.parser.node.TIdentifier;
import dk.brics.dot.parser.node.TLBrace;
import dk.brics.dot.parser.node.TNode;
import dk.brics.dot.parser.node.TNumber;
import dk.brics.dot.parser.node.TRBrace;
import dk.brics.dot.parser.node.TString;
import dk.brics.dot.parser.node.TSubgraph;
import dk.brics.dot.parser.node.Token;

import java.util.List;

/**
 * The Reduce interfaces mark the nonterminals whose reductions can return here. Each one is
 * answered by a shiftP* method.
 */
class State17
    extends State
    implements StateTLBrace, ReducePEdgeStmt, ReducePStmtList, ReducePNodeId,
               ReducePSubgraphId, ReducePSubgraphDeclDefined, ReducePId,
               ReducePNodeStmt, ReducePAttrStmt, ReducePSubgraphDecl,
               ReducePEdgeConnection, ReducePStmt
{
    /**
     * The `{` token shifted into this state, returned by getTLBrace.
     */
    final Parser.Data1<TLBrace> symbol;
    /**
     * pId, tGraph and tStrict are the header states below this one, and graphDecl is the state
     * that will receive the finished declaration. This class only forwards them, so it stores both
     * keyword states, `strict` and `graph`, where State16 stores one.
     */
    final StatePId pId;
    final StateTGraph tGraph;
    final StateTStrict tStrict;
    final ReducePGraphDecl graphDecl;

    State17(final Parser.Data1<TLBrace> symbol,
            final StatePId pId,
            final StateTGraph tGraph,
            final StateTStrict tStrict,
            final ReducePGraphDecl graphDecl)

    {
        this.symbol = symbol;
        this.pId = pId;
        this.tGraph = tGraph;
        this.tStrict = tStrict;
        this.graphDecl = graphDecl;
    }

    public Parser.Data1<TLBrace> getTLBrace()
    {
        return this.symbol;
    }

    /**
     * A statement token moves to a state that links back only to this one. These targets match
     * those in State16 and State18.
     */
    public State caseTEdge(final TEdge token)
    {
        return new State21(new Parser.Data1<TEdge>(token), this);
    }

    public State caseTLBrace(final TLBrace token)
    {
        return new State23(new Parser.Data1<TLBrace>(token), this);
    }

    public State caseTString(final TString token)
    {
        return new State9(new Parser.Data1<TString>(token), this);
    }

    public State caseTSubgraph(final TSubgraph token)
    {
        return new State22<>(new Parser.Data1<TSubgraph>(token), this);
    }

    public State caseTGraph(final TGraph token)
    {
        return new State19(new Parser.Data1<TGraph>(token), this);
    }

    public State caseTIdentifier(final TIdentifier token)
    {
        return new State7(new Parser.Data1<TIdentifier>(token), this);
    }

    /**
     * An immediate `}` gives an empty graph body. State38 receives every header state, so the
     * `strict graph id { }` declaration can be reduced there.
     */
    public State caseTRBrace(final TRBrace token)
    {
        return new State38
            (new Parser.Data1<TRBrace>(token),
             this,
             this.pId,
             this.tGraph,
             this.tStrict,
             this.graphDecl);
    }

    public State caseTHtml(final THtml token)
    {
        return new State10(new Parser.Data1<THtml>(token), this);
    }

    public State caseTNode(final TNode token)
    {
        return new State20(new Parser.Data1<TNode>(token), this);
    }

    public State caseTNumber(final TNumber token)
    {
        return new State8(new Parser.Data1<TNumber>(token), this);
    }

    /**
     * Runs for tokens this state has no case for. The list in the message matches the ten case
     * methods and has to be kept in step with them.
     */
    public State defaultToken(final Token token)
    {
        throw new Parser.ErrorException(token,
            "Unexpected token " + token.getText() + " expecting: 'edge'"
            + ", '{', string, 'subgraph', 'graph', identifier, '}', html,"
            + " 'node' or number");
    }

    /**
     * Goto moves after a reduction. Each pushes a state that holds the reduced value and points
     * back here.
     */
    public State shiftPEdgeStmt(final Parser.Data1<AEdgeStm> node)
    {
        return new State28(node, this);
    }

    /**
     * After a statement list, State39 also receives the header states, because a following `}`
     * closes the whole strict graph declaration.
     */
    public State shiftPStmtList(final Parser.Data1<List<? extends PStm>> node)
    {
        return new State39<>
            (node, this, this.pId, this.tGraph, this.tStrict, this.graphDecl);
    }

    /**
     * A node id reduces to three values. Judging by the type parameters, these are two ids and an
     * optional compass part, all stored in State31.
     */
    public State shiftPNodeId(final Parser.Data3<PId, PId, ACompass> node)
    {
        return new State31<>(node, this);
    }

    public State shiftPSubgraphId(final Parser.Data1<PId> node)
    {
        return new State34(node, this);
    }

    public State shiftPSubgraphDeclDefined(
        final Parser.Data1<ASubgraphStm> node)
    {
        return new State33<>(node, this);
    }

    public State shiftPId(final Parser.Data1<PId> node)
    {
        return new State35<>(node, this);
    }

    public State shiftPNodeStmt(final Parser.Data1<ANodeStm> node)
    {
        return new State30(node, this);
    }

    public State shiftPAttrStmt(final Parser.Data1<PStm> node)
    {
        return new State27(node, this);
    }

    public State shiftPSubgraphDecl(final Parser.Data1<ASubgraphStm> node)
    {
        return new State32<>(node, this);
    }

    public State shiftPEdgeConnection(final Parser.Data1<PEdgeConnection> node)
    {
        return new State29(node, this);
    }

    public State shiftPStmt(final Parser.Data1<PStm> node)
    {
        return new State26(node, this);
    }

    /**
     * Returns the shared token set. It holds the same value as in State16 and State18, since all
     * three accept the same ten tokens.
     */
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * A single instance shared by every State17 object.
     */
    private final static Lexer.TokenSet LOOKAHEAD =
        new Lexer.TokenSet(4309649367L);

    /**
     * Text form of the state: its number, the stack it expects, the two open items with `*` at the
     * parse point, and the shift target for each token.
     */
    public String toString()
    {
        return "17 :  TStrict TGraph PId TLBrace \n  [ PGraphDecl = TStrict TGraph PId TLBrace * PStmtList TRBrace ]\n  [ PGraphDecl = TStrict TGraph PId TLBrace * TRBrace ]\n  TEdge =SHIFT=> 21 :  TGraph PId TLBrace TEdge \n  TLBrace =SHIFT=> 23 :  TGraph PId TLBrace TLBrace \n  TString =SHIFT=> 9 :  TGraph TString \n  TSubgraph =SHIFT=> 22 :  TGraph PId TLBrace TSubgraph \n  TGraph =SHIFT=> 19 :  TGraph PId TLBrace TGraph \n  TIdentifier =SHIFT=> 7 :  TGraph TIdentifier \n  TRBrace =SHIFT=> 38 :  TStrict TGraph PId TLBrace TRBrace \n  THtml =SHIFT=> 10 :  TGraph THtml \n  TNode =SHIFT=> 20 :  TGraph PId TLBrace TNode \n  TNumber =SHIFT=> 8 :  TGraph TNumber \n";
    }
}
