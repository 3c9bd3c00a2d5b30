/*
 * Abstract base for operator nodes: subclasses supply typed clones, a token and an EOp kind, while
 * kindNode is fixed at _OP.
 */
package dk.brics.java5.codeanalysis.query.node;

import java.util.Map;

public abstract class POp 
  extends Node
{ 
  @Override
  public abstract POp clone();

  @Override
  public abstract POp clone(Map<Node, Node> oldToNewMap);

  public abstract Token getToken();

  public abstract EOp kindPOp();

  @Override
  public NodeEnum kindNode()
  {
    return NodeEnum._OP;
  }
}
