/*
 * A predicate node with one TGroup token child that reports EPred.GROUP_MODIFIED; unlike
 * AGroupPred, it has no operator or name. Its setter, removeChild and replaceChild keep the
 * token's parent link pointing here. When is_optional_invariant is on, setToken, removeChild and
 * checkOptionalInvariant each treat a null token as an error. The apply overloads send the node to
 * caseAGroupModifiedPred on each visitor kind.
 */
package dk.brics.java5.codeanalysis.query.node;

import dk.brics.java5.codeanalysis.query.analysis.Analysis;
import dk.brics.java5.codeanalysis.query.analysis.Answer;
import dk.brics.java5.codeanalysis.query.analysis.Question;
import dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

public final class AGroupModifiedPred extends PPred

{
    /**
     * Has the same TGroup type as the token in AGroupPred, so the two predicates are told apart by
     * class and by kindPPred, not by their token.
     */
    private TGroup _token_;
	
    public AGroupModifiedPred()
    {
    }

    public AGroupModifiedPred(TGroup _token_)
    {
        setToken(_token_);
    }

    public AGroupModifiedPred clone() {
    	return new AGroupModifiedPred(cloneNode(_token_));
    }

    public AGroupModifiedPred clone(Map<dk.brics.java5.codeanalysis.query.node.Node,dk.brics.java5.codeanalysis.query.node.Node> oldToNewMap) {
    	// The token is cloned with the same map before this node is recorded, so oldToNewMap pairs
    	// this node with its copy.
    	AGroupModifiedPred node = new AGroupModifiedPred(cloneNode(_token_, oldToNewMap));
    	oldToNewMap.put(this, node);
    	return node;
    }

    public String toString()
    {
        return ""+toString(_token_);
    }

    public EPred kindPPred()
    {
        return EPred.GROUP_MODIFIED;
    }

    public TGroup getToken()
    {
        return _token_;
    }

    public void setToken(TGroup value)
    {
        if(_token_ != null)
        {
            // The outgoing token is released so it no longer claims this node as its parent.
            _token_.parent(null);
        }

        if(value != null)
        {
            if(value.parent() != null)
            {
                // A token still attached elsewhere is removed from that parent first, which calls
                // back into that parent's removeChild.
                value.parent().removeChild(value);
            }

            value.parent(this);
        }
        else
        if (is_optional_invariant) {
      	  throw new TreeInvariantException(this, ".getToken() is null");
        }
        
        _token_ = value;
    }

    void removeChild(Node child)
    {
        // Remove child
        if(_token_ == child)
        {
            _token_ = null;
            if (is_optional_invariant) {
          	  throw new TreeInvariantException(this, ".getToken() is null");
            }
            return;
        }

        // Reached when the argument is not this node's token, for example a node that belongs to
        // another parent.
        throw new RuntimeException("Not a child.");
    }

    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(_token_ == oldChild)
        {
            // Goes through setToken, so the outgoing token loses its parent link and the new one
            // gains this node.
            setToken((TGroup) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    public <T extends NodeInterface> void getDescendants(Collection<T> result, NodeFilter<T> filter)
    {
        if (filter.accept(this)) {
            result.add((T) this);
        }
        // When the guard returns true the token is not visited, although this node may already
        // have been added.
        if (filter.guard(this)) return;
    
        if(_token_ != null)
        {
            _token_.getDescendants(result, filter);
        }
    }
    
    public <T extends NodeInterface> void getChildren(Collection<T> result, NodeFilter<T> filter)
    {
      if(_token_ != null && filter.accept(_token_))
      {
          result.add((T) _token_);
      }
    
    }

    
    public void checkOptionalInvariant() {
      if(is_optional_invariant && _token_ == null) {
    	  throw new TreeInvariantException(this, ".getToken() is null");
      }
      if(_token_ != null)
      {
          // Passes this node's flag down so the token is checked under the same setting.
          _token_.setOptionalInvariant(is_optional_invariant);
      }
	}    

    public void apply(Analysis caller)
    {
        caller.caseAGroupModifiedPred(this);
    }

    public <A> A apply(Answer<A> caller)
    {
        return caller.caseAGroupModifiedPred(this);
    }

    public <Q> void apply(Question<Q> caller, Q question)
    {
    	caller.caseAGroupModifiedPred(this, question);
    }

    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)
    {
    	return caller.caseAGroupModifiedPred(this, question);
    }
}
