/*
 * Handles the point after 'strict digraph', where the graph's id must come next. Only the four id
 * token forms are shifted. Once they reduce to a PId, shiftPId pushes State14 and hands it
 * strictState and graphDeclState. Later states in the declaration can then reach the 'strict'
 * token and the state that receives the finished PGraphDecl. Both PGraphDecl forms, with an empty
 * or a non-empty body, pass through this state.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.TDigraph;
import dk.brics.dot.parser.node.THtml;
import dk.brics.dot.parser.node.TIdentifier;
import dk.brics.dot.parser.node.TNumber;
import dk.brics.dot.parser.node.TString;
import dk.brics.dot.parser.node.Token;

/**
 * Parser's state 6.
 */
class State6 extends State implements StateTDigraph, ReducePId {

  /**
   * The <code>TDigraph</code> data.
   */
  final Parser.Data1<TDigraph> symbol;

  /**
   * The <code>TStrict</code> state.
   */
  final StateTStrict strictState;

  /**
   * The <code>PGraphDecl</code> reduce state.
   */
  final ReducePGraphDecl graphDeclState;

  /**
   * Stores the 'digraph' token, the state holding 'strict' beneath it, and the state where the
   * graph declaration began. Only the PId goto reads the last two.
   */
  State6(Parser.Data1<TDigraph> symbol, StateTStrict strictState,
      ReducePGraphDecl graphDeclState) {
    this.symbol = symbol;
    this.strictState = strictState;
    this.graphDeclState = graphDeclState;
  }

  @Override
  public Parser.Data1<TDigraph> getTDigraph() {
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
    // A '{' directly after 'digraph' ends here, because both items for this prefix require an id
    // before the brace.
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText()
        + " expecting: string, identifier, html or number");
  }

  @Override
  public State shiftPId(Parser.Data1<PId> node) {
    // State14 receives all three references, because the PGraphDecl reduction needs data from as
    // far back as 'strict'.
    return new State14(node, this, strictState, graphDeclState);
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
    // Debug text that lists both items sharing this prefix and the shift target for each token.
    return "6 :  TStrict TDigraph \n" +
"  [ PGraphDecl = TStrict TDigraph * PId TLBrace TRBrace ]\n" +
"  [ PGraphDecl = TStrict TDigraph * PId TLBrace PStmtList TRBrace ]\n" +
"  TString =SHIFT=> 9 :  TGraph TString \n" +
"  TIdentifier =SHIFT=> 7 :  TGraph TIdentifier \n" +
"  THtml =SHIFT=> 10 :  TGraph THtml \n" +
"  TNumber =SHIFT=> 8 :  TGraph TNumber \n";
  }
}
