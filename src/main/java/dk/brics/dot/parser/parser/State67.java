package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.AAttr;
import dk.brics.dot.parser.node.TComma;
import dk.brics.dot.parser.node.TRBracket;
import dk.brics.dot.parser.node.Token;

import java.util.List;

/*
 * This StateClass instance represents the following LR(0) item set:
 * 67 :  TGraph PId TLBrace TGraph TLBracket PAList 
 *   [ PAList = PAList * TComma PId PAEq ]
 *   [ PAList = PAList * TComma PId ]
 *   [ PAttrList = TLBracket PAList * TRBracket ]
 *   TRBracket =SHIFT=> 82 :  TGraph PId TLBrace TGraph TLBracket PAList TRBracket 
 *   TComma =SHIFT=> 83 :  TGraph PId TLBrace TGraph TLBracket PAList TComma 
 */
class State67<B extends StateTLBracket & ReducePAList> extends State implements StatePAList
{
  /**
   * B must be both the bracket state and the list's reduce target, because State83 hands the
   * extended list back to that same bracket state.
   */
  final Parser.Data1<List<? extends AAttr>> paList;
  final B tlBracket;
  final ReducePAttrList reducePAttrList;
  State67(Parser.Data1<List<? extends AAttr>> paList,
      B tlBracket,
      ReducePAttrList reducePAttrList)
  {
    this.paList = paList;
    this.tlBracket = tlBracket;
    this.reducePAttrList = reducePAttrList;
  }
  @Override
  public Parser.Data1<List<? extends AAttr>> getPAList()
  {
    return paList;
  }
  @Override
  public State caseTRBracket(final TRBracket token)
  {
    // A closing bracket completes the attribute group. State82 gets this state, the bracket state
    // and reducePAttrList so it can reduce and return the group.
    return //[ PAttrList = TLBracket PAList TRBracket ]
    new State82(//[ PAttrList = TLBracket PAList TRBracket ]
    new Parser.Data1<TRBracket>(//[ PAttrList = TLBracket PAList TRBracket ]
    token//[ PAttrList = TLBracket PAList TRBracket ]
    )//[ PAttrList = TLBracket PAList TRBracket ]
    , this
    , this.tlBracket//[ PAttrList = TLBracket PAList TRBracket ]
    , this.reducePAttrList
    );
  }
  @Override
  public State caseTComma(final TComma token)
  {
    // A comma continues the list. State83 receives the current list and the bracket state as the
    // place to deliver the extended list.
    return //[ PAList = PAList TComma ]
    new State83(//[ PAList = PAList TComma ]
    new Parser.Data1<TComma>(//[ PAList = PAList TComma ]
    token//[ PAList = PAList TComma ]
    )//[ PAList = PAList TComma ]
    , this//[ PAList = PAList TComma ]
    , this.tlBracket);
  }
  @Override
  public State defaultToken(final Token token)
  {
    // The list must end with ']' or continue with ','.
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ']' or ','");
  }
  @Override
  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x9007L);
  public String toString()
  {
    return
      "67 :  TGraph PId TLBrace TGraph TLBracket PAList \n" +
      "  [ PAList = PAList * TComma PId PAEq ]\n" +
      "  [ PAList = PAList * TComma PId ]\n" +
      "  [ PAttrList = TLBracket PAList * TRBracket ]\n" +
      "  TRBracket =SHIFT=> 82 :  TGraph PId TLBrace TGraph TLBracket PAList TRBracket \n" +
      "  TComma =SHIFT=> 83 :  TGraph PId TLBrace TGraph TLBracket PAList TComma \n";
  }
}
