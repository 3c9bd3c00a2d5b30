/*
 * Parser state holding an attribute list that follows 'node'. ';' reduces the 'node' token and the
 * list to an attribute statement with Parser.reduce17, gives the result to attrStmtReducer, and
 * then replays ';' on the state that call returns. '[' starts another bracket group in State69.
 * Any other token throws.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.AAttr;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.Token;

import java.util.List;

class State44<V1 extends StateTNode & ReducePAttrList> extends State
    implements StatePAttrList {

  /**
   * The attributes collected so far, read by reduce17 and exposed through getPAttrList.
   */
  final Parser.Data1<List<? extends AAttr>> symbol;
  final V1 nodeState;
  final ReducePAttrStmt attrStmtReducer;

  State44(Parser.Data1<List<? extends AAttr>> symbol, V1 nodeState, ReducePAttrStmt attrStmtReducer) {
    this.symbol = symbol;
    this.nodeState = nodeState;
    this.attrStmtReducer = attrStmtReducer;
  }

  public Parser.Data1<List<? extends AAttr>> getPAttrList() { return symbol;}

  public State caseTSemicolon(TSemicolon token) {
    // A reduction does not consume its lookahead, so token.apply dispatches the same ';' again to
    // the state returned by shiftPAttrStmt.
    return token.apply(attrStmtReducer.shiftPAttrStmt(Parser.reduce17(nodeState.getTNode(), symbol)));
  }

  public State caseTLBracket(TLBracket token) {
    // nodeState is passed on so that the longer list can later be shifted back into it through
    // ReducePAttrList.
    return new State69(new Parser.Data1<>(token), this, nodeState);
  }

  public State defaultToken(Token token) {
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ';' or '['");
  }

  Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }

  private static final Lexer.TokenSet LOOKAHEAD =
      new Lexer.TokenSet(18439L);

  public String toString() {
    return "44 :  TGraph PId TLBrace TNode PAttrList \n  [ PAttrList = PAttrList * TLBracket PAList TRBracket ]\n  [ PAttrStmt = TNode PAttrList * ]\n  TSemicolon =REDUCE=> [ PAttrStmt = TNode PAttrList * ]\n  TLBracket =SHIFT=> 69 :  TGraph PId TLBrace TGraph PAttrList TLBracket \n";
  }
}
