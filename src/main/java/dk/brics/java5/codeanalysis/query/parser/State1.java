/*
 * Handles the parser state after a GROUP token that starts a predicate. MODIFIED shifts straight
 * to State14, which completes the predicate GROUP MODIFIED. '=' or '!=' shift to State15 or
 * State16, which reduce to an equality operator and return here through shiftPEqOperator. The
 * field previous is the state that will receive the finished PPred, and it is only passed forward
 * to whichever state completes the predicate.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.node.POp;
import dk.brics.java5.codeanalysis.query.node.TEq;
import dk.brics.java5.codeanalysis.query.node.TGroup;
import dk.brics.java5.codeanalysis.query.node.TModified;
import dk.brics.java5.codeanalysis.query.node.TNeq;
import dk.brics.java5.codeanalysis.query.node.Token;

@SuppressWarnings("incomplete-switch")
class State1 
  extends State
  implements StateTGroup,
             ReducePEqOperator
{
  /**
   * The shifted GROUP token, exposed through getTGroup so that a later state can build the
   * predicate from it.
   */
  final Parser.Data1<TGroup> symbol;
  final ReducePPred previous;

  State1
  (Parser.Data1<TGroup> symbol
  ,ReducePPred  previous)
  {
    this.symbol   = symbol;
    this.previous = previous;
  }

  public Parser.Data1<TGroup> getTGroup()
  {
    return symbol;
  }

  public State caseTEq(TEq token)
  {
    return new State15(new Parser.Data1<TEq>(token)
                      ,this);
  }

  public State caseTModified(TModified token)
  {
    // This state is passed as the source of the GROUP token, and previous is passed as the goto
    // target, because State14 reduces the whole predicate itself.
    return new State14(new Parser.Data1<TModified>(token)
                      ,this
                      ,previous);
  }

  public State caseTNeq(TNeq token)
  {
    return new State16(new Parser.Data1<TNeq>(token)
                      ,this);
  }

  public State defaultToken(Token token)
  {
    throw new Parser.ErrorException(token,
        "Unexpected token "
        + token.getText()
        + " expecting: '=', 'MODIFIED' or '!='");
  }

  public State shiftPEqOperator
  (Parser.Data1<POp> node)
  {
    // Goto after an equality operator; State17 receives both this state and previous so the later
    // GROUP-operator-name reduction can reach both the GROUP token and the PPred target.
    return new State17(node
                            ,this
                            ,previous);
  }

  @Override
  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }

  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(801L);

  public String toString()
  {
    StringBuilder result = new StringBuilder();
    result.append("1 :  TGroup \n  [ PPred = TGroup * PEqOperator PName ]\n");
    result.append("  [ PPred = TGroup * TModified ]\n");
    result.append("  TEq =SHIFT=> 15 :  TGroup TEq \n");
    result.append("  TModified =SHIFT=> 14 :  TGroup TModified \n");
    result.append("  TNeq =SHIFT=> 16 :  TGroup TNeq \n");
    return result.toString();
  }
}
