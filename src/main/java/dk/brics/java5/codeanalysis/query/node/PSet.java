/*
 * Abstract base for set nodes: subclasses supply typed clones, a token and an ESet kind, while
 * kindNode is fixed at _SET.
 */
package dk.brics.java5.codeanalysis.query.node;

import java.util.Map;

public abstract class PSet 
  extends Node
{ 
  @Override
  public abstract PSet clone();

  @Override
  public abstract PSet clone(Map<Node, Node> oldToNewMap);

  public abstract Token getToken();

  public abstract ESet kindPSet();

  @Override
  public NodeEnum kindNode()
  {
    return NodeEnum._SET;
  }
}
