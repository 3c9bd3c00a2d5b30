/*
 * Handles the point right after ':' in a node port, where an id must follow. Only string,
 * identifier, html and number are shifted, into the states that build a PId. The finished PId
 * comes back through shiftPId, which pushes State77 together with portState, so the port can later
 * be reduced with or without a suffix.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.TColon;
import dk.brics.dot.parser.node.THtml;
import dk.brics.dot.parser.node.TIdentifier;
import dk.brics.dot.parser.node.TNumber;
import dk.brics.dot.parser.node.TString;
import dk.brics.dot.parser.node.Token;

/**
 * Parser's state 59.
 */
class State59 extends State
    implements StateTColon, ReducePId {

  /**
   * The <code>TColon</code> data.
   */
  final Parser.Data1<TColon> symbol;

  /**
   * The <code>PPort</code> reduce state.
   */
  final ReducePPort portState;

  /**
   * portState is the state the port started from. It is not read here and is only passed on to
   * State77 for the PPort reduction.
   */
  State59(Parser.Data1<TColon> symbol, ReducePPort portState) {
    this.symbol = symbol;
    this.portState = portState;
  }

  @Override
  public Parser.Data1<TColon> getTColon() {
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

  /**
   * Any token other than the four id forms, such as ';' or a second ':', ends parsing with this
   * error.
   */
  @Override
  public State defaultToken(Token token) {
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText()
        + " expecting: string, identifier, html or number");
  }

  @Override
  public State shiftPId(Parser.Data1<PId> node) {
    return new State77(node, this, portState);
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
    // Shows the two PPort items that share this state, with * placed after the colon.
    return "59 :  TGraph PId TLBrace PId TColon \n" +
"  [ PPort = TColon * PId PPortSuffix ]\n" +
"  [ PPort = TColon * PId ]\n" +
"  TString =SHIFT=> 9 :  TGraph TString \n" +
"  TIdentifier =SHIFT=> 7 :  TGraph TIdentifier \n" +
"  THtml =SHIFT=> 10 :  TGraph THtml \n" +
"  TNumber =SHIFT=> 8 :  TGraph TNumber \n";
  }
}
