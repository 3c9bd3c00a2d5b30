/*
 * Handles the parser state after GROUP '='. The equality operator is reduced without consuming
 * input: a string, identifier or '%' (the token that starts the name) triggers reduce14 on the '='
 * token. The resulting PEqOperator goes to previous.shiftPEqOperator, and the name token is then
 * applied to the state that returns.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.TEq;
import dk.brics.java5.codeanalysis.query.node.TIdentifier;
import dk.brics.java5.codeanalysis.query.node.TPercent;
import dk.brics.java5.codeanalysis.query.node.TString;
import dk.brics.java5.codeanalysis.query.node.Token;

@SuppressWarnings("incomplete-switch")
class State15 
  extends State
  implements StateTEq
{
  /**
   * The '=' token, exposed through getTEq.
   */
  final Parser.Data1<TEq> symbol;
  /**
   * The state that shifted GROUP; in the shown code this is State1, whose goto builds State17.
   */
  final ReducePEqOperator previous;

  State15
  (Parser.Data1<TEq> symbol
  ,ReducePEqOperator  previous)
  {
    this.symbol   = symbol;
    this.previous = previous;
  }

  public Parser.Data1<TEq> getTEq()
  {
    return symbol;
  }

  public State caseTString
  (TString token)
  {
    // The string is not consumed here; after the goto it is replayed so the following state can
    // shift it as part of the name.
    return token.apply(previous.shiftPEqOperator(Parser.reduce14(symbol)));
  }

  public State caseTIdentifier
  (TIdentifier token)
  {
    return token.apply(previous.shiftPEqOperator(Parser.reduce14(symbol)));
  }


  public State caseTPercent
  (TPercent token)
  {
    return token.apply(previous.shiftPEqOperator(Parser.reduce14(symbol)));
  }

  public State defaultToken
  (Token token)
  {
    // Any token that cannot start a name, such as EOF directly after '=', is reported here.
    throw new Parser.ErrorException(token,
        "Unexpected token "
        + token.getText()
        + " expecting: string, identifier or '%'");
  }

  @Override
  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }

  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(65791L);

  public String toString()
  {
    StringBuilder result = new StringBuilder();
    result.append("15 :  TGroup TEq \n  [ PEqOperator = TEq * ]\n");
    result.append("  TString =REDUCE=> [ PEqOperator = TEq * ]\n");
    result.append("  TIdentifier =REDUCE=> [ PEqOperator = TEq * ]\n");
    result.append("  TPercent =REDUCE=> [ PEqOperator = TEq * ]\n");
    return result.toString();
  }
}
