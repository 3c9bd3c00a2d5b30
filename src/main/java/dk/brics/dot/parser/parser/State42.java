/*
 * Parser state after the '[' that opens an attribute list. A string, identifier, html or number
 * token starts an id through States 9, 7, 10 and 8, while ',' moves to State66. A reduced id comes
 * back through shiftPId and goes on to State68. A reduced PAList comes back through shiftPAList
 * and goes to State67, together with attrListReducer, which is the target that later receives the
 * finished attribute list. Other tokens throw Parser.ErrorException.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.AAttr;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.TComma;
import dk.brics.dot.parser.node.THtml;
import dk.brics.dot.parser.node.TIdentifier;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.TNumber;
import dk.brics.dot.parser.node.TString;
import dk.brics.dot.parser.node.Token;

import java.util.List;

class State42 extends State implements StateTLBracket, ReducePId, ReducePAList {

  /**
   * The '[' token, exposed through getTLBracket so that the reduction of the bracket group can
   * include it.
   */
  final Parser.Data1<TLBracket> lbracket;
  /**
   * This state only holds attrListReducer and passes it on to State67; it is never called here.
   */
  final ReducePAttrList attrListReducer;

  State42(Parser.Data1<TLBracket> lbracket, ReducePAttrList attrListReducer) {
    this.lbracket = lbracket;
    this.attrListReducer = attrListReducer;
  }

  public Parser.Data1<TLBracket> getTLBracket() { return lbracket;}

  public State caseTString(TString token) {
    return new State9(new Parser.Data1<>(token), this);
  }

  public State caseTComma(TComma token) {
    return new State66(new Parser.Data1<>(token), this);
  }

  public State caseTIdentifier(TIdentifier token) {
    return new State7(new Parser.Data1<>(token), this);
  }

  public State caseTHtml(THtml token) {
    return new State10(new Parser.Data1<>(token), this);
  }

  public State caseTNumber(TNumber token) {
    return new State8(new Parser.Data1<>(token), this);
  }

  public State defaultToken(Token token) {
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: string, ',', identifier, html or number");
  }

  public State shiftPId(Parser.Data1<PId> node) {
    return new State68(node, this);
  }

  /**
   * State67 receives this state, so it can still reach the '[' token, and attrListReducer, which
   * takes the completed attribute list.
   */
  public State shiftPAList(Parser.Data1<List<? extends AAttr>> node) {
    return new State67<>(node, this, attrListReducer);
  }

  Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }

  private static final Lexer.TokenSet LOOKAHEAD =
      new Lexer.TokenSet(4309680135L);

  public String toString() {
    return "42 :  TGraph PId TLBrace TGraph TLBracket \n  [ PAttrList = TLBracket * PAList TRBracket ]\n  TString =SHIFT=> 9 :  TGraph TString \n  TComma =SHIFT=> 66 :  TGraph PId TLBrace TGraph TLBracket TComma \n  TIdentifier =SHIFT=> 7 :  TGraph TIdentifier \n  THtml =SHIFT=> 10 :  TGraph THtml \n  TNumber =SHIFT=> 8 :  TGraph TNumber \n";
  }
}
