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

/*
 * This StateClass instance represents the following LR(0) item set:
 * 7 :  TGraph TIdentifier 
 *   [ PId = TIdentifier * ]
 *   TColon =REDUCE=> [ PId = TIdentifier * ]
 *   TLBrace =REDUCE=> [ PId = TIdentifier * ]
 *   TSemicolon =REDUCE=> [ PId = TIdentifier * ]
 *   TEq =REDUCE=> [ PId = TIdentifier * ]
 *   TRBracket =REDUCE=> [ PId = TIdentifier * ]
 *   TUndir =REDUCE=> [ PId = TIdentifier * ]
 *   TString =REDUCE=> [ PId = TIdentifier * ]
 *   TDir =REDUCE=> [ PId = TIdentifier * ]
 *   TComma =REDUCE=> [ PId = TIdentifier * ]
 *   TLBracket =REDUCE=> [ PId = TIdentifier * ]
 *   TIdentifier =REDUCE=> [ PId = TIdentifier * ]
 *   THtml =REDUCE=> [ PId = TIdentifier * ]
 *   TNumber =REDUCE=> [ PId = TIdentifier * ]
 */
class State7 extends State implements StateTIdentifier
{
  /**
   * Identifier token waiting to become an id. It is held until the next token shows the id is
   * complete.
   */
  final Parser.Data1<TIdentifier> tIdentifier;
  final ReducePId reducePId;
  State7(Parser.Data1<TIdentifier> tIdentifier,
      ReducePId reducePId)
  {
    this.tIdentifier = tIdentifier;
    this.reducePId = reducePId;
  }
  @Override
  public Parser.Data1<TIdentifier> getTIdentifier()
  {
    return tIdentifier;
  }
  @Override
  public State caseTColon(final TColon token)
  {
    // Every case below does the same thing. reduce54 wraps the identifier as an id, which is
    // shifted into the state that pushed this one, and the lookahead is applied again to the
    // result. The token is never consumed here, so it is seen twice: once to trigger the reduction
    // and once by the next state.
    return //[ PId = TIdentifier * ]
    token.apply(//[ PId = TIdentifier * ]
    this.reducePId.shiftPId(//[ PId = TIdentifier * ]
    Parser.reduce54(//[ PId = TIdentifier * ]
    this.tIdentifier//[ PId = TIdentifier * ]
    )));
  }
  @Override
  public State caseTLBrace(final TLBrace token)
  {
    return //[ PId = TIdentifier * ]
    token.apply(//[ PId = TIdentifier * ]
    this.reducePId.shiftPId(//[ PId = TIdentifier * ]
    Parser.reduce54(//[ PId = TIdentifier * ]
    this.tIdentifier//[ PId = TIdentifier * ]
    )));
  }
  @Override
  public State caseTSemicolon(final TSemicolon token)
  {
    return //[ PId = TIdentifier * ]
    token.apply(//[ PId = TIdentifier * ]
    this.reducePId.shiftPId(//[ PId = TIdentifier * ]
    Parser.reduce54(//[ PId = TIdentifier * ]
    this.tIdentifier//[ PId = TIdentifier * ]
    )));
  }
  @Override
  public State caseTEq(final TEq token)
  {
    return //[ PId = TIdentifier * ]
    token.apply(//[ PId = TIdentifier * ]
    this.reducePId.shiftPId(//[ PId = TIdentifier * ]
    Parser.reduce54(//[ PId = TIdentifier * ]
    this.tIdentifier//[ PId = TIdentifier * ]
    )));
  }
  @Override
  public State caseTRBracket(final TRBracket token)
  {
    return //[ PId = TIdentifier * ]
    token.apply(//[ PId = TIdentifier * ]
    this.reducePId.shiftPId(//[ PId = TIdentifier * ]
    Parser.reduce54(//[ PId = TIdentifier * ]
    this.tIdentifier//[ PId = TIdentifier * ]
    )));
  }
  @Override
  public State caseTUndir(final TUndir token)
  {
    // Edge operators also end an id; the undirected and directed cases share the same reduction.
    return //[ PId = TIdentifier * ]
    token.apply(//[ PId = TIdentifier * ]
    this.reducePId.shiftPId(//[ PId = TIdentifier * ]
    Parser.reduce54(//[ PId = TIdentifier * ]
    this.tIdentifier//[ PId = TIdentifier * ]
    )));
  }
  @Override
  public State caseTString(final TString token)
  {
    // A following string or identifier ends the current id too, so adjacent ids are split by token
    // boundary alone, with no separator needed.
    return //[ PId = TIdentifier * ]
    token.apply(//[ PId = TIdentifier * ]
    this.reducePId.shiftPId(//[ PId = TIdentifier * ]
    Parser.reduce54(//[ PId = TIdentifier * ]
    this.tIdentifier//[ PId = TIdentifier * ]
    )));
  }
  @Override
  public State caseTDir(final TDir token)
  {
    return //[ PId = TIdentifier * ]
    token.apply(//[ PId = TIdentifier * ]
    this.reducePId.shiftPId(//[ PId = TIdentifier * ]
    Parser.reduce54(//[ PId = TIdentifier * ]
    this.tIdentifier//[ PId = TIdentifier * ]
    )));
  }
  @Override
  public State caseTComma(final TComma token)
  {
    return //[ PId = TIdentifier * ]
    token.apply(//[ PId = TIdentifier * ]
    this.reducePId.shiftPId(//[ PId = TIdentifier * ]
    Parser.reduce54(//[ PId = TIdentifier * ]
    this.tIdentifier//[ PId = TIdentifier * ]
    )));
  }
  @Override
  public State caseTLBracket(final TLBracket token)
  {
    return //[ PId = TIdentifier * ]
    token.apply(//[ PId = TIdentifier * ]
    this.reducePId.shiftPId(//[ PId = TIdentifier * ]
    Parser.reduce54(//[ PId = TIdentifier * ]
    this.tIdentifier//[ PId = TIdentifier * ]
    )));
  }
  @Override
  public State caseTIdentifier(final TIdentifier token)
  {
    return //[ PId = TIdentifier * ]
    token.apply(//[ PId = TIdentifier * ]
    this.reducePId.shiftPId(//[ PId = TIdentifier * ]
    Parser.reduce54(//[ PId = TIdentifier * ]
    this.tIdentifier//[ PId = TIdentifier * ]
    )));
  }
  @Override
  public State caseTHtml(final THtml token)
  {
    return //[ PId = TIdentifier * ]
    token.apply(//[ PId = TIdentifier * ]
    this.reducePId.shiftPId(//[ PId = TIdentifier * ]
    Parser.reduce54(//[ PId = TIdentifier * ]
    this.tIdentifier//[ PId = TIdentifier * ]
    )));
  }
  @Override
  public State caseTNumber(final TNumber token)
  {
    return //[ PId = TIdentifier * ]
    token.apply(//[ PId = TIdentifier * ]
    this.reducePId.shiftPId(//[ PId = TIdentifier * ]
    Parser.reduce54(//[ PId = TIdentifier * ]
    this.tIdentifier//[ PId = TIdentifier * ]
    )));
  }
  @Override
  public State defaultToken(final Token token)
  {
    // Any token without a case above ends parsing here. A token that may legally follow an id
    // needs its own case.
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ':', '{', ';', '=', ']', '--', string, '->', ',', '[', identifier, html or number");
  }
  @Override
  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }
  /**
   * Shared across all instances of this state.
   */
  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x100F9FA07L);
  public String toString()
  {
    return
      "7 :  TGraph TIdentifier \n" +
      "  [ PId = TIdentifier * ]\n" +
      "  TColon =REDUCE=> [ PId = TIdentifier * ]\n" +
      "  TLBrace =REDUCE=> [ PId = TIdentifier * ]\n" +
      "  TSemicolon =REDUCE=> [ PId = TIdentifier * ]\n" +
      "  TEq =REDUCE=> [ PId = TIdentifier * ]\n" +
      "  TRBracket =REDUCE=> [ PId = TIdentifier * ]\n" +
      "  TUndir =REDUCE=> [ PId = TIdentifier * ]\n" +
      "  TString =REDUCE=> [ PId = TIdentifier * ]\n" +
      "  TDir =REDUCE=> [ PId = TIdentifier * ]\n" +
      "  TComma =REDUCE=> [ PId = TIdentifier * ]\n" +
      "  TLBracket =REDUCE=> [ PId = TIdentifier * ]\n" +
      "  TIdentifier =REDUCE=> [ PId = TIdentifier * ]\n" +
      "  THtml =REDUCE=> [ PId = TIdentifier * ]\n" +
      "  TNumber =REDUCE=> [ PId = TIdentifier * ]\n";
  }
}
