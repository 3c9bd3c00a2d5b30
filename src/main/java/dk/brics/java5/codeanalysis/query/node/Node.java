package dk.brics.java5.codeanalysis.query.node;

import dk.brics.java5.codeanalysis.query.analysis.Analysis;
import dk.brics.java5.codeanalysis.query.analysis.Answer;
import dk.brics.java5.codeanalysis.query.analysis.Question;
import dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Base of all query-tree nodes. Holds the parent link and the optional-invariant flag, which a
 * node takes over from each new parent.
 */
abstract public class Node 
  implements Cloneable, NodeInterface
{ 
  /**
   * The parent of the node.
   */
  private Node parent;
  
  /**
   * Flag for checking optional invariants,
   * which is also used for caching the information
   * whether this node is a descendant of a Start.
   */
  protected boolean is_optional_invariant;
  
  /**
   * Copy of this node and its subtree. The shown implementations return a node without a parent.
   */
  @Override
  public abstract Node clone();

  /**
   * Like clone(), but also puts each original node into the map with its copy.
   */
  @Override
  public abstract Node clone(Map<Node, Node> oldToNewMap);

  public abstract NodeEnum kindNode();

  @Override
  public Node parent()
  {
    return parent;
  }
  
  /**
   * Package-private, so only tree mutators set parents. Attaching copies the parent's invariant
   * flag, which rechecks this subtree when the flag changes. Detaching clears the flag.
   */
  void parent(Node parent) 
  {
    this.parent = parent;
    if(this.parent == null) {
      setOptionalInvariant(false);
    } 
    else {
      setOptionalInvariant(parent.isOptionalInvariant());
    }
  }
  
  /**
   * Removes child.
   * @throws RuntimeException if <code>child</code> is not a direct child.
   */
  abstract void removeChild(Node child);

  /**
   * Replaces old_child by new_child.
   * <code>old_child</code> must be a direct child of this node.
   * If <code>new_child != null</code> then ends up as a direct child of this node.
   * Finally, <code>old_child.parent()</code> is set to <code>null</code>.
   * @throws RuntimeException if <code>old_child</code> is not a direct child.
   */
  abstract void replaceChild(Node old_child, Node new_child);

  @Override
  public void replaceBy(Node node)
  {
    // On the root, parent is null and this throws NullPointerException. Passing null removes this
    // node, which throws TreeInvariantException if the parent keeps the invariant.
    parent.replaceChild(this, node);
  }

  /**
   * Returns {@link #toString()} or the empty string if <code>null</code>.
   */ 
  protected String toString(Node node) 
  {
    if(node != null) {
      return node.toString();
    }
    return "";
  }

  /**
   * Returns list as a string.
   */ 
  protected String toString(List<?> list) 
  {
    StringBuffer s = new StringBuffer();
    for(Object elem : list) {
      s.append(elem);
    }
    return s.toString();
  }

  /**
   * Returns {@link #clone()} or <code>null</code> if <code>null</code>.
   */ 
  protected <T extends Node> T cloneNode(T node) 
  {
    if(node != null) {
      return (T) node.clone();
    }
    return null;
  }

  /**
   * Returns {@link #clone(Map)} or <code>null</code> if <code>null</code>.
   */ 
  protected <T extends Node> T cloneNode(T node, Map<Node, Node> oldToNewMap) 
  {
    if(node != null) {
      T clone = (T) node.clone(oldToNewMap);
      // Records the pair even if the node's clone(Map) did not. EOF and Start already do, so this
      // just overwrites the same pair.
      oldToNewMap.put(node, clone);
      return clone;
    }
    return null;
  }

  /**
   * Returns list with cloned elements.
   */ 
  protected <T extends Node> List<T> cloneList(List<T> list) 
  {
    List<T> clone = new LinkedList<T>();
    for (T n : list) {
      clone.add((T)n.clone());
    }
    return clone;
  }

  /**
   * Returns list with cloned elements.
   */ 
  protected <T extends Node> List<T> cloneList(List<T> list, Map<Node, Node> oldToNewMap) 
  {
    List<T> clone = new LinkedList<T>();
    for (T n : list) {
      T cloneNode = (T) n.clone(oldToNewMap);
      oldToNewMap.put(n, cloneNode);
      clone.add(cloneNode);
    }
    return clone;
  }

  @Override
  public <T extends NodeInterface>
    T getAncestor(NodeFilter<T> filter) 
  {
    // This node is the first candidate. Accept is tested before guard. A guard-only node ends the
    // climb with null.
    Node n = this;
    do {
      if(filter.accept(n)) {
        return (T) n;
      }
      else if(filter.guard(n)) {
        return null;
      }
      n = n.parent();
    } 
    while(n != null);  
    return null;
  }

  @Override
  public <T extends NodeInterface>
    T getAncestor(Class<T> classType) 
  {
    // Includes this node and climbs to the root. Returns null when nothing matches.
    Node n = this;
    do {
      if(classType.isInstance(n)) {
        return classType.cast(n);
      }
      n = n.parent();
    } 
    while(n != null);  
    return null;
  }

  @Override
  public <T extends NodeInterface>
    T getAncestor(Class<T> classType,Class<? extends NodeInterface> guardClass) 
  {
    // Like the version without a guard, but a guardClass node that is not a classType ends the
    // climb with null.
    Node n = this;
    do {
      if(classType.isInstance(n)) {
        return classType.cast(n);
      }
      else if(guardClass.isInstance(n)) {
        return null;
      }
      n = n.parent();
    } 
    while(n != null);  
    return null;
  }

  @Override
  public abstract 
    <T extends NodeInterface> void getDescendants(
      Collection<T> collection, NodeFilter<T> filter);

  @Override
  public <T extends NodeInterface> 
    Collection<T> getDescendants(NodeFilter<T> filter) 
  {
    // LinkedList keeps the order in which the abstract getDescendants visits nodes.
    List<T> list = new LinkedList<T>();
    getDescendants(list, filter);
    return list;
  }

  @Override
  public <T extends NodeInterface> 
    Collection<T> getDescendants(Class<T> classType) 
  {
    // SubTypeFilter never guards, so the whole subtree is searched.
    return getDescendants(new SubTypeFilter<T>(classType));
  }

  @Override
  public <T extends NodeInterface> 
    Collection<T> getDescendants(Class<T> classType,
                                 Class<? extends NodeInterface> guardClass) 
  {
    return getDescendants(new GuardedSubTypeFilter<T>(classType, guardClass));
  }

  @Override
  public abstract 
    <T extends NodeInterface> void getChildren(
      Collection<T> collection, NodeFilter<T> filter);

  @Override
  public <T extends NodeInterface> 
    List<T> getChildren(NodeFilter<T> filter) 
  {
    List<T> list = new LinkedList<T>();
    getChildren(list, filter);
    return list;
  }

  @Override
  public <T extends NodeInterface> 
    List<T> getChildren(Class<T> classType) 
  {
    return getChildren(new SubTypeFilter<T>(classType));
  }

  @Override
  public abstract void apply(Analysis caller); 

  @Override
  public abstract <A> A apply(Answer<A> caller); 

  @Override
  public abstract <Q> void apply(Question<Q> caller, Q question); 

  @Override
  public abstract <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question); 

  @Override
  public boolean isOptionalInvariant() 
  {
    return is_optional_invariant;
  }
  
  @Override
  public void setOptionalInvariant(boolean value) 
  {
    // Acting only on a change also stops the recursion. Children whose flag already matches are
    // not walked again.
    if(is_optional_invariant != value) {
      // The flag is set before the check, so if the check throws, the node keeps the new value.
      is_optional_invariant = value;
      checkOptionalInvariant();
    }
  }
  
  @Override
  public abstract void checkOptionalInvariant();
}
