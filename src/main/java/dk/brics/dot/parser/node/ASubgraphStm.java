/*
 * Represents a subgraph statement: an optional identifier followed by an ordered list of
 * statements. The list can hold any PStm, including further ASubgraphStm nodes, so traversal and
 * invariant propagation recurse through nested subgraphs. Unlike the node statement, the id
 * carries no invariant check: passing null to setId, or removing the id, never throws. The apply
 * overloads send visitors to caseASubgraphStm.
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

public final class ASubgraphStm
    extends PStm
{
    /**
     * Optional: null means the subgraph has no identifier.
     */
    private PId _id_;
    /**
     * Final statement list owned by this node; setStm refills it instead of replacing the object.
     */
    private final NodeList<PStm> _stm_ = new NodeList<>(this, "getStm()", true);

    public ASubgraphStm()
    {
        // Constructor
    }

    /**
     * The id and the statements pass through their setters, so the new node becomes their parent.
     */
    public ASubgraphStm(
        final PId _id_,
        final List<? extends PStm> _stm_)
    {
        // Constructor
        setId(_id_);

        setStm(_stm_);

    }

    @Override
    public ASubgraphStm clone()
    {
        // Both the id and each statement are copied before the constructor adopts them, so nested
        // subgraphs are copied as well.
        return new ASubgraphStm(
            cloneNode(this._id_),
            cloneList(this._stm_));
    }

    @Override
    public ASubgraphStm clone(Map<Node,Node> oldToNewMap)
    {
        ASubgraphStm node = new ASubgraphStm(
                cloneNode(this._id_, oldToNewMap),
                cloneList(this._stm_, oldToNewMap));

        // Nested statements were mapped during cloneList, so after this line the map covers the
        // whole copied subtree.
        oldToNewMap.put(this, node);

        return node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._id_)
            + toString(this._stm_);
    }

    @Override
    public EStm kindPStm()
    {
        return EStm.SUBGRAPH;
    }

    public PId getId()
    {
        return this._id_;
    }

    public void setId(PId node)
    {
        // Same reparenting steps as the other setters, but with no null check, since the id is
        // optional.
        if(this._id_ != null)
        {
            this._id_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._id_ = node;
    }

    /**
     * Returns the field itself, so edits through the result change this subgraph's statements
     * directly.
     */
    public LinkedList<PStm> getStm()
    {
        return this._stm_;
    }

    public void setStm(final List<? extends PStm> list)
    {
        // Passing the list returned by getStm returns early, so setAll is never handed its own
        // target list.
        if (list == this._stm_)
        {
            return;
        }
        this._stm_.setAll(list);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._id_ == child)
        {
            // No invariant check here, since the subgraph may lose its id.
            this._id_ = null;
            return;
        }

        // List.remove returns true only if child was one of the statements.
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
        if(this._id_ == oldChild)
        {
            setId((PId) newChild);
            return;
        }

        // Identity match keeps the replacement at oldChild's index, and a null newChild removes
        // the statement. For example, replacing the second of three statements leaves the new one
        // second.
        for(final ListIterator<PStm> i = this._stm_.listIterator(); i.hasNext();)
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
    public <T extends NodeInterface> void getDescendants(Collection<T> collection, NodeFilter<T> filter)
    {
        if (filter.accept(this))
        {
            collection.add((T) this);
        }
                    
        // A true guard stops the descent, so none of this subgraph's nested statements are
        // collected.
        if (filter.guard(this))
        {
            return;
        }

        if (this._id_ != null)
        {
            this._id_.getDescendants(collection, filter);
        }

        // The walk runs over a snapshot of the list, so a filter that edits the statements cannot
        // disturb the loop.
        for (PStm child : new ArrayList<>(this._stm_))
        {
            child.getDescendants(collection, filter);;
        }
  
    }

    @Override
    public <T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter)
    {
        if ((this._id_ != null) && filter.accept(this._id_))
        {
            collection.add((T) this._id_);
        }
        // Only the id and the top-level statements are offered; statements inside nested subgraphs
        // are not.
        for (PStm child : new ArrayList<>(this._stm_))
        {
            if (filter.accept(child))
            {
                collection.add((T) child);
            }
        }
    }

    @Override
    public void checkOptionalInvariant()
    {

        // No null check on the id precedes this, because the id is optional; only the flag is
        // passed down.
        if(this._id_ != null)
        {
            this._id_.setOptionalInvariant(is_optional_invariant);
        }
        // Each statement gets the flag, and nested subgraphs pass it on to their own children in
        // turn.
        for(PStm node : new ArrayList<>(this._stm_))
        {
            node.setOptionalInvariant(is_optional_invariant);
        }
    }

    @Override
    public void apply(final Analysis caller)
    {
        caller.caseASubgraphStm(this);
    }

    @Override
    public <A> A apply(final Answer<A> caller)
    {
        return caller.caseASubgraphStm(this);
    }

    @Override
    public <Q> void apply(final Question<Q> caller, Q question)
    {
        caller.caseASubgraphStm(this, question);
    }

    @Override
    public <Q,A> A apply(final QuestionAnswer<Q,A> caller, Q question)
    {
        return caller.caseASubgraphStm(this, question);
    }

}
