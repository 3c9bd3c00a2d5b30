/*
 * Represents a directed edge operator as a tree node that wraps a single required TDir token.
 * Setting, removing or replacing that token keeps its parent link in step with this node, and
 * checkOptionalInvariant rejects a missing token when is_optional_invariant is set.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

@SuppressWarnings("nls")
public final class ADirectedEdgeOp extends PEdgeOp
{
    private TDir _dir_;

    public ADirectedEdgeOp()
    {
        // Constructor
    }

    /**
     * The token goes through setDir, so it is detached from any former parent and linked to this
     * node.
     */
    public ADirectedEdgeOp(
        @SuppressWarnings("hiding") TDir _dir_)
    {
        // Constructor
        setDir(_dir_);

    }

    @Override
    public ADirectedEdgeOp clone()
    {
        return new ADirectedEdgeOp(
            cloneNode(this._dir_));
    }

    @Override
    public ADirectedEdgeOp clone(Map<Node, Node> oldToNewMap)
    {
        ADirectedEdgeOp node = new ADirectedEdgeOp(
            cloneNode(this._dir_, oldToNewMap));

        oldToNewMap.put(this, node);

        return node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._dir_);
    }

    @Override
    public EEdgeOp kindPEdgeOp()
    {
        // Fixed tag that lets callers switch on the PEdgeOp variant instead of testing with
        // instanceof.
        return EEdgeOp.DIRECTED;
    }

    public TDir getDir()
    {
        return this._dir_;
    }

    public void setDir(TDir value)
    {
        if(this._dir_ != null)
        {
            this._dir_.parent(null);
        }

        if(value != null)
        {
            // A token still attached elsewhere is first removed from that parent, so it ends up
            // with one parent.
            if(value.parent() != null)
            {
                value.parent().removeChild(value);
            }

            value.parent(this);
        }
        else if(is_optional_invariant)
        {
            // A null token is refused only while is_optional_invariant is true; otherwise the
            // field may become null.
            throw new TreeInvariantException(this, ".getDir() is null");
        }

        this._dir_ = value;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._dir_ == child)
        {
            // The field is cleared before the exception, so with the flag set the node is left
            // without its token when the exception propagates.
            this._dir_ = null;
            if(is_optional_invariant)
            {
                throw new TreeInvariantException(this, ".getDir() is null");
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._dir_ == oldChild)
        {
            // The cast throws ClassCastException for a non-TDir replacement before any link
            // changes.
            setDir((TDir) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends NodeInterface> void getDescendants(Collection<T> collection, NodeFilter<T> filter)
    {
        if(filter.accept(this)) collection.add((T) this);
        // If guard accepts this node, its token is not visited, although this node may already
        // have been added.
        if(filter.guard(this)) return;
        if(this._dir_ != null)
        {
            this._dir_.getDescendants(collection, filter);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter)
    {
        if(this._dir_ != null && filter.accept(this._dir_)) collection.add((T) this._dir_);
    }

    @Override
    public void checkOptionalInvariant()
    {
        // The check runs before the flag is passed down, so on failure the token's flag is left as
        // it was.
        if(is_optional_invariant)
        {
            if(this._dir_ == null)
            {
                throw new TreeInvariantException(this, ".getDir() is null");
            }
        }

        if(this._dir_ != null)
        {
            this._dir_.setOptionalInvariant(is_optional_invariant);
        }

    }

    @Override
    public void apply(Analysis caller)
    {
        // Double dispatch to the visitor's caseADirectedEdgeOp; the other overloads add a question
        // or an answer.
        caller.caseADirectedEdgeOp(this);
    }

    @Override
    public <A> A apply(Answer<A> caller)
    {
        return caller.caseADirectedEdgeOp(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseADirectedEdgeOp(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)
    {
        return caller.caseADirectedEdgeOp(this, question);
    }
}
