/*
 * A predicate node with three ordered children: a TGroup token, an operator of type POp and a
 * PName, and its kind is EPred.GROUP. Each setter keeps parent links running both ways by clearing
 * the old child's parent and detaching the new child from any earlier parent before adopting it.
 * removeChild and replaceChild find a child by identity, testing token, op and name in that order.
 * When is_optional_invariant is on, the setters, removeChild and checkOptionalInvariant refuse a
 * null in any of the three slots. Visitors reach the node through caseAGroupPred.
 */
package dk.brics.java5.codeanalysis.query.node;

import dk.brics.java5.codeanalysis.query.analysis.Analysis;
import dk.brics.java5.codeanalysis.query.analysis.Answer;
import dk.brics.java5.codeanalysis.query.analysis.Question;
import dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

public final class AGroupPred extends PPred

{
    private TGroup _token_;
    /**
     * Any POp subclass can fill this slot, for example AEqOp.
     */
    private POp _op_;
    private PName _name_;
	
    public AGroupPred()
    {
    }

    /**
     * Fills the slots through their setters in token, op, name order, so each child is detached
     * from any earlier parent and adopted here.
     */
    public AGroupPred(TGroup _token_, POp _op_, PName _name_)
    {
        setToken(_token_);
        setOp(_op_);
        setName(_name_);
    }

    public AGroupPred clone() {
    	// Each child is cloned separately, so the copy shares no child with this node.
    	return new AGroupPred(cloneNode(_token_), cloneNode(_op_), cloneNode(_name_));
    }

    public AGroupPred clone(Map<dk.brics.java5.codeanalysis.query.node.Node,dk.brics.java5.codeanalysis.query.node.Node> oldToNewMap) {
    	AGroupPred node = new AGroupPred(cloneNode(_token_, oldToNewMap), cloneNode(_op_, oldToNewMap), cloneNode(_name_, oldToNewMap));
    	oldToNewMap.put(this, node);
    	return node;
    }

    public String toString()
    {
        // Joins the texts of the three children in child order and adds no separator of its own.
        return ""
            + toString(_token_)
            + toString(_op_)
            + toString(_name_);
    }

    public EPred kindPPred()
    {
        return EPred.GROUP;
    }

    public TGroup getToken()
    {
        return _token_;
    }

    public void setToken(TGroup value)
    {
        if(_token_ != null)
        {
            _token_.parent(null);
        }

        if(value != null)
        {
            if(value.parent() != null)
            {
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

    public POp getOp()
    {
        return _op_;
    }

    public void setOp(POp value)
    {
        if(_op_ != null)
        {
            // Works like setToken: the outgoing operator is not discarded, but it no longer has a
            // parent.
            _op_.parent(null);
        }

        if(value != null)
        {
            if(value.parent() != null)
            {
                value.parent().removeChild(value);
            }

            value.parent(this);
        }
        else
        if (is_optional_invariant) {
      	  throw new TreeInvariantException(this, ".getOp() is null");
        }
        
        _op_ = value;
    }

    public PName getName()
    {
        return _name_;
    }

    public void setName(PName value)
    {
        if(_name_ != null)
        {
            _name_.parent(null);
        }

        if(value != null)
        {
            if(value.parent() != null)
            {
                value.parent().removeChild(value);
            }

            value.parent(this);
        }
        else
        if (is_optional_invariant) {
      	  throw new TreeInvariantException(this, ".getName() is null");
        }
        
        _name_ = value;
    }

    /**
     * Children are matched by identity (==); the first slot that matches is cleared and the method
     * returns, so later slots are not checked.
     */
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

        if(_op_ == child)
        {
            _op_ = null;
            if (is_optional_invariant) {
          	  throw new TreeInvariantException(this, ".getOp() is null");
            }
            return;
        }

        if(_name_ == child)
        {
            _name_ = null;
            if (is_optional_invariant) {
          	  throw new TreeInvariantException(this, ".getName() is null");
            }
            return;
        }

        // Reached only when child is none of the three fields.
        throw new RuntimeException("Not a child.");
    }

    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(_token_ == oldChild)
        {
            setToken((TGroup) newChild);
            return;
        }

        if(_op_ == oldChild)
        {
            // A replacement that is not a POp fails on the cast before setOp runs.
            setOp((POp) newChild);
            return;
        }

        if(_name_ == oldChild)
        {
            setName((PName) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Descends in token, op, name order; with a filter that accepts every node and a guard that is
     * always false, result gets this node, then the token's subtree, then the operator's, then the
     * name's.
     */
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

        if(_op_ != null)
        {
            _op_.getDescendants(result, filter);
        }

        if(_name_ != null)
        {
            _name_.getDescendants(result, filter);
        }
    }
    
    /**
     * Only direct children are tested, each against accept alone, in the same order as the walk.
     */
    public <T extends NodeInterface> void getChildren(Collection<T> result, NodeFilter<T> filter)
    {
      if(_token_ != null && filter.accept(_token_))
      {
          result.add((T) _token_);
      }
    
      if(_op_ != null && filter.accept(_op_))
      {
          result.add((T) _op_);
      }
    
      if(_name_ != null && filter.accept(_name_))
      {
          result.add((T) _name_);
      }
    
    }

    
    public void checkOptionalInvariant() {
      // All three slots are checked before any child receives the flag; with the flag on and _op_
      // null, the exception is thrown at the op check, the name is not examined and no child is
      // updated.
      if(is_optional_invariant) {
	      if (_token_ == null) {
	    	  throw new TreeInvariantException(this, ".getToken() is null");
	      }
	      if (_op_ == null) {
	    	  throw new TreeInvariantException(this, ".getOp() is null");
	      }
	      if (_name_ == null) {
	    	  throw new TreeInvariantException(this, ".getName() is null");
	      }
      }
      // The flag goes to whichever children are present, in token, op, name order.
      if(_token_ != null)
      {
          _token_.setOptionalInvariant(is_optional_invariant);
      }
      if(_op_ != null)
      {
          _op_.setOptionalInvariant(is_optional_invariant);
      }
      if(_name_ != null)
      {
          _name_.setOptionalInvariant(is_optional_invariant);
      }
	}    

    public void apply(Analysis caller)
    {
        caller.caseAGroupPred(this);
    }

    public <A> A apply(Answer<A> caller)
    {
        return caller.caseAGroupPred(this);
    }

    public <Q> void apply(Question<Q> caller, Q question)
    {
    	caller.caseAGroupPred(this, question);
    }

    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)
    {
    	return caller.caseAGroupPred(this, question);
    }
}
