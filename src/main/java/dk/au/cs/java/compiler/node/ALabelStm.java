/*
 * Represents a labelled statement in the syntax tree with a colon token, a label identifier and
 * the labelled statement, all three required when the inherited is_optional_invariant flag is on.
 * Besides the children, it keeps sets of ABreakStm and AContinueStm nodes, exposed through
 * IBreakable and IContinuable, that are never null and keep insertion order. Reachability,
 * completion and type-map results written by analysis phases are stored alongside them. Child
 * setters maintain parent links the same way for all three slots, and removeChild, replaceChild,
 * getDescendants and getChildren all handle them in the order token, identifier, statement.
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

public final class ALabelStm extends PStm implements IBreakable, IContinuable {
    private TColon _token_;
    private TIdentifier _identifier_;
    private PStm _stm_;
    /**
     * Starts as an empty LinkedHashSet, and the setter swaps null for a new one, so the getter
     * never returns null; a statement added twice is stored once. The sets are not children, so
     * they get no parent links and getDescendants does not walk them.
     */
    private Set<ABreakStm> _break_source_ = new LinkedHashSet<>();
    private Set<AContinueStm> _continue_source_ = new LinkedHashSet<>();
    /**
     * Analysis results stored as given; none of these fields is a child.
     */
    private IfDefVarSet _reachable_set_;
    private IfDefVarSet _completes_set_;
    private boolean _reachable_;
    private boolean _completes_;
    private TypeMap _type_map_before_;
    private TypeMap _type_map_after_;
    private boolean _is_synthetic_;

    /**
     * Calls the source setters with null, which installs fresh empty sets in place of the ones
     * from the field initializers.
     */
    public ALabelStm() {
        setBreakSource(null);
        setContinueSource(null);
    }

    /**
     * Each child goes through its setter so it is detached from any previous parent and linked
     * here; a null child throws only if is_optional_invariant is already set.
     */
    public ALabelStm(
            @SuppressWarnings("hiding") TColon _token_,
            @SuppressWarnings("hiding") TIdentifier _identifier_,
            @SuppressWarnings("hiding") PStm _stm_) {
        // Constructor
        setToken(_token_);

        setIdentifier(_identifier_);

        setStm(_stm_);

        setBreakSource(null);
        setContinueSource(null);
    }

    /**
     * Restores the analysis sets and flags but starts with empty break and continue sets and null
     * type maps; both clone methods use this form.
     */
    public ALabelStm(
            @SuppressWarnings("hiding") TColon _token_,
            @SuppressWarnings("hiding") TIdentifier _identifier_,
            @SuppressWarnings("hiding") PStm _stm_,
            @SuppressWarnings("hiding") IfDefVarSet _reachable_set_,
            @SuppressWarnings("hiding") IfDefVarSet _completes_set_,
            @SuppressWarnings("hiding") boolean _reachable_,
            @SuppressWarnings("hiding") boolean _completes_,
            @SuppressWarnings("hiding") boolean _is_synthetic_) {
        // Constructor
        setToken(_token_);

        setIdentifier(_identifier_);

        setStm(_stm_);

        setReachableSet(_reachable_set_);

        setCompletesSet(_completes_set_);

        setReachable(_reachable_);

        setCompletes(_completes_);

        setSynthetic(_is_synthetic_);

        setBreakSource(null);
        setContinueSource(null);
    }

    /**
     * The given source sets are stored by reference, so later changes made through the caller's
     * set show up here; a null set is replaced by a new empty one.
     */
    public ALabelStm(
            @SuppressWarnings("hiding") TColon _token_,
            @SuppressWarnings("hiding") TIdentifier _identifier_,
            @SuppressWarnings("hiding") PStm _stm_,
            @SuppressWarnings("hiding") Set<ABreakStm> _break_source_,
            @SuppressWarnings("hiding") Set<AContinueStm> _continue_source_,
            @SuppressWarnings("hiding") IfDefVarSet _reachable_set_,
            @SuppressWarnings("hiding") IfDefVarSet _completes_set_,
            @SuppressWarnings("hiding") boolean _reachable_,
            @SuppressWarnings("hiding") boolean _completes_,
            @SuppressWarnings("hiding") TypeMap _type_map_before_,
            @SuppressWarnings("hiding") TypeMap _type_map_after_,
            @SuppressWarnings("hiding") boolean _is_synthetic_) {
        // Constructor
        setToken(_token_);

        setIdentifier(_identifier_);

        setStm(_stm_);

        setBreakSource(_break_source_);
        setContinueSource(_continue_source_);

        setReachableSet(_reachable_set_);

        setCompletesSet(_completes_set_);

        setReachable(_reachable_);

        setCompletes(_completes_);

        setTypeMapBefore(_type_map_before_);

        setTypeMapAfter(_type_map_after_);

        setSynthetic(_is_synthetic_);

    }

    /**
     * Children are copied deeply, and the reachability sets are shared with this node. The
     * eight-argument constructor takes neither the source sets nor the type maps, so the copy gets
     * new empty break and continue sets and null maps.
     */
    @Override
    public ALabelStm clone() {
        return new ALabelStm(
                cloneNode(this._token_),
                cloneNode(this._identifier_),
                cloneNode(this._stm_),
                this._reachable_set_,
                this._completes_set_,
                this._reachable_,
                this._completes_,
                this._is_synthetic_);
    }

    /**
     * Clones the children through oldToNewMap, then records this node's own pair after them; it
     * leaves out the same fields as clone().
     */
    @Override
    public ALabelStm clone(Map<Node, Node> oldToNewMap) {
        ALabelStm node =
                new ALabelStm(
                        cloneNode(this._token_, oldToNewMap),
                        cloneNode(this._identifier_, oldToNewMap),
                        cloneNode(this._stm_, oldToNewMap),
                        this._reachable_set_,
                        this._completes_set_,
                        this._reachable_,
                        this._completes_,
                        this._is_synthetic_);

        oldToNewMap.put(this, node);
        return node;
    }

    /**
     * Concatenates the three children's text in slot order, starting from an empty string so that
     * + builds a String.
     */
    public String toString() {
        return ""
                + toString(this._token_)
                + toString(this._identifier_)
                + toString(this._stm_);
    }

    @Override
    public EStm kindPStm() {
        return EStm.LABEL;
    }

    public TColon getToken() {
        return this._token_;
    }

    public void setToken(TColon node) {
        // The old child is unlinked before the new one is attached. Passing the current child
        // again therefore skips removeChild, since its parent is already cleared, and simply links
        // it back here.
        if (this._token_ != null) {
            this._token_.parent(null);
        }

        if (node != null) {
            if (node.parent() != null) {
                node.parent().removeChild(node);
            }

            node.parent(this);
        } else if (is_optional_invariant) {
            throw new TreeInvariantException(this, ".getToken() is null");
        }

        this._token_ = node;
    }

    public TIdentifier getIdentifier() {
        return this._identifier_;
    }

    public void setIdentifier(TIdentifier node) {
        if (this._identifier_ != null) {
            this._identifier_.parent(null);
        }

        if (node != null) {
            if (node.parent() != null) {
                node.parent().removeChild(node);
            }

            node.parent(this);
        } else if (is_optional_invariant) {
            throw new TreeInvariantException(this, ".getIdentifier() is null");
        }

        this._identifier_ = node;
    }

    public PStm getStm() {
        return this._stm_;
    }

    public void setStm(PStm node) {
        if (this._stm_ != null) {
            this._stm_.parent(null);
        }

        if (node != null) {
            if (node.parent() != null) {
                node.parent().removeChild(node);
            }

            node.parent(this);
        } else if (is_optional_invariant) {
            throw new TreeInvariantException(this, ".getStm() is null");
        }

        this._stm_ = node;
    }

    @Override
    public Set<ABreakStm> getBreakSource() {
        return this._break_source_;
    }

    /**
     * Null stands for no sources and is swapped for a new empty set, so callers can always add to
     * the result without checking.
     */
    @Override
    public void setBreakSource(Set<ABreakStm> set) {
        if (set == null) {
            set = new LinkedHashSet<>();
        }
        this._break_source_ = set;
    }

    @Override
    public Set<AContinueStm> getContinueSource() {
        return this._continue_source_;
    }

    @Override
    public void setContinueSource(Set<AContinueStm> set) {
        if (set == null) {
            set = new LinkedHashSet<>();
        }
        this._continue_source_ = set;
    }

    /**
     * These override inherited declarations and only store and return references, without copying.
     */
    @Override
    public IfDefVarSet getReachableSet() {
        return this._reachable_set_;
    }

    @Override
    public void setReachableSet(IfDefVarSet set) {
        this._reachable_set_ = set;
    }

    @Override
    public IfDefVarSet getCompletesSet() {
        return this._completes_set_;
    }

    @Override
    public void setCompletesSet(IfDefVarSet set) {
        this._completes_set_ = set;
    }

    @Override
    public boolean getReachable() {
        return this._reachable_;
    }

    @Override
    public void setReachable(boolean val) {
        this._reachable_ = val;
    }

    @Override
    public boolean getCompletes() {
        return this._completes_;
    }

    @Override
    public void setCompletes(boolean val) {
        this._completes_ = val;
    }

    @Override
    public TypeMap getTypeMapBefore() {
        return this._type_map_before_;
    }

    @Override
    public void setTypeMapBefore(TypeMap map) {
        this._type_map_before_ = map;
    }

    @Override
    public TypeMap getTypeMapAfter() {
        return this._type_map_after_;
    }

    @Override
    public void setTypeMapAfter(TypeMap map) {
        this._type_map_after_ = map;
    }

    public boolean isSynthetic() {
        return this._is_synthetic_;
    }

    public void setSynthetic(boolean val) {
        this._is_synthetic_ = val;
    }

    /**
     * Finds the slot holding child by identity and empties it. Every slot here is required, so
     * with the flag on this throws after the field has been cleared; a node that is not a child
     * ends in RuntimeException.
     */
    @Override
    void removeChild(Node child) {
        // Remove child
        if (this._token_ == child) {
            this._token_ = null;

            if (is_optional_invariant) {
                throw new TreeInvariantException(this, ".getToken() is null");
            }

            return;
        }

        if (this._identifier_ == child) {
            this._identifier_ = null;

            if (is_optional_invariant) {
                throw new TreeInvariantException(this, ".getIdentifier() is null");
            }

            return;
        }

        if (this._stm_ == child) {
            this._stm_ = null;

            if (is_optional_invariant) {
                throw new TreeInvariantException(this, ".getStm() is null");
            }

            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Goes through the setter so parent links and the null check apply; a node of the wrong type
     * fails in the cast.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild) {
        // Replace child
        if (this._token_ == oldChild) {
            setToken((TColon) newChild);
            return;
        }

        if (this._identifier_ == oldChild) {
            setIdentifier((TIdentifier) newChild);
            return;
        }

        if (this._stm_ == oldChild) {
            setStm((PStm) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Pre-order walk of this node and its three children. When guard returns true, the node may
     * already have been added but nothing below it is visited.
     */
    @Override
    public <T extends NodeInterface> void getDescendants(Collection<T> collection, NodeFilter<T> filter) {
        if (filter.accept(this)) {
            collection.add((T) this);
        }

        if (filter.guard(this)) {
            return;
        }

        if (this._token_ != null) {
            this._token_.getDescendants(collection, filter);
        }

        if (this._identifier_ != null) {
            this._identifier_.getDescendants(collection, filter);
        }

        if (this._stm_ != null) {
            this._stm_.getDescendants(collection, filter);
        }
    }

    /**
     * One level only: no recursion, no guard, and null slots are skipped.
     */
    @Override
    public <T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter) {
        if (_token_ != null && filter.accept((T) _token_)) {
            collection.add((T) _token_);
        }
        if (_identifier_ != null && filter.accept((T) _identifier_)) {
            collection.add((T) _identifier_);
        }
        if (_stm_ != null && filter.accept((T) _stm_)) {
            collection.add((T) _stm_);
        }
    }

    /**
     * Checks all three required slots when the flag is on, then passes this node's flag to each
     * present child.
     */
    @Override
    public void checkOptionalInvariant() {
        if (is_optional_invariant) {
            if (this._token_ == null) {
                throw new TreeInvariantException(this, ".getToken() is null");
            }

            if (this._identifier_ == null) {
                throw new TreeInvariantException(this, ".getIdentifier() is null");
            }

            if (this._stm_ == null) {
                throw new TreeInvariantException(this, ".getStm() is null");
            }
        }

        if (this._token_ != null) {
            this._token_.setOptionalInvariant(is_optional_invariant);
        }

        if (this._identifier_ != null) {
            this._identifier_.setOptionalInvariant(is_optional_invariant);
        }

        if (this._stm_ != null) {
            this._stm_.setOptionalInvariant(is_optional_invariant);
        }
    }

    /**
     * Visitor dispatch to caseALabelStm; the overloads differ only in whether a question is passed
     * and an answer returned.
     */
    @Override
    public void apply(Analysis caller) {
        caller.caseALabelStm(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) {
        return caller.caseALabelStm(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) {
        caller.caseALabelStm(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) {
        return caller.caseALabelStm(this, question);
    }
}
