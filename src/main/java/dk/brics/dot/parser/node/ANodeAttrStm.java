/*
 * Holds one node token and an attribute list, both owned as children of this tree node. The token
 * is handled like other single children through setNode, while the attributes live in a NodeList
 * bound to this node, which setAttr refills and removeChild and replaceChild edit in place.
 * Traversals visit the token first and then the attributes in list order, and
 * checkOptionalInvariant passes the invariant flag to each of them.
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

/**
 * Node attribute statement: a mandatory node token followed by an ordered, possibly empty, list of
 * attributes.
 */
@SuppressWarnings("nls")
public final class ANodeAttrStm extends PStm
{
    private TNode _node_;
    /**
     * Created once and never replaced, so the list object returned by getAttr stays the same for
     * the node's whole life; it is constructed with this node as its owner.
     */
    private final NodeList<AAttr> _attr_ = new NodeList<AAttr>(this, "getAttr()", true);

    public ANodeAttrStm()
    {
        // Constructor
    }

    /**
     * Setters are used, so the node token and any attributes are moved out of their previous
     * parents.
     */
    public ANodeAttrStm(
        @SuppressWarnings("hiding") TNode _node_,
        @SuppressWarnings("hiding") List<? extends AAttr> _attr_)
    {
        // Constructor
        setNode(_node_);

        setAttr(_attr_);

    }

    @Override
    public ANodeAttrStm clone()
    {
        // Deep copy: both the token and each attribute are cloned, so the new statement shares no
        // child with this one.
        return new ANodeAttrStm(
            cloneNode(this._node_),
            cloneList(this._attr_));
    }

    @Override
    public ANodeAttrStm clone(Map<Node, Node> oldToNewMap)
    {
        ANodeAttrStm node = new ANodeAttrStm(
            cloneNode(this._node_, oldToNewMap),
            cloneList(this._attr_, oldToNewMap));

        oldToNewMap.put(this, node);

        return node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._node_)
            + toString(this._attr_);
    }

    @Override
    public EStm kindPStm()
    {
        return EStm.NODE_ATTR;
    }

    public TNode getNode()
    {
        return this._node_;
    }

    public void setNode(TNode value)
    {
        if(this._node_ != null)
        {
            this._node_.parent(null);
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
            throw new TreeInvariantException(this, ".getNode() is null");
        }

        this._node_ = value;
    }

    public LinkedList<AAttr> getAttr()
    {
        // Returns the live list itself, so edits to it change this node's children directly.
        return this._attr_;
    }

    public void setAttr(List<? extends AAttr> value)
    {
        // Passing back the list from getAttr would make setAll refill the list from itself, so
        // that case is a no-op.
        if(value == this._attr_)
        {
            return;
        }

        this._attr_.setAll(value);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._node_ == child)
        {
            this._node_ = null;
            // The field is cleared before the check, so the node is left without a node even when
            // this throws.
            if(is_optional_invariant)
            {
                throw new TreeInvariantException(this, ".getNode() is null");
            }
            return;
        }

        // Attributes are matched by the list's remove, which returns false when the node is not in
        // it, leading to the error below.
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
        if(this._node_ == oldChild)
        {
            setNode((TNode) newChild);
            return;
        }

        // Scans attributes in order and stops at the first identity match.
        ListIterator<AAttr> i = this._attr_.listIterator();
        while(i.hasNext())
        {
            if(i.next() == oldChild)
            {
                // A non-null replacement takes the same position, keeping attribute order; a null
                // one removes the entry instead of storing null, so for a list [a, b, c] replacing
                // b with null leaves [a, c].
                if(newChild != null)
                {
                    i.set((AAttr) newChild);
                    return;
                }

                i.remove();
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends NodeInterface> void getDescendants(Collection<T> collection, NodeFilter<T> filter)
    {
        if(filter.accept(this)) collection.add((T) this);
        if(filter.guard(this)) return;
        // Token before attributes, so with a filter that accepts all and guards nothing the result
        // starts with this node, then the token, then each attribute's subtree.
        if(this._node_ != null)
        {
            this._node_.getDescendants(collection, filter);
        }

        // Copy field to prevent potential CME
        for(AAttr e: new ArrayList<AAttr>(this._attr_))
        {
            e.getDescendants(collection, filter);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter)
    {
        // Direct children only; attributes are offered in list order after the node token.
        if(this._node_ != null && filter.accept(this._node_)) collection.add((T) this._node_);
        // Copy field to prevent potential CME
        for(AAttr e: new ArrayList<AAttr>(this._attr_))
        {
            if(filter.accept(e)) collection.add((T) e);
        }
    }

    @Override
    public void checkOptionalInvariant()
    {
        if(is_optional_invariant)
        {
            if(this._node_ == null)
            {
                throw new TreeInvariantException(this, ".getNode() is null");
            }
        }

        if(this._node_ != null)
        {
            this._node_.setOptionalInvariant(is_optional_invariant);
        }

        // Copy field to prevent potential CME
        for(AAttr e: new ArrayList<AAttr>(this._attr_))
        {
            // Every attribute receives the same flag as the token above.
            e.setOptionalInvariant(is_optional_invariant);
        }
    }

    @Override
    public void apply(Analysis caller)
    {
        // Dispatches to the visitor method for this statement type.
        caller.caseANodeAttrStm(this);
    }

    @Override
    public <A> A apply(Answer<A> caller)
    {
        return caller.caseANodeAttrStm(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseANodeAttrStm(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)
    {
        return caller.caseANodeAttrStm(this, question);
    }
}
