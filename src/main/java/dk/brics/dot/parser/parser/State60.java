/*
 * Handles the point after 'id =' inside a graph body, on the way to an assignment statement that
 * ends in ';'. The right-hand side must be an id, so only the four id token forms are shifted. The
 * finished PId returns through shiftPId, which pushes State78 along with idState and stmtState.
 * idState holds the left-hand id, and stmtState is where the statement began. State78 and the
 * states after it can then build the PStmt and hand it to stmtState.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.TEq;
import dk.brics.dot.parser.node.THtml;
import dk.brics.dot.parser.node.TIdentifier;
import dk.brics.dot.parser.node.TNumber;
import dk.brics.dot.parser.node.TString;
import dk.brics.dot.parser.node.Token;

/**
 * Parser's state 60.
 */
class State60 extends State implements StateTEq, ReducePId {

  /**
   * The <code>TEq</code> data.
   */
  final Parser.Data1<TEq> symbol;

  /**
   * The <code>PId</code> state.
   */
  final StatePId idState;

  /**
   * The <code>PStmt</code> reduce state.
   */
  final ReducePStmt stmtState;

  /**
   * idState and stmtState are not read here; they are carried for the later PStmt reduction.
   */
  State60(Parser.Data1<TEq> symbol, StatePId idState, ReducePStmt stmtState) {
    this.symbol = symbol;
    this.idState = idState;
    this.stmtState = stmtState;
  }

  @Override
  public Parser.Data1<TEq> getTEq() {
    return symbol;
  }

  @Override
  public State caseTString(TString token) {
    return new State9(new Parser.Data1<>(token), this);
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
  public State caseTNumber(TNumber token) {
    return new State8(new Parser.Data1<>(token), this);
  }

  @Override
  public State defaultToken(Token token) {
    // Reached for input such as 'a = ;' or 'a = {', because '=' must be followed by an id.
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText()
        + " expecting: string, identifier, html or number");
  }

  @Override
  public State shiftPId(Parser.Data1<PId> node) {
    return new State78(node, this, idState, stmtState);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  Lexer.TokenSet getValidLookahead() {
    return LOOKAHEAD;
  }

  private static final Lexer.TokenSet LOOKAHEAD
      = new Lexer.TokenSet(4309647367L);
  
  @Override
  public String toString() {
    // Debug text; the item shows that ';' is still to come after the right-hand id.
    return "60 :  TGraph PId TLBrace PId TEq \n" +
"  [ PStmt = PId TEq * PId TSemicolon ]\n" +
"  TString =SHIFT=> 9 :  TGraph TString \n" +
"  TIdentifier =SHIFT=> 7 :  TGraph TIdentifier \n" +
"  THtml =SHIFT=> 10 :  TGraph THtml \n" +
"  TNumber =SHIFT=> 8 :  TGraph TNumber \n";
  }
}
