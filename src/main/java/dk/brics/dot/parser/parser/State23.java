/*
 * Parser state just after the opening '{' of an anonymous subgraph, before any statement has been
 * read. Each token that can start a statement is shifted into a new state object that keeps this
 * one as the state to return to, so the parse stack is a chain of state references rather than an
 * array. When a statement is later reduced, the matching shift method here receives the built node
 * and picks the next state. A finished statement goes to State26, which turns it into a statement
 * list, and that list comes back here and goes on to State47. A nested '{' repeats the pattern
 * with a new State23.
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
import dk.brics.dot.parser.node.TString;
import dk.brics.dot.parser.node.TSubgraph;
import dk.brics.dot.parser.node.Token;

import java.util.List;

/*
23 :  TGraph PId TLBrace TLBrace 
  [ PSubgraphDeclDefined = TLBrace * PStmtList TRBrace ]
  TEdge =SHIFT=> 21 :  TGraph PId TLBrace TEdge 
  TLBrace =SHIFT=> 23 :  TGraph PId TLBrace TLBrace 
  TString =SHIFT=> 9 :  TGraph TString 
  TSubgraph =SHIFT=> 22 :  TGraph PId TLBrace TSubgraph 
  TGraph =SHIFT=> 19 :  TGraph PId TLBrace TGraph 
  TIdentifier =SHIFT=> 7 :  TGraph TIdentifier 
  THtml =SHIFT=> 10 :  TGraph THtml 
  TNode =SHIFT=> 20 :  TGraph PId TLBrace TNode 
  TNumber =SHIFT=> 8 :  TGraph TNumber 
*/
class State23
    extends State
    implements
        StateTLBrace,
        ReducePEdgeStmt,
        ReducePStmtList,
        ReducePNodeId,
        ReducePSubgraphId,
        ReducePSubgraphDeclDefined,
        ReducePId,
        ReducePNodeStmt,
        ReducePAttrStmt,
        ReducePSubgraphDecl,
        ReducePEdgeConnection,
        ReducePStmt {

    /**
     * Body of an anonymous subgraph "{". symbol is the '{', and parent receives the finished
     * PSubgraphDeclDefined. A body here needs at least one statement.
     */
    final Parser.Data1<TLBrace> symbol;
    /**
     * Is only stored here until the statement list arrives, then passed on with it, so the state
     * that sees the closing '}' knows where to deliver the subgraph.
     */
    final ReducePSubgraphDeclDefined parent;

    State23(final Parser.Data1<TLBrace> symbol,
            final ReducePSubgraphDeclDefined parent) {
        this.symbol = symbol;
        this.parent = parent;
    }

    public Parser.Data1<TLBrace> getTLBrace() {
        return this.symbol;
    }

    /**
     * State21 keeps this state as the ReducePAttrStmt that will take the finished 'edge [ ... ]'
     * statement, which returns through shiftPAttrStmt below.
     */
    @Override
    public State caseTEdge(final TEdge node) {
        return new State21(
            new Parser.Data1<>(node), this);
    }

    @Override
    public State caseTLBrace(final TLBrace node) {
        // A nested '{' gets this state as its parent, so the inner subgraph, once closed, comes
        // back through shiftPSubgraphDeclDefined and counts as one statement of this body.
        return new State23(
            new Parser.Data1<>(node), this);
    }

    @Override
    public State caseTString(final TString node) {
        return new State9(
            new Parser.Data1<>(node), this);
    }

    @Override
    public State caseTSubgraph(final TSubgraph node) {
        return new State22<>(
            new Parser.Data1<>(node), this);
    }

    @Override
    public State caseTGraph(final TGraph node) {
        return new State19(
            new Parser.Data1<>(node), this);
    }

    @Override
    public State caseTIdentifier(final TIdentifier node) {
        // Each kind of ID token is shifted to its own state, with this state passed as the one to
        // return to.
        return new State7(
            new Parser.Data1<>(node), this);
    }

    @Override
    public State caseTHtml(final THtml node) {
        return new State10(
            new Parser.Data1<>(node), this);
    }

    @Override
    public State caseTNode(final TNode node) {
        // As with 'edge', State20 keeps this state so that 'node [ ... ]' is reduced to an
        // attribute statement and returned through shiftPAttrStmt.
        return new State20(
            new Parser.Data1<>(node), this);
    }

    @Override
    public State caseTNumber(final TNumber node) {
        return new State8(
            new Parser.Data1<>(node), this);
    }

    /**
     * Any token outside the nine handled above stops parsing here, with an error that lists the
     * tokens expected.
     */
    @Override
    public State defaultToken(final Token node) {
        throw new Parser.ErrorException(node,
            "Unexpected token " + node.getText() +
            " expecting: 'edge', '{', string, 'subgraph', 'graph', identifier, html, 'node' or number");
    }

    @Override
    public State shiftPEdgeStmt(Parser.Data1<AEdgeStm> subNode) {
        return new State28(subNode, this);
    }

    /**
     * A complete statement list moves to State47 together with parent, so that '}' can then
     * reduce "{ stmts }".
     */
    @Override
    public State shiftPStmtList(Parser.Data1<List<? extends PStm>> subNode) {
        return new State47<>(subNode, this, this.parent);
    }

    @Override
    public State shiftPNodeId(Parser.Data3<PId,PId,ACompass> subNode) {
        // A node id arrives as three values bundled in Data3, two PIds and an ACompass, and is
        // passed on whole.
        return new State31<>(subNode, this);
    }

    @Override
    public State shiftPSubgraphId(Parser.Data1<PId> subNode) {
        return new State34(subNode, this);
    }

    @Override
    public State shiftPSubgraphDeclDefined(Parser.Data1<ASubgraphStm> subNode) {
        return new State33<>(subNode, this);
    }

    @Override
    public State shiftPId(Parser.Data1<PId> subNode) {
        return new State35<>(subNode, this);
    }

    @Override
    public State shiftPNodeStmt(Parser.Data1<ANodeStm> subNode) {
        return new State30(subNode, this);
    }

    @Override
    public State shiftPAttrStmt(Parser.Data1<PStm> subNode) {
        return new State27(subNode, this);
    }

    @Override
    public State shiftPSubgraphDecl(Parser.Data1<ASubgraphStm> subNode) {
        return new State32<>(subNode, this);
    }

    @Override
    public State shiftPEdgeConnection(Parser.Data1<PEdgeConnection> subNode) {
        return new State29(subNode, this);
    }

    @Override
    public State shiftPStmt(Parser.Data1<PStm> subNode) {
        // Only the first statement of this body arrives here. State26 turns it into a statement
        // list when the next token comes, because this state continues only from a list, through
        // shiftPStmtList.
        return new State26(subNode, this);
    }

    /**
     * One set shared by all instances and returned by getValidLookahead; changing the accepted
     * tokens means changing both the case methods and this set.
     */
    static private final Lexer.TokenSet LOOKAHEAD =
        new Lexer.TokenSet(0x100e003d7L);

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Lists the grammar item, with * marking how far it has been read, and each shift this state
     * makes on a token.
     */
    public String toString() {
        return "" +
            "23 :  TGraph PId TLBrace TLBrace \n" +
            "  [ PSubgraphDeclDefined = TLBrace * PStmtList TRBrace ]\n" +
            "  TEdge =SHIFT=> 21 :  TGraph PId TLBrace TEdge \n" +
            "  TLBrace =SHIFT=> 23 :  TGraph PId TLBrace TLBrace \n" +
            "  TString =SHIFT=> 9 :  TGraph TString \n" +
            "  TSubgraph =SHIFT=> 22 :  TGraph PId TLBrace TSubgraph \n" +
            "  TGraph =SHIFT=> 19 :  TGraph PId TLBrace TGraph \n" +
            "  TIdentifier =SHIFT=> 7 :  TGraph TIdentifier \n" +
            "  THtml =SHIFT=> 10 :  TGraph THtml \n" +
            "  TNode =SHIFT=> 20 :  TGraph PId TLBrace TNode \n" +
            "  TNumber =SHIFT=> 8 :  TGraph TNumber \n";
    }
}
