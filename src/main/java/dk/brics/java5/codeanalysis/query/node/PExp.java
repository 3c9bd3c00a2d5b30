/*
 * Abstract base for expression nodes: subclasses supply typed clones, a token and an EExp kind,
 * while kindNode is fixed at _EXP.
 */
package dk.brics.java5.codeanalysis.query.node;

import java.util.Map;

public abstract class PExp 
  extends Node
{ 
  @Override
  public abstract PExp clone();

  @Override
  public abstract PExp clone(Map<Node, Node> oldToNewMap);

  public abstract Token getToken();

  public abstract EExp kindPExp();

  @Override
  public NodeEnum kindNode()
  {
    return NodeEnum._EXP;
  }
}
