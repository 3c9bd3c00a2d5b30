/*
 * Handles an id that may stand alone as a port or be followed by ':' and a compass suffix, and
 * decides between the two with one token of lookahead. A ':' is shifted into State79 to begin the
 * suffix. A ';', '--', '->' or '[' instead reduces the lone id to a port through Parser.reduce45,
 * hands it to portState via shiftPPort, and applies the token again to the state that returns.
 * Once a suffix is built, shiftPPortSuffix pushes State80 with portState, so the longer port form
 * is reduced there.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.ACompass;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.TColon;
import dk.brics.dot.parser.node.TDir;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.TUndir;
import dk.brics.dot.parser.node.Token;

/**
 * Parser's state 62.
 */
class State62 extends State implements StatePId,
    ReducePPortSuffix {

  /**
   * The <code>PId</code> data.
   */
  final Parser.Data1<PId> symbol;

  /**
   * The <code>PPort</code> reduce state.
   */
  final ReducePPort portState;

  /**
   * portState is the state the port began in. It receives the reduced PPort in either form.
   */
  State62(Parser.Data1<PId> symbol, ReducePPort portState) {
    this.symbol = symbol;
    this.portState = portState;
  }

  @Override
  public Parser.Data1<PId> getPId() {
    return symbol;
  }

  @Override
  public State caseTColon(TColon token) {
    // A ':' is the only token that keeps the longer item alive; it commits the parser to reading a
    // suffix.
    return new State79(new Parser.Data1<>(token), this);
  }

  @Override
  public State caseTSemicolon(TSemicolon token) {
    // Example: when this id is followed by ';', there is no suffix, so reduce45 wraps this PId
    // alone. The ';' is then handled by the state that shiftPPort returns.
    return token.apply(portState.shiftPPort(Parser.reduce45(symbol)));
  }

  @Override
  public State caseTUndir(TUndir token) {
    return token.apply(portState.shiftPPort(Parser.reduce45(symbol)));
  }

  @Override
  public State caseTDir(TDir token) {
    return token.apply(portState.shiftPPort(Parser.reduce45(symbol)));
  }

  @Override
  public State caseTLBracket(TLBracket token) {
    return token.apply(portState.shiftPPort(Parser.reduce45(symbol)));
  }

  @Override
  public State defaultToken(Token token) {
    // The message lists ':' plus the four reduce tokens, matching the case methods above.
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText()
        + " expecting: ':', ';', '--', '->' or '['");
  }

  @Override
  public State shiftPPortSuffix(Parser.Data1<ACompass> node) {
    return new State80(node, this, portState);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  Lexer.TokenSet getValidLookahead() {
    return LOOKAHEAD;
  }

  private static final Lexer.TokenSet LOOKAHEAD
      = new Lexer.TokenSet(1599495L);

  @Override
  public String toString() {
    // Debug text showing both PPort items, the shift on ':' and the REDUCE action for each other
    // lookahead.
    return "62 :  TGraph PId TLBrace PId PId \n" +
"  [ PPort = PId * PPortSuffix ]\n" +
"  [ PPort = PId * ]\n" +
"  TColon =SHIFT=> 79 :  TGraph PId TLBrace PId PId TColon \n" +
"  TSemicolon =REDUCE=> [ PPort = PId * ]\n" +
"  TUndir =REDUCE=> [ PPort = PId * ]\n" +
"  TDir =REDUCE=> [ PPort = PId * ]\n" +
"  TLBracket =REDUCE=> [ PPort = PId * ]\n";
  }

}
