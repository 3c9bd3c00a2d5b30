/*
 * Root of the tree, holding one expression and the end-of-input token. The setters and removeChild
 * keep parent links consistent and, once is_optional_invariant is true, refuse to leave either
 * slot null. checkOptionalInvariant validates both slots and pushes the flag down to them, and the
 * children carry it further through the tree. Traversals visit exp before eof.
 */
package dk.brics.java5.codeanalysis.query.node;

import dk.brics.java5.codeanalysis.query.analysis.Analysis;
import dk.brics.java5.codeanalysis.query.analysis.Answer;
import dk.brics.java5.codeanalysis.query.analysis.Question;
import dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

final public class Start 
  extends Node
{
  private PExp exp;
  private EOF eof;

  /**
   * Leaves both slots null; this is valid only while the optional invariant is off.
   */
  public Start()
  {
  }

  /**
   * Goes through the setters so that both children get this node as their parent.
   */
  public Start(PExp exp_,
               EOF eof_)
  {
    setExp(exp_);
    setEOF(eof_);
  }

  @Override
  public Start clone()
  {
    // cloneNode keeps a null child null instead of failing.
    return new Start(
      cloneNode(exp),
      cloneNode(eof));
  }
  
  @Override
  public Start clone(Map<Node, Node> oldToNewMap)
  {
    Start node = new Start(
      cloneNode(exp, oldToNewMap),
      cloneNode(eof, oldToNewMap));
    // cloneNode has already recorded the children, so only the root's own mapping is added here.
    oldToNewMap.put(this, node);
    return node;
  }
  
  @Override
  public String toString()
  {
      return 
          toString(exp) +
          toString(eof);
  }

  @Override
  public NodeEnum kindNode()
  {
    return NodeEnum._START_;
  }

  public PExp getExp()
  {
    return exp;
  }

  public void setExp(PExp value)
  {
    // The old child is kept when a null value is about to be rejected, so a failed call leaves the
    // tree as it was.
    if(exp != null && (value != null || !is_optional_invariant)) {
      exp.parent(null);
    }
    // The new child is moved out of any previous parent. value.parent(this) copies this node's
    // flag onto it, which can throw if its subtree is incomplete.
    if(value != null) {
      if(value.parent() != null) {
        value.parent().removeChild(value);
      }
      value.parent(this);
    } 
    else if(is_optional_invariant) {
      throw 
        new TreeInvariantException(
          this,
          ".getExp() is null");
    }
    exp = value;
  }

  public EOF getEOF()
  {
    return eof;
  }

  public void setEOF(EOF value)
  {
    // Same order of steps as setExp.
    if(eof != null && (value != null || !is_optional_invariant)) {
      eof.parent(null);
    }
    if(value != null) {
      if(value.parent() != null) {
        value.parent().removeChild(value);
      }
      value.parent(this);
    } 
    else if(is_optional_invariant) {
      throw 
        new TreeInvariantException(
          this,
          ".getEOF() is null");
    }
    eof = value;
  }

  /**
   * Called when a child is adopted elsewhere. The slot is nulled before the invariant check, so an
   * exception is thrown after the child is already gone.
   */
  @Override
  void removeChild(Node child)
  {
    // remove child
    if(exp == child) {
      exp = null;
      if(is_optional_invariant) {
        throw 
          new TreeInvariantException(
            this,
            ".getExp() is null");
      }
      return;
    }
    if(eof == child) {
      eof = null;
      if(is_optional_invariant) {
        throw 
          new TreeInvariantException(
            this,
            ".getEOF() is null");
      }
      return;
    }

    // Reached only when child is neither exp nor eof.
    throw new RuntimeException("Not a child.");
  }

  @Override
  void replaceChild(
    Node old_child,
    Node new_child)
  {
    // replace child
    if(exp == old_child) {
      // Routes through the setters so that parent links and null checks apply; a new_child of the
      // wrong type fails the cast.
      setExp((PExp)new_child);
      return;
    }
    if(eof == old_child) {
      setEOF((EOF)new_child);
      return;
    }

    throw new RuntimeException("Not a child.");
  }

  @Override
  public <T extends NodeInterface> 
  void getDescendants(
    Collection<T> collection,
    NodeFilter<T> filter)
  {
    // Self is tested before the guard, so a guard node that also matches is still collected, but
    // its children are not visited.
    if(filter.accept(this)) {
      collection.add((T)this);
    }
    if(filter.guard(this)) {
      return;
    }
    if(exp != null) {
      exp.getDescendants(collection, filter);
    }
    if(eof != null) {
      eof.getDescendants(collection, filter);
    }
  }

  @Override
  public <T extends NodeInterface> 
    void getChildren(
      Collection<T> collection,
      NodeFilter<T> filter)
  {
    // Only accept is consulted here; guard plays no part for direct children.
    if(exp != null && filter.accept(exp)) {
      collection.add((T)exp);
    }
    if(eof != null && filter.accept(eof)) {
      collection.add((T)eof);
    }
  }

  @Override
  public void checkOptionalInvariant()
  {
    if(is_optional_invariant) {
      if(exp == null) {
        throw 
          new TreeInvariantException(
            this,
            ".getExp() is null");
      }
      if(eof == null) {
        throw 
          new TreeInvariantException(
            this,
            ".getEOF() is null");
      }
    }

    // setOptionalInvariant rechecks a child only when its flag actually changes, so subtrees that
    // already agree are not walked again.
    if(exp != null) {
      exp.setOptionalInvariant(is_optional_invariant);
    }
    if(eof != null) {
      eof.setOptionalInvariant(is_optional_invariant);
    }
  }

  /**
   * Each apply overload dispatches to caseStart on the caller.
   */
  @Override
  public void apply(Analysis caller)
  {
    caller.caseStart(this);
  }

  @Override
  public <A> A apply(Answer<A> caller)
  {
    return caller.caseStart(this);
  }

  @Override
  public <Q> void apply(Question<Q> caller, Q question)
  {
    caller.caseStart(this, question);
  }

  @Override
  public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)
  {
    return caller.caseStart(this, question);
  }
}
