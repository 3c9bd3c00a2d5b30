/*
 * Handles the parser state after a complete predicate. Every accepted lookahead ('&', ')', '|',
 * EOF) performs the same step: reduce the predicate to a simple expression with reduce2, give it
 * to previous.shiftPSimpleExp, and apply the token again on the returned state. No token is
 * shifted here, because in this grammar a predicate is only ever wrapped as a simple expression.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.EOF;
import dk.brics.java5.codeanalysis.query.node.PPred;
import dk.brics.java5.codeanalysis.query.node.TAnd;
import dk.brics.java5.codeanalysis.query.node.TOr;
import dk.brics.java5.codeanalysis.query.node.TRParen;
import dk.brics.java5.codeanalysis.query.node.Token;

@SuppressWarnings("incomplete-switch")
class State12 
  extends State
  implements StatePPred
{
  /**
   * The finished predicate node, also exposed through getPPred.
   */
  final Parser.Data1<PPred> symbol;
  final ReducePSimpleExp previous;

  State12
  (Parser.Data1<PPred> symbol
  ,ReducePSimpleExp  previous)
  {
    this.symbol   = symbol;
    this.previous = previous;
  }

  public Parser.Data1<PPred> getPPred()
  {
    return symbol;
  }

  public State caseTAnd(TAnd token)
  {
    // Example: for GROUP MODIFIED & x, State0 shifts the predicate into this state; '&' then
    // reduces it to PSimpleExp, State0 moves to State8, and '&' is processed there.
    return token.apply(previous.shiftPSimpleExp(Parser.reduce2(symbol)));
  }

  public State caseTRParen(TRParen token)
  {
    return token.apply(previous.shiftPSimpleExp(Parser.reduce2(symbol)));
  }

  public State caseTOr(TOr token)
  {
    return token.apply(previous.shiftPSimpleExp(Parser.reduce2(symbol)));
  }

  public State caseEOF(EOF token)
  {
    return token.apply(previous.shiftPSimpleExp(Parser.reduce2(symbol)));
  }

  public State defaultToken(Token token)
  {
    // Reached by tokens that cannot follow a predicate, for example a second identifier or '('.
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
    result.append("12 :  PPred \n  [ PSimpleExp = PPred * ]\n");
    result.append("  TAnd =REDUCE=> [ PSimpleExp = PPred * ]\n");
    result.append("  TRParen =REDUCE=> [ PSimpleExp = PPred * ]\n");
    result.append("  TOr =REDUCE=> [ PSimpleExp = PPred * ]\n");
    result.append("  EOF =REDUCE=> [ PSimpleExp = PPred * ]\n");
    return result.toString();
  }
}
