/*
 * A parser state reached once a statement list has been parsed inside a nested brace block, per
 * toString "TGraph PId TLBrace TLBrace PStmtList". Each token case pushes a successor state that
 * wraps the token in Parser.Data1 and keeps this state as its back-link, so parser states form a
 * stack through constructor arguments. When a deeper state finishes reducing a nonterminal, it
 * calls one of the shift* methods here to continue from this point. A closing brace hands brace
 * and subgraphDecl to State70 so the whole braced subgraph can be reduced there. Any other token
 * throws ErrorException.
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
 * V1 must be both a state holding a left brace and a receiver for a reduced statement list. The
 * same object can then be passed to State70 as the brace and cast to ReducePStmtList in
 * shiftPStmt.
 */
@SuppressWarnings("all")
class State47<V1 extends StateTLBrace & ReducePStmtList> extends State implements StatePStmtList, ReducePEdgeStmt, 
  ReducePNodeId, ReducePSubgraphId, ReducePSubgraphDeclDefined, ReducePId, ReducePNodeStmt, ReducePAttrStmt, 
  ReducePSubgraphDecl, ReducePEdgeConnection, ReducePStmt {  

  /**
   * The statement list parsed so far. Later reductions read it through getPStmtList, for example
   * State49 when it appends the next statement.
   */
  final Parser.Data1<List<? extends PStm>> symbol;
  final V1 brace;
  /**
   * The state below the brace that receives the finished defined subgraph. It is not used here and
   * is only forwarded to State70.
   */
  final ReducePSubgraphDeclDefined subgraphDecl;

  
  State47(Parser.Data1<List<? extends PStm>> symbol, V1 brace, ReducePSubgraphDeclDefined subgraphDecl) {
    this.symbol = symbol;
    this.brace = brace;
    this.subgraphDecl = subgraphDecl;
    
  }

  @Override
  public Parser.Data1<List<? extends PStm>> getPStmtList() {
    return this.symbol;
  }

  @Override 
  public State caseTEdge(TEdge token) {
    // Every token that can start a statement pushes a state linked back to this. Once that
    // statement is reduced, control returns here through one of the shift* methods.
    return new State21(new Parser.Data1<>(token), this);
  }

  @Override 
  public State caseTLBrace(TLBrace token) {
    return new State23(new Parser.Data1<>(token), this);
  }

  @Override 
  public State caseTString(TString token) {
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
  public State caseTRBrace(TRBrace token) {
    // State70 gets this state for the list, brace for the left brace and subgraphDecl for the
    // result. These are all the pieces of PSubgraphDeclDefined = TLBrace PStmtList TRBrace.
    return new State70(new Parser.Data1<>(token), this, this.brace, this.subgraphDecl);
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

  @Override 
  public State defaultToken(Token token) {
    // Only the ten tokens handled above are accepted here. Anything else, including EOF, ends the
    // parse with this message.
    throw new Parser.ErrorException(token, "Unexpected token " + 
                                           token.getText() + 
                                           " expecting: 'edge', '{', string, 'subgraph', 'graph', identifier, '}', html, 'node' or number");
  }

  @Override 
  public State shiftPEdgeStmt(Parser.Data1<AEdgeStm> node) {
    return new State28(node, this);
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
    // State49 reads the list so far from this state but shifts the appended list into brace, not
    // into this state. The cast is safe because V1 is bounded by ReducePStmtList.
    return new State49(node, this, (ReducePStmtList)this.brace);
  }

  @Override
  Lexer.TokenSet getValidLookahead() {
    return LOOKAHEAD;
  }

  /**
   * This is the same literal as in State49 and State50, whose token handlers accept the same ten
   * token kinds.
   */
  private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x100e007d7L);

  @Override
  public String toString() {
    return "47 :  TGraph PId TLBrace TLBrace PStmtList \n" +
           "  [ PSubgraphDeclDefined = TLBrace PStmtList * TRBrace ]\n" +
           "  [ PStmtList = PStmtList * PStmt ]\n" +
           "  TEdge =SHIFT=> 21 :  TGraph PId TLBrace TEdge \n" +
           "  TLBrace =SHIFT=> 23 :  TGraph PId TLBrace TLBrace \n" +
           "  TString =SHIFT=> 9 :  TGraph TString \n" +
           "  TSubgraph =SHIFT=> 22 :  TGraph PId TLBrace TSubgraph \n" +
           "  TGraph =SHIFT=> 19 :  TGraph PId TLBrace TGraph \n" +
           "  TIdentifier =SHIFT=> 7 :  TGraph TIdentifier \n" +
           "  TRBrace =SHIFT=> 70 :  TGraph PId TLBrace TLBrace PStmtList TRBrace \n" +
           "  THtml =SHIFT=> 10 :  TGraph THtml \n" +
           "  TNode =SHIFT=> 20 :  TGraph PId TLBrace TNode \n" +
           "  TNumber =SHIFT=> 8 :  TGraph TNumber \n";
  }
}
