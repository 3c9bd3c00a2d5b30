/*
 * Lets a block stand where a statement is expected by wrapping one ABlock child. The
 * statement-level reachability, completion, type-map and synthetic annotations are kept here,
 * separately from those on the block itself. The block child stays linked through setBlock, which
 * detaches the old block and pulls a new one out of its previous parent. removeChild and
 * replaceChild are the hooks other nodes use during such moves. getToken forwards to the block's
 * opening brace, so it needs a block to be present.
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
public final class ABlockStm extends PStm
{
    /**
     * Single child, which is required when is_optional_invariant is on.
     */
    private ABlock _block_;

    /**
     * Annotations for the statement as a whole, stored separately from the wrapped block's own
     * fields of the same names.
     */
    private IfDefVarSet _reachable_set_;
    private IfDefVarSet _completes_set_;
    private boolean _reachable_;
    private boolean _completes_;
    private TypeMap _type_map_before_;
    private TypeMap _type_map_after_;
    private boolean _is_synthetic_;

    public ABlockStm()
    {
        // Constructor
    }

    public ABlockStm(
        @SuppressWarnings("hiding") ABlock _block_)
    {
        // Constructor
        setBlock(_block_);

    }

    public ABlockStm(
        @SuppressWarnings("hiding") ABlock _block_,
        @SuppressWarnings("hiding") IfDefVarSet _reachable_set_,
        @SuppressWarnings("hiding") IfDefVarSet _completes_set_,
        @SuppressWarnings("hiding") boolean _reachable_,
        @SuppressWarnings("hiding") boolean _completes_,
        @SuppressWarnings("hiding") boolean _is_synthetic_)
    {
        // Constructor
        setBlock(_block_);

        setReachableSet(_reachable_set_);

        setCompletesSet(_completes_set_);

        setReachable(_reachable_);

        setCompletes(_completes_);

        setSynthetic(_is_synthetic_);

    }

    public ABlockStm(
        @SuppressWarnings("hiding") ABlock _block_,
        @SuppressWarnings("hiding") IfDefVarSet _reachable_set_,
        @SuppressWarnings("hiding") IfDefVarSet _completes_set_,
        @SuppressWarnings("hiding") boolean _reachable_,
        @SuppressWarnings("hiding") boolean _completes_,
        @SuppressWarnings("hiding") TypeMap _type_map_before_,
        @SuppressWarnings("hiding") TypeMap _type_map_after_,
        @SuppressWarnings("hiding") boolean _is_synthetic_)
    {
        // Constructor
        setBlock(_block_);

        setReachableSet(_reachable_set_);

        setCompletesSet(_completes_set_);

        setReachable(_reachable_);

        setCompletes(_completes_);

        setTypeMapBefore(_type_map_before_);

        setTypeMapAfter(_type_map_after_);

        setSynthetic(_is_synthetic_);

    }

    @Override
    public ABlockStm clone()
    {
        // The block is deep-copied through cloneNode, while the sets are shared with the original
        // and the type maps are left null.
        return new ABlockStm(
            cloneNode(this._block_),
            this._reachable_set_,
            this._completes_set_,
            this._reachable_,
            this._completes_,
            this._is_synthetic_);
    }

    public ABlockStm clone(Map<Node, Node> oldToNewMap)
    {
        // The map receives this node's pair after the block has been cloned.
        ABlockStm node =
            new ABlockStm(
                cloneNode(this._block_, oldToNewMap),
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
            + toString(this._block_);
    }

    /**
     * Reports EStm.BLOCK as this statement's kind.
     */
    public EStm kindPStm()
    {
        return EStm.BLOCK;
    }

    public ABlock getBlock()
    {
        return this._block_;
    }

    /**
     * Order matters: the old block is unlinked, the new block is taken from any former parent, and
     * then it is linked here. Passing null under the invariant throws before the field changes.
     */
    public void setBlock(ABlock node)
    {
        if(this._block_ != null)
        {
            this._block_.parent(null);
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
            throw new TreeInvariantException(this, ".getBlock() is null");
        }

        this._block_ = node;
    }

    /**
     * Forwards to the wrapped block's opening brace; with no block set this throws
     * NullPointerException.
     */
    public Token getToken() {
        return getBlock().getToken();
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
        if(this._block_ == child)
        {
            // Cleared before the invariant check, so a throw still leaves no block attached.
            this._block_ = null;
            if (is_optional_invariant)
            {
                throw new TreeInvariantException(this, ".getBlock() is null");
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /* package */ void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._block_ == oldChild)
        {
            // A newChild that is not an ABlock fails the cast with ClassCastException.
            setBlock((ABlock) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Pre-order: this node is added if accepted, and guard can stop the walk before the block is
     * visited.
     */
    public <T extends NodeInterface>void getDescendants(Collection<T> coll, NodeFilter<T> predicate)
    {
        if(predicate.accept(this)) ((Collection) coll).add(this);
        if(predicate.guard(this)) return;
        if(this._block_ != null)
        {
            this._block_.getDescendants(coll, predicate);
        }
    }

    /**
     * Tests only the direct block child, not the statements inside it.
     */
    public <T extends NodeInterface>void getChildren(Collection<T> coll, NodeFilter<T> predicate)
    {
        if(this._block_ != null)
        {
            if(predicate.accept(this._block_))
            {
                ((Collection) coll).add(this._block_);
            }
        }

    }

    /**
     * Requires the block when the invariant is on, then passes the flag down to it.
     */
    public void checkOptionalInvariant() {
        if(is_optional_invariant)
        {

            if(this._block_ == null)
            {
                throw new TreeInvariantException(this, ".getBlock() is null");
            }

        }

        if(this._block_ != null)
        {
            this._block_.setOptionalInvariant(is_optional_invariant);
        }

    }

    /**
     * Each apply form dispatches to caseABlockStm on the given visitor.
     */
    public void apply(Analysis caller)
    {
        caller.caseABlockStm(this);
    }

    public <A> A apply(Answer<A> caller)
    {
        return caller.caseABlockStm(this);
    }

    public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseABlockStm(this, question);
    }

    public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question)
    {
        return caller.caseABlockStm(this, question);
    }

}
