/*
 * Models equality among set operators: a PSetOp whose one child is a TEq token, the same token
 * type AEqOp holds. It reports ESetOp.EQ, so code that switches on kindPSetOp can tell it apart
 * from the plain operator. setToken, removeChild and replaceChild keep parent links running both
 * ways, and is_optional_invariant decides whether a null token is refused. Each apply overload
 * forwards to caseAEqSetOp on the calling visitor.
 */
package dk.brics.java5.codeanalysis.query.node;

import dk.brics.java5.codeanalysis.query.analysis.Analysis;
import dk.brics.java5.codeanalysis.query.analysis.Answer;
import dk.brics.java5.codeanalysis.query.analysis.Question;
import dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

public final class AEqSetOp extends PSetOp

{
    private TEq _token_;
	
    public AEqSetOp()
    {
    }

    public AEqSetOp(TEq _token_)
    {
        setToken(_token_);
    }

    public AEqSetOp clone() {
    	// The copy is built around a cloned token, so this node keeps its own token and that
    	// token's parent link.
    	return new AEqSetOp(cloneNode(_token_));
    }

    public AEqSetOp clone(Map<dk.brics.java5.codeanalysis.query.node.Node,dk.brics.java5.codeanalysis.query.node.Node> oldToNewMap) {
    	AEqSetOp node = new AEqSetOp(cloneNode(_token_, oldToNewMap));
    	oldToNewMap.put(this, node);
    	return node;
    }

    public String toString()
    {
        // The node's text is simply the text of its token.
        return ""+toString(_token_);
    }

    public ESetOp kindPSetOp()
    {
        return ESetOp.EQ;
    }

    public TEq getToken()
    {
        return _token_;
    }

    public void setToken(TEq value)
    {
        if(_token_ != null)
        {
            // The replaced token's back link is cleared so it no longer names this node as its
            // parent.
            _token_.parent(null);
        }

        if(value != null)
        {
            if(value.parent() != null)
            {
                // If the new token still sits under another node, that node's removeChild takes it
                // out first.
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

        throw new RuntimeException("Not a child.");
    }

    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(_token_ == oldChild)
        {
            // The cast means a replacement that is not a TEq fails with ClassCastException before
            // setToken runs, so the current token stays.
            setToken((TEq) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    public <T extends NodeInterface> void getDescendants(Collection<T> result, NodeFilter<T> filter)
    {
        if (filter.accept(this)) {
            result.add((T) this);
        }
        if (filter.guard(this)) return;
    
        if(_token_ != null)
        {
            _token_.getDescendants(result, filter);
        }
    }
    
    /**
     * Only the token is examined, and unlike getDescendants the guard is not consulted.
     */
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
          _token_.setOptionalInvariant(is_optional_invariant);
      }
	}    

    public void apply(Analysis caller)
    {
        // Double dispatch: the node selects the visitor method named for its own class, so
        // visitors need no instanceof tests.
        caller.caseAEqSetOp(this);
    }

    public <A> A apply(Answer<A> caller)
    {
        return caller.caseAEqSetOp(this);
    }

    public <Q> void apply(Question<Q> caller, Q question)
    {
    	caller.caseAEqSetOp(this, question);
    }

    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)
    {
    	return caller.caseAEqSetOp(this, question);
    }
}
