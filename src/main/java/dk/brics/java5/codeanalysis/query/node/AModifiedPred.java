/*
 * Wraps a single TModified token as a predicate node of kind MODIFIED in the query syntax tree.
 * setToken keeps the parent links consistent in both directions. removeChild and replaceChild are
 * the callbacks that the token's parent uses when the token is detached or swapped. Cloning,
 * filtered traversal, invariant checks and visitor dispatch all work on that one slot.
 */
package dk.brics.java5.codeanalysis.query.node;

import dk.brics.java5.codeanalysis.query.analysis.Analysis;
import dk.brics.java5.codeanalysis.query.analysis.Answer;
import dk.brics.java5.codeanalysis.query.analysis.Question;
import dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

@SuppressWarnings("nls")
public final class AModifiedPred extends PPred
{
    private TModified _token_;

    public AModifiedPred()
    {
        // Constructor
    }

    public AModifiedPred(
        @SuppressWarnings("hiding") TModified _token_)
    {
        // Constructor
        setToken(_token_);

    }

    @Override
    public AModifiedPred clone()
    {
        return new AModifiedPred(
            cloneNode(this._token_));
    }

    @Override
    public AModifiedPred clone(Map<Node, Node> oldToNewMap)
    {
        AModifiedPred node =
            new AModifiedPred(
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
    public EPred kindPPred()
    {
        return EPred.MODIFIED;
    }

    @Override
    public TModified getToken()
    {
        return this._token_;
    }

    /**
     * The order matters. The old token is unlinked first. The new node is then pulled out of its
     * current parent through that parent's removeChild, and only after that is it linked here.
     * Under the invariant flag a null argument throws before the assignment, so the field still
     * holds its previous reference.
     */
    public void setToken(TModified node)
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
            // The slot is cleared before the invariant check, so when the check throws the token
            // is already gone from this node.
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
            setToken((TModified) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends NodeInterface> void getDescendants(Collection<T> collection, NodeFilter<T> filter)
    {
        // The walk is pre-order: this node is offered to the filter before its token. A guard that
        // returns true stops the descent even when this node itself was accepted.
        if (filter.accept(this))
        {
        	collection.add((T) this);
        }
        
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
        // Looks one level down only. It never offers this node itself and never consults guard.
        if(this._token_ != null)
        {
        	if(filter.accept(this._token_))
        		collection.add((T)this._token_);
        }
    }

    @Override
    public void checkOptionalInvariant()
    {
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
        // Double dispatch: the overload is chosen statically here, so each visitor flavour
        // receives the concrete node type.
        caller.caseAModifiedPred(this);
    }

    @Override
    public <A> A apply(Answer<A> caller)
    {
        return caller.caseAModifiedPred(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseAModifiedPred(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)
    {
        return caller.caseAModifiedPred(this, question);
    }
}
