/*
 * Handles the parser state after a PId at the start of a set predicate, PId PSetOperator PSetExp.
 * Each of the four operator tokens shifts into its own state (22 to 25), and each of those reduces
 * to a PSetOperator that returns here through shiftPSetOperator. That goto builds State26 with
 * this state, so the PId can be read back, and with previous, the state that will take the
 * finished PPred.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.PId;
import dk.brics.java5.codeanalysis.query.node.PSetOp;
import dk.brics.java5.codeanalysis.query.node.TEq;
import dk.brics.java5.codeanalysis.query.node.TNeq;
import dk.brics.java5.codeanalysis.query.node.TSubset;
import dk.brics.java5.codeanalysis.query.node.TSuperset;
import dk.brics.java5.codeanalysis.query.node.Token;

@SuppressWarnings("incomplete-switch")
class State13 
  extends State 
  implements StatePId,
             ReducePSetOperator
{
  /**
   * The identifier node, exposed through getPId so that the state completing the predicate can
   * read it.
   */
  final Parser.Data1<PId> symbol;
  /**
   * Not used here except to be passed into State26; it receives the PPred once the set expression
   * is done.
   */
  final ReducePPred previous;

  State13
  (Parser.Data1<PId> symbol
  ,ReducePPred previous)
  {
    this.symbol   = symbol;
    this.previous = previous;
  }

  public Parser.Data1<PId> getPId()
  {
    return symbol;
  }

  public State caseTEq
  (TEq token)
  {
    // '=' after a PId goes to State24, not to State15 as after GROUP, because here it must reduce
    // to a set operator rather than an equality operator.
    return new State24(new Parser.Data1<TEq>(token)
                      ,this);
  }

  public State caseTSuperset
  (TSuperset token)
  {
    return new State23(new Parser.Data1<TSuperset>(token)
                      ,this);
  }

  public State caseTNeq
  (TNeq token)
  {
    return new State25(new Parser.Data1<TNeq>(token)
                      ,this);
  }

  public State caseTSubset
  (TSubset token)
  {
    return new State22(new Parser.Data1<TSubset>(token)
                      ,this);
  }

  public State defaultToken
  (Token token)
  {
    // MODIFIED, '&' or EOF straight after a PId are rejected here, since this form of predicate
    // needs an operator.
    throw new Parser.ErrorException(token,
        "Unexpected token "
        + token.getText()
        + " expecting: '=', 'SUPERSET', '!=' or 'SUBSET'");
  }

  public State shiftPSetOperator
  (Parser.Data1<PSetOp> node)
  {
    return new State26(node
                            ,this
                            ,previous);
  }

  @Override
  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }

  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(775L);

  public String toString()
  {
    StringBuilder result = new StringBuilder();
    result.append("13 :  PId \n  [ PPred = PId * PSetOperator PSetExp ]\n");
    result.append("  TEq =SHIFT=> 24 :  PId TEq \n");
    result.append("  TSuperset =SHIFT=> 23 :  PId TSuperset \n");
    result.append("  TNeq =SHIFT=> 25 :  PId TNeq \n");
    result.append("  TSubset =SHIFT=> 22 :  PId TSubset \n");
    return result.toString();
  }
}
