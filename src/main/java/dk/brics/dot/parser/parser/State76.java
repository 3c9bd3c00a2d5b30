/*
 * Parser state reached inside a graph body after a subgraph identifier, its opening '{' and at
 * least the start of a statement list have been read. It either begins another statement or closes
 * the subgraph. Each terminal token it accepts creates the next state with this one as its
 * predecessor, which builds a linked parser stack out of state objects. Nonterminals reduced
 * further up that chain come back through the shift methods, which act as the goto table. On '}'
 * the three stored predecessor references go to State90, which holds everything needed to reduce
 * the whole subgraph declaration.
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
 * V has to be both the state holding the enclosing '{' and a state that accepts a reduced
 * statement list. The second bound is what lets shiftPStmt hand braceState on as a
 * ReducePStmtList.
 */
@SuppressWarnings({"unchecked","unused"})
class State76<V extends StateTLBrace & ReducePStmtList>
    extends State
    implements
        StatePStmtList,
        ReducePEdgeStmt,
        ReducePNodeId,
        ReducePSubgraphId,
        ReducePSubgraphDeclDefined,
        ReducePId,
        ReducePNodeStmt,
        ReducePAttrStmt,
        ReducePSubgraphDecl,
        ReducePEdgeConnection,
        ReducePStmt
{

    // The statement list parsed so far inside this subgraph's braces, exposed through getPStmtList
    // for later reductions.
    final Parser.Data1<List<? extends PStm>> symbol;
    // The state two symbols below this one on the stack, below the '{' and subgraph id; it is
    // where a reduced statement list or subgraph ends up.
    final V braceState;
    final StatePSubgraphId subgraphIdState;
    final ReducePSubgraphDeclDefined subgraphDeclState;
    

    State76(Parser.Data1<List<? extends PStm>> symbol, V braceState, StatePSubgraphId subgraphIdState, ReducePSubgraphDeclDefined subgraphDeclState)
    {
        this.symbol = symbol;
        this.braceState = braceState;
        this.subgraphIdState = subgraphIdState;
        this.subgraphDeclState = subgraphDeclState;
    }

    @Override
    public Parser.Data1<List<? extends PStm>> getPStmtList()
    {
        return this.symbol;
    }


    @Override
    public State caseTEdge(TEdge token)
    {
        return new State21(new Parser.Data1(token), this);
    }

    @Override
    public State caseTLBrace(TLBrace token)
    {
        return new State23(new Parser.Data1(token), this);
    }

    @Override
    public State caseTString(TString token)
    {
        return new State9(new Parser.Data1(token), this);
    }

    @Override
    public State caseTSubgraph(TSubgraph token)
    {
        return new State22(new Parser.Data1(token), this);
    }

    @Override
    public State caseTGraph(TGraph token)
    {
        return new State19(new Parser.Data1(token), this);
    }

    @Override
    public State caseTIdentifier(TIdentifier token)
    {
        return new State7(new Parser.Data1(token), this);
    }

    // A closing brace ends the subgraph body, so every stored predecessor is forwarded; State90
    // can then reduce PSubgraphDeclDefined without walking back through the chain.
    @Override
    public State caseTRBrace(TRBrace token)
    {
        return new State90(new Parser.Data1(token), this, this.braceState, this.subgraphIdState, this.subgraphDeclState);
    }

    @Override
    public State caseTHtml(THtml token)
    {
        return new State10(new Parser.Data1(token), this);
    }

    @Override
    public State caseTNode(TNode token)
    {
        return new State20(new Parser.Data1(token), this);
    }

    @Override
    public State caseTNumber(TNumber token)
    {
        return new State8(new Parser.Data1(token), this);
    }

    // Any token without a case method here is a syntax error. The expected-token list in the
    // message mirrors the ten case methods above and must be edited along with them.
    @Override
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: 'edge', '{', string, 'subgraph', 'graph', identifier, '}', html, 'node' or number");
    }

    // Goto entries: when a state reached from here reduces to one of these nonterminals, it calls
    // back into this state, and the new state keeps this as its predecessor for the next
    // reduction.
    @Override
    public State shiftPEdgeStmt(Parser.Data1<AEdgeStm> node)
    {
        return new State28(node, this);
    }

    @Override
    public State shiftPNodeId(Parser.Data3<PId,PId,ACompass> node)
    {
        return new State31(node, this);
    }

    @Override
    public State shiftPSubgraphId(Parser.Data1<PId> node)
    {
        return new State34(node, this);
    }

    @Override
    public State shiftPSubgraphDeclDefined(Parser.Data1<ASubgraphStm> node)
    {
        return new State33(node, this);
    }

    @Override
    public State shiftPId(Parser.Data1<PId> node)
    {
        return new State35(node, this);
    }

    @Override
    public State shiftPNodeStmt(Parser.Data1<ANodeStm> node)
    {
        return new State30(node, this);
    }

    @Override
    public State shiftPAttrStmt(Parser.Data1<PStm> node)
    {
        return new State27(node, this);
    }

    @Override
    public State shiftPSubgraphDecl(Parser.Data1<ASubgraphStm> node)
    {
        return new State32(node, this);
    }

    @Override
    public State shiftPEdgeConnection(Parser.Data1<PEdgeConnection> node)
    {
        return new State29(node, this);
    }

    // A finished statement extends the list, so State49 receives this state (holding the old list)
    // and the brace state that will accept the longer list.
    @Override
    public State shiftPStmt(Parser.Data1<PStm> node)
    {
        return new State49(node, this, (ReducePStmtList)this.braceState);
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    // Static and shared by every instance, because the set of tokens valid here does not depend on
    // what was parsed.
    private static final Lexer.TokenSet LOOKAHEAD =
        new Lexer.TokenSet(4309649367L);

    // Debug description of the LR items, where '*' marks the parse position, and of the action
    // taken for each token.
    public String toString()
    {
        return "76 :  TGraph PId TLBrace PSubgraphId TLBrace PStmtList "+
            "\n  [ PSubgraphDeclDefined = PSubgraphId TLBrace PStmtList * TRBrace ]"+
            "\n  [ PStmtList = PStmtList * PStmt ]"+
            "\n  TEdge =SHIFT=> 21 :  TGraph PId TLBrace TEdge "+
            "\n  TLBrace =SHIFT=> 23 :  TGraph PId TLBrace TLBrace "+
            "\n  TString =SHIFT=> 9 :  TGraph TString "+
            "\n  TSubgraph =SHIFT=> 22 :  TGraph PId TLBrace TSubgraph "+
            "\n  TGraph =SHIFT=> 19 :  TGraph PId TLBrace TGraph "+
            "\n  TIdentifier =SHIFT=> 7 :  TGraph TIdentifier "+
            "\n  TRBrace =SHIFT=> 90 :  TGraph PId TLBrace PSubgraphId TLBrace PStmtList TRBrace "+
            "\n  THtml =SHIFT=> 10 :  TGraph THtml "+
            "\n  TNode =SHIFT=> 20 :  TGraph PId TLBrace TNode "+
            "\n  TNumber =SHIFT=> 8 :  TGraph TNumber "+
            "\n";
    }
}
