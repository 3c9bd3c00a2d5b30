/*
 * Represents one assert statement in the syntax tree: an assert token, a required first expression
 * and an optional second expression. It also holds analysis results that later phases store here:
 * reachability and completion sets and flags, type maps before and after, and a synthetic flag.
 * Child setters keep parent links consistent by detaching the old child and pulling the new one
 * out of its previous parent through removeChild, which replaceChild also relies on. When
 * is_optional_invariant is on, the token and first expression may not be null, while the second
 * may always be null.
 */
package dk.au.cs.java.compiler.node;

import dk.au.cs.java.compiler.analysis.Analysis;
import dk.au.cs.java.compiler.analysis.Answer;
import dk.au.cs.java.compiler.analysis.Question;
import dk.au.cs.java.compiler.analysis.QuestionAnswer;
import dk.au.cs.java.compiler.ifdef.IfDefVarSet;
import dk.au.cs.java.compiler.phases.promotion.TypeMap;

import java.util.Collection;
import java.util.Map;

@SuppressWarnings("nls")
public final class AAssertStm extends PStm
{
    private TAssert _token_;
    private PExp _first_;
    /**
     * Optional child: setSecond, removeChild and checkOptionalInvariant all accept null here even
     * when is_optional_invariant is on.
     */
    private PExp _second_;

    /**
     * Analysis results, held as plain references with no parent link and not checked by any
     * invariant.
     */
    private IfDefVarSet _reachable_set_;
    private IfDefVarSet _completes_set_;
    private boolean _reachable_;
    private boolean _completes_;
    private TypeMap _type_map_before_;
    private TypeMap _type_map_after_;
    private boolean _is_synthetic_;

    public AAssertStm()
    {
        // Constructor
    }

    public AAssertStm(
        @SuppressWarnings("hiding") TAssert _token_,
        @SuppressWarnings("hiding") PExp _first_,
        @SuppressWarnings("hiding") PExp _second_)
    {
        // Constructor
        setToken(_token_);

        setFirst(_first_);

        setSecond(_second_);

    }

    /**
     * Restores a node with its analysis results but without type maps, which stay null; both clone
     * methods use this form.
     */
    public AAssertStm(
        @SuppressWarnings("hiding") TAssert _token_,
        @SuppressWarnings("hiding") PExp _first_,
        @SuppressWarnings("hiding") PExp _second_,
        @SuppressWarnings("hiding") IfDefVarSet _reachable_set_,
        @SuppressWarnings("hiding") IfDefVarSet _completes_set_,
        @SuppressWarnings("hiding") boolean _reachable_,
        @SuppressWarnings("hiding") boolean _completes_,
        @SuppressWarnings("hiding") boolean _is_synthetic_)
    {
        // Constructor
        setToken(_token_);

        setFirst(_first_);

        setSecond(_second_);

        setReachableSet(_reachable_set_);

        setCompletesSet(_completes_set_);

        setReachable(_reachable_);

        setCompletes(_completes_);

        setSynthetic(_is_synthetic_);

    }

    public AAssertStm(
        @SuppressWarnings("hiding") TAssert _token_,
        @SuppressWarnings("hiding") PExp _first_,
        @SuppressWarnings("hiding") PExp _second_,
        @SuppressWarnings("hiding") IfDefVarSet _reachable_set_,
        @SuppressWarnings("hiding") IfDefVarSet _completes_set_,
        @SuppressWarnings("hiding") boolean _reachable_,
        @SuppressWarnings("hiding") boolean _completes_,
        @SuppressWarnings("hiding") TypeMap _type_map_before_,
        @SuppressWarnings("hiding") TypeMap _type_map_after_,
        @SuppressWarnings("hiding") boolean _is_synthetic_)
    {
        // Constructor
        setToken(_token_);

        setFirst(_first_);

        setSecond(_second_);

        setReachableSet(_reachable_set_);

        setCompletesSet(_completes_set_);

        setReachable(_reachable_);

        setCompletes(_completes_);

        setTypeMapBefore(_type_map_before_);

        setTypeMapAfter(_type_map_after_);

        setSynthetic(_is_synthetic_);

    }

    @Override
    public AAssertStm clone()
    {
        // Children are copied through cloneNode, but the reachability sets are passed by
        // reference, so the original and the copy share the same IfDefVarSet objects. The type
        // maps are not passed and stay null in the copy.
        return new AAssertStm(
            cloneNode(this._token_),
            cloneNode(this._first_),
            cloneNode(this._second_),
            this._reachable_set_,
            this._completes_set_,
            this._reachable_,
            this._completes_,
            this._is_synthetic_);
    }

    /**
     * Same as clone(), but also records original-to-copy pairs in oldToNewMap so callers can
     * redirect references from old nodes to their copies; this node's own pair is put after its
     * children have been cloned.
     */
    public AAssertStm clone(Map<Node, Node> oldToNewMap)
    {
        AAssertStm node =
            new AAssertStm(
                cloneNode(this._token_, oldToNewMap),
                cloneNode(this._first_, oldToNewMap),
                cloneNode(this._second_, oldToNewMap),
                this._reachable_set_,
                this._completes_set_,
                this._reachable_,
                this._completes_,
                this._is_synthetic_);
        oldToNewMap.put(this, node);
        return node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._token_)
            + toString(this._first_)
            + toString(this._second_);
    }

    /**
     * Reports the statement kind as EStm.ASSERT.
     */
    public EStm kindPStm()
    {
        return EStm.ASSERT;
    }

    public TAssert getToken()
    {
        return this._token_;
    }

    /**
     * Replacing a child takes three steps in order: the old token loses its parent link, the new
     * token is removed from any previous parent, and then it is adopted here. Passing null under
     * is_optional_invariant throws before the field is assigned.
     */
    public void setToken(TAssert node)
    {
        if(this._token_ != null)
        {
            this._token_.parent(null);
        }

        if(node != null)
        {
            // Moving a node that is already attached elsewhere goes through the old parent's
            // removeChild, so the node is never linked from two places at once.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }
        else if (is_optional_invariant)
        {
            throw new TreeInvariantException(this, ".getToken() is null");
        }

        this._token_ = node;
    }

    public PExp getFirst()
    {
        return this._first_;
    }

    public void setFirst(PExp node)
    {
        if(this._first_ != null)
        {
            this._first_.parent(null);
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
            throw new TreeInvariantException(this, ".getFirst() is null");
        }

        this._first_ = node;
    }

    public PExp getSecond()
    {
        return this._second_;
    }

    /**
     * Unlike setToken and setFirst, this accepts null in every mode, since the second expression
     * is optional.
     */
    public void setSecond(PExp node)
    {
        if(this._second_ != null)
        {
            this._second_.parent(null);
        }

        if(node != null)
        {
            // If the node already belongs to this statement, this calls this.removeChild on it.
            // For example, setSecond(getFirst()) nulls _first_ and, with the invariant on, throws.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._second_ = node;
    }

    public IfDefVarSet getReachableSet() {
        return _reachable_set_;
    }

    public void setReachableSet(IfDefVarSet _reachable_set_) {
        this._reachable_set_ = _reachable_set_;
    }

    public IfDefVarSet getCompletesSet() {
        return _completes_set_;
    }

    public void setCompletesSet(IfDefVarSet _completes_set_) {
        this._completes_set_ = _completes_set_;
    }

    public boolean getReachable() {
        return _reachable_;
    }

    public void setReachable(boolean _reachable_) {
        this._reachable_ = _reachable_;
    }

    public boolean getCompletes() {
        return _completes_;
    }

    public void setCompletes(boolean _completes_) {
        this._completes_ = _completes_;
    }

    public TypeMap getTypeMapBefore() {
        return _type_map_before_;
    }

    public void setTypeMapBefore(TypeMap _type_map_before_) {
        this._type_map_before_ = _type_map_before_;
    }

    public TypeMap getTypeMapAfter() {
        return _type_map_after_;
    }

    public void setTypeMapAfter(TypeMap _type_map_after_) {
        this._type_map_after_ = _type_map_after_;
    }

    public boolean isSynthetic() {
        return _is_synthetic_;
    }

    public void setSynthetic(boolean _is_synthetic_) {
        this._is_synthetic_ = _is_synthetic_;
    }

    /* package */ void removeChild(Node child)
    {
        // Remove child
        if(this._token_ == child)
        {
            // Called by a child's new parent while moving the child; the field is cleared first,
            // so even when the invariant check throws, the token is already gone.
            this._token_ = null;
            if (is_optional_invariant)
            {
                throw new TreeInvariantException(this, ".getToken() is null");
            }
            return;
        }

        if(this._first_ == child)
        {
            this._first_ = null;
            if (is_optional_invariant)
            {
                throw new TreeInvariantException(this, ".getFirst() is null");
            }
            return;
        }

        if(this._second_ == child)
        {
            this._second_ = null;
            return;
        }

        // Reached only when child is none of the three fields.
        throw new RuntimeException("Not a child.");
    }

    /* package */ void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._token_ == oldChild)
        {
            // Going through the setter keeps the parent links right; a newChild of the wrong type
            // fails the cast with ClassCastException.
            setToken((TAssert) newChild);
            return;
        }

        if(this._first_ == oldChild)
        {
            setFirst((PExp) newChild);
            return;
        }

        if(this._second_ == oldChild)
        {
            setSecond((PExp) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    public <T extends NodeInterface>void getDescendants(Collection<T> coll, NodeFilter<T> predicate)
    {
        // Pre-order walk: this node is tested and added first, then guard can stop the descent, in
        // which case no child is visited even if this node was added. Children follow in the order
        // token, first, second.
        if(predicate.accept(this)) ((Collection) coll).add(this);
        if(predicate.guard(this)) return;
        if(this._token_ != null)
        {
            this._token_.getDescendants(coll, predicate);
        }
        if(this._first_ != null)
        {
            this._first_.getDescendants(coll, predicate);
        }
        if(this._second_ != null)
        {
            this._second_.getDescendants(coll, predicate);
        }
    }

    /**
     * Looks one level down only: each child is tested but not recursed into, and this node itself
     * is never added.
     */
    public <T extends NodeInterface>void getChildren(Collection<T> coll, NodeFilter<T> predicate)
    {
        if(this._token_ != null)
        {
            if(predicate.accept(this._token_))
            {
                ((Collection) coll).add(this._token_);
            }
        }

        if(this._first_ != null)
        {
            if(predicate.accept(this._first_))
            {
                ((Collection) coll).add(this._first_);
            }
        }

        if(this._second_ != null)
        {
            if(predicate.accept(this._second_))
            {
                ((Collection) coll).add(this._second_);
            }
        }
    }

    /**
     * With the invariant on, the token and first expression must be present, and the second is not
     * checked. The flag is then passed down to each child that exists.
     */
    public void checkOptionalInvariant() {
        if(is_optional_invariant)
        {

            if(this._token_ == null)
            {
                throw new TreeInvariantException(this, ".getToken() is null");
            }

            if(this._first_ == null)
            {
                throw new TreeInvariantException(this, ".getFirst() is null");
            }

        }

        if(this._token_ != null)
        {
            this._token_.setOptionalInvariant(is_optional_invariant);
        }

        if(this._first_ != null)
        {
            this._first_.setOptionalInvariant(is_optional_invariant);
        }

        if(this._second_ != null)
        {
            this._second_.setOptionalInvariant(is_optional_invariant);
        }

    }

    /**
     * Double dispatch: each overload calls the visitor's caseAAssertStm, with or without a
     * question, and returns its answer where the visitor type has one.
     */
    public void apply(Analysis caller)
    {
        caller.caseAAssertStm(this);
    }

    public <A> A apply(Answer<A> caller)
    {
        return caller.caseAAssertStm(this);
    }

    public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseAAssertStm(this, question);
    }

    public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question)
    {
        return caller.caseAAssertStm(this, question);
    }

}
