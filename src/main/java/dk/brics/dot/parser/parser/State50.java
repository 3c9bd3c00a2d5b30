/*
 * Reduces PStmt = PAttrStmt TSemicolon, turning an attribute statement followed by its semicolon
 * into a plain statement. For each of the ten accepted lookaheads, Parser.reduce12 combines
 * attrStmt's PAttrStmt with the semicolon symbol. The result is shifted into stmt, and the
 * lookahead is replayed on the returned state without being consumed. The state that receives the
 * PStmt is then responsible for appending it to the list.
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

@SuppressWarnings("all")
class State50 extends State implements StateTSemicolon {  

  /**
   * The semicolon that ended the attribute statement; it becomes part of the reduced PStmt.
   */
  final Parser.Data1<TSemicolon> symbol;
  /**
   * The state holding the attribute statement, read only through getPAttrStmt during the
   * reduction.
   */
  final StatePAttrStmt attrStmt;
  /**
   * The state that receives the reduced statement, typically the one holding the statement list,
   * such as State47.
   */
  final ReducePStmt stmt;

  
  State50(Parser.Data1<TSemicolon> symbol, StatePAttrStmt attrStmt, ReducePStmt stmt) {
    this.symbol = symbol;
    this.attrStmt = attrStmt;
    this.stmt = stmt;
    
  }

  @Override
  public Parser.Data1<TSemicolon> getTSemicolon() {
    return this.symbol;
  }

  @Override 
  public State caseTEdge(TEdge token) {
    // Trace for "a=1; edge [...]": at the edge keyword, the attribute statement and semicolon are
    // reduced into a PStmt and shifted into stmt. The edge keyword is then replayed so the new
    // state can start the next statement.
    return token.apply(
               (this.stmt.shiftPStmt(
                   Parser.reduce12(this.attrStmt.getPAttrStmt(), this.symbol))));
  }

  @Override 
  public State caseTLBrace(TLBrace token) {
    return token.apply(
               (this.stmt.shiftPStmt(
                   Parser.reduce12(this.attrStmt.getPAttrStmt(), this.symbol))));
  }

  @Override 
  public State caseTString(TString token) {
    return token.apply(
               (this.stmt.shiftPStmt(
                   Parser.reduce12(this.attrStmt.getPAttrStmt(), this.symbol))));
  }

  @Override 
  public State caseTSubgraph(TSubgraph token) {
    return token.apply(
               (this.stmt.shiftPStmt(
                   Parser.reduce12(this.attrStmt.getPAttrStmt(), this.symbol))));
  }

  @Override 
  public State caseTGraph(TGraph token) {
    return token.apply(
               (this.stmt.shiftPStmt(
                   Parser.reduce12(this.attrStmt.getPAttrStmt(), this.symbol))));
  }

  @Override 
  public State caseTIdentifier(TIdentifier token) {
    return token.apply(
               (this.stmt.shiftPStmt(
                   Parser.reduce12(this.attrStmt.getPAttrStmt(), this.symbol))));
  }

  @Override 
  public State caseTRBrace(TRBrace token) {
    // A closing brace right after the semicolon also reduces first. That lets the enclosing list
    // absorb this statement before the brace closes the block.
    return token.apply(
               (this.stmt.shiftPStmt(
                   Parser.reduce12(this.attrStmt.getPAttrStmt(), this.symbol))));
  }

  @Override 
  public State caseTHtml(THtml token) {
    return token.apply(
               (this.stmt.shiftPStmt(
                   Parser.reduce12(this.attrStmt.getPAttrStmt(), this.symbol))));
  }

  @Override 
  public State caseTNode(TNode token) {
    return token.apply(
               (this.stmt.shiftPStmt(
                   Parser.reduce12(this.attrStmt.getPAttrStmt(), this.symbol))));
  }

  @Override 
  public State caseTNumber(TNumber token) {
    return token.apply(
               (this.stmt.shiftPStmt(
                   Parser.reduce12(this.attrStmt.getPAttrStmt(), this.symbol))));
  }

  @Override 
  public State defaultToken(Token token) {
    // After a semicolon, only a new statement or a closing brace may follow.
    throw new Parser.ErrorException(token, "Unexpected token " + 
                                           token.getText() + 
                                           " expecting: 'edge', '{', string, 'subgraph', 'graph', identifier, '}', html, 'node' or number");
  }

  @Override
  Lexer.TokenSet getValidLookahead() {
    return LOOKAHEAD;
  }

  /**
   * This is the same literal as in State47 and State49, because all three states accept exactly
   * the same ten tokens.
   */
  private final static Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x100e007d7L);

  @Override
  public String toString() {
    return "50 :  TGraph PId TLBrace PAttrStmt TSemicolon \n" +
           "  [ PStmt = PAttrStmt TSemicolon * ]\n" +
           "  TEdge =REDUCE=> [ PStmt = PAttrStmt TSemicolon * ]\n" +
           "  TLBrace =REDUCE=> [ PStmt = PAttrStmt TSemicolon * ]\n" +
           "  TString =REDUCE=> [ PStmt = PAttrStmt TSemicolon * ]\n" +
           "  TSubgraph =REDUCE=> [ PStmt = PAttrStmt TSemicolon * ]\n" +
           "  TGraph =REDUCE=> [ PStmt = PAttrStmt TSemicolon * ]\n" +
           "  TIdentifier =REDUCE=> [ PStmt = PAttrStmt TSemicolon * ]\n" +
           "  TRBrace =REDUCE=> [ PStmt = PAttrStmt TSemicolon * ]\n" +
           "  THtml =REDUCE=> [ PStmt = PAttrStmt TSemicolon * ]\n" +
           "  TNode =REDUCE=> [ PStmt = PAttrStmt TSemicolon * ]\n" +
           "  TNumber =REDUCE=> [ PStmt = PAttrStmt TSemicolon * ]\n";
  }
}
