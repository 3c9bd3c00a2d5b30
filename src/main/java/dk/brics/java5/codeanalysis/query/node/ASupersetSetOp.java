/*
 * A set-operator node for the superset case with one superset token child, reported as
 * ESetOp.SUPERSET by kindPSetOp. Its setter, clone, printing, walks, invariant check and visitor
 * dispatch all work through that single token.
 */
package dk.brics.java5.codeanalysis.query.node;

import java.util.Collection;
import java.util.Map;

@SuppressWarnings("nls")
public final class ASupersetSetOp extends PSetOp
{
  private TSuperset _token_;

  public ASupersetSetOp()
  {
    // Constructor
  }

  public ASupersetSetOp(
      final TSuperset _token_)
  {
    // Constructor
    setToken(_token_);

  }

  /**
   * The map-free copy; the overload below also records this node against its copy.
   */
  public ASupersetSetOp clone()
  {
    return new ASupersetSetOp(
        cloneNode(this._token_));
  }

  public ASupersetSetOp clone(Map<Node, Node> oldToNewMap)
  {
    ASupersetSetOp node = new ASupersetSetOp(
        cloneNode(this._token_, oldToNewMap));
    oldToNewMap.put(this, node);
    return node;
  }

  public String toString()
  {
    return ""
        + toString(this._token_);
  }

  public ESetOp kindPSetOp()
  {
        return ESetOp.SUPERSET;
  }

  public TSuperset getToken()
  {
    return this._token_;
  }

  /**
   * The replaced token's parent is cleared before anything else, and a null argument throws only
   * when is_optional_invariant is set; otherwise it simply empties the slot.
   */
  public void setToken(TSuperset node)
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

  /**
   * With the flag set, the token is cleared and then the exception reports the now-missing child.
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

    throw new RuntimeException("Not a child.");
  }

  /**
   * newChild must be a TSuperset, or the cast throws ClassCastException before setToken runs.
   */
  void replaceChild(Node oldChild, Node newChild)
  {
    if(this._token_ == oldChild)
    {
      setToken((TSuperset) newChild);
      return;
    }

    throw new RuntimeException("Not a child.");
  }

  public <T extends NodeInterface> void getDescendants(Collection<T> result, NodeFilter<T> filter)
  {
	  if (filter.accept(this)) result.add((T) this);
	  if (filter.guard(this)) return;
	  
	  if(this._token_ != null) this._token_.getDescendants(result, filter);
  }

  /**
   * Offers only the token to the filter; accept alone decides, and guard is not consulted.
   */
  public <T extends NodeInterface> void getChildren(Collection<T> result, NodeFilter<T> filter) {
	  if (this._token_ != null && filter.accept(this._token_)) 	result.add((T) this._token_);
  }
  
  /**
   * Example: with the flag set and no token, this throws; with a token, the flag value is passed
   * to it.
   */
  public void checkOptionalInvariant() {
    if (is_optional_invariant) {
      if (this._token_ == null) {
        throw new TreeInvariantException(this, ".getToken() is null");
      }
    }
    if (this._token_ != null) {
      this._token_.setOptionalInvariant(is_optional_invariant);
    }
  }

  public void apply(dk.brics.java5.codeanalysis.query.analysis.Analysis caller) {
    caller.caseASupersetSetOp(this);
  }
  public <A> A apply(dk.brics.java5.codeanalysis.query.analysis.Answer<A> caller) {
    return(caller.caseASupersetSetOp(this));
  }
  public <Q> void apply(dk.brics.java5.codeanalysis.query.analysis.Question<Q> caller, 
          Q question) {
    caller.caseASupersetSetOp(this, question);
  }
  public <Q, A> A apply(dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer<Q, A> caller, 
          Q question) {
    return(caller.caseASupersetSetOp(this, question));
  }
}
