/*
 * Represents a do-loop statement as a tree node that owns three children (the do token, the body
 * statement and the condition expression) and also holds plain attribute fields: break and
 * continue statement sets, reachability and completion values, before/after type maps and a
 * synthetic flag. The child setters keep parent links consistent by unlinking the outgoing child
 * and pulling the incoming node out of any former parent, and removeChild and replaceChild let
 * that former parent be edited from outside. When the optional invariant flag is on, leaving a
 * child null throws TreeInvariantException. Cloning, traversal helpers and four apply overloads
 * give analyses uniform access to the node.
 */
package dk.au.cs.java.compiler.node;

import dk.au.cs.java.compiler.analysis.Analysis;
import dk.au.cs.java.compiler.analysis.Answer;
import dk.au.cs.java.compiler.analysis.Question;
import dk.au.cs.java.compiler.analysis.QuestionAnswer;
import dk.au.cs.java.compiler.ifdef.IfDefVarSet;
import dk.au.cs.java.compiler.phases.promotion.TypeMap;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The class is final, so removeChild, replaceChild and the traversals below cover the full set of
 * children: token, body and condition.
 */
@SuppressWarnings("nls")
public final class ADoStm extends PStm implements IBreakable, IContinuable
{
    private TDo _token_;
    private PStm _body_stm_;
    private PExp _condition_;
    /**
     * Break statements recorded against this loop, kept in insertion order; the setter turns null
     * into a fresh empty set, so this field is never null.
     */
    private Set<ABreakStm> _break_source_ = new LinkedHashSet<ABreakStm>();
    /**
     * Same rule as the break set: insertion-ordered and never null.
     */
    private Set<AContinueStm> _continue_source_ = new LinkedHashSet<AContinueStm>();
    /**
     * These attribute fields are not parented like the children, and clone passes the same
     * IfDefVarSet instances to the copy rather than new ones.
     */
    private IfDefVarSet _reachable_set_;
    private IfDefVarSet _completes_set_;
    private boolean _reachable_;
    private boolean _completes_;
    /**
     * Only the full constructor and the setters assign the type maps; clone does not pass them on,
     * so a copy starts with both null.
     */
    private TypeMap _type_map_before_;
    private TypeMap _type_map_after_;
    /**
     * Copied as-is by both clone methods.
     */
    private boolean _is_synthetic_;

    public ADoStm()
    {
        // Constructor
        super();

        // Both source sets end as fresh empty sets, the same state the field initialisers give, so
        // every constructor leaves them non-null.
        this.setBreakSource(null);
        this.setContinueSource(null);
    }

    public ADoStm(
        @SuppressWarnings("hiding") TDo _token_,
        @SuppressWarnings("hiding") PStm _body_stm_,
        @SuppressWarnings("hiding") PExp _condition_)
    {
        // Constructor
        super();

        // Each child goes through its setter, so a node that already belongs to another parent is
        // detached from it and then reparented to this node.
        this.setToken(_token_);

        this.setBodyStm(_body_stm_);

        this.setCondition(_condition_);

        this.setBreakSource(null);
        this.setContinueSource(null);

    }

    /**
     * Takes exactly the attributes that clone copies; break and continue sets are reset to empty
     * below, and the type maps stay null.
     */
    public ADoStm(
        @SuppressWarnings("hiding") TDo _token_, 
        @SuppressWarnings("hiding") PStm _body_stm_, 
        @SuppressWarnings("hiding") PExp _condition_, 
        @SuppressWarnings("hiding") IfDefVarSet _reachable_set_, 
        @SuppressWarnings("hiding") IfDefVarSet _completes_set_, 
        @SuppressWarnings("hiding") boolean _reachable_, 
        @SuppressWarnings("hiding") boolean _completes_, 
        @SuppressWarnings("hiding") boolean _is_synthetic_)
    {
        // Constructor
        super();

        this.setToken(_token_);

        this.setBodyStm(_body_stm_);

        this.setCondition(_condition_);

        this.setReachableSet(_reachable_set_);

        this.setCompletesSet(_completes_set_);

        this.setReachable(_reachable_);

        this.setCompletes(_completes_);

        this.setSynthetic(_is_synthetic_);

        this.setBreakSource(null);
        this.setContinueSource(null);

    }

    /**
     * Sets every field; a null break or continue set passed here is replaced by an empty one
     * inside the setter.
     */
    public ADoStm(
        @SuppressWarnings("hiding") TDo _token_, 
        @SuppressWarnings("hiding") PStm _body_stm_, 
        @SuppressWarnings("hiding") PExp _condition_, 
        @SuppressWarnings("hiding") Set<ABreakStm> _break_source_, 
        @SuppressWarnings("hiding") Set<AContinueStm> _continue_source_, 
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

        this.setBodyStm(_body_stm_);

        this.setCondition(_condition_);

        this.setBreakSource(_break_source_);

        this.setContinueSource(_continue_source_);

        this.setReachableSet(_reachable_set_);

        this.setCompletesSet(_completes_set_);

        this.setReachable(_reachable_);

        this.setCompletes(_completes_);

        this.setTypeMapBefore(_type_map_before_);

        this.setTypeMapAfter(_type_map_after_);

        this.setSynthetic(_is_synthetic_);

    }

    @Override
    public ADoStm clone()
    {
        // Deep-copies the three children through cloneNode but hands over the IfDefVarSet
        // references and boolean flags unchanged; the copy gets empty break/continue sets and null
        // type maps.
        return new ADoStm(
            cloneNode(this._token_), 
            cloneNode(this._body_stm_), 
            cloneNode(this._condition_), 
            this._reachable_set_, 
            this._completes_set_, 
            this._reachable_, 
            this._completes_, 
            this._is_synthetic_);
    }

    @Override
    public ADoStm clone(
        Map<Node,Node> old_to_new_map)
    {
        ADoStm node =
            new ADoStm(
                cloneNode(this._token_, old_to_new_map), 
                cloneNode(this._body_stm_, old_to_new_map), 
                cloneNode(this._condition_, old_to_new_map), 
                this._reachable_set_, 
                this._completes_set_, 
                this._reachable_, 
                this._completes_, 
                this._is_synthetic_);
        // Records this node's copy in old_to_new_map, so a caller can translate references from
        // the old tree to the new one.
        old_to_new_map.put(this, node);
        return node;
    }

    @Override
    public String toString()
    {
        // Concatenates the children's strings in source order (token, body, condition), adding no
        // separators of its own.
        return ""
            + toString(this._token_)
            + toString(this._body_stm_)
            + toString(this._condition_)
            ;
    }

    @Override
    public EStm kindPStm()
    {
        // Lets callers switch on the statement kind instead of testing types with instanceof.
        return EStm.DO;
    }

    public TDo getToken()
    {
        return this._token_;
    }

    public void setToken(
        TDo node)
    {
        // Unlink the current child first so it no longer reports this node as its parent.
        if(this._token_ != null)
        {
            this._token_.parent(null);
        }

        if(node != null)
        {
            // A node has one parent: if the incoming node is still attached elsewhere, that
            // parent's removeChild clears its slot before this node adopts it.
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

        // Assigned last, after the old child has been unlinked and the new one reparented.
        this._token_ = node;
    }
    public PStm getBodyStm()
    {
        return this._body_stm_;
    }

    public void setBodyStm(
        PStm node)
    {
        // Same protocol as setToken: unlink old, detach new from any former parent, reparent, then
        // assign.
        if(this._body_stm_ != null)
        {
            this._body_stm_.parent(null);
        }

        if(node != null)
        {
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
            throw new TreeInvariantException(this, ".getBodyStm() is null");
        }

        this._body_stm_ = node;
    }
    public PExp getCondition()
    {
        return this._condition_;
    }

    public void setCondition(
        PExp node)
    {
        // Same protocol as setToken, applied to the condition expression.
        if(this._condition_ != null)
        {
            this._condition_.parent(null);
        }

        if(node != null)
        {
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
            throw new TreeInvariantException(this, ".getCondition() is null");
        }

        this._condition_ = node;
    }
    public Set<ABreakStm> getBreakSource()
    {
        // Returns the live set, not a copy, so additions through it change this node.
        return this._break_source_;
    }

    public void setBreakSource(
        Set<ABreakStm> value)
    {
        // Null is treated as empty, which lets callers iterate or add without a null check.
        if(value == null)
        {
            value = new LinkedHashSet<ABreakStm>();
        }

        this._break_source_ = value;
    }
    public Set<AContinueStm> getContinueSource()
    {
        return this._continue_source_;
    }

    public void setContinueSource(
        Set<AContinueStm> value)
    {
        if(value == null)
        {
            value = new LinkedHashSet<AContinueStm>();
        }

        this._continue_source_ = value;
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
            // The slot is cleared before the invariant check, so with the invariant on the field
            // is already null when the exception leaves this method.
            this._token_ = null;

            // Child is not optional.
            if(this.is_optional_invariant)
            {
                throw new TreeInvariantException(this, ".getToken() is null");
            }

            // Slots are matched by identity (==), and a node fills at most one slot, so the first
            // match ends the search.
            return;
        }

        // Remove child
        if(this._body_stm_ == child)
        {
            // Same steps as the token slot: clear, then throw if the invariant is on.
            this._body_stm_ = null;

            // Child is not optional.
            if(this.is_optional_invariant)
            {
                throw new TreeInvariantException(this, ".getBodyStm() is null");
            }

            return;
        }

        // Remove child
        if(this._condition_ == child)
        {
            this._condition_ = null;

            // Child is not optional.
            if(this.is_optional_invariant)
            {
                throw new TreeInvariantException(this, ".getCondition() is null");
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
            // Going through the setter reparents newChild and unlinks the old child; a newChild of
            // the wrong type fails here with ClassCastException.
            this.setToken((TDo) newChild);

            return;
        }

        // Replace child
        if(this._body_stm_ == oldChild)
        {
            // Same as the token case; the cast requires a PStm.
            this.setBodyStm((PStm) newChild);

            return;
        }

        // Replace child
        if(this._condition_ == oldChild)
        {
            // Same as the token case; the cast requires a PExp.
            this.setCondition((PExp) newChild);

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
            // Pre-order walk: this node is tested first, then token, body and condition in that
            // order. For a filter accepting everything, the collection gets this node, the token's
            // subtree, the body's subtree, then the condition's subtree.
            this._token_.getDescendants(collection, filter);
        }
        if(this._body_stm_ != null)
        {
            this._body_stm_.getDescendants(collection, filter);
        }
        if(this._condition_ != null)
        {
            this._condition_.getDescendants(collection, filter);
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
        // Only direct children are tested, without recursion, and this node itself is never added;
        // null children are skipped.
        if(this._token_ != null && filter.accept(this._token_))
        {
            collection.add((T) this._token_);
        }
        if(this._body_stm_ != null && filter.accept(this._body_stm_))
        {
            collection.add((T) this._body_stm_);
        }
        if(this._condition_ != null && filter.accept(this._condition_))
        {
            collection.add((T) this._condition_);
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
        if(this.is_optional_invariant)
        {
            // Checks run in child order, so if both token and body are null, the exception names
            // getToken.
            if(this._token_ == null)
            {
                throw new TreeInvariantException(this, ".getToken() is null");
            }
            if(this._body_stm_ == null)
            {
                throw new TreeInvariantException(this, ".getBodyStm() is null");
            }
            if(this._condition_ == null)
            {
                throw new TreeInvariantException(this, ".getCondition() is null");
            }
        }

        // The flag is passed down whether it is on or off, so turning it off here also passes
        // false to each non-null child.
        if(this._token_ != null)
        {
            this._token_.setOptionalInvariant(this.is_optional_invariant);
        }
        if(this._body_stm_ != null)
        {
            this._body_stm_.setOptionalInvariant(this.is_optional_invariant);
        }
        if(this._condition_ != null)
        {
            this._condition_.setOptionalInvariant(this.is_optional_invariant);
        }
    }

    @SuppressWarnings("unchecked")
    public void apply(Analysis caller)
    {
        // Double dispatch: the visitor's caseADoStm is chosen by this node's type, so analyses
        // need no instanceof tests.
        caller.caseADoStm(this);
    }

    @SuppressWarnings("unchecked")
    public <A> A apply(Answer<A> caller)
    {
        // Same dispatch, returning the visitor's answer unchanged.
        return caller.caseADoStm(this);
    }

    @SuppressWarnings("unchecked")
    public <Q> void apply(Question<Q> caller, Q question)
    {
        // Same dispatch, passing the caller's question through to caseADoStm.
        caller.caseADoStm(this, question);
    }

    @SuppressWarnings("unchecked")
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)
    {
        // Same dispatch with both a question and a returned answer.
        return caller.caseADoStm(this, question);
    }

}
