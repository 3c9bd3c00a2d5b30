package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.TComma;
import dk.brics.dot.parser.node.THtml;
import dk.brics.dot.parser.node.TIdentifier;
import dk.brics.dot.parser.node.TNumber;
import dk.brics.dot.parser.node.TString;
import dk.brics.dot.parser.node.Token;

/*
 * This StateClass instance represents the following LR(0) item set:
 * 66 :  TGraph PId TLBrace TGraph TLBracket TComma 
 *   [ PAList = TComma * PId PAEq ]
 *   [ PAList = TComma * PId ]
 *   TString =SHIFT=> 9 :  TGraph TString 
 *   TIdentifier =SHIFT=> 7 :  TGraph TIdentifier 
 *   THtml =SHIFT=> 10 :  TGraph THtml 
 *   TNumber =SHIFT=> 8 :  TGraph TNumber 
 */
class State66 extends State implements StateTComma, ReducePId
{
  /**
   * Reached on a comma before any attribute, so the list may start with a separator.
   */
  final Parser.Data1<TComma> tComma;
  final ReducePAList reducePAList;
  State66(Parser.Data1<TComma> tComma,
      ReducePAList reducePAList)
  {
    this.tComma = tComma;
    this.reducePAList = reducePAList;
  }
  @Override
  public Parser.Data1<TComma> getTComma()
  {
    return tComma;
  }
  @Override
  public State caseTString(final TString token)
  {
    // Each id token is shifted with this state as its ReducePId. Once the token reduces to an id,
    // the parser comes back to shiftPId here.
    return //[ PId = TString * ]
    new State9(//[ PId = TString * ]
    new Parser.Data1<TString>(//[ PId = TString * ]
    token//[ PId = TString * ]
    )//[ PId = TString * ]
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
    // A missing attribute name after the comma is a syntax error.
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: string, identifier, html or number");
  }
  @Override
  public State shiftPId(final Parser.Data1<PId> node)
  {
    // The comma stays in this state and travels with reducePAList. This lets State81 build the
    // list whether or not an '=' value follows.
    return //[ PAList = TComma PId PAEq ]
    new State81(//[ PAList = TComma PId PAEq ]
    node,//[ PAList = TComma PId PAEq ]
    this,//[ PAList = TComma PId PAEq ]
    this.reducePAList
    );
  }
  @Override
  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }
  /**
   * Built once and shared by all instances.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x100E00007L);
  public String toString()
  {
    return
      "66 :  TGraph PId TLBrace TGraph TLBracket TComma \n" +
      "  [ PAList = TComma * PId PAEq ]\n" +
      "  [ PAList = TComma * PId ]\n" +
      "  TString =SHIFT=> 9 :  TGraph TString \n" +
      "  TIdentifier =SHIFT=> 7 :  TGraph TIdentifier \n" +
      "  THtml =SHIFT=> 10 :  TGraph THtml \n" +
      "  TNumber =SHIFT=> 8 :  TGraph TNumber \n";
  }
}
