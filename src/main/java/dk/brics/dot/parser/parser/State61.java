/*
 * Handles a node id made of an id followed by a port, which is complete and must be reduced. For
 * each of ';', '--', '->' and '[', Parser.reduce40 combines the PId from idState with the port
 * data held here into a PNodeId. nodeIdState receives it through shiftPNodeId. The same token is
 * then applied to the resulting state, so it is parsed again rather than lost.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.ACompass;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.TDir;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.TUndir;
import dk.brics.dot.parser.node.Token;

/**
 * Parser's state 61.
 */
class State61 extends State implements StatePPort {

  /**
   * The <code>PPort</code> data.
   */
  final Parser.Data2<PId, ACompass> symbol;

  /**
   * The <code>PId</code> state.
   */
  final StatePId idState;

  /**
   * The <code>PNodeId</code> reduce state.
   */
  final ReducePNodeId nodeIdState;

  /**
   * symbol carries the port's two parts, a PId and an ACompass. idState sits directly beneath this
   * state and holds the node's own id.
   */
  State61(Parser.Data2<PId, ACompass> symbol, StatePId idState,
      ReducePNodeId nodeIdState) {
    this.symbol = symbol;
    this.idState = idState;
    this.nodeIdState = nodeIdState;
  }

  @Override
  public Parser.Data2<PId, ACompass> getPPort() {
    return symbol;
  }

  @Override
  public State caseTSemicolon(TSemicolon token) {
    // Example: in 'a:p -> b', the '->' ends the node id 'a:p'. reduce40 builds the id, then '->'
    // is parsed again from the state that shiftPNodeId returns. The other three case methods act
    // identically.
    return token.apply(
        nodeIdState.shiftPNodeId(Parser.reduce40(idState.getPId(), symbol)));
  }

  @Override
  public State caseTUndir(TUndir token) {
    return token.apply(
        nodeIdState.shiftPNodeId(Parser.reduce40(idState.getPId(), symbol)));
  }

  @Override
  public State caseTDir(TDir token) {
    return token.apply(
        nodeIdState.shiftPNodeId(Parser.reduce40(idState.getPId(), symbol)));
  }

  @Override
  public State caseTLBracket(TLBracket token) {
    return token.apply(
        nodeIdState.shiftPNodeId(Parser.reduce40(idState.getPId(), symbol)));
  }

  @Override
  public State defaultToken(Token token) {
    // Any other token, such as '=' or a second port, ends parsing here. The message lists exactly
    // the four tokens handled above.
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText()
        + " expecting: ';', '--', '->' or '['");
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  Lexer.TokenSet getValidLookahead() {
    return LOOKAHEAD;
  }
  
  private static final Lexer.TokenSet LOOKAHEAD
      = new Lexer.TokenSet(1591303L);

  @Override
  public String toString() {
    // Debug text: the stack prefix, the finished item, and the REDUCE action for each of the four
    // lookaheads.
    return "61 :  TGraph PId TLBrace PId PPort \n" +
"  [ PNodeId = PId PPort * ]\n" +
"  TSemicolon =REDUCE=> [ PNodeId = PId PPort * ]\n" +
"  TUndir =REDUCE=> [ PNodeId = PId PPort * ]\n" +
"  TDir =REDUCE=> [ PNodeId = PId PPort * ]\n" +
"  TLBracket =REDUCE=> [ PNodeId = PId PPort * ]\n";
  }
}
