package dk.au.cs.java.compiler.node;

import dk.au.cs.java.compiler.analysis.Analysis;
import dk.au.cs.java.compiler.analysis.Answer;
import dk.au.cs.java.compiler.analysis.Question;
import dk.au.cs.java.compiler.analysis.QuestionAnswer;
import dk.au.cs.java.compiler.ifdef.IfDefVarSet;
import dk.au.cs.java.compiler.phases.promotion.TypeMap;

import java.util.Collection;
import java.util.Map;

/**
 * An empty statement node with a single semicolon token child. It carries the same reachability,
 * completion, type-map and synthetic attributes as other statements, but no break or continue
 * sources.
 */
@SuppressWarnings("nls")
public final class AEmptyStm extends PStm
{
    private TSemicolon _token_;
    private IfDefVarSet _reachable_set_;
    private IfDefVarSet _completes_set_;
    private boolean _reachable_;
    private boolean _completes_;
    private TypeMap _type_map_before_;
    private TypeMap _type_map_after_;
    private boolean _is_synthetic_;

    /**
     * The token stays null here without any optional-invariant check. checkOptionalInvariant
     * reports it later if the invariant is on.
     */
    public AEmptyStm()
    {
        // Constructor
        super();
    }

    public AEmptyStm(
        @SuppressWarnings("hiding") TSemicolon _token_)
    {
        // Constructor
        super();

        // The setter detaches a token that already has a parent before linking it here.
        this.setToken(_token_);

    }

    public AEmptyStm(
        @SuppressWarnings("hiding") TSemicolon _token_, 
        @SuppressWarnings("hiding") IfDefVarSet _reachable_set_, 
        @SuppressWarnings("hiding") IfDefVarSet _completes_set_, 
        @SuppressWarnings("hiding") boolean _reachable_, 
        @SuppressWarnings("hiding") boolean _completes_, 
        @SuppressWarnings("hiding") boolean _is_synthetic_)
    {
        // Constructor
        super();

        this.setToken(_token_);

        this.setReachableSet(_reachable_set_);

        this.setCompletesSet(_completes_set_);

        this.setReachable(_reachable_);

        this.setCompletes(_completes_);

        this.setSynthetic(_is_synthetic_);

    }

    public AEmptyStm(
        @SuppressWarnings("hiding") TSemicolon _token_, 
        @SuppressWarnings("hiding") IfDefVarSet _reachable_set_, 
        @SuppressWarnings("hiding") IfDefVarSet _completes_set_, 
        @SuppressWarnings("hiding") boolean _reachable_, 
        @SuppressWarnings("hiding") boolean _completes_, 
        @SuppressWarnings("hiding") TypeMap _type_map_before_, 
        @SuppressWarnings("hiding") TypeMap _type_map_after_, 
        @SuppressWarnings("hiding") boolean _is_synthetic_)
    {
        // Constructor
        super();

        this.setToken(_token_);

        this.setReachableSet(_reachable_set_);

        this.setCompletesSet(_completes_set_);

        this.setReachable(_reachable_);

        this.setCompletes(_completes_);

        this.setTypeMapBefore(_type_map_before_);

        this.setTypeMapAfter(_type_map_after_);

        this.setSynthetic(_is_synthetic_);

    }

    @Override
    public AEmptyStm clone()
    {
        // The copy gets a deep-cloned token but shares the same IfDefVarSet objects. Both type
        // maps are null, because this constructor does not take them.
        return new AEmptyStm(
            cloneNode(this._token_), 
            this._reachable_set_, 
            this._completes_set_, 
            this._reachable_, 
            this._completes_, 
            this._is_synthetic_);
    }

    @Override
    public AEmptyStm clone(
        Map<Node,Node> old_to_new_map)
    {
        AEmptyStm node =
            new AEmptyStm(
                cloneNode(this._token_, old_to_new_map), 
                this._reachable_set_, 
                this._completes_set_, 
                this._reachable_, 
                this._completes_, 
                this._is_synthetic_);
        // This node is entered only after cloneNode has handled the token.
        old_to_new_map.put(this, node);
        return node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._token_)
            ;
    }

    @Override
    public EStm kindPStm()
    {
        return EStm.EMPTY;
    }

    public TSemicolon getToken()
    {
        return this._token_;
    }

    public void setToken(
        TSemicolon node)
    {
        // The old token is unlinked first. Setting the current token again therefore finds it
        // parentless and simply relinks it.
        if(this._token_ != null)
        {
            this._token_.parent(null);
        }

        if(node != null)
        {
            // A node has exactly one parent. Moving a token here first clears its slot in the
            // former parent.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }
        // If being replaced with null, and this child is not optional, throw
        // invariant error.
        else if(this.is_optional_invariant)
        {
            throw new TreeInvariantException(this, ".getToken() is null");
        }

        this._token_ = node;
    }
    public IfDefVarSet getReachableSet()
    {
        return this._reachable_set_;
    }

    public void setReachableSet(
        IfDefVarSet value)
    {
        this._reachable_set_ = value;
    }
    public IfDefVarSet getCompletesSet()
    {
        return this._completes_set_;
    }

    public void setCompletesSet(
        IfDefVarSet value)
    {
        this._completes_set_ = value;
    }
    public boolean getReachable()
    {
        return this._reachable_;
    }

    public void setReachable(
        boolean value)
    {
        this._reachable_ = value;
    }
    public boolean getCompletes()
    {
        return this._completes_;
    }

    public void setCompletes(
        boolean value)
    {
        this._completes_ = value;
    }
    public TypeMap getTypeMapBefore()
    {
        return this._type_map_before_;
    }

    public void setTypeMapBefore(
        TypeMap value)
    {
        this._type_map_before_ = value;
    }
    public TypeMap getTypeMapAfter()
    {
        return this._type_map_after_;
    }

    public void setTypeMapAfter(
        TypeMap value)
    {
        this._type_map_after_ = value;
    }
    public boolean isSynthetic()
    {
        return this._is_synthetic_;
    }

    public void setSynthetic(
        boolean value)
    {
        this._is_synthetic_ = value;
    }

    /*
     * Removes a single child. If the optional invariant is enabled, removing
     * a child throws a TreeInvariantException.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._token_ == child)
        {
            // The match is by identity. The slot is cleared before the invariant check, so it
            // stays empty even when the exception is thrown.
            this._token_ = null;

            // Child is not optional.
            if(this.is_optional_invariant)
            {
                throw new TreeInvariantException(this, ".getToken() is null");
            }

            return;
        }

        // If we get here, the node was not a child.
        throw new RuntimeException("Not a child.");
    }

    /*
     * Replace a single child. Note that this will only work if the new
     * child is of the correct type, e.g. the child node must be cast-able
     * to the correct type.
     */
    @Override
    void replaceChild(
        Node oldChild, 
        Node newChild)
    {
        // Replace child
        if(this._token_ == oldChild)
        {
            // The cast runs before the setter, so a newChild that is not a TSemicolon fails with
            // ClassCastException and leaves the token in place.
            this.setToken((TSemicolon) newChild);

            return;
        }

        // If we get here, the node was not a child.
        throw new RuntimeException("Not a child.");
    }

    /*
     * This method fills an collection with this node and all decendants that
     * accepts the supplied filter.
     * 
     * @param collection
     *          to put all descendants into
     * 
     * @param filter
     *          that decides which nodes to select
     */
    @Override
    public <T extends NodeInterface> void getDescendants(
        final Collection<T> collection, 
        final NodeFilter<T> filter)
    {
        // If the filter accepts this node, put it into the collection
        if(filter.accept(this)) collection.add((T) this);

        // If the filter guards against following this branch, stop
        if(filter.guard(this)) return;

        // Otherwise call us recursively for every child.
        if(this._token_ != null)
        {
            // Pre-order walk: this node is offered before its token. A guarded node is still
            // collected itself; only the token is skipped.
            this._token_.getDescendants(collection, filter);
        }
    }

    /*
     * This method fills an collection with all children of this node that
     * accept the supplied filter.
     * 
     * @param collection
     *          to put children into
     * 
     * @param filter
     *          that decides which nodes to select
     */
    @Override
    public <T extends NodeInterface> void getChildren(
        final Collection<T> collection, 
        final NodeFilter<T> filter)
    {
        // At most one element is added: the token, if present and accepted. This node itself is
        // never added.
        if(this._token_ != null && filter.accept(this._token_))
        {
            collection.add((T) this._token_);
        }
    }

    /*
     * If the optional invariant is enabled, checks that no child is null and
     * throws a TreeInvariantException otherwise.
     * 
     * This method will also call setOptionalInvariant() on every child.
     */
    @Override
    public void checkOptionalInvariant()
    {
        // The token is the only required child.
        if(this.is_optional_invariant)
        {
            if(this._token_ == null)
            {
                throw new TreeInvariantException(this, ".getToken() is null");
            }
        }

        // The flag is pushed down whether on or off.
        if(this._token_ != null)
        {
            this._token_.setOptionalInvariant(this.is_optional_invariant);
        }
    }

    @SuppressWarnings("unchecked")
    public void apply(Analysis caller)
    {
        // Double dispatch: runs the visitor's case method for empty statements.
        caller.caseAEmptyStm(this);
    }

    @SuppressWarnings("unchecked")
    public <A> A apply(Answer<A> caller)
    {
        return caller.caseAEmptyStm(this);
    }

    @SuppressWarnings("unchecked")
    public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseAEmptyStm(this, question);
    }

    @SuppressWarnings("unchecked")
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)
    {
        return caller.caseAEmptyStm(this, question);
    }

}
