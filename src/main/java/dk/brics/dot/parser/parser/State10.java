/*
 * State reached once an HTML token has been shifted where a PId is expected, shown in its dump as
 * TGraph THtml. No token is shifted here: each accepted lookahead reduces the held THtml to a PId,
 * hands it to stack1, and replays the same token on the state that stack1 returns. Any other token
 * ends the parse with an ErrorException.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.TColon;
import dk.brics.dot.parser.node.TComma;
import dk.brics.dot.parser.node.TDir;
import dk.brics.dot.parser.node.TEq;
import dk.brics.dot.parser.node.THtml;
import dk.brics.dot.parser.node.TIdentifier;
import dk.brics.dot.parser.node.TLBrace;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.TNumber;
import dk.brics.dot.parser.node.TRBracket;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.TString;
import dk.brics.dot.parser.node.TUndir;
import dk.brics.dot.parser.node.Token;

@SuppressWarnings("javadoc")
class State10
  extends State
  implements StateTHtml
{
  /**
   * The HTML token waiting to be reduced to a PId.
   */
  final Parser.Data1<THtml> symbol;
  /**
   * The state below the HTML token; its shiftPId picks the state that comes after a PId.
   */
  final ReducePId stack1;

  State10(Parser.Data1<THtml> symbol, ReducePId stack1)
  {
    this.symbol = symbol;
    this.stack1 = stack1;
  }

  @Override
  public Parser.Data1<THtml> getTHtml()
  {
    return this.symbol;
  }

  /**
   * Every case here follows the same three steps. For input graph <...> {, the TLBrace lookahead
   * calls reduce57 on the THtml symbol to build a PId, stack1.shiftPId returns the state for
   * TGraph PId, and node.apply then dispatches TLBrace again on that state. The lookahead is not
   * used up here; it is passed on to the returned state.
   */
  @Override
  public State caseTColon(TColon node)
  {
    return node.apply(stack1.shiftPId(Parser.reduce57(symbol)));
  }

  @Override
  public State caseTLBrace(TLBrace node)
  {
    return node.apply(stack1.shiftPId(Parser.reduce57(symbol)));
  }

  @Override
  public State caseTSemicolon(TSemicolon node)
  {
    return node.apply(stack1.shiftPId(Parser.reduce57(symbol)));
  }

  @Override
  public State caseTEq(TEq node)
  {
    return node.apply(stack1.shiftPId(Parser.reduce57(symbol)));
  }

  @Override
  public State caseTRBracket(TRBracket node)
  {
    return node.apply(stack1.shiftPId(Parser.reduce57(symbol)));
  }

  @Override
  public State caseTUndir(TUndir node)
  {
    return node.apply(stack1.shiftPId(Parser.reduce57(symbol)));
  }

  @Override
  public State caseTString(TString node)
  {
    return node.apply(stack1.shiftPId(Parser.reduce57(symbol)));
  }

  @Override
  public State caseTDir(TDir node)
  {
    return node.apply(stack1.shiftPId(Parser.reduce57(symbol)));
  }

  @Override
  public State caseTComma(TComma node)
  {
    return node.apply(stack1.shiftPId(Parser.reduce57(symbol)));
  }

  @Override
  public State caseTLBracket(TLBracket node)
  {
    return node.apply(stack1.shiftPId(Parser.reduce57(symbol)));
  }

  @Override
  public State caseTIdentifier(TIdentifier node)
  {
    return node.apply(stack1.shiftPId(Parser.reduce57(symbol)));
  }

  /**
   * A second THtml is also a valid lookahead: it ends the current PId, and the state after the
   * reduction decides whether to accept it.
   */
  @Override
  public State caseTHtml(THtml node)
  {
    return node.apply(stack1.shiftPId(Parser.reduce57(symbol)));
  }

  @Override
  public State caseTNumber(TNumber node)
  {
    return node.apply(stack1.shiftPId(Parser.reduce57(symbol)));
  }

  /**
   * Tokens not handled above reach this method; the message lists the thirteen tokens this state
   * accepts.
   */
  @Override
  public State defaultToken(Token node)
  {
    throw new Parser.ErrorException(node, "Unexpected token " + node.getText() + " expecting: ':', '{', ';', '=', ']', '--', string, '->', ',', '[', identifier, html or number");
  }

  @Override
  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }

  /**
   * Valid lookahead set, one per class, returned by getValidLookahead.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x100f9fa07L);

  /**
   * Text form of the LR item and of each lookahead that triggers the reduction.
   */
  @Override()
  public String toString()
  {
    return "10 :  TGraph THtml \n" +
      "  [ PId = THtml * ]\n" +
      "  TColon =REDUCE=> [ PId = THtml * ]\n" +
      "  TLBrace =REDUCE=> [ PId = THtml * ]\n" +
      "  TSemicolon =REDUCE=> [ PId = THtml * ]\n" +
      "  TEq =REDUCE=> [ PId = THtml * ]\n" +
      "  TRBracket =REDUCE=> [ PId = THtml * ]\n" +
      "  TUndir =REDUCE=> [ PId = THtml * ]\n" +
      "  TString =REDUCE=> [ PId = THtml * ]\n" +
      "  TDir =REDUCE=> [ PId = THtml * ]\n" +
      "  TComma =REDUCE=> [ PId = THtml * ]\n" +
      "  TLBracket =REDUCE=> [ PId = THtml * ]\n" +
      "  TIdentifier =REDUCE=> [ PId = THtml * ]\n" +
      "  THtml =REDUCE=> [ PId = THtml * ]\n" +
      "  TNumber =REDUCE=> [ PId = THtml * ]\n";
  }
}
