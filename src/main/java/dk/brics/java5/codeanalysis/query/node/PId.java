/*
 * Abstract base for identifier nodes: subclasses supply typed clones, a token and an EId kind,
 * while kindNode is fixed at _ID.
 */
package dk.brics.java5.codeanalysis.query.node;

import java.util.Map;

public abstract class PId 
  extends Node
{ 
  @Override
  public abstract PId clone();

  @Override
  public abstract PId clone(Map<Node, Node> oldToNewMap);

  public abstract Token getToken();

  public abstract EId kindPId();

  @Override
  public NodeEnum kindNode()
  {
    return NodeEnum._ID;
  }
}
