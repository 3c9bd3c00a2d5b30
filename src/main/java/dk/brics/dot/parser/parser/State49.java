/*
 * Reduces PStmtList = PStmtList PStmt, appending the statement just parsed to the list held by the
 * state below. The reduction happens on every accepted lookahead, and each of the ten case methods
 * does the same three steps. Parser.reduce9 combines the prior list with symbol,
 * stmtList.shiftPStmtList pushes the state for the grown list, and token.apply replays the
 * lookahead on that state. No token is consumed here, so the lookahead is processed twice: once to
 * trigger the reduction and once by the resulting state.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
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

@SuppressWarnings("all")
class State49 extends State implements StatePStmt {  

  /**
   * The statement that was just reduced, to be added after the existing list.
   */
  final Parser.Data1<PStm> symbol;
  /**
   * The state holding the list before this statement, such as State47, read only through
   * getPStmtList.
   */
  final StatePStmtList pStmtList;
  /**
   * The state that receives the combined list. From State47 this is its brace, a different object
   * from pStmtList.
   */
  final ReducePStmtList stmtList;

  
  State49(Parser.Data1<PStm> symbol, StatePStmtList pStmtList, ReducePStmtList stmtList) {
    this.symbol = symbol;
    this.pStmtList = pStmtList;
    this.stmtList = stmtList;
    
  }

  @Override
  public Parser.Data1<PStm> getPStmt() {
    return this.symbol;
  }

  @Override 
  public State caseTEdge(TEdge token) {
    // Trace for an incoming edge keyword: the list and statement are reduced, the grown list is
    // shifted into stmtList, and the edge keyword is then handled by the returned state as the
    // start of the next statement.
    return token.apply(
               (this.stmtList.shiftPStmtList(
                   Parser.reduce9(this.pStmtList.getPStmtList(), this.symbol))));
  }

  @Override 
  public State caseTLBrace(TLBrace token) {
    return token.apply(
               (this.stmtList.shiftPStmtList(
                   Parser.reduce9(this.pStmtList.getPStmtList(), this.symbol))));
  }

  @Override 
  public State caseTString(TString token) {
    return token.apply(
               (this.stmtList.shiftPStmtList(
                   Parser.reduce9(this.pStmtList.getPStmtList(), this.symbol))));
  }

  @Override 
  public State caseTSubgraph(TSubgraph token) {
    return token.apply(
               (this.stmtList.shiftPStmtList(
                   Parser.reduce9(this.pStmtList.getPStmtList(), this.symbol))));
  }

  @Override 
  public State caseTGraph(TGraph token) {
    return token.apply(
               (this.stmtList.shiftPStmtList(
                   Parser.reduce9(this.pStmtList.getPStmtList(), this.symbol))));
  }

  @Override 
  public State caseTIdentifier(TIdentifier token) {
    return token.apply(
               (this.stmtList.shiftPStmtList(
                   Parser.reduce9(this.pStmtList.getPStmtList(), this.symbol))));
  }

  @Override 
  public State caseTRBrace(TRBrace token) {
    // A closing brace is not treated as an error here. The list is completed first, and the brace
    // is then processed by whatever state stmtList returns, for example State47, which shifts it
    // to State70.
    return token.apply(
               (this.stmtList.shiftPStmtList(
                   Parser.reduce9(this.pStmtList.getPStmtList(), this.symbol))));
  }

  @Override 
  public State caseTHtml(THtml token) {
    return token.apply(
               (this.stmtList.shiftPStmtList(
                   Parser.reduce9(this.pStmtList.getPStmtList(), this.symbol))));
  }

  @Override 
  public State caseTNode(TNode token) {
    return token.apply(
               (this.stmtList.shiftPStmtList(
                   Parser.reduce9(this.pStmtList.getPStmtList(), this.symbol))));
  }

  @Override 
  public State caseTNumber(TNumber token) {
    return token.apply(
               (this.stmtList.shiftPStmtList(
                   Parser.reduce9(this.pStmtList.getPStmtList(), this.symbol))));
  }

  @Override 
  public State defaultToken(Token token) {
    // Tokens that can neither start another statement nor close the block are rejected before any
    // reduction is made.
    throw new Parser.ErrorException(token, "Unexpected token " + 
                                           token.getText() + 
                                           " expecting: 'edge', '{', string, 'subgraph', 'graph', identifier, '}', html, 'node' or number");
  }

  @Override
  Lexer.TokenSet getValidLookahead() {
    return LOOKAHEAD;
  }

  /**
   * This is the same literal as in State47 and State50, matching the ten token kinds handled
   * above.
   */
  private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x100e007d7L);

  @Override
  public String toString() {
    return "49 :  TGraph PId TLBrace PStmtList PStmt \n" +
           "  [ PStmtList = PStmtList PStmt * ]\n" +
           "  TEdge =REDUCE=> [ PStmtList = PStmtList PStmt * ]\n" +
           "  TLBrace =REDUCE=> [ PStmtList = PStmtList PStmt * ]\n" +
           "  TString =REDUCE=> [ PStmtList = PStmtList PStmt * ]\n" +
           "  TSubgraph =REDUCE=> [ PStmtList = PStmtList PStmt * ]\n" +
           "  TGraph =REDUCE=> [ PStmtList = PStmtList PStmt * ]\n" +
           "  TIdentifier =REDUCE=> [ PStmtList = PStmtList PStmt * ]\n" +
           "  TRBrace =REDUCE=> [ PStmtList = PStmtList PStmt * ]\n" +
           "  THtml =REDUCE=> [ PStmtList = PStmtList PStmt * ]\n" +
           "  TNode =REDUCE=> [ PStmtList = PStmtList PStmt * ]\n" +
           "  TNumber =REDUCE=> [ PStmtList = PStmtList PStmt * ]\n";
  }
}
