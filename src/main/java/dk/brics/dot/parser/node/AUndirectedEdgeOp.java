/*
 * Holds an undirected edge operator as a tree node whose only child is a TUndir token. setUndir
 * detaches the old token, pulls a new one out of any earlier parent and adopts it. It rejects null
 * while the inherited is_optional_invariant flag is on. removeChild and checkOptionalInvariant
 * apply the same rule, replaceChild routes through setUndir, and the apply overloads dispatch
 * visitors to caseAUndirectedEdgeOp.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

public final class AUndirectedEdgeOp
    extends PEdgeOp
{
    /**
     * Required child: while is_optional_invariant is true, nulling it throws
     * TreeInvariantException.
     */
    private TUndir _undir_;

    public AUndirectedEdgeOp()
    {
        // Constructor
    }

    public AUndirectedEdgeOp(
        final TUndir _undir_)
    {
        // Constructor
        setUndir(_undir_);

    }

    @Override
    public AUndirectedEdgeOp clone()
    {
        // The token is copied with cloneNode, and the constructor makes the new operator its
        // parent.
        return new AUndirectedEdgeOp(
            cloneNode(this._undir_));
    }

    @Override
    public AUndirectedEdgeOp clone(Map<Node,Node> oldToNewMap)
    {
        AUndirectedEdgeOp node = new AUndirectedEdgeOp(
                cloneNode(this._undir_, oldToNewMap));

        // The token's mapping was recorded during cloneNode, so this line completes the map for
        // the copied operator.
        oldToNewMap.put(this, node);

        return node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._undir_);
    }

    @Override
    public EEdgeOp kindPEdgeOp()
    {
        return EEdgeOp.UNDIRECTED;
    }

    public TUndir getUndir()
    {
        return this._undir_;
    }

    public void setUndir(TUndir node)
    {
        // Drop the old token's back-reference before adopting a new one.
        if(this._undir_ != null)
        {
            this._undir_.parent(null);
        }

        if(node != null)
        {
            // A token still attached to another parent is removed there first, so it ends up with
            // just one parent.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }
        else if(is_optional_invariant)
        {
            throw new TreeInvariantException(this, ".getUndir() is null");
        }

        this._undir_ = node;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._undir_ == child)
        {
            // Cleared before the check, so a thrown exception still leaves the token detached from
            // this field.
            this._undir_ = null;

            if(is_optional_invariant)
            {
                throw new TreeInvariantException(this, ".getUndir() is null");
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._undir_ == oldChild)
        {
            // The cast throws ClassCastException unless newChild is a TUndir; null goes on to
            // setUndir's null rule.
            setUndir((TUndir) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends NodeInterface> void getDescendants(Collection<T> collection, NodeFilter<T> filter)
    {
        if (filter.accept(this))
        {
            collection.add((T) this);
        }
                    
        // A true guard excludes the token while this node may already have been collected.
        if (filter.guard(this))
        {
            return;
        }

        if (this._undir_ != null)
        {
            this._undir_.getDescendants(collection, filter);
        }

    }

    @Override
    public <T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter)
    {
        // Only the direct token is tested; this node itself is never added here.
        if ((this._undir_ != null) && filter.accept(this._undir_))
        {
            collection.add((T) this._undir_);
        }
    }

    @Override
    public void checkOptionalInvariant()
    {
        // Checks the required token, then passes the flag down to it.
        if(is_optional_invariant && this._undir_ == null)
        {
            throw new TreeInvariantException(this, ".getUndir() is null");
        }

        if(this._undir_ != null)
        {
            this._undir_.setOptionalInvariant(is_optional_invariant);
        }
    }

    @Override
    public void apply(final Analysis caller)
    {
        caller.caseAUndirectedEdgeOp(this);
    }

    @Override
    public <A> A apply(final Answer<A> caller)
    {
        return caller.caseAUndirectedEdgeOp(this);
    }

    @Override
    public <Q> void apply(final Question<Q> caller, Q question)
    {
        caller.caseAUndirectedEdgeOp(this, question);
    }

    @Override
    public <Q,A> A apply(final QuestionAnswer<Q,A> caller, Q question)
    {
        return caller.caseAUndirectedEdgeOp(this, question);
    }

}
