/*
 * Models the not-equal comparison among set operators: it is a PSetOp whose kind is ESetOp.NEQ. It
 * reuses the same TNeq token type as the plain operator node, so callers can tell the two apart
 * only by their class or their kind method. Its single token slot is linked both ways through
 * setToken, and the tree drives removeChild and replaceChild when the token is moved. Every other
 * method covers that one child.
 */
package dk.brics.java5.codeanalysis.query.node;

import dk.brics.java5.codeanalysis.query.analysis.Analysis;
import dk.brics.java5.codeanalysis.query.analysis.Answer;
import dk.brics.java5.codeanalysis.query.analysis.Question;
import dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

@SuppressWarnings("nls")
public final class ANeqSetOp extends PSetOp
{
    private TNeq _token_;

    public ANeqSetOp()
    {
        // Constructor
    }

    public ANeqSetOp(
        @SuppressWarnings("hiding") TNeq _token_)
    {
        // Constructor
        setToken(_token_);

    }

    @Override
    public ANeqSetOp clone()
    {
        return new ANeqSetOp(
            cloneNode(this._token_));
    }

    /**
     * After this method the map holds both the token pair and the node pair, because cloneNode
     * receives the same map before the put.
     */
    @Override
    public ANeqSetOp clone(Map<Node, Node> oldToNewMap)
    {
        ANeqSetOp node =
            new ANeqSetOp(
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
    public ESetOp kindPSetOp()
    {
        return ESetOp.NEQ;
    }

    @Override
    public TNeq getToken()
    {
        return this._token_;
    }

    /**
     * Three steps run in order: unlink the old token, remove the new one from its former parent,
     * then adopt it. Under the invariant flag a null argument throws without touching the field.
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
            // The token is dropped first, so the invariant exception is raised against a node that
            // has already lost it.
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
            // A null newChild passes the cast and reaches setToken, which empties the slot unless
            // the flag forbids it.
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

        // Returning here prunes the subtree. The node may still have been added to the collection
        // just above.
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
        // Validates only this level. Deeper nodes just receive the flag through
        // setOptionalInvariant.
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
        // Selects the ANeqSetOp-specific case method on the visitor. The same happens in each of
        // the three overloads below, which add a result, a question, or both.
        caller.caseANeqSetOp(this);
    }

    @Override
    public <A> A apply(Answer<A> caller)
    {
        return caller.caseANeqSetOp(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseANeqSetOp(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)
    {
        return caller.caseANeqSetOp(this, question);
    }
}
