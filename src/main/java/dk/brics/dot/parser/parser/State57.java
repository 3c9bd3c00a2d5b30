/*
 * Handles the point where a subgraph declaration followed by ';' has been read inside a graph
 * body, and the only action is to reduce the two to one statement. Every accepted lookahead token
 * follows the same path. Parser.reduce14 builds the statement from the PSubgraphDecl held by
 * subgraphDeclState and the ';' held here. stmtState receives the result through shiftPStmt, and
 * the same token is then applied to the state that call returns. The reduction does not consume
 * the token; it is parsed next from the new state.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.TEdge;
import dk.brics.dot.parser.node.TGraph;
import dk.brics.dot.parser.node.THtml;
import dk.brics.dot.parser.node.TIdentifier;
import dk.brics.dot.parser.node.TLBrace;
import dk.brics.dot.parser.node.TNode;
import dk.brics.dot.parser.node.TNumber;
import dk.brics.dot.parser.node.TRBrace;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.TString;
import dk.brics.dot.parser.node.TSubgraph;
import dk.brics.dot.parser.node.Token;

/**
 * Parser's state 57.
 */
class State57 extends State implements StateTSemicolon {

  /**
   * The <code>TSemicolon</code> data.
   */
  final Parser.Data1<TSemicolon> symbol;

  /**
   * The <code>PSubgraphDecl</code> state.
   */
  final StatePSubgraphDecl subgraphDeclState;

  /**
   * The <code>PStmt</code> reduce state.
   */
  final ReducePStmt stmtState;

  /**
   * Stores the ';' and two earlier states. subgraphDeclState, directly beneath this one, supplies
   * the PSubgraphDecl. stmtState, the state in which the statement began, receives the reduced
   * PStmt.
   */
  State57(Parser.Data1<TSemicolon> symbol, StatePSubgraphDecl subgraphDeclState,
      ReducePStmt stmtState) {
    this.symbol = symbol;
    this.subgraphDeclState = subgraphDeclState;
    this.stmtState = stmtState;
  }

  @Override
  public Parser.Data1<TSemicolon> getTSemicolon() {
    return symbol;
  }

  @Override
  public State caseTEdge(TEdge token) {
    // This is reduce-then-redispatch. For input like 'subgraph s {...}; edge', the 'edge' token
    // triggers reduce14 and the PStmt is shifted in stmtState. 'edge' is then handled by whatever
    // state that shift returns. Every case method below repeats these exact steps.
    return token.apply(
        stmtState.shiftPStmt(
            Parser.reduce14(subgraphDeclState.getPSubgraphDecl(), symbol)));
  }

  @Override
  public State caseTLBrace(TLBrace token) {
    return token.apply(
        stmtState.shiftPStmt(
            Parser.reduce14(subgraphDeclState.getPSubgraphDecl(), symbol)));
  }

  @Override
  public State caseTString(TString token) {
    return token.apply(
        stmtState.shiftPStmt(
            Parser.reduce14(subgraphDeclState.getPSubgraphDecl(), symbol)));
  }

  @Override
  public State caseTSubgraph(TSubgraph token) {
    return token.apply(
        stmtState.shiftPStmt(
            Parser.reduce14(subgraphDeclState.getPSubgraphDecl(), symbol)));
  }

  @Override
  public State caseTGraph(TGraph token) {
    return token.apply(
        stmtState.shiftPStmt(
            Parser.reduce14(subgraphDeclState.getPSubgraphDecl(), symbol)));
  }

  @Override
  public State caseTIdentifier(TIdentifier token) {
    return token.apply(
        stmtState.shiftPStmt(
            Parser.reduce14(subgraphDeclState.getPSubgraphDecl(), symbol)));
  }

  @Override
  public State caseTRBrace(TRBrace token) {
    return token.apply(
        stmtState.shiftPStmt(
            Parser.reduce14(subgraphDeclState.getPSubgraphDecl(), symbol)));
  }

  @Override
  public State caseTHtml(THtml token) {
    return token.apply(
        stmtState.shiftPStmt(
            Parser.reduce14(subgraphDeclState.getPSubgraphDecl(), symbol)));
  }

  @Override
  public State caseTNode(TNode token) {
    return token.apply(
        stmtState.shiftPStmt(
            Parser.reduce14(subgraphDeclState.getPSubgraphDecl(), symbol)));
  }

  @Override
  public State caseTNumber(TNumber token) {
    return token.apply(
        stmtState.shiftPStmt(
            Parser.reduce14(subgraphDeclState.getPSubgraphDecl(), symbol)));
  }

  /**
   * A token without a case method here, such as a second ';', ends parsing with this error. The
   * message names the ten tokens handled above, so the two must be changed together.
   */
  @Override
  public State defaultToken(Token token) {
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText()
        + " expecting: 'edge', '{', " +
        "string, 'subgraph', 'graph', identifier, '}', html, 'node' or number");
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  Lexer.TokenSet getValidLookahead() {
    // Returns the single static set below, so every instance of this state reports the same
    // lookahead.
    return LOOKAHEAD;
  }
  
  private static final Lexer.TokenSet LOOKAHEAD
      = new Lexer.TokenSet(4309649367L);

  @Override
  public String toString() {
    // This is debug text only and has no effect on parsing. It shows the symbols on the stack, the
    // item with * marking the parse position, and the REDUCE action for each lookahead.
    return "57 :  TGraph PId TLBrace PSubgraphDecl TSemicolon \n" +
"  [ PStmt = PSubgraphDecl TSemicolon * ]\n" +
"  TEdge =REDUCE=> [ PStmt = PSubgraphDecl TSemicolon * ]\n" +
"  TLBrace =REDUCE=> [ PStmt = PSubgraphDecl TSemicolon * ]\n" +
"  TString =REDUCE=> [ PStmt = PSubgraphDecl TSemicolon * ]\n" +
"  TSubgraph =REDUCE=> [ PStmt = PSubgraphDecl TSemicolon * ]\n" +
"  TGraph =REDUCE=> [ PStmt = PSubgraphDecl TSemicolon * ]\n" +
"  TIdentifier =REDUCE=> [ PStmt = PSubgraphDecl TSemicolon * ]\n" +
"  TRBrace =REDUCE=> [ PStmt = PSubgraphDecl TSemicolon * ]\n" +
"  THtml =REDUCE=> [ PStmt = PSubgraphDecl TSemicolon * ]\n" +
"  TNode =REDUCE=> [ PStmt = PSubgraphDecl TSemicolon * ]\n" +
"  TNumber =REDUCE=> [ PStmt = PSubgraphDecl TSemicolon * ]\n";
  }
}
