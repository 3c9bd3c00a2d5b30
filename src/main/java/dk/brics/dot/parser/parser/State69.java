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

/*
 * This StateClass instance represents the following LR(0) item set:
 * 69 :  TGraph PId TLBrace TGraph PAttrList TLBracket 
 *   [ PAttrList = PAttrList TLBracket * PAList TRBracket ]
 *   TString =SHIFT=> 9 :  TGraph TString 
 *   TComma =SHIFT=> 66 :  TGraph PId TLBrace TGraph TLBracket TComma 
 *   TIdentifier =SHIFT=> 7 :  TGraph TIdentifier 
 *   THtml =SHIFT=> 10 :  TGraph THtml 
 *   TNumber =SHIFT=> 8 :  TGraph TNumber 
 */
class State69 extends State implements StateTLBracket, ReducePId, ReducePAList
{
  /**
   * Opens a further bracket group after one already parsed. This state is both the id and list
   * reduce target, so reduced values come back here.
   */
  final Parser.Data1<TLBracket> tlBracket;
  final StatePAttrList pAttrList;
  final ReducePAttrList reducePAttrList;
  State69(Parser.Data1<TLBracket> tlBracket,
      StatePAttrList pAttrList,
      ReducePAttrList reducePAttrList)
  {
    this.tlBracket = tlBracket;
    this.pAttrList = pAttrList;
    this.reducePAttrList = reducePAttrList;
  }
  @Override
  public Parser.Data1<TLBracket> getTLBracket()
  {
    return tlBracket;
  }
  @Override
  public State caseTString(final TString token)
  {
    // Shifted ids reduce and return to shiftPId with this state as the target.
    return //[ PId = TString * ]
    new State9(//[ PId = TString * ]
    new Parser.Data1<TString>(//[ PId = TString * ]
    token//[ PId = TString * ]
    )//[ PId = TString * ]
    , this);
  }
  @Override
  public State caseTComma(final TComma token)
  {
    // A leading comma is accepted and handled by State66, which then reduces back to this state as
    // the list target.
    return //[ PAList = TComma * PId PAEq ]
    new State66(//[ PAList = TComma * PId PAEq ]
    new Parser.Data1<TComma>(//[ PAList = TComma * PId PAEq ]
    token//[ PAList = TComma * PId PAEq ]
    )//[ PAList = TComma * PId PAEq ]
    , this);
  }
  @Override
  public State caseTIdentifier(final TIdentifier token)
  {
    return //[ PId = TIdentifier * ]
    new State7(//[ PId = TIdentifier * ]
    new Parser.Data1<TIdentifier>(//[ PId = TIdentifier * ]
    token//[ PId = TIdentifier * ]
    )//[ PId = TIdentifier * ]
    , this);
  }
  @Override
  public State caseTHtml(final THtml token)
  {
    return //[ PId = THtml * ]
    new State10(//[ PId = THtml * ]
    new Parser.Data1<THtml>(//[ PId = THtml * ]
    token//[ PId = THtml * ]
    )//[ PId = THtml * ]
    , this);
  }
  @Override
  public State caseTNumber(final TNumber token)
  {
    return //[ PId = TNumber * ]
    new State8(//[ PId = TNumber * ]
    new Parser.Data1<TNumber>(//[ PId = TNumber * ]
    token//[ PId = TNumber * ]
    )//[ PId = TNumber * ]
    , this);
  }
  @Override
  public State defaultToken(final Token token)
  {
    // An empty group is rejected: ']' right after '[' has no case here and lands in this error.
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: string, ',', identifier, html or number");
  }
  @Override
  public State shiftPId(final Parser.Data1<PId> node)
  {
    // This state is passed as the ReducePAList, so the list built from this name returns to
    // shiftPAList below.
    return //[ PAList = PId PAEq ]
    new State68(//[ PAList = PId PAEq ]
    node,//[ PAList = PId PAEq ]
    this);
  }
  @Override
  public State shiftPAList(final Parser.Data1<List<? extends AAttr>> node)
  {
    // The new group is joined with the earlier pAttrList, and State86 reduces both through
    // reducePAttrList.
    return //[ PAttrList = PAttrList TLBracket PAList ]
    new State86<>(//[ PAttrList = PAttrList TLBracket PAList ]
    node,//[ PAttrList = PAttrList TLBracket PAList ]
    this,//[ PAttrList = PAttrList TLBracket PAList ]
    this.pAttrList,//[ PAttrList = PAttrList TLBracket PAList ]
    this.reducePAttrList
    );
  }
  @Override
  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x100E08007L);
  public String toString()
  {
    return
      "69 :  TGraph PId TLBrace TGraph PAttrList TLBracket \n" +
      "  [ PAttrList = PAttrList TLBracket * PAList TRBracket ]\n" +
      "  TString =SHIFT=> 9 :  TGraph TString \n" +
      "  TComma =SHIFT=> 66 :  TGraph PId TLBrace TGraph TLBracket TComma \n" +
      "  TIdentifier =SHIFT=> 7 :  TGraph TIdentifier \n" +
      "  THtml =SHIFT=> 10 :  TGraph THtml \n" +
      "  TNumber =SHIFT=> 8 :  TGraph TNumber \n";
  }
}
