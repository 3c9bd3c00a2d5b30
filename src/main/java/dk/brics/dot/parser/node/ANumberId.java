/*
 * Wraps one number token as an identifier node of the DOT syntax tree; the token is its only
 * child. setNumber keeps parent links consistent and refuses null while the inherited
 * is_optional_invariant flag is on. removeChild and checkOptionalInvariant enforce the same rule,
 * and replaceChild goes through setNumber, so the rule holds for every path that changes the
 * child. The traversals walk this node and the token, and the apply overloads send visitors to
 * caseANumberId.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

public final class ANumberId
    extends PId
{
    /**
     * Required child: every path that sets it to null throws TreeInvariantException while
     * is_optional_invariant is true.
     */
    private TNumber _number_;

    public ANumberId()
    {
        // Constructor
    }

    public ANumberId(
        final TNumber _number_)
    {
        // Constructor
        setNumber(_number_);

    }

    @Override
    public ANumberId clone()
    {
        return new ANumberId(
            cloneNode(this._number_));
    }

    @Override
    public ANumberId clone(Map<Node,Node> oldToNewMap)
    {
        ANumberId node = new ANumberId(
                cloneNode(this._number_, oldToNewMap));

        // The token was cloned into the same map, so its mapping goes in before this node's own
        // mapping.
        oldToNewMap.put(this, node);

        return node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._number_);
    }

    @Override
    public EId kindPId()
    {
        return EId.NUMBER;
    }

    public TNumber getNumber()
    {
        return this._number_;
    }

    public void setNumber(TNumber node)
    {
        // The old token first loses its back-reference; a new token is then taken from its
        // previous parent before this node adopts it.
        if(this._number_ != null)
        {
            this._number_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }
        else if(is_optional_invariant)
        {
            throw new TreeInvariantException(this, ".getNumber() is null");
        }

        this._number_ = node;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._number_ == child)
        {
            // Cleared before the invariant check, so the token is gone even if the exception
            // follows.
            this._number_ = null;

            if(is_optional_invariant)
            {
                throw new TreeInvariantException(this, ".getNumber() is null");
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._number_ == oldChild)
        {
            // The cast throws ClassCastException for a non-TNumber argument; a null argument
            // reaches setNumber's null rule.
            setNumber((TNumber) newChild);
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
                    
        // A true guard keeps the token out of the result, even when this node itself was accepted.
        if (filter.guard(this))
        {
            return;
        }

        if (this._number_ != null)
        {
            this._number_.getDescendants(collection, filter);
        }

    }

    @Override
    public <T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter)
    {
        if ((this._number_ != null) && filter.accept(this._number_))
        {
            collection.add((T) this._number_);
        }
    }

    @Override
    public void checkOptionalInvariant()
    {
        // Checks the required token, then passes the flag down to it.
        if(is_optional_invariant && this._number_ == null)
        {
            throw new TreeInvariantException(this, ".getNumber() is null");
        }

        if(this._number_ != null)
        {
            this._number_.setOptionalInvariant(is_optional_invariant);
        }
    }

    @Override
    public void apply(final Analysis caller)
    {
        caller.caseANumberId(this);
    }

    @Override
    public <A> A apply(final Answer<A> caller)
    {
        return caller.caseANumberId(this);
    }

    @Override
    public <Q> void apply(final Question<Q> caller, Q question)
    {
        caller.caseANumberId(this, question);
    }

    @Override
    public <Q,A> A apply(final QuestionAnswer<Q,A> caller, Q question)
    {
        return caller.caseANumberId(this, question);
    }

}
