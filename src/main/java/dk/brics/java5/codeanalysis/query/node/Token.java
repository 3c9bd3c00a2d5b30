/*
 * Keeps a token's text, line and position, all settable, and fixes the tree operations of a leaf:
 * removing or replacing a child throws, the child list stays empty, and the descendants are at
 * most the token itself.
 */
package dk.brics.java5.codeanalysis.query.node;

import java.util.Collection;
import java.util.Map;

/**
 * Base of all tokens: a leaf node with its text and its 1-based line and position in the input.
 */
public abstract class Token 
  extends Node
{
  private String text;
  private int line;
  private int pos;

  /**
   * Leaves text null and line and position zero until the setters run, so toString then gives
   * "null ".
   */
  public Token()
  {
  }

  /**
   * Copies text, line and position of <code>token</code>.
   */
  public Token(Token token)
  {
    text = token.text;
    line = token.line;
    pos = token.pos;
  }

  public String getText()
  {
    return text;
  }

  public void setText(String text)
  {
    this.text = text;
  }

  public int getLine()
  {
    return line;
  }

  public void setLine(int line)
  {
    this.line = line;
  }

  public int getPos()
  {
    return pos;
  }

  public void setPos(int pos)
  {
    this.pos = pos;
  }

  public abstract TokenEnum kindToken();

  @Override
  public NodeEnum kindNode()
  {
    return NodeEnum._TOKEN_;
  }

  @Override
  public abstract Token clone();

  @Override
  public abstract Token clone(Map<Node, Node> oldToNewMap);

  @Override
  public String toString()
  {
    // The trailing space keeps tokens apart when their strings are concatenated, e.g. tokens a and
    // b give "a b ".
    return text + " ";
  }

  @Override
  void removeChild(Node child)
  {
    throw new RuntimeException("Not a child.");
  }

  @Override
  void replaceChild(
    Node old_child,
    Node new_child)
  {
    throw new RuntimeException("Not a child.");
  }

  @Override
  public <T extends NodeInterface> 
  void getDescendants(
    Collection<T> collection,
    NodeFilter<T> filter)
  {
    // Only the token itself can be collected; the unchecked cast relies on the filter accepting
    // only instances of T.
    if(filter.accept(this)) {
      collection.add((T)this);
    }
  }

  @Override
  public <T extends NodeInterface> 
    void getChildren(
      Collection<T> collection,
      NodeFilter<T> filter)
  {
  }

  @Override
  public void checkOptionalInvariant()
  {
  }
}
