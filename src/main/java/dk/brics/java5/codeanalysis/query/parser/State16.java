/*
 * Handles the parser state after GROUP '!='. It mirrors the '=' case but builds the operator with
 * reduce15 from the '!=' token. When the next token can start a name (a string, identifier or
 * '%'), the operator is handed to previous.shiftPEqOperator, and that same token is then applied
 * to the state that returns.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.TIdentifier;
import dk.brics.java5.codeanalysis.query.node.TNeq;
import dk.brics.java5.codeanalysis.query.node.TPercent;
import dk.brics.java5.codeanalysis.query.node.TString;
import dk.brics.java5.codeanalysis.query.node.Token;

@SuppressWarnings("incomplete-switch")
class State16
  extends State
  implements StateTNeq
{
  /**
   * The '!=' token, exposed through getTNeq.
   */
  final Parser.Data1<TNeq> symbol;
  /**
   * The state that receives the equality operator; in the shown code this is State1.
   */
  final ReducePEqOperator previous;

  State16
  (Parser.Data1<TNeq> symbol
  ,ReducePEqOperator  previous)
  {
    this.symbol   = symbol;
    this.previous = previous;
  }

  public Parser.Data1<TNeq> getTNeq()
  {
    return symbol;
  }

  public State caseTString
  (TString token)
  {
    // Reduce before shifting, so that the name after '!=' is parsed by the goto state, not here.
    return token.apply(previous.shiftPEqOperator(Parser.reduce15(symbol)));
  }

  public State caseTIdentifier
  (TIdentifier token)
  {
    return token.apply(previous.shiftPEqOperator(Parser.reduce15(symbol)));
  }


  public State caseTPercent
  (TPercent token)
  {
    return token.apply(previous.shiftPEqOperator(Parser.reduce15(symbol)));
  }

  public State defaultToken
  (Token token)
  {
    // For example, GROUP != MODIFIED reaches this error, because MODIFIED cannot begin a name.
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
    result.append("16 :  TGroup TNeq \n  [ PEqOperator = TNeq * ]\n");
    result.append("  TString =REDUCE=> [ PEqOperator = TNeq * ]\n");
    result.append("  TIdentifier =REDUCE=> [ PEqOperator = TNeq * ]\n");
    result.append("  TPercent =REDUCE=> [ PEqOperator = TNeq * ]\n");
    return result.toString();
  }
}
