/*
 * Models an equality statement as a tree node with two identifier children, left and right. Both
 * are required while the invariant flag is on, and this is enforced in the setters, in removeChild
 * and in checkOptionalInvariant. Both setters use the same unlink, detach and adopt order, so a
 * child belongs to this node alone once it is set. Cloning, text output, traversal and visitor
 * dispatch all take left before right.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

public final class AEqStm extends PStm
{
    private PId _left_;
    private PId _right_;

    /**
     * Leaves both children null, so under the invariant flag the node passes
     * checkOptionalInvariant only once both are set.
     */
    public AEqStm()
    {
        // Constructor
    }

    /**
     * Goes through the setters, so a null argument throws TreeInvariantException if the flag is on
     * at that point, and non-null arguments are taken from any earlier parent.
     */
    public AEqStm(
        @SuppressWarnings("hiding") PId _left_,
        @SuppressWarnings("hiding") PId _right_)
    {
        // Constructor
        setLeft(_left_);

        setRight(_right_);

    }

    @Override
    public AEqStm clone()
    {
        // Deep copy of both identifiers through cloneNode; the copies are adopted by the new node
        // through the constructor's setters.
        return new AEqStm(
            cloneNode(this._left_),
            cloneNode(this._right_));
    }

    @Override
    public AEqStm clone(Map<Node,Node> oldToNewMap)
    {
        // The map is passed to both child copies, and this node's pair is entered after them, so
        // the map covers the whole copied subtree.
        AEqStm node = new AEqStm(
            cloneNode(this._left_, oldToNewMap),
            cloneNode(this._right_, oldToNewMap));
        oldToNewMap.put(this, node);
        return node;
    }

    @Override
    public String toString()
    {
        // Joins the text of left and then right, with spacing left to the toString helper.
        return "" 
            + toString(this._left_)
            + toString(this._right_);
    }
 
    @Override
    public EStm kindPStm()
    {
        return EStm.EQ;
    }

    public PId getLeft()
    {
        return this._left_;
    }

    public void setLeft(PId node)
    {
        // The old left child is unlinked before the new one is pulled from its former parent and
        // adopted. If a null is then refused, the old child is still in the field but no longer
        // linked to this node.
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
        else if (is_optional_invariant)
        {
            throw new TreeInvariantException(this, ".getLeft() is null");
        }

        this._left_ = node;
    }

    public PId getRight()
    {
        return this._right_;
    }

    public void setRight(PId node)
    {
        // Mirrors setLeft for the right identifier.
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
        else if (is_optional_invariant)
        {
            throw new TreeInvariantException(this, ".getRight() is null");
        }

        this._right_ = node;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._left_ == child)
        {
            // The field is cleared before the flag is checked, so under the flag the exception
            // reports a child that is already removed.
            this._left_ = null;
            if (is_optional_invariant)
            {
                throw new TreeInvariantException(this, ".getLeft() is null");
            }
            return;
        }

        if(this._right_ == child)
        {
            this._right_ = null;
            if (is_optional_invariant)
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
        if(this._left_ == oldChild)
        {
            // Replacement reuses setLeft or setRight, so a null newChild is refused under the flag
            // and a newChild that is not a PId fails the cast.
            setLeft((PId) newChild);
            return;
        }

        if(this._right_ == oldChild)
        {
            setRight((PId) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends NodeInterface> void getDescendants(Collection<T> collection, NodeFilter<T> filter) {
        // Pre-order: this node, then the left subtree, then the right one; a true guard skips both
        // children.
        if(filter.accept(this)) { collection.add((T)this); }
        if(filter.guard(this)) { return; }
        // Add children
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
    public <T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter) {
        // Direct children only, each added if it is non-null and the filter accepts it.
        if(this._left_ != null && filter.accept(this._left_)) { collection.add((T)this._left_); }
        if(this._right_ != null && filter.accept(this._right_)) { collection.add((T)this._right_); }
    }
    @Override
    public void checkOptionalInvariant() 
    {
        // Reports a missing left before a missing right, then passes the flag on to each child
        // that is present.
        if (is_optional_invariant)
        {
            if (this._left_ == null)
            {
                throw new TreeInvariantException(this, ".getLeft() is null");
            }
            if (this._right_ == null)
            {
                throw new TreeInvariantException(this, ".getRight() is null");
            }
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
        // The visitor overloads all dispatch to caseAEqStm with this node and, where given, the
        // question.
        caller.caseAEqStm(this);
    }

    @Override
    public <A> A apply(Answer<A> caller)
    {
        return caller.caseAEqStm(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseAEqStm(this, question);
    }

    @Override
    public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question)
    {
        return caller.caseAEqStm(this, question);
    }
}
