/*
 * Represents a while statement as a tree node with three children: the while token, the condition
 * and the body. It also holds analysis data: the break and continue statements that target the
 * loop, reachability flags with matching IfDefVarSet values, type maps before and after, and a
 * synthetic flag. The child setters, removeChild and replaceChild keep parent links consistent in
 * both directions, so attaching a child elsewhere detaches it from here. Tree walks and the
 * optional-invariant check cover only the three children. The apply overloads hand the node to a
 * visitor's caseAWhileStm.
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

public final class AWhileStm extends PStm implements IBreakable, IContinuable
{
    /**
     * The three child nodes below are the only ones that removeChild, replaceChild and the tree
     * walks deal with; the fields after them are held by reference and never walked.
     */
    private TWhile _token_;
    private PExp _condition_;
    private PStm _body_stm_;
    /**
     * Break statements that target this loop, kept in insertion order by LinkedHashSet;
     * setBreakSource keeps it non-null, so callers may add to it directly.
     */
    private Set<ABreakStm> _break_source_ = new LinkedHashSet<>();
    /**
     * Same rules as the break set, for continue statements that target this loop.
     */
    private Set<AContinueStm> _continue_source_ = new LinkedHashSet<>();
    /**
     * No default applies here, so this stays null until a setter or the longer constructors assign
     * it.
     */
    private IfDefVarSet _reachable_set_;
    private IfDefVarSet _completes_set_;
    private boolean _reachable_;
    private boolean _completes_;
	/**
	 * Only the full constructor sets the two type maps, so a clone starts with both null.
	 */
	private TypeMap _type_map_before_;
	private TypeMap _type_map_after_;
	private boolean _is_synthetic_;

    /**
     * Builds a node with no children; the two set calls swap in fresh empty sets in place of the
     * field initializers.
     */
    public AWhileStm ()
    {
		super ();

        this.setBreakSource (null);
        this.setContinueSource (null);
    }

    /**
     * Children go through their setters, so each one leaves any former parent and takes this node
     * as parent; a null child throws only if is_optional_invariant is already true.
     */
    public AWhileStm (@SuppressWarnings("hiding") TWhile _token_, @SuppressWarnings("hiding") PExp _condition_, @SuppressWarnings("hiding") PStm _body_stm_)
    {
		super ();

		this.setToken (_token_);
		this.setCondition (_condition_);
		this.setBodyStm (_body_stm_);
        this.setBreakSource (null);
        this.setContinueSource (null);
    }

    public AWhileStm (@SuppressWarnings("hiding") TWhile _token_, @SuppressWarnings("hiding") PExp _condition_, @SuppressWarnings("hiding") PStm _body_stm_, @SuppressWarnings("hiding") IfDefVarSet _reachable_set_, @SuppressWarnings("hiding") IfDefVarSet _completes_set_, @SuppressWarnings("hiding") boolean _reachable_, @SuppressWarnings("hiding") boolean _completes_, @SuppressWarnings("hiding") boolean _is_synthetic_)
    {
		super ();

		this.setToken (_token_);
		this.setCondition (_condition_);
		this.setBodyStm (_body_stm_);
        this.setReachableSet (_reachable_set_);
        this.setCompletesSet (_completes_set_);
        this.setReachable (_reachable_);
        this.setCompletes (_completes_);
        this.setSynthetic (_is_synthetic_);
        this.setBreakSource (null);
        this.setContinueSource (null);
    }

    /**
     * The given break and continue sets are stored as they are, not copied, so later changes by
     * the caller show through; a null set becomes an empty one.
     */
    public AWhileStm (@SuppressWarnings("hiding") TWhile _token_, @SuppressWarnings("hiding") PExp _condition_, @SuppressWarnings("hiding") PStm _body_stm_, @SuppressWarnings("hiding") Set<ABreakStm> _break_source_, @SuppressWarnings("hiding") Set<AContinueStm> _continue_source_, @SuppressWarnings("hiding") IfDefVarSet _reachable_set_, @SuppressWarnings("hiding") IfDefVarSet _completes_set_, @SuppressWarnings("hiding") boolean _reachable_, @SuppressWarnings("hiding") boolean _completes_, @SuppressWarnings("hiding") TypeMap _type_map_before_, @SuppressWarnings("hiding") TypeMap _type_map_after_, @SuppressWarnings("hiding") boolean _is_synthetic_)
    {
		super ();

		this.setToken (_token_);
		this.setCondition (_condition_);
		this.setBodyStm (_body_stm_);
		this.setBreakSource (_break_source_);
		this.setContinueSource (_continue_source_);
		this.setReachableSet (_reachable_set_);
		this.setCompletesSet (_completes_set_);
		this.setReachable (_reachable_);
		this.setCompletes (_completes_);
		this.setTypeMapBefore (_type_map_before_);
		this.setTypeMapAfter (_type_map_after_);
		this.setSynthetic (_is_synthetic_);
    }

    @Override
    public AWhileStm clone ()
    {
        // Children pass through cloneNode, while both IfDefVarSet values are shared with the copy;
        // break and continue sets come out empty and the type maps null, since the eight-argument
        // constructor takes neither.
        return new AWhileStm (cloneNode (this._token_), cloneNode (this._condition_), cloneNode (this._body_stm_), this._reachable_set_, this._completes_set_, this._reachable_, this._completes_, this._is_synthetic_);
    }

    @Override
    public AWhileStm clone (Map<Node, Node> oldToNewMap)
    {
        AWhileStm node = new AWhileStm (cloneNode (this._token_, oldToNewMap), cloneNode (this._condition_, oldToNewMap), cloneNode (this._body_stm_, oldToNewMap), this._reachable_set_, this._completes_set_, this._reachable_, this._completes_, this._is_synthetic_);

        // Registers the copy only after its children are cloned, so a caller can look up the new
        // node for this one.
        oldToNewMap.put (this, node);
        return node;
    }

    @Override
    public String toString ()
    {
        // The leading empty string makes this a String concatenation of the three children's text,
        // in source order.
        return "" +
            toString (this._token_) +
            toString (this._condition_) +
            toString (this._body_stm_);
    }

	@Override
	public EStm kindPStm ()
	{
		// Lets callers switch on EStm.WHILE instead of testing the class.
		return EStm.WHILE;
	}

    @Override
    public TWhile getToken ()
    {
        return this._token_;
    }

    /**
     * Replaces the token child while keeping parent links consistent; a null value is allowed only
     * while is_optional_invariant is false, otherwise it throws.
     */
    public void setToken (@SuppressWarnings("hiding") TWhile value)
    {
        // Order matters: the old child is unlinked first, then the new one is taken from any
        // former parent, and only then attached.
        if (this._token_ != null)
        {
            this._token_.parent (null);
        }

        if (value != null)
        {
            if (value.parent () != null)
            {
                // Detaching from the former parent keeps every node under at most one parent at a
                // time.
                value.parent ().removeChild (value);
            }

            value.parent (this);
        }
        else if (this.is_optional_invariant)
        {
            throw new TreeInvariantException (this, ".getToken() is null");
        }

        this._token_ = value;
    }

    public PExp getCondition ()
    {
        return this._condition_;
    }

    /**
     * Same linking steps as setToken, applied to the condition.
     */
    public void setCondition (@SuppressWarnings("hiding") PExp value)
    {
        if (this._condition_ != null)
        {
            this._condition_.parent (null);
        }

        if (value != null)
        {
            if (value.parent () != null)
            {
                // Example: passing the condition of another AWhileStm leaves that loop with a null
                // condition through its removeChild, which throws there if that loop's invariant
                // flag is on.
                value.parent ().removeChild (value);
            }

            value.parent (this);
        }
        else if (this.is_optional_invariant)
        {
            throw new TreeInvariantException (this, ".getCondition() is null");
        }

        this._condition_ = value;
    }

    public PStm getBodyStm ()
    {
        return this._body_stm_;
    }

    /**
     * Same linking steps again, applied to the body statement.
     */
    public void setBodyStm (@SuppressWarnings("hiding") PStm value)
    {
        if (this._body_stm_ != null)
        {
            this._body_stm_.parent (null);
        }

        if (value != null)
        {
            if (value.parent () != null)
            {
                value.parent ().removeChild (value);
            }

            value.parent (this);
        }
        else if (this.is_optional_invariant)
        {
            throw new TreeInvariantException (this, ".getBodyStm() is null");
        }

        this._body_stm_ = value;
    }

	@Override
    public Set<ABreakStm> getBreakSource ()
    {
        return this._break_source_;
    }

	@Override
    public void setBreakSource (@SuppressWarnings("hiding") Set<ABreakStm> value)
    {
        // Null is replaced by a new empty set, so getBreakSource never returns null.
        if (value == null)
        {
            value = new LinkedHashSet<> ();
        }

        this._break_source_ = value;
    }

	@Override
    public Set<AContinueStm> getContinueSource ()
    {
        return this._continue_source_;
    }

	@Override
    public void setContinueSource (@SuppressWarnings("hiding") Set<AContinueStm> value)
    {
        if (value == null)
        {
            value = new LinkedHashSet<> ();
        }

        this._continue_source_ = value;
    }

	@Override
    public IfDefVarSet getReachableSet ()
    {
        return this._reachable_set_;
    }

	@Override
    public void setReachableSet (@SuppressWarnings("hiding") IfDefVarSet value)
    {
        // No null check: the reachable set may be null.
        this._reachable_set_ = value;
    }

	@Override
    public IfDefVarSet getCompletesSet ()
    {
        return this._completes_set_;
    }

	@Override
    public void setCompletesSet (@SuppressWarnings("hiding") IfDefVarSet value)
    {
        this._completes_set_ = value;
    }

	@Override
    public boolean getReachable ()
    {
        return this._reachable_;
    }

	@Override
    public void setReachable (@SuppressWarnings("hiding") boolean value)
    {
        this._reachable_ = value;
    }

	@Override
    public boolean getCompletes ()
    {
        return this._completes_;
    }

	@Override
    public void setCompletes (@SuppressWarnings("hiding") boolean value)
    {
        this._completes_ = value;
    }

	@Override
	public TypeMap getTypeMapBefore()
	{
		return this._type_map_before_;
	}

	@Override
	public void setTypeMapBefore(@SuppressWarnings("hiding") TypeMap value)
	{
		this._type_map_before_ = value;
	}

	@Override
	public TypeMap getTypeMapAfter()
	{
		return this._type_map_after_;
	}
	
	@Override
	public void setTypeMapAfter(@SuppressWarnings("hiding") TypeMap value)
	{
		this._type_map_after_ = value;
	}
	
	@Override
	public boolean isSynthetic()
	{
		return this._is_synthetic_;
	}
	
	@Override
	public void setSynthetic(@SuppressWarnings("hiding") boolean value)
	{
		this._is_synthetic_ = value;
	}
	
    /**
     * Called from another node's setter when it takes a child away from this one. Matching is by
     * identity, and the field is cleared before the invariant check, so the child is gone even
     * when TreeInvariantException is thrown. A node that is not one of the three children raises
     * RuntimeException.
     */
    @Override
    void removeChild (Node child)
    {
        // Remove child
        if (this._token_ == child)
        {
            this._token_ = null;

            if (this.is_optional_invariant)
            {
                throw new TreeInvariantException (this, ".getToken() is null");
            }

            return;
        }

        if (this._condition_ == child)
        {
            this._condition_ = null;

            if (this.is_optional_invariant)
            {
                throw new TreeInvariantException (this, ".getCondition() is null");
            }

            return;
        }

        if (this._body_stm_ == child)
        {
            this._body_stm_ = null;

            if (this.is_optional_invariant)
            {
                throw new TreeInvariantException (this, ".getBodyStm() is null");
            }

            return;
        }

        throw new RuntimeException ("Not a child.");
    }

    /**
     * Delegates to the setters so that parent links are updated; a replacement of the wrong node
     * type fails with ClassCastException at the cast.
     */
    @Override
    void replaceChild (Node oldChild, Node newChild)
    {
        // Replace child
        if (this._token_ == oldChild)
        {
            this.setToken ((TWhile) newChild);
            return;
        }

        if (this._condition_ == oldChild)
        {
            this.setCondition ((PExp) newChild);
            return;
        }

        if (this._body_stm_ == oldChild)
        {
            this.setBodyStm ((PStm) newChild);
            return;
        }

        throw new RuntimeException ("Not a child.");
    }

	/**
	 * Pre-order walk: this node is offered to the filter first, then the guard decides whether to
	 * descend. A guarded node can still be collected; only its subtree is skipped. Children follow
	 * in token, condition, body order, and null children are skipped.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public <T extends NodeInterface> void getDescendants (Collection<T> collection, NodeFilter<T> filter)
	{
		// Add this
		if (filter.accept (this))
		{
			((Collection) collection).add (this);
		}
		
		// Don't recurse below the guard
		if (filter.guard (this))
		{
			return;
		}

		// Get descendants of children
        if (this._token_ != null)
        {
            this._token_.getDescendants (collection, filter);
        }

        if (this._condition_ != null)
        {
            this._condition_.getDescendants (collection, filter);
        }

        if (this._body_stm_ != null)
        {
            this._body_stm_.getDescendants (collection, filter);
        }
	}

	/**
	 * Collects only the direct children that pass the filter, without recursing and without
	 * consulting the guard.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public <T extends NodeInterface> void getChildren (Collection<T> collection, NodeFilter<T> filter)
	{
        if (this._token_ != null)
        {
            if (filter.accept (this._token_))
			{
				((Collection) collection).add (this._token_);
			}
        }

        if (this._condition_ != null)
        {
            if (filter.accept (this._condition_))
			{
				((Collection) collection).add (this._condition_);
			}
        }

        if (this._body_stm_ != null)
        {
            if (filter.accept (this._body_stm_))
			{
				((Collection) collection).add (this._body_stm_);
			}
        }
	}

    /**
     * With the flag set, throws on the first null child, checking the token, then the condition,
     * then the body. Afterwards this node's flag, true or false, is passed to every non-null
     * child.
     */
    @Override
    public void checkOptionalInvariant ()
    {
        if (this.is_optional_invariant)
        {
            if (this._token_ == null)
            {
                throw new TreeInvariantException (this, ".getToken() is null");
            }

            if (this._condition_ == null)
            {
                throw new TreeInvariantException (this, ".getCondition() is null");
            }

            if (this._body_stm_ == null)
            {
                throw new TreeInvariantException (this, ".getBodyStm() is null");
            }
        }

        if (this._token_ != null)
        {
            this._token_.setOptionalInvariant (this.is_optional_invariant);
        }

        if (this._condition_ != null)
        {
            this._condition_.setOptionalInvariant (this.is_optional_invariant);
        }

        if (this._body_stm_ != null)
        {
            this._body_stm_.setOptionalInvariant (this.is_optional_invariant);
        }
    }

    /**
     * Double dispatch: the visitor's caseAWhileStm runs with this node; the other overloads add a
     * question, return an answer, or both.
     */
    @Override
    public void apply (Analysis caller)
    {
        caller.caseAWhileStm (this);
    }

    @Override
    public <A> A apply (Answer<A> caller)
    {
        return caller.caseAWhileStm (this);
    }

    @Override
    public <Q> void apply (Question<Q> caller, Q question)
    {
        caller.caseAWhileStm (this, question);
    }

    @Override
    public <Q, A> A apply (QuestionAnswer<Q, A> caller, Q question)
    {
        return caller.caseAWhileStm (this, question);
    }
}
