/*
 * Stands for one node end of an edge and owns up to three children. Each field changes only
 * through its setter, which unlinks the old child, detaches the new one from any former parent and
 * adopts it; of the three, only setId throws on null, and only while the optional invariant flag
 * is set. removeChild and replaceChild are the hand-over callbacks other parents use, and
 * traversals always visit id, port, then compass.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

/**
 * Node end of an edge: a required id and an optional port and compass; every child stored here has
 * this node as its parent.
 */
public final class ANodeEdgeConnection
    extends PEdgeConnection
{
    private PId _id_;
    /**
     * Port and compass share the setter pattern but have no invariant check, so null simply means
     * absent.
     */
    private PId _port_;
    private ACompass _compass_;

    public ANodeEdgeConnection()
    {
        // Constructor
    }

    public ANodeEdgeConnection(
        final PId _id_,
        final PId _port_,
        final ACompass _compass_)
    {
        // Constructor
        setId(_id_);

        // Setters run in field order; a null port or compass is accepted, leaving that child
        // absent.
        setPort(_port_);

        setCompass(_compass_);

    }

    @Override
    public ANodeEdgeConnection clone()
    {
        // Each present child is cloned, so the copy is independent of this connection.
        return new ANodeEdgeConnection(
            cloneNode(this._id_),
            cloneNode(this._port_),
            cloneNode(this._compass_));
    }

    @Override
    public ANodeEdgeConnection clone(Map<Node,Node> oldToNewMap)
    {
        ANodeEdgeConnection node = new ANodeEdgeConnection(
                cloneNode(this._id_, oldToNewMap),
                cloneNode(this._port_, oldToNewMap),
                cloneNode(this._compass_, oldToNewMap));

        // The map lets later steps find the copy of this node from the original.
        oldToNewMap.put(this, node);

        return node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._id_)
            + toString(this._port_)
            + toString(this._compass_);
    }

    @Override
    public EEdgeConnection kindPEdgeConnection()
    {
        return EEdgeConnection.NODE;
    }

    public PId getId()
    {
        return this._id_;
    }

    public void setId(PId node)
    {
        if(this._id_ != null)
        {
            this._id_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // Moves rather than shares: if node n is the port of connection c1, calling
                // c2.setId(n) makes c1.removeChild(n) clear c1's port, then n's parent becomes c2.
                node.parent().removeChild(node);
            }

            node.parent(this);
        }
        else if(is_optional_invariant)
        {
            throw new TreeInvariantException(this, ".getId() is null");
        }

        this._id_ = node;
    }

    public PId getPort()
    {
        return this._port_;
    }

    public void setPort(PId node)
    {
        if(this._port_ != null)
        {
            this._port_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._port_ = node;
    }

    public ACompass getCompass()
    {
        return this._compass_;
    }

    public void setCompass(ACompass node)
    {
        if(this._compass_ != null)
        {
            this._compass_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._compass_ = node;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._id_ == child)
        {
            this._id_ = null;

            if(is_optional_invariant)
            {
                throw new TreeInvariantException(this, ".getId() is null");
            }
            return;
        }

        if(this._port_ == child)
        {
            // Port and compass may be removed at any time, since nothing requires them.
            this._port_ = null;
            return;
        }

        if(this._compass_ == child)
        {
            this._compass_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._id_ == oldChild)
        {
            setId((PId) newChild);
            return;
        }

        if(this._port_ == oldChild)
        {
            // Goes through setPort, which accepts null, so replacing the port with null just
            // clears it.
            setPort((PId) newChild);
            return;
        }

        if(this._compass_ == oldChild)
        {
            // The cast matches the field, so a newChild that is not an ACompass fails here; null
            // clears the compass without error.
            setCompass((ACompass) newChild);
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
                    
        if (filter.guard(this))
        {
            return;
        }

        // Children follow this node in the fixed order id, port, compass: with a filter accepting
        // everything and guarding nothing, a connection with id and compass but no port yields
        // this node, the id subtree, then the compass subtree.
        if (this._id_ != null)
        {
            this._id_.getDescendants(collection, filter);
        }

        if (this._port_ != null)
        {
            this._port_.getDescendants(collection, filter);
        }

        if (this._compass_ != null)
        {
            this._compass_.getDescendants(collection, filter);
        }
    }

    @Override
    public <T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter)
    {
        // Only direct children are collected, in the order id, port, compass.
        if ((this._id_ != null) && filter.accept(this._id_))
        {
            collection.add((T) this._id_);
        }
        if ((this._port_ != null) && filter.accept(this._port_))
        {
            collection.add((T) this._port_);
        }
        if ((this._compass_ != null) && filter.accept(this._compass_))
        {
            collection.add((T) this._compass_);
        }
    }

    @Override
    public void checkOptionalInvariant()
    {
        if(is_optional_invariant && this._id_ == null)
        {
            // Checked before propagation, so an id-less connection throws without updating any
            // child.
            throw new TreeInvariantException(this, ".getId() is null");
        }

        if(this._id_ != null)
        {
            this._id_.setOptionalInvariant(is_optional_invariant);
        }
        // Optional children receive the flag only when present.
        if(this._port_ != null)
        {
            this._port_.setOptionalInvariant(is_optional_invariant);
        }
        if(this._compass_ != null)
        {
            this._compass_.setOptionalInvariant(is_optional_invariant);
        }
    }

    @Override
    public void apply(final Analysis caller)
    {
        // Double dispatch to the visitor method for this class.
        caller.caseANodeEdgeConnection(this);
    }

    @Override
    public <A> A apply(final Answer<A> caller)
    {
        return caller.caseANodeEdgeConnection(this);
    }

    @Override
    public <Q> void apply(final Question<Q> caller, Q question)
    {
        caller.caseANodeEdgeConnection(this, question);
    }

    @Override
    public <Q,A> A apply(final QuestionAnswer<Q,A> caller, Q question)
    {
        return caller.caseANodeEdgeConnection(this, question);
    }

}
