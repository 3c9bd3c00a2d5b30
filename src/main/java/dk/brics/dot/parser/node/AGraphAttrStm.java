/*
 * Models a graph attribute statement as a tree node with a TGraph child and a list of attribute
 * children. The TGraph child is required while the invariant flag is on; the attribute list has no
 * such check. setGraph uses the same unlink, detach and adopt order as the other statement nodes,
 * and attributes are replaced through the owning NodeList. Every walk visits the TGraph child
 * before the attributes, taking the attributes in list order.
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

public final class AGraphAttrStm extends PStm
{
    private TGraph _graph_;
    /**
     * The list is owned by this node and never reassigned, so getAttr always returns this same
     * object.
     */
    private NodeList<AAttr> _attr_ = new NodeList<AAttr>(this, "getAttr()", true);

    /**
     * Leaves the TGraph child null; with the flag on, checkOptionalInvariant fails until setGraph
     * is called.
     */
    public AGraphAttrStm()
    {
        // Constructor
    }

    /**
     * Both arguments go through their setters, so the graph child is reparented here and the
     * attribute contents are replaced through setAll.
     */
    public AGraphAttrStm(
        @SuppressWarnings("hiding") TGraph _graph_,
        @SuppressWarnings("hiding") List<? extends AAttr> _attr_)
    {
        // Constructor
        setGraph(_graph_);

        setAttr(_attr_);

    }

    @Override
    public AGraphAttrStm clone()
    {
        // Deep copy: the TGraph child goes through cloneNode and the attributes through cloneList
        // before the constructor adopts them.
        return new AGraphAttrStm(
            cloneNode(this._graph_),
            cloneList(this._attr_));
    }

    @Override
    public AGraphAttrStm clone(Map<Node,Node> oldToNewMap)
    {
        // The map is passed to both copies, and this node's pair is entered last.
        AGraphAttrStm node = new AGraphAttrStm(
            cloneNode(this._graph_, oldToNewMap),
            cloneList(this._attr_, oldToNewMap));
        oldToNewMap.put(this, node);
        return node;
    }

    @Override
    public String toString()
    {
        return "" 
            + toString(this._graph_)
            + toString(this._attr_);
    }
 
    @Override
    public EStm kindPStm()
    {
        return EStm.GRAPH_ATTR;
    }

    public TGraph getGraph()
    {
        return this._graph_;
    }

    public void setGraph(TGraph node)
    {
        // The old child is unlinked first, then the new one is taken from any previous parent and
        // adopted, and the field is written last. A null refused under the flag leaves the old
        // child in the field without its parent link.
        if(this._graph_ != null)
        {
            this._graph_.parent(null);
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
            throw new TreeInvariantException(this, ".getGraph() is null");
        }

        this._graph_ = node;
    }

    public LinkedList<AAttr> getAttr()
    {
        return this._attr_;
    }

    public void setAttr(List<? extends AAttr> list)
    {

        // Passing the node's own list does nothing, so setAll never refills the list from itself.
        if(list == this._attr_)
        {
            return;
        }

        this._attr_.setAll(list);

    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._graph_ == child)
        {
            // Clears the field before the flag check, so with the flag on the child is already
            // removed when the exception is thrown.
            this._graph_ = null;
            if (is_optional_invariant)
            {
                throw new TreeInvariantException(this, ".getGraph() is null");
            }
            return;
        }

        // If no field or attribute matched, the node is not a child and a RuntimeException is
        // thrown.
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
        if(this._graph_ == oldChild)
        {
            setGraph((TGraph) newChild);
            return;
        }

        // Only the first matching attribute is changed. A non-null newChild replaces it in place,
        // and a null one removes it from the list.
        ListIterator<AAttr> i1 = this._attr_.listIterator();
        while(i1.hasNext())
        {
            if(i1.next() == oldChild)
            {
                if(newChild != null)
                {
                    i1.set((AAttr) newChild);
                    return;
                }

                i1.remove();
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends NodeInterface> void getDescendants(Collection<T> collection, NodeFilter<T> filter) {
        // Pre-order: this node, then the TGraph subtree, then each attribute over a copy of the
        // list; a true guard skips every child.
        if(filter.accept(this)) { collection.add((T)this); }
        if(filter.guard(this)) { return; }
        // Add children
        if(this._graph_ != null)
        {
            this._graph_.getDescendants(collection, filter);
        }

        for(AAttr e : new ArrayList<AAttr>(this._attr_))
        {
            e.getDescendants(collection, filter);
        }

    }

    @Override
    public <T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter) {
        // Direct children only: the TGraph child if it is present and accepted, then each accepted
        // attribute.
        if(this._graph_ != null && filter.accept(this._graph_)) { collection.add((T)this._graph_); }
        for(AAttr e : new ArrayList<AAttr>(this._attr_))
        {
            if(filter.accept(e)) { collection.add((T)e); }
        }
    }
    @Override
    public void checkOptionalInvariant() 
    {
        // Only the TGraph child is checked for null. The flag is then passed down to it and to
        // every attribute.
        if (is_optional_invariant)
        {
            if (this._graph_ == null)
            {
                throw new TreeInvariantException(this, ".getGraph() is null");
            }
        }
        if(this._graph_ != null)
        {
            this._graph_.setOptionalInvariant(is_optional_invariant);
        }
        for(AAttr e : new ArrayList<AAttr>(this._attr_))
        {
            e.setOptionalInvariant(is_optional_invariant);
        }
    }

    @Override
    public void apply(Analysis caller)
    {
        // All four apply overloads dispatch to caseAGraphAttrStm, passing the question where there
        // is one.
        caller.caseAGraphAttrStm(this);
    }

    @Override
    public <A> A apply(Answer<A> caller)
    {
        return caller.caseAGraphAttrStm(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseAGraphAttrStm(this, question);
    }

    @Override
    public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question)
    {
        return caller.caseAGraphAttrStm(this, question);
    }
}
