/*
 * Models the not-equal operator as an operator node of kind EOp.NEQ, with one TNeq token as its
 * only child. The token slot is kept in step with the token's parent link. The setter detaches and
 * relinks the token, and the tree calls the removeChild and replaceChild callbacks when the token
 * moves elsewhere. Cloning, traversal, invariant propagation and the four visitor entry points all
 * go through that slot.
 */
package dk.brics.java5.codeanalysis.query.node;

import dk.brics.java5.codeanalysis.query.analysis.Analysis;
import dk.brics.java5.codeanalysis.query.analysis.Answer;
import dk.brics.java5.codeanalysis.query.analysis.Question;
import dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

@SuppressWarnings("nls")
public final class ANeqOp extends POp
{
    private TNeq _token_;

    public ANeqOp()
    {
        // Constructor
    }

    public ANeqOp(
        @SuppressWarnings("hiding") TNeq _token_)
    {
        // Constructor
        setToken(_token_);

    }

    @Override
    public ANeqOp clone()
    {
        return new ANeqOp(
            cloneNode(this._token_));
    }

    /**
     * The token is cloned into the shared map before this node is recorded, so one call fills in
     * old-to-new pairs for the whole subtree.
     */
    @Override
    public ANeqOp clone(Map<Node, Node> oldToNewMap)
    {
        ANeqOp node =
            new ANeqOp(
                cloneNode(this._token_, oldToNewMap));

        oldToNewMap.put(this, node);

        return node;
    }



    @Override
    public String toString()
    {
        return ""
            + toString(this._token_)
            ;
    }


    @Override
    public EOp kindPOp()
    {
        // Reports the operator kind as an enum constant, so callers can switch on it instead of
        // testing the class.
        return EOp.NEQ;
    }

    @Override
    public TNeq getToken()
    {
        return this._token_;
    }

    /**
     * If the given token already hangs under another node, that parent's removeChild runs first.
     * The token therefore ends up with exactly one parent, this node.
     */
    public void setToken(TNeq node)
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
        else if(is_optional_invariant)
        {
            throw new TreeInvariantException(this, ".getToken() is null");
        }

        this._token_ = node;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._token_ == child)
        {
            // Clearing happens before the flag is tested, so an exception here leaves the slot
            // already empty.
            this._token_ = null;

            if(is_optional_invariant)
            {
                throw new TreeInvariantException(this, ".getToken() is null");
            }

            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._token_ == oldChild)
        {
            // Only a TNeq is accepted: any other node type fails the cast with ClassCastException,
            // and null flows into setToken.
            setToken((TNeq) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends NodeInterface> void getDescendants(Collection<T> collection, NodeFilter<T> filter)
    {
        if (filter.accept(this))
        {
        	collection.add((T) this);
        }
        
        // When guard accepts this node, the token is never visited, whatever accept returned.
        if (filter.guard(this))
            return;
        
        if(this._token_ != null)
        {
            this._token_.getDescendants(collection, filter);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter)
    {
        if(this._token_ != null)
        {
        	if(filter.accept(this._token_))
        		collection.add((T)this._token_);
        }
    }

    @Override
    public void checkOptionalInvariant()
    {
        // The check first rejects a missing token when the flag is set. It then pushes the same
        // flag down to the token that is present.
        if(is_optional_invariant && this._token_ == null)
        {
            throw new TreeInvariantException(this, ".getToken() is null");
        }
        if(this._token_ != null)
        {
            this._token_.setOptionalInvariant(is_optional_invariant);
        }
    }


    @Override
    public void apply(Analysis caller)
    {
        caller.caseANeqOp(this);
    }

    @Override
    public <A> A apply(Answer<A> caller)
    {
        return caller.caseANeqOp(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseANeqOp(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)
    {
        return caller.caseANeqOp(this, question);
    }
}
