/*
 * A predicate node made of three children: an id, a set operator and a set, in that order. The
 * constructor fills them through setId, setOp and setSet, each of which maintains parent links
 * and, under is_optional_invariant, rejects null. That id, op, set order is kept by clone,
 * toString, both walks, the invariant check, removeChild and replaceChild, and getToken takes the
 * id's token to stand for the whole predicate.
 */
package dk.brics.java5.codeanalysis.query.node;

import java.util.Collection;
import java.util.Map;

@SuppressWarnings("nls")
public final class ATagPred extends PPred
{
  private PId _id_;
  private PSetOp _op_;
  private PSet _set_;

  /**
   * Leaves all three children null; getToken fails until an id is set.
   */
  public ATagPred()
  {
    // Constructor
  }

  public ATagPred(
      final PId _id_,
      final PSetOp _op_,
      final PSet _set_)
  {
    // Constructor
    setId(_id_);

    setOp(_op_);

    setSet(_set_);

  }

  public ATagPred clone()
  {
    return new ATagPred(
        cloneNode(this._id_),
        cloneNode(this._op_),
        cloneNode(this._set_));
  }

  /**
   * Each of the three children is cloned into the shared map in turn, then this node is recorded
   * against its copy.
   */
  public ATagPred clone(Map<Node, Node> oldToNewMap)
  {
    ATagPred node = new ATagPred(
        cloneNode(this._id_, oldToNewMap),
        cloneNode(this._op_, oldToNewMap),
        cloneNode(this._set_, oldToNewMap));
    oldToNewMap.put(this, node);
    return node;
  }

  public String toString()
  {
    return ""
        + toString(this._id_)
        + toString(this._op_)
        + toString(this._set_);
  }

  public EPred kindPPred()
  {
        return EPred.TAG;
  }

  public PId getId()
  {
    return this._id_;
  }

  /**
   * Same pattern as setOp and setSet: drop the old child's parent, detach the new child from its
   * prior parent, link it, then store it.
   */
  public void setId(PId node)
  {
    if(this._id_ != null)
    {
      this._id_.parent(null);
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
      throw new TreeInvariantException(this, ".getId() is null");
    }

    this._id_ = node;
  }

  public PSetOp getOp()
  {
    return this._op_;
  }

  public void setOp(PSetOp node)
  {
    if(this._op_ != null)
    {
      this._op_.parent(null);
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
      throw new TreeInvariantException(this, ".getOp() is null");
    }

    this._op_ = node;
  }

  public PSet getSet()
  {
    return this._set_;
  }

  public void setSet(PSet node)
  {
    if(this._set_ != null)
    {
      this._set_.parent(null);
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
      throw new TreeInvariantException(this, ".getSet() is null");
    }

    this._set_ = node;
  }

  /**
   * Delegates to the id child; with a null id this throws NullPointerException.
   */
  @Override
  public Token getToken() {
    return getId().getToken();
  }
  
  /**
   * Checks id, op and set in turn by identity, so only the first matching field is cleared; an
   * unknown node throws "Not a child."
   */
  void removeChild(Node child)
  {
    if(this._id_ == child)
    {
      this._id_ = null;
      if (is_optional_invariant) {
        throw new TreeInvariantException(this, ".getId() is null");
      }
      return;
    }

    if(this._op_ == child)
    {
      this._op_ = null;
      if (is_optional_invariant) {
        throw new TreeInvariantException(this, ".getOp() is null");
      }
      return;
    }

    if(this._set_ == child)
    {
      this._set_ = null;
      if (is_optional_invariant) {
        throw new TreeInvariantException(this, ".getSet() is null");
      }
      return;
    }

    throw new RuntimeException("Not a child.");
  }

  /**
   * Example: replacing the current op with another PSetOp goes to setOp, which detaches the old op
   * and adopts the new one; passing a PSet for the op slot fails the cast.
   */
  void replaceChild(Node oldChild, Node newChild)
  {
    if(this._id_ == oldChild)
    {
      setId((PId) newChild);
      return;
    }

    if(this._op_ == oldChild)
    {
      setOp((PSetOp) newChild);
      return;
    }

    if(this._set_ == oldChild)
    {
      setSet((PSet) newChild);
      return;
    }

    throw new RuntimeException("Not a child.");
  }

  /**
   * Pre-order: this node first if accepted, then, unless guard stops it, the id, op and set
   * subtrees in that order.
   */
  public <T extends NodeInterface> void getDescendants(Collection<T> result, NodeFilter<T> filter)
  {
	  if (filter.accept(this)) result.add((T) this);
	  if (filter.guard(this)) return;
	  
	  if(this._id_ != null) this._id_.getDescendants(result, filter);
	  if(this._op_ != null) this._op_.getDescendants(result, filter);
	  if(this._set_ != null) this._set_.getDescendants(result, filter);
  }

  /**
   * Only the three direct children are offered to accept, in field order; missing ones are
   * skipped.
   */
  public <T extends NodeInterface> void getChildren(Collection<T> result, NodeFilter<T> filter) {
	  if (this._id_ != null && filter.accept(this._id_)) 	result.add((T) this._id_);
	  if (this._op_ != null && filter.accept(this._op_)) 	result.add((T) this._op_);
	  if (this._set_ != null && filter.accept(this._set_)) 	result.add((T) this._set_);
  }
  
  /**
   * All three nulls are checked before any child receives the flag, so a failure leaves the
   * children's flags untouched.
   */
  public void checkOptionalInvariant() {
    if (is_optional_invariant) {
      if (this._id_ == null) {
        throw new TreeInvariantException(this, ".getId() is null");
      }
      if (this._op_ == null) {
        throw new TreeInvariantException(this, ".getOp() is null");
      }
      if (this._set_ == null) {
        throw new TreeInvariantException(this, ".getSet() is null");
      }
    }
    if (this._id_ != null) {
      this._id_.setOptionalInvariant(is_optional_invariant);
    }
    if (this._op_ != null) {
      this._op_.setOptionalInvariant(is_optional_invariant);
    }
    if (this._set_ != null) {
      this._set_.setOptionalInvariant(is_optional_invariant);
    }
  }

  public void apply(dk.brics.java5.codeanalysis.query.analysis.Analysis caller) {
    caller.caseATagPred(this);
  }
  public <A> A apply(dk.brics.java5.codeanalysis.query.analysis.Answer<A> caller) {
    return(caller.caseATagPred(this));
  }
  public <Q> void apply(dk.brics.java5.codeanalysis.query.analysis.Question<Q> caller, 
          Q question) {
    caller.caseATagPred(this, question);
  }
  public <Q, A> A apply(dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer<Q, A> caller, 
          Q question) {
    return(caller.caseATagPred(this, question));
  }
}
