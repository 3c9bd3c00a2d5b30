package dk.brics.java5.codeanalysis.query.node;

import dk.brics.java5.codeanalysis.query.analysis.Analysis;
import dk.brics.java5.codeanalysis.query.analysis.Answer;
import dk.brics.java5.codeanalysis.query.analysis.Question;
import dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Common contract of every query-tree node. Search helpers treat the node itself as the first
 * candidate: getAncestor tests this node before its parents, and Start.getDescendants collects
 * itself before its children. A guard stops the walk. getAncestor then returns null, and
 * Start.getDescendants skips the guarded node's children but may still collect the node itself.
 * replaceBy(null) under a parent that keeps the optional invariant throws TreeInvariantException,
 * as it leaves a required child null.
 */
public interface NodeInterface 
  extends Serializable
{
  /**
   * Copies this node and its subtree. In Start and EOF the copy starts with no parent, and so with
   * the invariant flag off.
   */
  Node clone();
  
  /**
   * Same as clone(), but also maps every original node to its copy in oldToNewMap. Callers can
   * then translate references that point into the old tree.
   */
  Node clone(Map<Node, Node> oldToNewMap);

  /**
   * Parent of this node.
   */
  Node parent();

  /**
   * Replaces this node by the AST node that is given as argument.
   * If node is <code>null</code>, simply removes this node. 
   * @throws RuntimeException if we are in the root.
   */
  void replaceBy(Node node);

  /**
   * Returns ancestor that satisfies <code>filter</code> or <code>null</code>.
   */
  <T extends NodeInterface> T getAncestor(NodeFilter<T> filter);

  /**
   * Returns first ancestor of a specific type or <code>null</code>.
   */
  <T extends NodeInterface> T getAncestor(Class<T> classType);

  /**
   * Returns first ancestor of a specific type or <code>null</code>
   * guarded by a specific type of stuff.
   */
  <T extends NodeInterface> T getAncestor(Class<T> classType, Class<? extends NodeInterface> guardClass);

  /**
   * Finds all descendants that satisfy <code>filter</code>.
   * @param collection All descendants that satisfied <code>filter</code> will be added to this collection.
   * @param filter The filter that we want to apply.
   */
  <T extends NodeInterface> void getDescendants(Collection<T> collection, NodeFilter<T> filter);

  /**
   * Returns all descendants that satisfy <code>filter</code>.
   * @param filter The filter that we want to apply.
   * @return A collection containing all descendants that satisfy <code>filter</code>. 
   */
  <T extends NodeInterface> Collection<T> getDescendants(NodeFilter<T> filter);
  
  /**
   * Returns all descendants which are instanceof <code>classType</code>.
   * @param classType The class that the descendants must be a instanceof.
   * @return A collection containing the descendants.
   */
  <T extends NodeInterface> Collection<T> getDescendants(Class<T> classType);

  /**
   * Returns all descendants which are instanceof <code>classType</code> 
   * guarded by descendants matching <code>guardClass</code>.
   * @param classType The class that the descendants must be a instanceof.
   * @param guardClass The class that we do not want to explore
   * @return A collection containing the descendants.
   */
  <T extends NodeInterface> Collection<T> getDescendants(Class<T> classType, Class<? extends NodeInterface> guardClass);

  /**
   * Finds all children of this node that satisfy <code>filter</code>.
   * @param collection All children that satisfied <code>filter</code> will be added to this collection.
   * @param filter The filter that we want to apply.
   */
  <T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter);

  /**
   * Returns all children of this node that satisfy <code>filter</code>.
   * @param filter The filter that we want to apply.
   * @return A list containing all children that satisfy <code>filter</code>. 
   */
  <T extends NodeInterface> List<T> getChildren(NodeFilter<T> filter);
  
  /**
   * Returns all children that are instanceof classType.
   */
  <T extends NodeInterface> List<T> getChildren(Class<T> classType);

  /**
   * Apply the analysis on this node.
   * @param caller Apply this analysis.
   */
  void apply(Analysis caller); 

  /**
   * Apply the analysis on this node and return result.
   * @param caller Apply this analysis.
   */
  <A> A apply(Answer<A> caller); 

  /**
   * Apply the question on this node.
   * @param caller Apply this question.
   */
  <Q> void apply(Question<Q> caller, Q question); 

  /**
   * Apply the question on this node and return a result.
   * @param caller Apply this question.
   */
  <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question); 

  /**
   * Query whether this node, including all of its
   * descendants, must be compatible with <code>Option</code>s. 
   */
  boolean isOptionalInvariant();
  
  /**
   * Set whether this node and its descendants must be compatible
   * with <code>Option</code>s.
   * This fails if the node should be compatible but some 
   * descendant is <code>null</code>.
   * @throws TreeInvariantException If this node breaks the optional invariant.
   */
  void setOptionalInvariant(boolean value);

  /**
   * Inspect whether all optional nodes are set, when compatible with <code>Option</code>s.
   */
  void checkOptionalInvariant();
}
