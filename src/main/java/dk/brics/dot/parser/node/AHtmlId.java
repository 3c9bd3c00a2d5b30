/*
 * Wraps one HTML token as an identifier node of the syntax tree and keeps that token's parent link
 * in step with the field holding it. Every change of child goes through setHtml, while removeChild
 * and replaceChild are the callbacks parents use to hand a node over. The apply overloads route
 * visitors to caseAHtmlId.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

/**
 * Identifier made of a single HTML token, which is required under the optional invariant.
 */
public final class AHtmlId
    extends PId
{
    private THtml _html_;

    public AHtmlId()
    {
        // Constructor
    }

    /**
     * Goes through setHtml, so a token still attached to another parent is detached from it before
     * this node adopts it.
     */
    public AHtmlId(
        final THtml _html_)
    {
        // Constructor
        setHtml(_html_);

    }

    @Override
    public AHtmlId clone()
    {
        return new AHtmlId(
            cloneNode(this._html_));
    }

    @Override
    public AHtmlId clone(Map<Node,Node> oldToNewMap)
    {
        AHtmlId node = new AHtmlId(
                cloneNode(this._html_, oldToNewMap));

        // Records the pairing so references from old nodes can later be redirected to their
        // copies.
        oldToNewMap.put(this, node);

        return node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._html_);
    }

    @Override
    public EId kindPId()
    {
        return EId.HTML;
    }

    public THtml getHtml()
    {
        return this._html_;
    }

    public void setHtml(THtml node)
    {
        if(this._html_ != null)
        {
            this._html_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // A node keeps a single parent: if the token is, say, the child of another
                // AHtmlId, that node's removeChild clears its field (or throws if that node's
                // invariant flag is set) before the parent link moves here.
                node.parent().removeChild(node);
            }

            node.parent(this);
        }
        else if(is_optional_invariant)
        {
            throw new TreeInvariantException(this, ".getHtml() is null");
        }

        this._html_ = node;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._html_ == child)
        {
            // Matched by identity; the removed token's own parent link is left for the caller,
            // such as setHtml, to reset.
            this._html_ = null;

            if(is_optional_invariant)
            {
                throw new TreeInvariantException(this, ".getHtml() is null");
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._html_ == oldChild)
        {
            // Delegates to setHtml, so a null replacement throws while the optional invariant
            // holds, and a non-THtml one fails the cast.
            setHtml((THtml) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends NodeInterface> void getDescendants(Collection<T> collection, NodeFilter<T> filter)
    {
        // Pre-order: this node is tested before its token, and an accepted node is added even when
        // guard then stops the walk below it.
        if (filter.accept(this))
        {
            collection.add((T) this);
        }
                    
        if (filter.guard(this))
        {
            return;
        }

        if (this._html_ != null)
        {
            this._html_.getDescendants(collection, filter);
        }

    }

    @Override
    public <T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter)
    {
        if ((this._html_ != null) && filter.accept(this._html_))
        {
            collection.add((T) this._html_);
        }
    }

    @Override
    public void checkOptionalInvariant()
    {
        if(is_optional_invariant && this._html_ == null)
        {
            throw new TreeInvariantException(this, ".getHtml() is null");
        }

        if(this._html_ != null)
        {
            this._html_.setOptionalInvariant(is_optional_invariant);
        }
    }

    @Override
    public void apply(final Analysis caller)
    {
        caller.caseAHtmlId(this);
    }

    @Override
    public <A> A apply(final Answer<A> caller)
    {
        return caller.caseAHtmlId(this);
    }

    @Override
    public <Q> void apply(final Question<Q> caller, Q question)
    {
        caller.caseAHtmlId(this, question);
    }

    @Override
    public <Q,A> A apply(final QuestionAnswer<Q,A> caller, Q question)
    {
        return caller.caseAHtmlId(this, question);
    }

}
