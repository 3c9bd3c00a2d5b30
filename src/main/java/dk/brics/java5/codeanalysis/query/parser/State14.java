/*
 * Handles the parser state after GROUP MODIFIED, which is already a complete predicate. On '&',
 * ')', '|' or EOF it builds the PPred with reduce13, combining the GROUP token read back from
 * group with the MODIFIED token held here. It then shifts that PPred into previous and replays the
 * lookahead token on the returned state.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.EOF;
import dk.brics.java5.codeanalysis.query.node.TAnd;
import dk.brics.java5.codeanalysis.query.node.TModified;
import dk.brics.java5.codeanalysis.query.node.TOr;
import dk.brics.java5.codeanalysis.query.node.TRParen;
import dk.brics.java5.codeanalysis.query.node.Token;

@SuppressWarnings("incomplete-switch")
class State14
  extends State
  implements StateTModified
{
  /**
   * The shifted MODIFIED token, also exposed through getTModified.
   */
  final Parser.Data1<TModified> symbol;
  /**
   * The State1 that shifted GROUP; it is kept so that its token can be fetched when the reduction
   * happens.
   */
  final StateTGroup group;
  /**
   * The state below GROUP, passed through from State1, which receives the finished predicate.
   */
  final ReducePPred previous;

  State14
  (Parser.Data1<TModified> symbol
  ,StateTGroup  group
  ,ReducePPred  previous)
  {
    this.symbol   = symbol;
    this.group    = group;
    this.previous = previous;
  }

  public Parser.Data1<TModified> getTModified()
  {
    return symbol;
  }

  public State caseTAnd(TAnd token)
  {
    // Trace for GROUP MODIFIED then EOF: the states go 0, 1, 14. EOF reduces to PPred, and State0
    // shifts it to State12. The replayed EOF reduces step by step until State0.shiftPExp yields
    // State7.
    return token.apply(previous.shiftPPred(Parser.reduce13(group.getTGroup(),
                                                    symbol)));
  }

  public State caseTRParen(TRParen token)
  {
    return token.apply(previous.shiftPPred(Parser.reduce13(group.getTGroup(),
                                                    symbol)));
  }

  public State caseTOr(TOr token)
  {
    return token.apply(previous.shiftPPred(Parser.reduce13(group.getTGroup(),
                                                    symbol)));
  }

  public State caseEOF(EOF token)
  {
    return token.apply(previous.shiftPPred(Parser.reduce13(group.getTGroup(),
                                                    symbol)));
  }

  public State defaultToken(Token token)
  {
    // Any token other than the four above, such as a second MODIFIED, ends the parse with this
    // error.
    throw new Parser.ErrorException(token,
        "Unexpected token "
        + token.getText()
        + " expecting: '&', ')', '|' or EOF");
  }

  @Override
  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }

  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(22529L);

  public String toString()
  {
    StringBuilder result = new StringBuilder();
    result.append("14 :  TGroup TModified \n  [ PPred = TGroup TModified * ]\n");
    result.append("  TAnd =REDUCE=> [ PPred = TGroup TModified * ]\n");
    result.append("  TRParen =REDUCE=> [ PPred = TGroup TModified * ]\n");
    result.append("  TOr =REDUCE=> [ PPred = TGroup TModified * ]\n");
    result.append("  EOF =REDUCE=> [ PPred = TGroup TModified * ]\n");
    return result.toString();
  }
}
