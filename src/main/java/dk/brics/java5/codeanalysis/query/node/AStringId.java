/*
 * An id node holding one string token. setString owns the parent link of that token, getToken
 * returns the token directly, and the remaining methods clone, print, walk and dispatch visitors
 * over that one child.
 */
package dk.brics.java5.codeanalysis.query.node;

import java.util.Collection;
import java.util.Map;

@SuppressWarnings("nls")
public final class AStringId extends PId
{
  private TString _string_;

  public AStringId()
  {
    // Constructor
  }

  public AStringId(
      final TString _string_)
  {
    // Constructor
    setString(_string_);

  }

  public AStringId clone()
  {
    return new AStringId(
        cloneNode(this._string_));
  }

  public AStringId clone(Map<Node, Node> oldToNewMap)
  {
    AStringId node = new AStringId(
        cloneNode(this._string_, oldToNewMap));
    oldToNewMap.put(this, node);
    return node;
  }

  public String toString()
  {
    return ""
        + toString(this._string_);
  }

  public EId kindPId()
  {
        return EId.STRING;
  }

  public TString getString()
  {
    return this._string_;
  }

  /**
   * Detaching happens in two places: the replaced token loses its parent, and the incoming token
   * is removed from whatever node held it before, keeping a token under at most one parent.
   */
  public void setString(TString node)
  {
    if(this._string_ != null)
    {
      this._string_.parent(null);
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
      throw new TreeInvariantException(this, ".getString() is null");
    }

    this._string_ = node;
  }

/**
 * Returns the string child itself rather than asking it for a token, since the child is already a
 * token; null if none is set.
 */
@Override
  public Token getToken() {
    return getString();
  }
  
  void removeChild(Node child)
  {
    if(this._string_ == child)
    {
      this._string_ = null;
      if (is_optional_invariant) {
        throw new TreeInvariantException(this, ".getString() is null");
      }
      return;
    }

    throw new RuntimeException("Not a child.");
  }

  /**
   * Casts without checking, so a replacement that is not a TString raises ClassCastException.
   */
  void replaceChild(Node oldChild, Node newChild)
  {
    if(this._string_ == oldChild)
    {
      setString((TString) newChild);
      return;
    }

    throw new RuntimeException("Not a child.");
  }

  /**
   * The filter decides membership with accept and pruning with guard; this node is considered
   * before its token.
   */
  public <T extends NodeInterface> void getDescendants(Collection<T> result, NodeFilter<T> filter)
  {
	  if (filter.accept(this)) result.add((T) this);
	  if (filter.guard(this)) return;
	  
	  if(this._string_ != null) this._string_.getDescendants(result, filter);
  }

  /**
   * Unlike getDescendants, only the direct child is offered to the filter, and this node itself is
   * never added.
   */
  public <T extends NodeInterface> void getChildren(Collection<T> result, NodeFilter<T> filter) {
	  if (this._string_ != null && filter.accept(this._string_)) 	result.add((T) this._string_);
  }
  
  /**
   * Throws on a missing token only while the flag is set.
   */
  public void checkOptionalInvariant() {
    if (is_optional_invariant) {
      if (this._string_ == null) {
        throw new TreeInvariantException(this, ".getString() is null");
      }
    }
    if (this._string_ != null) {
      this._string_.setOptionalInvariant(is_optional_invariant);
    }
  }

  public void apply(dk.brics.java5.codeanalysis.query.analysis.Analysis caller) {
    caller.caseAStringId(this);
  }
  public <A> A apply(dk.brics.java5.codeanalysis.query.analysis.Answer<A> caller) {
    return(caller.caseAStringId(this));
  }
  public <Q> void apply(dk.brics.java5.codeanalysis.query.analysis.Question<Q> caller, 
          Q question) {
    caller.caseAStringId(this, question);
  }
  public <Q, A> A apply(dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer<Q, A> caller, 
          Q question) {
    return(caller.caseAStringId(this, question));
  }
}
