/*
 * Represents one link of an edge chain: a required edge operator, a required connection and an
 * optional further AEdgeRhs, which in turn can hold another. A chain of n links is therefore
 * nested n deep and ends in a link whose rhs is null, and clone, toString and getDescendants all
 * recurse through it. Setters, removeChild and replaceChild keep the parent links of all three
 * children in step with this node.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

@SuppressWarnings("nls")
public final class AEdgeRhs extends PEdgeRhs
{
    private PEdgeOp _edge_op_;
    private PEdgeConnection _edge_connection_;
    /**
     * Self-typed child that forms the chain; it is never checked for null, so a link without it
     * ends the chain.
     */
    private AEdgeRhs _edge_rhs_;

    public AEdgeRhs()
    {
        // Constructor
    }

    /**
     * Each argument goes through its setter; a null operator or connection throws
     * TreeInvariantException if is_optional_invariant is already true, while a null rhs is always
     * accepted.
     */
    public AEdgeRhs(
        @SuppressWarnings("hiding") PEdgeOp _edge_op_,
        @SuppressWarnings("hiding") PEdgeConnection _edge_connection_,
        @SuppressWarnings("hiding") AEdgeRhs _edge_rhs_)
    {
        // Constructor
        setEdgeOp(_edge_op_);

        setEdgeConnection(_edge_connection_);

        setEdgeRhs(_edge_rhs_);

    }

    @Override
    public AEdgeRhs clone()
    {
        // Cloning recurses into the next link, so a chain of three links clones all three, with
        // stack depth growing with chain length.
        return new AEdgeRhs(
            cloneNode(this._edge_op_),
            cloneNode(this._edge_connection_),
            cloneNode(this._edge_rhs_));
    }

    @Override
    public AEdgeRhs clone(Map<Node, Node> oldToNewMap)
    {
        AEdgeRhs node = new AEdgeRhs(
            cloneNode(this._edge_op_, oldToNewMap),
            cloneNode(this._edge_connection_, oldToNewMap),
            cloneNode(this._edge_rhs_, oldToNewMap));

        // Recorded after the whole rest of the chain has been cloned with the same map.
        oldToNewMap.put(this, node);

        return node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._edge_op_)
            + toString(this._edge_connection_)
            + toString(this._edge_rhs_);
    }

    @Override
    public PEdgeOp getEdgeOp()
    {
        return this._edge_op_;
    }

    @Override
    public void setEdgeOp(PEdgeOp value)
    {
        if(this._edge_op_ != null)
        {
            this._edge_op_.parent(null);
        }

        if(value != null)
        {
            if(value.parent() != null)
            {
                value.parent().removeChild(value);
            }

            value.parent(this);
        }
        else if(is_optional_invariant)
        {
            throw new TreeInvariantException(this, ".getEdgeOp() is null");
        }

        this._edge_op_ = value;
    }

    @Override
    public PEdgeConnection getEdgeConnection()
    {
        return this._edge_connection_;
    }

    @Override
    public void setEdgeConnection(PEdgeConnection value)
    {
        if(this._edge_connection_ != null)
        {
            this._edge_connection_.parent(null);
        }

        if(value != null)
        {
            if(value.parent() != null)
            {
                value.parent().removeChild(value);
            }

            value.parent(this);
        }
        else if(is_optional_invariant)
        {
            throw new TreeInvariantException(this, ".getEdgeConnection() is null");
        }

        this._edge_connection_ = value;
    }

    @Override
    public AEdgeRhs getEdgeRhs()
    {
        return this._edge_rhs_;
    }

    @Override
    public void setEdgeRhs(AEdgeRhs value)
    {
        // Detaching the old next link first leaves the old tail parentless when it is replaced.
        if(this._edge_rhs_ != null)
        {
            this._edge_rhs_.parent(null);
        }

        if(value != null)
        {
            // A link already held by another node is taken out of that node first, so the same
            // link cannot sit in two chains.
            if(value.parent() != null)
            {
                value.parent().removeChild(value);
            }

            value.parent(this);
        }

        // No null check here: dropping the rest of the chain is allowed even with
        // is_optional_invariant set.
        this._edge_rhs_ = value;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._edge_op_ == child)
        {
            // Required child: the field is cleared before the throw, so with the flag set the node
            // keeps a null operator.
            this._edge_op_ = null;
            if(is_optional_invariant)
            {
                throw new TreeInvariantException(this, ".getEdgeOp() is null");
            }
            return;
        }

        if(this._edge_connection_ == child)
        {
            this._edge_connection_ = null;
            if(is_optional_invariant)
            {
                throw new TreeInvariantException(this, ".getEdgeConnection() is null");
            }
            return;
        }

        if(this._edge_rhs_ == child)
        {
            // Removing the next link just cuts the chain after this node without any exception.
            this._edge_rhs_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._edge_op_ == oldChild)
        {
            setEdgeOp((PEdgeOp) newChild);
            return;
        }

        if(this._edge_connection_ == oldChild)
        {
            setEdgeConnection((PEdgeConnection) newChild);
            return;
        }

        if(this._edge_rhs_ == oldChild)
        {
            // The cast requires an AEdgeRhs, so the chain can only be continued by another link of
            // this exact type.
            setEdgeRhs((AEdgeRhs) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends NodeInterface> void getDescendants(Collection<T> collection, NodeFilter<T> filter)
    {
        if(filter.accept(this)) collection.add((T) this);
        // With guard true, neither this link's children nor the rest of the chain are visited;
        // otherwise the walk runs operator, connection, then the next link recursively, so for
        // links L1 and L2 it yields L1's parts before L2 and L2's parts.
        if(filter.guard(this)) return;
        if(this._edge_op_ != null)
        {
            this._edge_op_.getDescendants(collection, filter);
        }

        if(this._edge_connection_ != null)
        {
            this._edge_connection_.getDescendants(collection, filter);
        }

        if(this._edge_rhs_ != null)
        {
            this._edge_rhs_.getDescendants(collection, filter);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter)
    {
        if(this._edge_op_ != null && filter.accept(this._edge_op_)) collection.add((T) this._edge_op_);
        if(this._edge_connection_ != null && filter.accept(this._edge_connection_)) collection.add((T) this._edge_connection_);
        // Only the immediate next link is added, not the links after it.
        if(this._edge_rhs_ != null && filter.accept(this._edge_rhs_)) collection.add((T) this._edge_rhs_);
    }

    @Override
    public void checkOptionalInvariant()
    {
        // Only operator and connection are required; a missing rhs passes the check.
        if(is_optional_invariant)
        {
            if(this._edge_op_ == null)
            {
                throw new TreeInvariantException(this, ".getEdgeOp() is null");
            }

            if(this._edge_connection_ == null)
            {
                throw new TreeInvariantException(this, ".getEdgeConnection() is null");
            }
        }

        if(this._edge_op_ != null)
        {
            this._edge_op_.setOptionalInvariant(is_optional_invariant);
        }

        if(this._edge_connection_ != null)
        {
            this._edge_connection_.setOptionalInvariant(is_optional_invariant);
        }

        if(this._edge_rhs_ != null)
        {
            // Passing the flag to the next link makes that link run its own
            // checkOptionalInvariant, so the check reaches every link in the chain.
            this._edge_rhs_.setOptionalInvariant(is_optional_invariant);
        }

    }

    @Override
    public void apply(Analysis caller)
    {
        // Double dispatch to the visitor's caseAEdgeRhs; the other overloads add a question or an
        // answer.
        caller.caseAEdgeRhs(this);
    }

    @Override
    public <A> A apply(Answer<A> caller)
    {
        return caller.caseAEdgeRhs(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseAEdgeRhs(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)
    {
        return caller.caseAEdgeRhs(this, question);
    }
}
