/*
 * Abstract base for name nodes: subclasses supply typed clones, a token, an EName kind and access
 * to a PId child, while kindNode is fixed at _NAME.
 */
package dk.brics.java5.codeanalysis.query.node;

import java.util.Map;

public abstract class PName 
  extends Node
{ 
  @Override
  public abstract PName clone();

  @Override
  public abstract PName clone(Map<Node, Node> oldToNewMap);

  public abstract PId getId();

  public abstract void setId(PId node);

  public abstract Token getToken();

  public abstract EName kindPName();

  @Override
  public NodeEnum kindNode()
  {
    return NodeEnum._NAME;
  }
}
