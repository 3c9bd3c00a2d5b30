/*
 * Models an edge statement as a tree node with a source connection, an edge operator, a
 * destination connection, an optional further right-hand part and a list of attribute children.
 * Each single-child setter keeps the parent links in step. It unlinks the current child, takes the
 * new child from any earlier parent, then adopts it. removeChild and replaceChild are the hooks a
 * former parent gets called on. Cloning, text output, traversal, invariant checks and visitor
 * dispatch all take the children in the same order: source, operator, destination, right-hand
 * part, attributes.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public final class AEdgeStm extends PStm
{
    private PEdgeConnection _source_;
    private PEdgeOp _edge_op_;
    private PEdgeConnection _destination_;
    /**
     * This is the one single child with no null check in its setter, removeChild or
     * checkOptionalInvariant, so it may stay null even while the invariant flag is on.
     */
    private AEdgeRhs _edge_rhs_;
    /**
     * The list is built once with this node as owner and is never reassigned; getAttr returns this
     * same object, not a copy.
     */
    private NodeList<AAttr> _attr_ = new NodeList<AAttr>(this, "getAttr()", true);

    /**
     * Leaves every single child null, so with the invariant flag on the node fails
     * checkOptionalInvariant until source, operator and destination are set.
     */
    public AEdgeStm()
    {
        // Constructor
    }

    /**
     * Every argument goes through its setter, so each child is taken from any former parent and
     * adopted here, and the setters' null rules apply during construction.
     */
    public AEdgeStm(
        @SuppressWarnings("hiding") PEdgeConnection _source_,
        @SuppressWarnings("hiding") PEdgeOp _edge_op_,
        @SuppressWarnings("hiding") PEdgeConnection _destination_,
        @SuppressWarnings("hiding") AEdgeRhs _edge_rhs_,
        @SuppressWarnings("hiding") List<? extends AAttr> _attr_)
    {
        // Constructor
        setSource(_source_);

        setEdgeOp(_edge_op_);

        setDestination(_destination_);

        setEdgeRhs(_edge_rhs_);

        setAttr(_attr_);

    }

    @Override
    public AEdgeStm clone()
    {
        // Deep copy: each child is copied with cloneNode, the attributes with cloneList, and the
        // full constructor adopts the copies; this node and its children stay where they were.
        return new AEdgeStm(
            cloneNode(this._source_),
            cloneNode(this._edge_op_),
            cloneNode(this._destination_),
            cloneNode(this._edge_rhs_),
            cloneList(this._attr_));
    }

    @Override
    public AEdgeStm clone(Map<Node,Node> oldToNewMap)
    {
        // Same as clone(), but the map is passed to every child copy, and this node's pair is
        // entered only after its children's copies exist.
        AEdgeStm node = new AEdgeStm(
            cloneNode(this._source_, oldToNewMap),
            cloneNode(this._edge_op_, oldToNewMap),
            cloneNode(this._destination_, oldToNewMap),
            cloneNode(this._edge_rhs_, oldToNewMap),
            cloneList(this._attr_, oldToNewMap));
        oldToNewMap.put(this, node);
        return node;
    }

    @Override
    public String toString()
    {
        // Joins the text the toString helper gives for each child, in field order with source
        // first and attributes last.
        return "" 
            + toString(this._source_)
            + toString(this._edge_op_)
            + toString(this._destination_)
            + toString(this._edge_rhs_)
            + toString(this._attr_);
    }
 
    @Override
    public EStm kindPStm()
    {
        // Lets code that switches on statement kind pick out this PStm subtype without instanceof.
        return EStm.EDGE;
    }

    public PEdgeConnection getSource()
    {
        return this._source_;
    }

    public void setSource(PEdgeConnection node)
    {
        // The order of steps matters. The old source is unlinked first, the new node is then
        // pulled from its old parent through that parent's removeChild, and the field is written
        // last. If the flag rejects a null here, the old source keeps its place in the field but
        // has already lost its parent link.
        if(this._source_ != null)
        {
            this._source_.parent(null);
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
            // A null source is refused only while the invariant flag is on; otherwise null just
            // clears the child.
            throw new TreeInvariantException(this, ".getSource() is null");
        }

        this._source_ = node;
    }

    public PEdgeOp getEdgeOp()
    {
        return this._edge_op_;
    }

    public void setEdgeOp(PEdgeOp node)
    {
        // Same unlink, detach and adopt order as setSource, applied to the operator child.
        if(this._edge_op_ != null)
        {
            this._edge_op_.parent(null);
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
            throw new TreeInvariantException(this, ".getEdgeOp() is null");
        }

        this._edge_op_ = node;
    }

    public PEdgeConnection getDestination()
    {
        return this._destination_;
    }

    public void setDestination(PEdgeConnection node)
    {
        // Same steps as setSource; the destination is required under the invariant flag.
        if(this._destination_ != null)
        {
            this._destination_.parent(null);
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
            throw new TreeInvariantException(this, ".getDestination() is null");
        }

        this._destination_ = node;
    }

    public AEdgeRhs getEdgeRhs()
    {
        return this._edge_rhs_;
    }

    public void setEdgeRhs(AEdgeRhs node)
    {
        if(this._edge_rhs_ != null)
        {
            this._edge_rhs_.parent(null);
        }

        // Unlike the other single-child setters, a null here is always accepted, which is what
        // makes the right-hand part optional.
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._edge_rhs_ = node;
    }

    public LinkedList<AAttr> getAttr()
    {
        return this._attr_;
    }

    public void setAttr(List<? extends AAttr> list)
    {

        // Handing the node its own list is a no-op, so setAll is never asked to refill the list
        // from itself.
        if(list == this._attr_)
        {
            return;
        }

        // Only the contents are replaced through NodeList.setAll; the list object that getAttr
        // hands out stays the same.
        this._attr_.setAll(list);

    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._source_ == child)
        {
            // The field is cleared before the flag is checked, so with the flag on the child is
            // already gone from this node when the exception is raised.
            this._source_ = null;
            if (is_optional_invariant)
            {
                throw new TreeInvariantException(this, ".getSource() is null");
            }
            return;
        }

        if(this._edge_op_ == child)
        {
            this._edge_op_ = null;
            if (is_optional_invariant)
            {
                throw new TreeInvariantException(this, ".getEdgeOp() is null");
            }
            return;
        }

        if(this._destination_ == child)
        {
            this._destination_ = null;
            if (is_optional_invariant)
            {
                throw new TreeInvariantException(this, ".getDestination() is null");
            }
            return;
        }

        if(this._edge_rhs_ == child)
        {
            this._edge_rhs_ = null;
            return;
        }

        // Attributes are matched by the list's remove. If neither a field nor the list held the
        // node, it is not a child and a RuntimeException follows.
        if(this._attr_.remove(child))
        {
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._source_ == oldChild)
        {
            // Single children are swapped through their setters, so the new one is reparented and
            // the old one unlinked; a newChild of the wrong type fails the cast with
            // ClassCastException.
            setSource((PEdgeConnection) newChild);
            return;
        }

        if(this._edge_op_ == oldChild)
        {
            setEdgeOp((PEdgeOp) newChild);
            return;
        }

        if(this._destination_ == oldChild)
        {
            setDestination((PEdgeConnection) newChild);
            return;
        }

        if(this._edge_rhs_ == oldChild)
        {
            setEdgeRhs((AEdgeRhs) newChild);
            return;
        }

        // In the attribute list only the first match is touched. A non-null newChild takes its
        // position, and a null one deletes the entry.
        ListIterator<AAttr> i3 = this._attr_.listIterator();
        while(i3.hasNext())
        {
            if(i3.next() == oldChild)
            {
                if(newChild != null)
                {
                    i3.set((AAttr) newChild);
                    return;
                }

                i3.remove();
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends NodeInterface> void getDescendants(Collection<T> collection, NodeFilter<T> filter) {
        // Pre-order walk: this node is tested first, and a true guard stops descent even if the
        // node itself was added. With a filter that accepts everything and guards nothing, this
        // node is added, then the subtrees of source, operator, destination, right-hand part and
        // each attribute in turn.
        if(filter.accept(this)) { collection.add((T)this); }
        if(filter.guard(this)) { return; }
        // Add children
        if(this._source_ != null)
        {
            this._source_.getDescendants(collection, filter);
        }

        if(this._edge_op_ != null)
        {
            this._edge_op_.getDescendants(collection, filter);
        }

        if(this._destination_ != null)
        {
            this._destination_.getDescendants(collection, filter);
        }

        if(this._edge_rhs_ != null)
        {
            this._edge_rhs_.getDescendants(collection, filter);
        }

        // The loop runs over a copy of the attribute list, so changes to the list during the walk
        // do not upset the iteration.
        for(AAttr e : new ArrayList<AAttr>(this._attr_))
        {
            e.getDescendants(collection, filter);
        }

    }

    @Override
    public <T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter) {
        // Direct children only, with no recursion and no guard; null children are skipped.
        if(this._source_ != null && filter.accept(this._source_)) { collection.add((T)this._source_); }
        if(this._edge_op_ != null && filter.accept(this._edge_op_)) { collection.add((T)this._edge_op_); }
        if(this._destination_ != null && filter.accept(this._destination_)) { collection.add((T)this._destination_); }
        if(this._edge_rhs_ != null && filter.accept(this._edge_rhs_)) { collection.add((T)this._edge_rhs_); }
        for(AAttr e : new ArrayList<AAttr>(this._attr_))
        {
            if(filter.accept(e)) { collection.add((T)e); }
        }

    }

    @Override
    public void checkOptionalInvariant() 
    {
        // With the flag on, it fails on the first missing required child in the order source,
        // operator, destination. After that the flag is pushed down to every child that is
        // present, the optional right-hand part and each attribute included.
        if (is_optional_invariant)
        {
            if (this._source_ == null)
            {
                throw new TreeInvariantException(this, ".getSource() is null");
            }
            if (this._edge_op_ == null)
            {
                throw new TreeInvariantException(this, ".getEdgeOp() is null");
            }
            if (this._destination_ == null)
            {
                throw new TreeInvariantException(this, ".getDestination() is null");
            }
        }
        if(this._source_ != null)
        {
            this._source_.setOptionalInvariant(is_optional_invariant);
        }
        if(this._edge_op_ != null)
        {
            this._edge_op_.setOptionalInvariant(is_optional_invariant);
        }
        if(this._destination_ != null)
        {
            this._destination_.setOptionalInvariant(is_optional_invariant);
        }
        if(this._edge_rhs_ != null)
        {
            this._edge_rhs_.setOptionalInvariant(is_optional_invariant);
        }
        for(AAttr e : new ArrayList<AAttr>(this._attr_))
        {
            e.setOptionalInvariant(is_optional_invariant);
        }
    }

    @Override
    public void apply(Analysis caller)
    {
        // Each apply overload calls the visitor's caseAEdgeStm, so visitors receive the concrete
        // type without a cast.
        caller.caseAEdgeStm(this);
    }

    @Override
    public <A> A apply(Answer<A> caller)
    {
        return caller.caseAEdgeStm(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseAEdgeStm(this, question);
    }

    @Override
    public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question)
    {
        return caller.caseAEdgeStm(this, question);
    }
}
