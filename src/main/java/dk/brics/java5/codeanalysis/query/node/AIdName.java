/*
 * A name node of kind EName.ID that wraps one PId child, letting a PName slot such as the name in
 * AGroupPred hold a plain identifier. getToken reaches through the PId to its token, so the name's
 * token is the identifier's token. The setter, removeChild and replaceChild keep parent links
 * running both ways, and is_optional_invariant controls whether a null id is refused. The apply
 * overloads send the node to caseAIdName on each visitor kind.
 */
package dk.brics.java5.codeanalysis.query.node;

import dk.brics.java5.codeanalysis.query.analysis.Analysis;
import dk.brics.java5.codeanalysis.query.analysis.Answer;
import dk.brics.java5.codeanalysis.query.analysis.Question;
import dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

public final class AIdName extends PName

{
    /**
     * Typed as PId, so any PId subclass can fill it, AId among them.
     */
    private PId _id_;
	
    public AIdName()
    {
    }

    public AIdName(PId _id_)
    {
        setId(_id_);
    }

    public AIdName clone() {
    	// Clones the id subtree, so the copy owns a separate id.
    	return new AIdName(cloneNode(_id_));
    }

    public AIdName clone(Map<dk.brics.java5.codeanalysis.query.node.Node,dk.brics.java5.codeanalysis.query.node.Node> oldToNewMap) {
    	AIdName node = new AIdName(cloneNode(_id_, oldToNewMap));
    	oldToNewMap.put(this, node);
    	return node;
    }

    public String toString()
    {
        return ""+toString(_id_);
    }

    public EName kindPName()
    {
        return EName.ID;
    }

    public PId getId()
    {
        return _id_;
    }

    public void setId(PId value)
    {
        if(_id_ != null)
        {
            // The replaced id is released from this node before the new one is adopted.
            _id_.parent(null);
        }

        if(value != null)
        {
            if(value.parent() != null)
            {
                // An id that is still attached elsewhere is first taken out of that parent through
                // its removeChild.
                value.parent().removeChild(value);
            }

            value.parent(this);
        }
        else
        if (is_optional_invariant) {
      	  throw new TreeInvariantException(this, ".getId() is null");
        }
        
        _id_ = value;
    }

    public Token getToken()
    {
    	// Requires an id: when _id_ is null, the call on null throws NullPointerException. For an
    	// AId child the result is its TIdentifier.
    	return getId().getToken();
    }
    
    void removeChild(Node child)
    {
        // Remove child
        if(_id_ == child)
        {
            _id_ = null;
            if (is_optional_invariant) {
          	  throw new TreeInvariantException(this, ".getId() is null");
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(_id_ == oldChild)
        {
            // The replacement must be a PId; any other node fails the cast before setId runs.
            setId((PId) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    public <T extends NodeInterface> void getDescendants(Collection<T> result, NodeFilter<T> filter)
    {
        if (filter.accept(this)) {
            result.add((T) this);
        }
        // A true guard skips the id subtree, although this node may already have been added.
        if (filter.guard(this)) return;
    
        if(_id_ != null)
        {
            _id_.getDescendants(result, filter);
        }
    }
    
    public <T extends NodeInterface> void getChildren(Collection<T> result, NodeFilter<T> filter)
    {
      if(_id_ != null && filter.accept(_id_))
      {
          result.add((T) _id_);
      }
    
    }

    
    public void checkOptionalInvariant() {
      // A missing id throws only when the flag is on; when it is off, a null id passes.
      if(is_optional_invariant && _id_ == null) {
    	  throw new TreeInvariantException(this, ".getId() is null");
      }
      if(_id_ != null)
      {
          // The id receives this node's flag, so its own check runs under the same setting.
          _id_.setOptionalInvariant(is_optional_invariant);
      }
	}    

    public void apply(Analysis caller)
    {
        caller.caseAIdName(this);
    }

    public <A> A apply(Answer<A> caller)
    {
        return caller.caseAIdName(this);
    }

    public <Q> void apply(Question<Q> caller, Q question)
    {
    	caller.caseAIdName(this, question);
    }

    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)
    {
    	return caller.caseAIdName(this, question);
    }
}
