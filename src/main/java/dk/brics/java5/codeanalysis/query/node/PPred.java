/*
 * Abstract base for predicate nodes: subclasses supply typed clones, a token and an EPred kind,
 * while kindNode is fixed at _PRED.
 */
package dk.brics.java5.codeanalysis.query.node;

import java.util.Map;

public abstract class PPred 
  extends Node
{ 
  @Override
  public abstract PPred clone();

  @Override
  public abstract PPred clone(Map<Node, Node> oldToNewMap);

  public abstract Token getToken();

  public abstract EPred kindPPred();

  @Override
  public NodeEnum kindNode()
  {
    return NodeEnum._PRED;
  }
}
