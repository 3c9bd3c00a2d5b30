/*
 * Represents one digraph as a tree node with an optional strict token, a required digraph token, a
 * required id and an ordered list of statements. The constructor and every setter keep parent
 * links consistent: the old child is unlinked, and a new child still owned elsewhere is removed
 * from that owner before this node adopts it. Clone, toString and the tree walks all visit the
 * children in the same order: strict, digraph, id, then statements.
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

@SuppressWarnings("nls")
public final class ADigraphDot extends PDot
{
    private TStrict _strict_;
    private TDigraph _digraph_;
    private PId _id_;
    /**
     * getStm() returns this list itself, not a snapshot, so edits made through it act directly on
     * this node's statements.
     */
    private final NodeList<PStm> _stm_ = new NodeList<PStm>(this, "getStm()", true);

    public ADigraphDot()
    {
        // Constructor
    }

    /**
     * Each argument goes through its setter, so the arguments get their parent links set here; a
     * null digraph or id throws TreeInvariantException if is_optional_invariant is already true.
     */
    public ADigraphDot(
        @SuppressWarnings("hiding") TStrict _strict_,
        @SuppressWarnings("hiding") TDigraph _digraph_,
        @SuppressWarnings("hiding") PId _id_,
        @SuppressWarnings("hiding") List<? extends PStm> _stm_)
    {
        // Constructor
        setStrict(_strict_);

        setDigraph(_digraph_);

        setId(_id_);

        setStm(_stm_);

    }

    @Override
    public ADigraphDot clone()
    {
        // Passes clones of each child (cloneNode) and of the statement list (cloneList) to the
        // full constructor, which makes the new node their parent.
        return new ADigraphDot(
            cloneNode(this._strict_),
            cloneNode(this._digraph_),
            cloneNode(this._id_),
            cloneList(this._stm_));
    }

    @Override
    public ADigraphDot clone(Map<Node, Node> oldToNewMap)
    {
        ADigraphDot node = new ADigraphDot(
            cloneNode(this._strict_, oldToNewMap),
            cloneNode(this._digraph_, oldToNewMap),
            cloneNode(this._id_, oldToNewMap),
            cloneList(this._stm_, oldToNewMap));

        // The map entry for this node is added after its children have been cloned with the same
        // map.
        oldToNewMap.put(this, node);

        return node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._strict_)
            + toString(this._digraph_)
            + toString(this._id_)
            + toString(this._stm_);
    }

    @Override
    public EDot kindPDot()
    {
        return EDot.DIGRAPH;
    }

    @Override
    public TStrict getStrict()
    {
        return this._strict_;
    }

    @Override
    public void setStrict(TStrict value)
    {
        // Unlinking the old child first keeps a replaced token from still naming this node as its
        // parent.
        if(this._strict_ != null)
        {
            this._strict_.parent(null);
        }

        if(value != null)
        {
            // A node keeps a single parent: a value attached elsewhere is first removed from that
            // parent through removeChild.
            if(value.parent() != null)
            {
                value.parent().removeChild(value);
            }

            value.parent(this);
        }

        // null is stored without complaint because strict is optional; removeChild and
        // checkOptionalInvariant never reject a missing strict either.
        this._strict_ = value;
    }

    public TDigraph getDigraph()
    {
        return this._digraph_;
    }

    public void setDigraph(TDigraph value)
    {
        if(this._digraph_ != null)
        {
            this._digraph_.parent(null);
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
            // A null digraph is rejected only while is_optional_invariant is true; otherwise null
            // is stored and checkOptionalInvariant reports it if the flag is set when that check
            // runs.
            throw new TreeInvariantException(this, ".getDigraph() is null");
        }

        this._digraph_ = value;
    }

    @Override
    public PId getId()
    {
        return this._id_;
    }

    @Override
    public void setId(PId value)
    {
        if(this._id_ != null)
        {
            this._id_.parent(null);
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
            throw new TreeInvariantException(this, ".getId() is null");
        }

        this._id_ = value;
    }

    @Override
    public LinkedList<PStm> getStm()
    {
        return this._stm_;
    }

    @Override
    public void setStm(List<? extends PStm> value)
    {
        // Passing the node's own list returns early, so setAll is never asked to fill the list
        // from itself.
        if(value == this._stm_)
        {
            return;
        }

        this._stm_.setAll(value);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._strict_ == child)
        {
            this._strict_ = null;
            return;
        }

        if(this._digraph_ == child)
        {
            this._digraph_ = null;
            // For a required child the field is cleared before the exception, so with
            // is_optional_invariant set the node is left holding null when it propagates.
            if(is_optional_invariant)
            {
                throw new TreeInvariantException(this, ".getDigraph() is null");
            }
            return;
        }

        if(this._id_ == child)
        {
            this._id_ = null;
            if(is_optional_invariant)
            {
                throw new TreeInvariantException(this, ".getId() is null");
            }
            return;
        }

        if(this._stm_.remove(child))
        {
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._strict_ == oldChild)
        {
            // The cast makes a replacement of the wrong type fail with ClassCastException before
            // any parent link changes.
            setStrict((TStrict) newChild);
            return;
        }

        if(this._digraph_ == oldChild)
        {
            setDigraph((TDigraph) newChild);
            return;
        }

        if(this._id_ == oldChild)
        {
            setId((PId) newChild);
            return;
        }

        // Statements are matched by identity; a match is replaced in place so statement order is
        // kept, or removed when newChild is null, so three statements become two.
        ListIterator<PStm> i = this._stm_.listIterator();
        while(i.hasNext())
        {
            if(i.next() == oldChild)
            {
                if(newChild != null)
                {
                    i.set((PStm) newChild);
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
        // Pre-order walk: an accepted node is added before its children, and guard returning true
        // skips the children but keeps that add.
        if(filter.accept(this)) collection.add((T) this);
        if(filter.guard(this)) return;
        if(this._strict_ != null)
        {
            this._strict_.getDescendants(collection, filter);
        }

        if(this._digraph_ != null)
        {
            this._digraph_.getDescendants(collection, filter);
        }

        if(this._id_ != null)
        {
            this._id_.getDescendants(collection, filter);
        }

        // Copy field to prevent potential CME
        for(PStm e: new ArrayList<PStm>(this._stm_))
        {
            e.getDescendants(collection, filter);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter)
    {
        // Only direct children are tested, with no recursion and no guard, and this node itself is
        // never added.
        if(this._strict_ != null && filter.accept(this._strict_)) collection.add((T) this._strict_);
        if(this._digraph_ != null && filter.accept(this._digraph_)) collection.add((T) this._digraph_);
        if(this._id_ != null && filter.accept(this._id_)) collection.add((T) this._id_);
        // Copy field to prevent potential CME
        for(PStm e: new ArrayList<PStm>(this._stm_))
        {
            if(filter.accept(e)) collection.add((T) e);
        }
    }

    @Override
    public void checkOptionalInvariant()
    {
        if(is_optional_invariant)
        {
            if(this._digraph_ == null)
            {
                throw new TreeInvariantException(this, ".getDigraph() is null");
            }

            if(this._id_ == null)
            {
                throw new TreeInvariantException(this, ".getId() is null");
            }
        }

        // The flag is pushed to the children only after this node's own checks pass, so a failure
        // leaves the children's flags unchanged.
        if(this._strict_ != null)
        {
            this._strict_.setOptionalInvariant(is_optional_invariant);
        }

        if(this._digraph_ != null)
        {
            this._digraph_.setOptionalInvariant(is_optional_invariant);
        }

        if(this._id_ != null)
        {
            this._id_.setOptionalInvariant(is_optional_invariant);
        }

        // Copy field to prevent potential CME
        for(PStm e: new ArrayList<PStm>(this._stm_))
        {
            e.setOptionalInvariant(is_optional_invariant);
        }
    }

    @Override
    public void apply(Analysis caller)
    {
        // Double dispatch to the visitor's caseADigraphDot; the other overloads also pass a
        // question or return the visitor's answer.
        caller.caseADigraphDot(this);
    }

    @Override
    public <A> A apply(Answer<A> caller)
    {
        return caller.caseADigraphDot(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseADigraphDot(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)
    {
        return caller.caseADigraphDot(this, question);
    }
}
