/*
 * End-of-input token whose text is always the empty string: each constructor sets it through
 * super.setText, because this class's own setText always throws, and both clone methods copy only
 * the line and position.
 */
package dk.brics.java5.codeanalysis.query.node;

import dk.brics.java5.codeanalysis.query.analysis.Analysis;
import dk.brics.java5.codeanalysis.query.analysis.Answer;
import dk.brics.java5.codeanalysis.query.analysis.Question;
import dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer;

import java.util.Map;

public final class EOF extends Token
{
  public EOF()
  {
    super.setText("");
  }

  public EOF(
      int line,
      int pos)
  {
    super.setText("");
    setLine(line);
    setPos(pos);
  }

  /**
   * The text is forced back to empty after super(token), whatever text the given token carried.
   */
  public EOF(Token token)
  {
    super(token);
    super.setText("");
    setLine(token.getLine());
    setPos(token.getPos());
  }

  @Override
  public EOF clone() 
  {
    return new EOF(getLine(), getPos());
  }
  
  @Override
  public EOF clone(Map<Node, Node> oldToNewMap) 
  {
    EOF token = new EOF(getLine(), getPos());
    // Records this token's copy so that a caller cloning a whole tree can map each old node to its
    // new one.
    oldToNewMap.put(this, token);
    return token;
  }
  
  @Override
  public TokenEnum kindToken()
  {
    return TokenEnum._EOF_;
  }
  
  @Override
  public void setText(String text)
  {
    throw new RuntimeException("Cannot change EOF text.");
  }

  /**
   * Each apply overload dispatches to caseEOF on the caller, passing the question along when there
   * is one.
   */
  @Override
  public void apply(Analysis caller)
  {
    caller.caseEOF(this);
  }

  @Override
  public <A> A apply(Answer<A> caller)
  {
    return caller.caseEOF(this);
  }

  @Override
  public <Q> void apply(Question<Q> caller, Q question)
  {
    caller.caseEOF(this, question);
  }

  @Override
  public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)
  {
    return caller.caseEOF(this, question);
  }
}
