package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.TComma;
import dk.brics.dot.parser.node.TEq;
import dk.brics.dot.parser.node.TRBracket;
import dk.brics.dot.parser.node.Token;

/*
 * This StateClass instance represents the following LR(0) item set:
 * 68 :  TGraph PId TLBrace TGraph TLBracket PId 
 *   [ PAList = PId * ]
 *   [ PAList = PId * PAEq ]
 *   TEq =SHIFT=> 84 :  TGraph PId TLBrace TGraph TLBracket PId TEq 
 *   TRBracket =REDUCE=> [ PAList = PId * ]
 *   TComma =REDUCE=> [ PAList = PId * ]
 */
class State68 extends State implements StatePId, ReducePAEq
{
  /**
   * An attribute name whose value part is still undecided.
   */
  final Parser.Data1<PId> pId;
  final ReducePAList reducePAList;
  State68(Parser.Data1<PId> pId,
      ReducePAList reducePAList)
  {
    this.pId = pId;
    this.reducePAList = reducePAList;
  }
  @Override
  public Parser.Data1<PId> getPId()
  {
    return pId;
  }
  @Override
  public State caseTEq(final TEq token)
  {
    // '=' starts a value. This state is passed as the ReducePAEq, so the value returns to
    // shiftPAEq.
    return //[ PAList = PId TEq ]
    new State84(//[ PAList = PId TEq ]
    new Parser.Data1<TEq>(//[ PAList = PId TEq ]
    token//[ PAList = PId TEq ]
    )//[ PAList = PId TEq ]
    , this);
  }
  @Override
  public State caseTRBracket(final TRBracket token)
  {
    // Without an '=', the name alone becomes the list via reduce23. The bracket is not consumed
    // but is applied again to the state reducePAList returns.
    return //[ PAList = PId * ]
    token.apply(//[ PAList = PId * ]
    this.reducePAList.shiftPAList(//[ PAList = PId * ]
    Parser.reduce23(//[ PAList = PId * ]
    this.pId//[ PAList = PId * ]
    )));
  }
  @Override
  public State caseTComma(final TComma token)
  {
    // Same single-name reduction as for ']'; the comma is re-dispatched afterwards.
    return //[ PAList = PId * ]
    token.apply(//[ PAList = PId * ]
    this.reducePAList.shiftPAList(//[ PAList = PId * ]
    Parser.reduce23(//[ PAList = PId * ]
    this.pId//[ PAList = PId * ]
    )));
  }
  @Override
  public State defaultToken(final Token token)
  {
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '=', ']' or ','");
  }
  @Override
  public State shiftPAEq(final Parser.Data1<PId> node)
  {
    // Name and value together; State85 finishes the list.
    return //[ PAList = PId PAEq * ]
    new State85(//[ PAList = PId PAEq * ]
    node,//[ PAList = PId PAEq * ]
    this,//[ PAList = PId PAEq * ]
    this.reducePAList
    );
  }
  @Override
  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x19007L);
  public String toString()
  {
    return
      "68 :  TGraph PId TLBrace TGraph TLBracket PId \n" +
      "  [ PAList = PId * ]\n" +
      "  [ PAList = PId * PAEq ]\n" +
      "  TEq =SHIFT=> 84 :  TGraph PId TLBrace TGraph TLBracket PId TEq \n" +
      "  TRBracket =REDUCE=> [ PAList = PId * ]\n" +
      "  TComma =REDUCE=> [ PAList = PId * ]\n";
  }
}
