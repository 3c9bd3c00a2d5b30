/*
 * Represents a binary or-expression: a TOr token with left and right operand expressions. Each of
 * the three slots has a setter that detaches the incoming node from its previous parent before
 * linking it here. removeChild and replaceChild match by identity in token, left, right order. The
 * same order shapes toString, clone, traversal and the invariant check. Visitors reach the node
 * through four apply overloads that call caseAOrExp.
 */
package dk.brics.java5.codeanalysis.query.node;

import dk.brics.java5.codeanalysis.query.analysis.Analysis;
import dk.brics.java5.codeanalysis.query.analysis.Answer;
import dk.brics.java5.codeanalysis.query.analysis.Question;
import dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

@SuppressWarnings("nls")
public final class AOrExp extends PExp
{
    private TOr _token_;
    /**
     * The operands are stored separately. Their order is preserved through cloning, string
     * building and traversal.
     */
    private PExp _left_;
    private PExp _right_;

    public AOrExp()
    {
        // Constructor
    }

    /**
     * The setters run in token, left, right order. Under the invariant flag a null argument makes
     * the first such setter throw, and the later slots are then left unset.
     */
    public AOrExp(
        @SuppressWarnings("hiding") TOr _token_,
        @SuppressWarnings("hiding") PExp _left_,
        @SuppressWarnings("hiding") PExp _right_)
    {
        // Constructor
        setToken(_token_);

        setLeft(_left_);

        setRight(_right_);

    }

    @Override
    public AOrExp clone()
    {
        return new AOrExp(
            cloneNode(this._token_),
            cloneNode(this._left_),
            cloneNode(this._right_));
    }

    /**
     * All three children are cloned into the shared map before this node's own pair is added. The
     * map therefore ends up covering the full copied subtree.
     */
    @Override
    public AOrExp clone(Map<Node, Node> oldToNewMap)
    {
        AOrExp node =
            new AOrExp(
                cloneNode(this._token_, oldToNewMap),
                cloneNode(this._left_, oldToNewMap),
                cloneNode(this._right_, oldToNewMap));

        oldToNewMap.put(this, node);

        return node;
    }



    @Override
    public String toString()
    {
        return ""
            + toString(this._token_)
            + toString(this._left_)
            + toString(this._right_)
            ;
    }


    @Override
    public EExp kindPExp()
    {
        return EExp.OR;
    }

    @Override
    public TOr getToken()
    {
        return this._token_;
    }

    public void setToken(TOr node)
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

    public PExp getLeft()
    {
        return this._left_;
    }

    /**
     * Swapping operands inside one node goes through removeChild. For example, setLeft(getRight())
     * first unlinks the old left. It then finds that the node's parent is this node, so
     * removeChild clears _right_ (throwing if the flag is set). Finally it stores the node as the
     * new left, leaving right null.
     */
    public void setLeft(PExp node)
    {
        if(this._left_ != null)
        {
            this._left_.parent(null);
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
            throw new TreeInvariantException(this, ".getLeft() is null");
        }

        this._left_ = node;
    }

    public PExp getRight()
    {
        return this._right_;
    }

    public void setRight(PExp node)
    {
        if(this._right_ != null)
        {
            this._right_.parent(null);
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
            throw new TreeInvariantException(this, ".getRight() is null");
        }

        this._right_ = node;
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
        // Slots are tested in a fixed order, and the first identical match is cleared and returns.
        // A node that matches none of them raises the Not a child error.
        if(this._left_ == child)
        {
            this._left_ = null;

            if(is_optional_invariant)
            {
                throw new TreeInvariantException(this, ".getLeft() is null");
            }

            return;
        }
        if(this._right_ == child)
        {
            this._right_ = null;

            if(is_optional_invariant)
            {
                throw new TreeInvariantException(this, ".getRight() is null");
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
            setToken((TOr) newChild);
            return;
        }
        if(this._left_ == oldChild)
        {
            // The cast limits replacements to PExp, and setLeft handles null as it does for any
            // other caller.
            setLeft((PExp) newChild);
            return;
        }
        if(this._right_ == oldChild)
        {
            setRight((PExp) newChild);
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
        
        // With a filter that accepts everything and never guards, the collected order is this
        // node, the or token, then the left subtree, then the right subtree.
        if(this._token_ != null)
        {
            this._token_.getDescendants(collection, filter);
        }
        if(this._left_ != null)
        {
            this._left_.getDescendants(collection, filter);
        }
        if(this._right_ != null)
        {
            this._right_.getDescendants(collection, filter);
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
        // Only direct children are offered, in token, left, right order. The filter's guard plays
        // no part here.
        if(this._left_ != null)
        {
        	if(filter.accept(this._left_))
        		collection.add((T)this._left_);
        }
        if(this._right_ != null)
        {
        	if(filter.accept(this._right_))
        		collection.add((T)this._right_);
        }
    }

    @Override
    public void checkOptionalInvariant()
    {
        // The three slots are checked in order, and the first missing one determines the exception
        // message. No flag is propagated until all three are present or the flag is off.
        if(is_optional_invariant)
        {
            if(this._token_ == null)
            {
                throw new TreeInvariantException(this,
                    ".getToken() is null");
            }
            if(this._left_ == null)
            {
                throw new TreeInvariantException(this,
                    ".getLeft() is null");
            }
            if(this._right_ == null)
            {
                throw new TreeInvariantException(this,
                    ".getRight() is null");
            }
        }
        // Each present child receives this node's flag, so the requirement passes one level down
        // per call.
        if(this._token_ != null)
        {
            this._token_.setOptionalInvariant(is_optional_invariant);
        }
        if(this._left_ != null)
        {
            this._left_.setOptionalInvariant(is_optional_invariant);
        }
        if(this._right_ != null)
        {
            this._right_.setOptionalInvariant(is_optional_invariant);
        }
    }


    @Override
    public void apply(Analysis caller)
    {
        // This selects the or-expression case on the visitor, so analyses can handle the two
        // operands through getLeft and getRight.
        caller.caseAOrExp(this);
    }

    @Override
    public <A> A apply(Answer<A> caller)
    {
        return caller.caseAOrExp(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseAOrExp(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)
    {
        return caller.caseAOrExp(this, question);
    }
}
