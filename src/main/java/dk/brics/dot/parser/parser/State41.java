/*
 * Parser state reached after 'strict digraph', an id, '{' and a statement list, as toString
 * describes. Each token handler creates a successor state and passes this object along, so that
 * later reductions can return their nonterminal here through the shift methods. Tokens that begin
 * a statement open states that receive only this. '}' moves to State65 and carries every enclosing
 * state plus the graph-declaration reducer, so the whole declaration can be built there. Any other
 * token throws Parser.ErrorException.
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
 * The bound on V1 lets the '{' state both expose its token and accept a reduced statement list.
 */
class State41<V1 extends StateTLBrace & ReducePStmtList> extends State
    implements StatePStmtList, ReducePEdgeStmt, ReducePNodeId, ReducePSubgraphId, ReducePSubgraphDeclDefined, ReducePId, ReducePNodeStmt,
               ReducePAttrStmt, ReducePSubgraphDecl, ReducePEdgeConnection, ReducePStmt {

  /**
   * Statements parsed so far in this body, exposed through getPStmtList to whichever reduction
   * consumes them.
   */
  final Parser.Data1<List<? extends PStm>> symbol;
  final V1 lbraceState;
  /**
   * idState, digraphState, strictState and graphDeclReducer are not read here; they are only
   * forwarded to State65 when '}' arrives.
   */
  final StatePId idState;
  final StateTDigraph digraphState;
  final StateTStrict strictState;
  final ReducePGraphDecl graphDeclReducer;

  State41(Parser.Data1<List<? extends PStm>> symbol, V1 lbraceState, StatePId idState, StateTDigraph digraphState, StateTStrict strictState,
          ReducePGraphDecl graphDeclReducer) {
    this.symbol = symbol;
    this.lbraceState = lbraceState;
    this.idState = idState;
    this.digraphState = digraphState;
    this.strictState = strictState;
    this.graphDeclReducer = graphDeclReducer;
  }

  public Parser.Data1<List<? extends PStm>> getPStmtList() { return symbol; }

  /**
   * Each statement-starting token creates its successor with this as the state to return to, which
   * is how reductions there find the shift method to call.
   */
  public State caseTEdge(TEdge token) {
    return new State21(new Parser.Data1<>(token), this);
  }

  public State caseTLBrace(TLBrace token) {
    return new State23(new Parser.Data1<>(token), this);
  }

  public State caseTString(TString token) {
    return new State9(new Parser.Data1<>(token), this);
  }

  public State caseTSubgraph(TSubgraph token) {
    return new State22<>(new Parser.Data1<>(token), this);
  }

  public State caseTGraph(TGraph token) {
    return new State19(new Parser.Data1<>(token), this);
  }

  public State caseTIdentifier(TIdentifier token) {
    return new State7(new Parser.Data1<>(token), this);
  }

  /**
   * Closing brace: State65 gets the whole chain of enclosing states, so it can reduce 'strict
   * digraph id { list }' without searching back through the stack.
   */
  public State caseTRBrace(TRBrace token) {
    return new State65(new Parser.Data1<>(token), this, lbraceState, idState,
                       digraphState, strictState, graphDeclReducer);
  }

  public State caseTHtml(THtml token) {
    return new State10(new Parser.Data1<>(token), this);
  }

  public State caseTNode(TNode token) {
    return new State20(new Parser.Data1<>(token), this);
  }

  public State caseTNumber(TNumber token) {
    return new State8(new Parser.Data1<>(token), this);
  }

  /**
   * The message lists the tokens that have case methods above, so it has to change whenever a case
   * is added or removed.
   */
  public State defaultToken(Token token) {
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: 'edge', '{', string, 'subgraph', 'graph', identifier, '}', html, 'node' or number");
  }

  /**
   * The shift methods act as gotos, called by reductions in successor states that hold this object
   * as their return target.
   */
  public State shiftPEdgeStmt(Parser.Data1<AEdgeStm> node) { return new State28(node, this); }

  public State shiftPNodeId(Parser.Data3<PId, PId, ACompass> node) {
    return new State31<>(node, this);
  }

  public State shiftPSubgraphId(Parser.Data1<PId> node) { return new State34(node, this); }

  public State shiftPSubgraphDeclDefined(Parser.Data1<ASubgraphStm> node) {
    return new State33<>(node, this);
  }

  public State shiftPId(Parser.Data1<PId> node) {
    return new State35<>(node, this);
  }

  public State shiftPNodeStmt(Parser.Data1<ANodeStm> node) { return new State30(node, this); }

  public State shiftPAttrStmt(Parser.Data1<PStm> node) { return new State27(node, this); }

  public State shiftPSubgraphDecl(Parser.Data1<ASubgraphStm> node) {
    return new State32<>(node, this);
  }

  public State shiftPEdgeConnection(Parser.Data1<PEdgeConnection> node) {
    return new State29(node, this);
  }

  /**
   * A finished statement moves to State49 together with lbraceState, which continues the item
   * 'PStmtList = PStmtList * PStmt' listed in toString.
   */
  public State shiftPStmt(Parser.Data1<PStm> node) {
    return new State49(node, this, lbraceState);
  }

  Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }

  /**
   * Static, so every instance returns the same set from getValidLookahead.
   */
  private static final Lexer.TokenSet LOOKAHEAD =
      new Lexer.TokenSet(4309649367L);

  /**
   * Text naming the state, its items and its transitions, for display only; parsing does not read
   * it.
   */
  public String toString() {
    return "41 :  TStrict TDigraph PId TLBrace PStmtList \n  [ PGraphDecl = TStrict TDigraph PId TLBrace PStmtList * TRBrace ]\n  [ PStmtList = PStmtList * PStmt ]\n  TEdge =SHIFT=> 21 :  TGraph PId TLBrace TEdge \n  TLBrace =SHIFT=> 23 :  TGraph PId TLBrace TLBrace \n  TString =SHIFT=> 9 :  TGraph TString \n  TSubgraph =SHIFT=> 22 :  TGraph PId TLBrace TSubgraph \n  TGraph =SHIFT=> 19 :  TGraph PId TLBrace TGraph \n  TIdentifier =SHIFT=> 7 :  TGraph TIdentifier \n  TRBrace =SHIFT=> 65 :  TStrict TDigraph PId TLBrace PStmtList TRBrace \n  THtml =SHIFT=> 10 :  TGraph THtml \n  TNode =SHIFT=> 20 :  TGraph PId TLBrace TNode \n  TNumber =SHIFT=> 8 :  TGraph TNumber \n";
  }
}
