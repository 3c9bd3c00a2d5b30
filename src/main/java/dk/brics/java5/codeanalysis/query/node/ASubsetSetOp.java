/*
 * A set-operator node for the subset case, holding a single subset token. kindPSetOp returns
 * ESetOp.SUBSET so callers can tell it apart from other PSetOp alternatives, and setToken keeps
 * the token's parent pointer consistent for the clone, walk and visitor methods.
 */
package dk.brics.java5.codeanalysis.query.node;

import java.util.Collection;
import java.util.Map;

@SuppressWarnings("nls")
public final class ASubsetSetOp extends PSetOp
{
  private TSubset _token_;

  public ASubsetSetOp()
  {
    // Constructor
  }

  public ASubsetSetOp(
      final TSubset _token_)
  {
    // Constructor
    setToken(_token_);

  }

  public ASubsetSetOp clone()
  {
    return new ASubsetSetOp(
        cloneNode(this._token_));
  }

  /**
   * The map records this node's copy after its token has been cloned into the same map.
   */
  public ASubsetSetOp clone(Map<Node, Node> oldToNewMap)
  {
    ASubsetSetOp node = new ASubsetSetOp(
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
        return ESetOp.SUBSET;
  }

  public TSubset getToken()
  {
    return this._token_;
  }

  /**
   * A token taken from another parent is first removed there; if that parent's removeChild throws
   * under its own flag, the exception propagates before this node adopts the token.
   */
  public void setToken(TSubset node)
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
   * Identity comparison with the one child; any other node gives a "Not a child."
   * RuntimeException.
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

  void replaceChild(Node oldChild, Node newChild)
  {
    if(this._token_ == oldChild)
    {
      setToken((TSubset) newChild);
      return;
    }

    throw new RuntimeException("Not a child.");
  }

  /**
   * Example: a filter accepting every node and never guarding yields this node, then whatever the
   * token's getDescendants adds.
   */
  public <T extends NodeInterface> void getDescendants(Collection<T> result, NodeFilter<T> filter)
  {
	  if (filter.accept(this)) result.add((T) this);
	  if (filter.guard(this)) return;
	  
	  if(this._token_ != null) this._token_.getDescendants(result, filter);
  }

  public <T extends NodeInterface> void getChildren(Collection<T> result, NodeFilter<T> filter) {
	  if (this._token_ != null && filter.accept(this._token_)) 	result.add((T) this._token_);
  }
  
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

  /**
   * Visitor dispatch: each apply overload calls the matching caseASubsetSetOp, forwarding the
   * question argument and returning the answer where the visitor form has them.
   */
  public void apply(dk.brics.java5.codeanalysis.query.analysis.Analysis caller) {
    caller.caseASubsetSetOp(this);
  }
  public <A> A apply(dk.brics.java5.codeanalysis.query.analysis.Answer<A> caller) {
    return(caller.caseASubsetSetOp(this));
  }
  public <Q> void apply(dk.brics.java5.codeanalysis.query.analysis.Question<Q> caller, 
          Q question) {
    caller.caseASubsetSetOp(this, question);
  }
  public <Q, A> A apply(dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer<Q, A> caller, 
          Q question) {
    return(caller.caseASubsetSetOp(this, question));
  }
}
