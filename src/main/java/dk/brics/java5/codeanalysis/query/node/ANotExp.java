/*
 * Represents logical negation in the query syntax tree: a TNot token plus one operand expression.
 * The two slots are independent, and each has a setter that keeps the parent links consistent.
 * removeChild and replaceChild compare the given node by identity against the token first and then
 * the operand. Cloning, string building and traversal handle the slots in that same order: token,
 * then operand.
 */
package dk.brics.java5.codeanalysis.query.node;

import dk.brics.java5.codeanalysis.query.analysis.Analysis;
import dk.brics.java5.codeanalysis.query.analysis.Answer;
import dk.brics.java5.codeanalysis.query.analysis.Question;
import dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

@SuppressWarnings("nls")
public final class ANotExp extends PExp
{
    private TNot _token_;
    /**
     * The negated subexpression. It is a full PExp, so negations can nest, as in a not-node whose
     * operand is another not-node.
     */
    private PExp _exp_;

    public ANotExp()
    {
        // Constructor
    }

    /**
     * The token is set before the operand. Each setter detaches its argument from any previous
     * parent, so passing nodes that currently live elsewhere moves them into this node.
     */
    public ANotExp(
        @SuppressWarnings("hiding") TNot _token_,
        @SuppressWarnings("hiding") PExp _exp_)
    {
        // Constructor
        setToken(_token_);

        setExp(_exp_);

    }

    @Override
    public ANotExp clone()
    {
        return new ANotExp(
            cloneNode(this._token_),
            cloneNode(this._exp_));
    }

    /**
     * Both children share the map, so after the call it holds pairs for the token, every node in
     * the operand subtree, and this node.
     */
    @Override
    public ANotExp clone(Map<Node, Node> oldToNewMap)
    {
        ANotExp node =
            new ANotExp(
                cloneNode(this._token_, oldToNewMap),
                cloneNode(this._exp_, oldToNewMap));

        oldToNewMap.put(this, node);

        return node;
    }



    @Override
    public String toString()
    {
        // The output is the token's text followed by the operand's text, in the same order as the
        // children.
        return ""
            + toString(this._token_)
            + toString(this._exp_)
            ;
    }


    @Override
    public EExp kindPExp()
    {
        return EExp.NOT;
    }

    @Override
    public TNot getToken()
    {
        return this._token_;
    }

    public void setToken(TNot node)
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

    public PExp getExp()
    {
        return this._exp_;
    }

    /**
     * Moving an existing subexpression in is allowed. For example, setExp(other.getExp()) calls
     * other.removeChild on it, which clears other's slot, and then links the subexpression here.
     */
    public void setExp(PExp node)
    {
        if(this._exp_ != null)
        {
            this._exp_.parent(null);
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
            throw new TreeInvariantException(this, ".getExp() is null");
        }

        this._exp_ = node;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._token_ == child)
        {
            this._token_ = null;

            if(is_optional_invariant)
            {
                throw new TreeInvariantException(this, ".getToken() is null");
            }

            return;
        }
        // Reached only when the child is not the token. Identity comparison means an equal but
        // distinct node falls through to the Not a child error.
        if(this._exp_ == child)
        {
            this._exp_ = null;

            if(is_optional_invariant)
            {
                throw new TreeInvariantException(this, ".getExp() is null");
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
            setToken((TNot) newChild);
            return;
        }
        if(this._exp_ == oldChild)
        {
            // A null or different-typed newChild is handled by the cast and by setExp, which
            // empties the slot or throws under the invariant flag.
            setExp((PExp) newChild);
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
        
        if (filter.guard(this))
            return;
        
        // Descent order is token first, then the whole operand subtree. Absent slots are skipped,
        // not reported.
        if(this._token_ != null)
        {
            this._token_.getDescendants(collection, filter);
        }
        if(this._exp_ != null)
        {
            this._exp_.getDescendants(collection, filter);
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
        if(this._exp_ != null)
        {
        	if(filter.accept(this._exp_))
        		collection.add((T)this._exp_);
        }
    }

    @Override
    public void checkOptionalInvariant()
    {
        // Both slots are validated before any flag is propagated, so a missing operand stops the
        // call before the token receives the flag.
        if(is_optional_invariant)
        {
            if(this._token_ == null)
            {
                throw new TreeInvariantException(this,
                    ".getToken() is null");
            }
            if(this._exp_ == null)
            {
                throw new TreeInvariantException(this,
                    ".getExp() is null");
            }
        }
        if(this._token_ != null)
        {
            this._token_.setOptionalInvariant(is_optional_invariant);
        }
        if(this._exp_ != null)
        {
            this._exp_.setOptionalInvariant(is_optional_invariant);
        }
    }


    @Override
    public void apply(Analysis caller)
    {
        // The visitor receives this node through its caseANotExp overload. The three overloads
        // below do the same with a result, a question, or both.
        caller.caseANotExp(this);
    }

    @Override
    public <A> A apply(Answer<A> caller)
    {
        return caller.caseANotExp(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseANotExp(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)
    {
        return caller.caseANotExp(this, question);
    }
}
