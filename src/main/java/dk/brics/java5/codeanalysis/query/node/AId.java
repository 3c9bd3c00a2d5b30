/*
 * An identifier node whose single child is a TIdentifier token; its kind is EId._unnamed_.
 * getToken returns that identifier, so callers get the token without knowing which PId subclass
 * they hold. setIdentifier, removeChild and replaceChild keep the parent link running both ways,
 * and is_optional_invariant decides whether a missing identifier is an error. The apply overloads
 * send the node to caseAId on each visitor kind.
 */
package dk.brics.java5.codeanalysis.query.node;

import dk.brics.java5.codeanalysis.query.analysis.Analysis;
import dk.brics.java5.codeanalysis.query.analysis.Answer;
import dk.brics.java5.codeanalysis.query.analysis.Question;
import dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

public final class AId extends PId

{
    /**
     * The only child, returned by both getIdentifier and getToken.
     */
    private TIdentifier _identifier_;
	
    public AId()
    {
    }

    public AId(TIdentifier _identifier_)
    {
        setIdentifier(_identifier_);
    }

    public AId clone() {
    	return new AId(cloneNode(_identifier_));
    }

    public AId clone(Map<dk.brics.java5.codeanalysis.query.node.Node,dk.brics.java5.codeanalysis.query.node.Node> oldToNewMap) {
    	AId node = new AId(cloneNode(_identifier_, oldToNewMap));
    	oldToNewMap.put(this, node);
    	return node;
    }

    public String toString()
    {
        return ""+toString(_identifier_);
    }

    public EId kindPId()
    {
        // The same constant for every AId, unlike AIdName, which reports EName.ID.
        return EId._unnamed_;
    }

    public TIdentifier getIdentifier()
    {
        return _identifier_;
    }

    public void setIdentifier(TIdentifier value)
    {
        if(_identifier_ != null)
        {
            // The identifier being replaced loses its back link so it no longer names this node as
            // its parent.
            _identifier_.parent(null);
        }

        if(value != null)
        {
            if(value.parent() != null)
            {
                // If the new identifier sits under another node, that node's removeChild takes it
                // out first.
                value.parent().removeChild(value);
            }

            value.parent(this);
        }
        else
        if (is_optional_invariant) {
      	  throw new TreeInvariantException(this, ".getIdentifier() is null");
        }
        
        _identifier_ = value;
    }

    public Token getToken()
    {
    	// Passes getIdentifier through unchanged, so it returns null when no identifier is set.
    	return getIdentifier();
    }
    
    void removeChild(Node child)
    {
        // Remove child
        if(_identifier_ == child)
        {
            _identifier_ = null;
            if (is_optional_invariant) {
          	  throw new TreeInvariantException(this, ".getIdentifier() is null");
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(_identifier_ == oldChild)
        {
            // The cast rejects a replacement that is not a TIdentifier before setIdentifier runs.
            setIdentifier((TIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    public <T extends NodeInterface> void getDescendants(Collection<T> result, NodeFilter<T> filter)
    {
        if (filter.accept(this)) {
            result.add((T) this);
        }
        // A true guard stops the walk here, so the identifier is not visited.
        if (filter.guard(this)) return;
    
        if(_identifier_ != null)
        {
            _identifier_.getDescendants(result, filter);
        }
    }
    
    public <T extends NodeInterface> void getChildren(Collection<T> result, NodeFilter<T> filter)
    {
      if(_identifier_ != null && filter.accept(_identifier_))
      {
          result.add((T) _identifier_);
      }
    
    }

    
    public void checkOptionalInvariant() {
      // With the flag on, a node built by the no-argument constructor that was never given an
      // identifier fails here.
      if(is_optional_invariant && _identifier_ == null) {
    	  throw new TreeInvariantException(this, ".getIdentifier() is null");
      }
      if(_identifier_ != null)
      {
          // Hands this node's flag to the identifier through setOptionalInvariant.
          _identifier_.setOptionalInvariant(is_optional_invariant);
      }
	}    

    public void apply(Analysis caller)
    {
        caller.caseAId(this);
    }

    public <A> A apply(Answer<A> caller)
    {
        return caller.caseAId(this);
    }

    public <Q> void apply(Question<Q> caller, Q question)
    {
    	caller.caseAId(this, question);
    }

    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)
    {
    	return caller.caseAId(this, question);
    }
}
