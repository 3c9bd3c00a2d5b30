/*
 * Represents an edge connection whose only child is a subgraph statement node. setStm moves the
 * ASubgraphStm under this node. If that subgraph is still held elsewhere, its old parent's
 * removeChild drops it first. For example, a subgraph taken from another ASubgraphStm's statement
 * list leaves that list before it is adopted here. The child is required while the inherited
 * is_optional_invariant flag is on, and visitors reach this node through
 * caseASubgraphEdgeConnection.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

public final class ASubgraphEdgeConnection
    extends PEdgeConnection
{
    /**
     * Required child: setStm, removeChild and checkOptionalInvariant throw TreeInvariantException
     * for null while the invariant flag is on.
     */
    private ASubgraphStm _stm_;

    public ASubgraphEdgeConnection()
    {
        // Constructor
    }

    public ASubgraphEdgeConnection(
        final ASubgraphStm _stm_)
    {
        // Constructor
        setStm(_stm_);

    }

    @Override
    public ASubgraphEdgeConnection clone()
    {
        // The subgraph and its whole statement list are copied through cloneNode; the
        // constructor's setStm adopts the copy.
        return new ASubgraphEdgeConnection(
            cloneNode(this._stm_));
    }

    @Override
    public ASubgraphEdgeConnection clone(Map<Node,Node> oldToNewMap)
    {
        ASubgraphEdgeConnection node = new ASubgraphEdgeConnection(
                cloneNode(this._stm_, oldToNewMap));

        // The nested subgraph's nodes were recorded in this map during cloneNode, so old
        // references into them can be traced to the copy.
        oldToNewMap.put(this, node);

        return node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._stm_);
    }

    @Override
    public EEdgeConnection kindPEdgeConnection()
    {
        return EEdgeConnection.SUBGRAPH;
    }

    public ASubgraphStm getStm()
    {
        return this._stm_;
    }

    public void setStm(ASubgraphStm node)
    {
        // The replaced subgraph loses its back-reference, so it no longer names this connection as
        // its parent.
        if(this._stm_ != null)
        {
            this._stm_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // Pulls the subgraph out of its previous parent, which may be a statement list or
                // another connection.
                node.parent().removeChild(node);
            }

            node.parent(this);
        }
        else if(is_optional_invariant)
        {
            throw new TreeInvariantException(this, ".getStm() is null");
        }

        this._stm_ = node;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._stm_ == child)
        {
            // Cleared before the invariant check, so the exception, if thrown, leaves the field
            // null.
            this._stm_ = null;

            if(is_optional_invariant)
            {
                throw new TreeInvariantException(this, ".getStm() is null");
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._stm_ == oldChild)
        {
            // The cast throws ClassCastException unless newChild is an ASubgraphStm.
            setStm((ASubgraphStm) newChild);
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
                    
        // A true guard stops the walk before the subgraph and its nested statements are visited.
        if (filter.guard(this))
        {
            return;
        }

        if (this._stm_ != null)
        {
            // Recursion here reaches every statement inside the subgraph, including nested
            // subgraphs.
            this._stm_.getDescendants(collection, filter);
        }

    }

    @Override
    public <T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter)
    {
        if ((this._stm_ != null) && filter.accept(this._stm_))
        {
            collection.add((T) this._stm_);
        }
    }

    @Override
    public void checkOptionalInvariant()
    {
        // Checks the required subgraph, then passes the flag to it; its own checkOptionalInvariant
        // handles its statements.
        if(is_optional_invariant && this._stm_ == null)
        {
            throw new TreeInvariantException(this, ".getStm() is null");
        }

        if(this._stm_ != null)
        {
            this._stm_.setOptionalInvariant(is_optional_invariant);
        }
    }

    @Override
    public void apply(final Analysis caller)
    {
        caller.caseASubgraphEdgeConnection(this);
    }

    @Override
    public <A> A apply(final Answer<A> caller)
    {
        return caller.caseASubgraphEdgeConnection(this);
    }

    @Override
    public <Q> void apply(final Question<Q> caller, Q question)
    {
        caller.caseASubgraphEdgeConnection(this, question);
    }

    @Override
    public <Q,A> A apply(final QuestionAnswer<Q,A> caller, Q question)
    {
        return caller.caseASubgraphEdgeConnection(this, question);
    }

}
