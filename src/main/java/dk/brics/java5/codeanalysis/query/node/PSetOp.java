/*
 * Abstract base for set-operator nodes: subclasses supply typed clones, a token and an ESetOp
 * kind, while kindNode is fixed at _SETOP.
 */
package dk.brics.java5.codeanalysis.query.node;

import java.util.Map;

public abstract class PSetOp 
  extends Node
{ 
  @Override
  public abstract PSetOp clone();

  @Override
  public abstract PSetOp clone(Map<Node, Node> oldToNewMap);

  public abstract Token getToken();

  public abstract ESetOp kindPSetOp();

  @Override
  public NodeEnum kindNode()
  {
    return NodeEnum._SETOP;
  }
}
