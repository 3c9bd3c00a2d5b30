/*
 * Handles the point just after the '{' that opens a subgraph body whose id is already known, where
 * the first statement is expected. Each token that can start a statement is shifted into a new
 * state with this one as its predecessor. When a construct nested below is reduced, the matching
 * shift method here pushes its goto state. Once a statement list is built, shiftPStmtList hands
 * State76 the earlier states it needs to finish the subgraph. A '}' right after '{' has no case
 * method here.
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

/**
 * Parser's state 58.
 */
class State58 extends State implements StateTLBrace,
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
   * The <code>TLBrace</code> data.
   */
  final Parser.Data1<TLBrace> symbol;

  /**
   * The <code>PSubgraphId</code> state.
   */
  final StatePSubgraphId subgraphIdState;

  /**
   * The <code>PSubgraphDeclDefined</code> reduce state.
   */
  final ReducePSubgraphDeclDefined subgraphDeclDefinedState;

  /**
   * Keeps the '{', the state holding the PSubgraphId, and the state in which the subgraph
   * declaration began. The last two are not read here; they are only passed on to State76.
   */
  State58(Parser.Data1<TLBrace> symbol, StatePSubgraphId subgraphIdState,
      ReducePSubgraphDeclDefined subgraphDeclDefinedState) {
    this.symbol = symbol;
    this.subgraphIdState = subgraphIdState;
    this.subgraphDeclDefinedState = subgraphDeclDefinedState;
  }

  @Override
  public Parser.Data1<TLBrace> getTLBrace() {
    return symbol;
  }

  @Override
  public State caseTEdge(TEdge token) {
    // Shift: the token is wrapped in Data1 and pushed. Passing this lets the new state reach its
    // predecessor for later reductions. Every case method below follows this pattern and differs
    // only in the target state.
    return new State21(new Parser.Data1<>(token), this);
  }

  @Override
  public State caseTLBrace(TLBrace token) {
    return new State23(new Parser.Data1<>(token), this);
  }

  @Override
  public State caseTString(TString token) {
    // String, identifier, html and number shift into states 9, 7, 10 and 8, the four token forms
    // that start a PId. Because this class implements ReducePId, a finished PId comes back here
    // through shiftPId.
    return new State9(new Parser.Data1<>(token), this);
  }

  @Override
  public State caseTSubgraph(TSubgraph token) {
    return new State22<>(new Parser.Data1<>(token), this);
  }

  @Override
  public State caseTGraph(TGraph token) {
    return new State19(new Parser.Data1<>(token), this);
  }

  @Override
  public State caseTIdentifier(TIdentifier token) {
    return new State7(new Parser.Data1<>(token), this);
  }

  @Override
  public State caseTHtml(THtml token) {
    return new State10(new Parser.Data1<>(token), this);
  }

  @Override
  public State caseTNode(TNode token) {
    return new State20(new Parser.Data1<>(token), this);
  }

  @Override
  public State caseTNumber(TNumber token) {
    return new State8(new Parser.Data1<>(token), this);
  }

  /**
   * The expected list matches the nine case methods above. '}' and ';' are absent from it, so
   * either token ends parsing here.
   */
  @Override
  public State defaultToken(Token token) {
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText()
        + " expecting: 'edge', '{', " +
        "string, 'subgraph', 'graph', identifier, html, 'node' or number");
  }

  /**
   * Each goto method pushes one state for a reduced nonterminal. It is reached when a reduction
   * above has named this state as its goto target.
   */
  @Override
  public State shiftPEdgeStmt(Parser.Data1<AEdgeStm> node) {
    return new State28(node, this);
  }

  @Override
  public State shiftPStmtList(Parser.Data1<List<? extends PStm>> node) {
    // This is the one goto that passes more than this. State76 also gets subgraphIdState and
    // subgraphDeclDefinedState, so that after the closing '}' it can reach the subgraph id and the
    // state where the declaration began.
    return new State76<>(node, this, subgraphIdState, subgraphDeclDefinedState);
  }

  @Override
  public State shiftPNodeId(Parser.Data3<PId, PId, ACompass> node) {
    return new State31<>(node, this);
  }

  @Override
  public State shiftPSubgraphId(Parser.Data1<PId> node) {
    return new State34(node, this);
  }

  @Override
  public State shiftPSubgraphDeclDefined(Parser.Data1<ASubgraphStm> node) {
    return new State33<>(node, this);
  }

  @Override
  public State shiftPId(Parser.Data1<PId> node) {
    return new State35<>(node, this);
  }

  @Override
  public State shiftPNodeStmt(Parser.Data1<ANodeStm> node) {
    return new State30(node, this);
  }

  @Override
  public State shiftPAttrStmt(Parser.Data1<PStm> node) {
    return new State27(node, this);
  }

  @Override
  public State shiftPSubgraphDecl(Parser.Data1<ASubgraphStm> node) {
    return new State32<>(node, this);
  }

  @Override
  public State shiftPEdgeConnection(Parser.Data1<PEdgeConnection> node) {
    return new State29(node, this);
  }

  @Override
  public State shiftPStmt(Parser.Data1<PStm> node) {
    return new State26(node, this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  Lexer.TokenSet getValidLookahead() {
    return LOOKAHEAD;
  }

  private static final Lexer.TokenSet LOOKAHEAD
      = new Lexer.TokenSet(4309648343L);
  
  @Override
  public String toString() {
    // Debug text only: the stack prefix, the item with * just before PStmtList, and the shift
    // target for each token.
    return "58 :  TGraph PId TLBrace PSubgraphId TLBrace \n" +
"  [ PSubgraphDeclDefined = PSubgraphId TLBrace * PStmtList TRBrace ]\n" +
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
