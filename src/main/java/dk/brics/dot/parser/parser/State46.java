/*
 * Parser state after 'subgraph' and an id, where the lookahead token decides which rule is
 * reduced. '{' produces a subgraph id through reduce51, because a body follows. ';', '--', '->'
 * and '[' produce a plain subgraph declaration through reduce48. Either result goes to
 * subgraphReducer, and the lookahead is then replayed on the state it returns.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.TDir;
import dk.brics.dot.parser.node.TLBrace;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.TUndir;
import dk.brics.dot.parser.node.Token;

/**
 * The bound on V2 guarantees that subgraphReducer can accept both kinds of result, PSubgraphId and
 * PSubgraphDecl.
 */
class State46<V2 extends ReducePSubgraphId & ReducePSubgraphDecl> extends State
    implements StatePId {

  /**
   * The id that follows 'subgraph', consumed by both reductions together with the 'subgraph' token
   * from subgraphState.
   */
  final Parser.Data1<PId> id;
  final StateTSubgraph subgraphState;
  final V2 subgraphReducer;

  State46(Parser.Data1<PId> id, StateTSubgraph subgraphState, V2 subgraphReducer) {
    this.id = id;
    this.subgraphState = subgraphState;
    this.subgraphReducer = subgraphReducer;
  }

  public Parser.Data1<PId> getPId() { return id;}

  /**
   * For example, in 'subgraph s {' the '{' selects the id rule, and that brace is then handled
   * again by the state that shiftPSubgraphId returns.
   */
  public State caseTLBrace(TLBrace token) {
    return token.apply(subgraphReducer.shiftPSubgraphId(Parser.reduce51(subgraphState.getTSubgraph(), id)));
  }

  public State caseTSemicolon(TSemicolon token) {
    // The four reduce48 handlers are identical apart from the token they replay, so a change to
    // the declaration reduction has to be made in all four.
    return token.apply(subgraphReducer.shiftPSubgraphDecl(Parser.reduce48(subgraphState.getTSubgraph(), id)));
  }

  public State caseTUndir(TUndir token) {
    return token.apply(subgraphReducer.shiftPSubgraphDecl(Parser.reduce48(subgraphState.getTSubgraph(), id)));
  }

  public State caseTDir(TDir token) {
    return token.apply(subgraphReducer.shiftPSubgraphDecl(Parser.reduce48(subgraphState.getTSubgraph(), id)));
  }

  public State caseTLBracket(TLBracket token) {
    return token.apply(subgraphReducer.shiftPSubgraphDecl(Parser.reduce48(subgraphState.getTSubgraph(), id)));
  }

  public State defaultToken(Token token) {
    // '--' and '->' in the message correspond to TUndir and TDir.
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '{', ';', '--', '->' or '['");
  }

  Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }

  private static final Lexer.TokenSet LOOKAHEAD =
      new Lexer.TokenSet(1591815L);

  public String toString() {
    return "46 :  TGraph PId TLBrace TSubgraph PId \n  [ PSubgraphDecl = TSubgraph PId * ]\n  [ PSubgraphId = TSubgraph PId * ]\n  TLBrace =REDUCE=> [ PSubgraphId = TSubgraph PId * ]\n  TSemicolon =REDUCE=> [ PSubgraphDecl = TSubgraph PId * ]\n  TUndir =REDUCE=> [ PSubgraphDecl = TSubgraph PId * ]\n  TDir =REDUCE=> [ PSubgraphDecl = TSubgraph PId * ]\n  TLBracket =REDUCE=> [ PSubgraphDecl = TSubgraph PId * ]\n";
  }
}
