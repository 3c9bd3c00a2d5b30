/*
 * A tree node for a name made of a percent token followed by an id node. The constructor links
 * both children through setToken and setId, which keep parent pointers consistent, detach a node
 * from any former parent and, when the inherited is_optional_invariant flag is set, reject null.
 * The clone, toString, descendant and child walks and the visitor apply methods all visit the two
 * children in the same order, token then id.
 */
package dk.brics.java5.codeanalysis.query.node;

import java.util.Collection;
import java.util.Map;

@SuppressWarnings("nls")
public final class APercentName extends PName
{
  private TPercent _token_;
  private PId _id_;

  /**
   * Leaves both children null; fill them with the setters before relying on getToken or getId.
   */
  public APercentName()
  {
    // Constructor
  }

  public APercentName(
      final TPercent _token_,
      final PId _id_)
  {
    // Constructor
    setToken(_token_);

    setId(_id_);

  }

  public APercentName clone()
  {
    return new APercentName(
        cloneNode(this._token_),
        cloneNode(this._id_));
  }

  /**
   * Each child is cloned with the same map before this node's own entry is added, so the map ends
   * up relating this node to its copy.
   */
  public APercentName clone(Map<Node, Node> oldToNewMap)
  {
    APercentName node = new APercentName(
        cloneNode(this._token_, oldToNewMap),
        cloneNode(this._id_, oldToNewMap));
    oldToNewMap.put(this, node);
    return node;
  }

  public String toString()
  {
    return ""
        + toString(this._token_)
        + toString(this._id_);
  }

  public EName kindPName()
  {
        return EName.PERCENT;
  }

  public TPercent getToken()
  {
    return this._token_;
  }

  /**
   * The old token's parent pointer is cleared first; a new token still attached elsewhere is
   * removed from that parent through its removeChild, because a node may sit under one parent
   * only.
   */
  public void setToken(TPercent node)
  {
    if(this._token_ != null)
    {
      this._token_.parent(null);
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
      throw new TreeInvariantException(this, ".getToken() is null");
    }

    this._token_ = node;
  }

  public PId getId()
  {
    return this._id_;
  }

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

  /**
   * Matches by identity; the field is cleared before the invariant check, so a throw here still
   * leaves the child removed.
   */
  void removeChild(Node child)
  {
    if(this._token_ == child)
    {
      this._token_ = null;
      if (is_optional_invariant) {
        throw new TreeInvariantException(this, ".getToken() is null");
      }
      return;
    }

    if(this._id_ == child)
    {
      this._id_ = null;
      if (is_optional_invariant) {
        throw new TreeInvariantException(this, ".getId() is null");
      }
      return;
    }

    throw new RuntimeException("Not a child.");
  }

  void replaceChild(Node oldChild, Node newChild)
  {
    if(this._token_ == oldChild)
    {
      setToken((TPercent) newChild);
      return;
    }

    if(this._id_ == oldChild)
    {
      setId((PId) newChild);
      return;
    }

    throw new RuntimeException("Not a child.");
  }

  /**
   * Pre-order walk: this node is added if accepted, and a true guard stops the walk before the
   * children, token then id.
   */
  public <T extends NodeInterface> void getDescendants(Collection<T> result, NodeFilter<T> filter)
  {
	  if (filter.accept(this)) result.add((T) this);
	  if (filter.guard(this)) return;
	  
	  if(this._token_ != null) this._token_.getDescendants(result, filter);
	  if(this._id_ != null) this._id_.getDescendants(result, filter);
  }

  public <T extends NodeInterface> void getChildren(Collection<T> result, NodeFilter<T> filter) {
	  if (this._token_ != null && filter.accept(this._token_)) 	result.add((T) this._token_);
	  if (this._id_    	!= null && filter.accept(this._id_)) 	result.add((T) this._id_);
  }
  
  /**
   * With the flag set, a missing child throws; the flag is then passed down to each child present.
   */
  public void checkOptionalInvariant() {
    if (is_optional_invariant) {
      if (this._token_ == null) {
        throw new TreeInvariantException(this, ".getToken() is null");
      }
      if (this._id_ == null) {
        throw new TreeInvariantException(this, ".getId() is null");
      }
    }
    if (this._token_ != null) {
      this._token_.setOptionalInvariant(is_optional_invariant);
    }
    if (this._id_ != null) {
      this._id_.setOptionalInvariant(is_optional_invariant);
    }
  }

  public void apply(dk.brics.java5.codeanalysis.query.analysis.Analysis caller) {
    caller.caseAPercentName(this);
  }
  public <A> A apply(dk.brics.java5.codeanalysis.query.analysis.Answer<A> caller) {
    return(caller.caseAPercentName(this));
  }
  public <Q> void apply(dk.brics.java5.codeanalysis.query.analysis.Question<Q> caller, 
          Q question) {
    caller.caseAPercentName(this, question);
  }
  public <Q, A> A apply(dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer<Q, A> caller, 
          Q question) {
    return(caller.caseAPercentName(this, question));
  }
}
