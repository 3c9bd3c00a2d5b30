/*
 * Represents the equality operator of a query as a tree node whose single child is a TEq token,
 * and reports its kind as EOp.EQ. Parent links run both ways: setToken clears the old token's
 * parent and pulls the new token out of any earlier parent through that parent's removeChild. When
 * is_optional_invariant is on, setToken, removeChild and checkOptionalInvariant each refuse a
 * missing token. Each apply overload hands the node to the caseAEqOp method of the visitor kind
 * that calls it.
 */
package dk.brics.java5.codeanalysis.query.node;

import dk.brics.java5.codeanalysis.query.analysis.Analysis;
import dk.brics.java5.codeanalysis.query.analysis.Answer;
import dk.brics.java5.codeanalysis.query.analysis.Question;
import dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

public final class AEqOp extends POp

{
    private TEq _token_;
	
    public AEqOp()
    {
    }

    /**
     * Goes through setToken rather than assigning the field, so the token is given this node as
     * its parent.
     */
    public AEqOp(TEq _token_)
    {
        setToken(_token_);
    }

    public AEqOp clone() {
    	return new AEqOp(cloneNode(_token_));
    }

    public AEqOp clone(Map<dk.brics.java5.codeanalysis.query.node.Node,dk.brics.java5.codeanalysis.query.node.Node> oldToNewMap) {
    	// The node is put into oldToNewMap after its token was cloned with the same map, so the
    	// map pairs this node with its copy.
    	AEqOp node = new AEqOp(cloneNode(_token_, oldToNewMap));
    	oldToNewMap.put(this, node);
    	return node;
    }

    public String toString()
    {
        return ""+toString(_token_);
    }

    public EOp kindPOp()
    {
        return EOp.EQ;
    }

    public TEq getToken()
    {
        return _token_;
    }

    public void setToken(TEq value)
    {
        if(_token_ != null)
        {
            _token_.parent(null);
        }

        if(value != null)
        {
            // A token has one parent, so it is first taken out of its previous parent and is not
            // left listed under two nodes.
            if(value.parent() != null)
            {
                value.parent().removeChild(value);
            }

            value.parent(this);
        }
        else
        if (is_optional_invariant) {
      	  // Null is allowed only while the invariant flag is off; with the flag on, the exception
      	  // is thrown before the field changes.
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

        // Reached when the argument is not the current token.
        throw new RuntimeException("Not a child.");
    }

    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(_token_ == oldChild)
        {
            setToken((TEq) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    public <T extends NodeInterface> void getDescendants(Collection<T> result, NodeFilter<T> filter)
    {
        // Collecting and descending are decided separately: the filter can accept this node and
        // still stop the walk below it through guard.
        if (filter.accept(this)) {
            result.add((T) this);
        }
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
          // After the check, this node's flag is handed down to the token through
          // setOptionalInvariant.
          _token_.setOptionalInvariant(is_optional_invariant);
      }
	}    

    public void apply(Analysis caller)
    {
        caller.caseAEqOp(this);
    }

    public <A> A apply(Answer<A> caller)
    {
        return caller.caseAEqOp(this);
    }

    public <Q> void apply(Question<Q> caller, Q question)
    {
    	caller.caseAEqOp(this, question);
    }

    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)
    {
    	return caller.caseAEqOp(this, question);
    }
}
