/*
 * An expression node wrapping exactly one predicate child. setPred keeps the child's parent
 * pointer in step with the field, and the clone, walk, invariant and visitor methods all go
 * through that single child.
 */
package dk.brics.java5.codeanalysis.query.node;

import java.util.Collection;
import java.util.Map;

@SuppressWarnings("nls")
public final class APredExp extends PExp
{
  private PPred _pred_;

  /**
   * Leaves the predicate null, which makes getToken fail until setPred is called.
   */
  public APredExp()
  {
    // Constructor
  }

  public APredExp(
      final PPred _pred_)
  {
    // Constructor
    setPred(_pred_);

  }

  public APredExp clone()
  {
    return new APredExp(
        cloneNode(this._pred_));
  }

  public APredExp clone(Map<Node, Node> oldToNewMap)
  {
    APredExp node = new APredExp(
        cloneNode(this._pred_, oldToNewMap));
    oldToNewMap.put(this, node);
    return node;
  }

  public String toString()
  {
    return ""
        + toString(this._pred_);
  }

  public EExp kindPExp()
  {
        return EExp.PRED;
  }

  public PPred getPred()
  {
    return this._pred_;
  }

  /**
   * Clears the old predicate's parent, detaches the new one from any previous parent, then links
   * it; a null node is refused only while is_optional_invariant is set.
   */
  public void setPred(PPred node)
  {
    if(this._pred_ != null)
    {
      this._pred_.parent(null);
    }

    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }

      node.parent(this);
    }
    else if (is_optional_invariant) {
      throw new TreeInvariantException(this, ".getPred() is null");
    }

    this._pred_ = node;
  }

/**
 * Borrows the token of the wrapped predicate, so this expression reports the same token as its
 * predicate; with no predicate this throws NullPointerException.
 */
@Override
  public Token getToken() {
    return getPred().getToken();
  }
  
  /**
   * If the flag is set, the field is already null when the exception is thrown.
   */
  void removeChild(Node child)
  {
    if(this._pred_ == child)
    {
      this._pred_ = null;
      if (is_optional_invariant) {
        throw new TreeInvariantException(this, ".getPred() is null");
      }
      return;
    }

    throw new RuntimeException("Not a child.");
  }

  void replaceChild(Node oldChild, Node newChild)
  {
    if(this._pred_ == oldChild)
    {
      setPred((PPred) newChild);
      return;
    }

    throw new RuntimeException("Not a child.");
  }

  /**
   * Adds this node if the filter accepts it, and descends into the predicate only when guard
   * returns false.
   */
  public <T extends NodeInterface> void getDescendants(Collection<T> result, NodeFilter<T> filter)
  {
	  if (filter.accept(this)) result.add((T) this);
	  if (filter.guard(this)) return;
	  
	  if(this._pred_ != null) this._pred_.getDescendants(result, filter);
  }

  public <T extends NodeInterface> void getChildren(Collection<T> result, NodeFilter<T> filter) {
	  if (this._pred_ != null && filter.accept(this._pred_)) 	result.add((T) this._pred_);
  }
  
  /**
   * Null is checked only under the flag, but the flag is passed to a present predicate either way.
   */
  public void checkOptionalInvariant() {
    if (is_optional_invariant) {
      if (this._pred_ == null) {
        throw new TreeInvariantException(this, ".getPred() is null");
      }
    }
    if (this._pred_ != null) {
      this._pred_.setOptionalInvariant(is_optional_invariant);
    }
  }

  public void apply(dk.brics.java5.codeanalysis.query.analysis.Analysis caller) {
    caller.caseAPredExp(this);
  }
  public <A> A apply(dk.brics.java5.codeanalysis.query.analysis.Answer<A> caller) {
    return(caller.caseAPredExp(this));
  }
  public <Q> void apply(dk.brics.java5.codeanalysis.query.analysis.Question<Q> caller, 
          Q question) {
    caller.caseAPredExp(this, question);
  }
  public <Q, A> A apply(dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer<Q, A> caller, 
          Q question) {
    return(caller.caseAPredExp(this, question));
  }
}
