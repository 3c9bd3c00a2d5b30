/*
 * Parser state holding the first statement of a brace body. It shifts nothing. On each of the ten
 * tokens that may follow a statement, it reduces that statement to a statement list with
 * Parser.reduce8 and gives the list to stmtList. It then passes the same token on to the state
 * that comes back, because a reduction consumes no input. Any other token is a syntax error.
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

/**
 * Holds the first statement of a body. On every token that may follow a statement, it reduces
 * "PStmt" to a new PStmtList.
 */
@SuppressWarnings("all")
class State26 extends State implements StatePStmt {  

  final Parser.Data1<PStm> symbol;
  /**
   * The brace state, which accepts the new PStmtList.
   */
  final ReducePStmtList stmtList;

  
  State26(Parser.Data1<PStm> symbol, ReducePStmtList stmtList) {
    this.symbol = symbol;
    this.stmtList = stmtList;
    
  }

  @Override
  public Parser.Data1<PStm> getPStmt() {
    return this.symbol;
  }

  @Override 
  public State caseTEdge(TEdge token) {
    // All ten token cases do the same thing; the token type only decides whether the reduction is
    // allowed. In "{ a b }", when the identifier b arrives after a has become a statement, a
    // becomes a statement list, the brace state moves on to its list state, and b is then handled
    // there.
    return token.apply(
               (this.stmtList.shiftPStmtList(
                   Parser.reduce8(this.symbol))));
  }

  @Override 
  public State caseTLBrace(TLBrace token) {
    return token.apply(
               (this.stmtList.shiftPStmtList(
                   Parser.reduce8(this.symbol))));
  }

  @Override 
  public State caseTString(TString token) {
    return token.apply(
               (this.stmtList.shiftPStmtList(
                   Parser.reduce8(this.symbol))));
  }

  @Override 
  public State caseTSubgraph(TSubgraph token) {
    return token.apply(
               (this.stmtList.shiftPStmtList(
                   Parser.reduce8(this.symbol))));
  }

  @Override 
  public State caseTGraph(TGraph token) {
    return token.apply(
               (this.stmtList.shiftPStmtList(
                   Parser.reduce8(this.symbol))));
  }

  @Override 
  public State caseTIdentifier(TIdentifier token) {
    return token.apply(
               (this.stmtList.shiftPStmtList(
                   Parser.reduce8(this.symbol))));
  }

  @Override 
  public State caseTRBrace(TRBrace token) {
    // '}' is here too, so that a body with a single statement, "{ a }", can close: the reduction
    // happens first and the '}' is then read by the state that holds the list.
    return token.apply(
               (this.stmtList.shiftPStmtList(
                   Parser.reduce8(this.symbol))));
  }

  @Override 
  public State caseTHtml(THtml token) {
    return token.apply(
               (this.stmtList.shiftPStmtList(
                   Parser.reduce8(this.symbol))));
  }

  @Override 
  public State caseTNode(TNode token) {
    return token.apply(
               (this.stmtList.shiftPStmtList(
                   Parser.reduce8(this.symbol))));
  }

  @Override 
  public State caseTNumber(TNumber token) {
    return token.apply(
               (this.stmtList.shiftPStmtList(
                   Parser.reduce8(this.symbol))));
  }

  @Override 
  public State defaultToken(Token token) {
    // A token with no case above ends the parse, with an error naming the ten tokens that could
    // follow a statement.
    throw new Parser.ErrorException(token, "Unexpected token " + 
                                           token.getText() + 
                                           " expecting: 'edge', '{', string, 'subgraph', 'graph', identifier, '}', html, 'node' or number");
  }

  @Override
  Lexer.TokenSet getValidLookahead() {
    return LOOKAHEAD;
  }

  /**
   * One set shared by all instances; State25 uses the same value, and both states accept the same
   * ten tokens.
   */
  private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x100e007d7L);

  @Override
  public String toString() {
    // Each REDUCE line names the rule applied on that token.
    return "26 :  TGraph PId TLBrace PStmt \n" +
           "  [ PStmtList = PStmt * ]\n" +
           "  TEdge =REDUCE=> [ PStmtList = PStmt * ]\n" +
           "  TLBrace =REDUCE=> [ PStmtList = PStmt * ]\n" +
           "  TString =REDUCE=> [ PStmtList = PStmt * ]\n" +
           "  TSubgraph =REDUCE=> [ PStmtList = PStmt * ]\n" +
           "  TGraph =REDUCE=> [ PStmtList = PStmt * ]\n" +
           "  TIdentifier =REDUCE=> [ PStmtList = PStmt * ]\n" +
           "  TRBrace =REDUCE=> [ PStmtList = PStmt * ]\n" +
           "  THtml =REDUCE=> [ PStmtList = PStmt * ]\n" +
           "  TNode =REDUCE=> [ PStmtList = PStmt * ]\n" +
           "  TNumber =REDUCE=> [ PStmtList = PStmt * ]\n";
  }
}
