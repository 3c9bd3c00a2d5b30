/*
 * Base parser state: a token's apply call dispatches to a case method, which returns the state
 * that follows.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.analysis.AnswerAdapter;
import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.Token;

abstract class State
  extends AnswerAdapter<State>
{

    @Override
  public State defaultToken(Token node) {
    throw new Parser.ErrorException(node, "Unexpected token " + node.getClass().getSimpleName() + " in state " + getClass().getSimpleName());
  }

  /**
   * Tokens this state can accept next.
   */
  abstract Lexer.TokenSet getValidLookahead();
}
