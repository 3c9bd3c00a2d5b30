/*
 * Represents a conditional statement in the syntax tree. It holds a token, an ifdef condition, a
 * required then body and an optional else body, plus analysis results that later phases attach.
 * Child setters keep parent links consistent: they detach the outgoing child and pull the incoming
 * one out of its previous parent before linking it here. The inherited is_optional_invariant flag
 * decides whether a missing token, condition or then body raises TreeInvariantException, while the
 * else body may always be null. Visitors reach the node through the four apply overloads, and
 * getDescendants and getChildren expose the children in the fixed order token, condition, then
 * body, else body.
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

public final class AIfdefStm extends PStm
{
    /**
     * The first four fields are child nodes owned by this node, and the setters below keep each
     * one's parent link pointing here.
     */
    private Token _token_;
    private PIfdefExp _exp_;
    private PStm _then_body_;
    private PStm _else_body_;
    /**
     * Analysis result kept only by this statement class, stored as given with no parent link;
     * unlike the sets below, its accessors override nothing inherited.
     */
    private IfDefVarSet _var_set_;
    /**
     * Reachability and completion results, each as both a variable set and a plain flag, plus the
     * type maps before and after the statement; all are plain values, not children.
     */
    private IfDefVarSet _reachable_set_;
    private IfDefVarSet _completes_set_;
    private boolean _reachable_;
    private boolean _completes_;
    private TypeMap _type_map_before_;
    private TypeMap _type_map_after_;
    /**
     * Carried over by both clone methods and both longer constructors.
     */
    private boolean _is_synthetic_;

    /**
     * Leaves every child null and runs no invariant check, so with the flag on
     * checkOptionalInvariant would throw until the required children are set.
     */
    public AIfdefStm()
    {
    }

    /**
     * Each child goes through its setter so the parent links are set; a null token, condition or
     * then body throws here only if is_optional_invariant is already true, while a null else body
     * is accepted.
     */
    public AIfdefStm(
        @SuppressWarnings("hiding") Token _token_,
        @SuppressWarnings("hiding") PIfdefExp _exp_,
        @SuppressWarnings("hiding") PStm _then_body_,
        @SuppressWarnings("hiding") PStm _else_body_)
    {
        // Constructor
        setToken(_token_);

        setExp(_exp_);

        setThenBody(_then_body_);

        setElseBody(_else_body_);

    }

    /**
     * Also restores the analysis sets and flags but leaves both type maps null; both clone methods
     * use this form.
     */
    public AIfdefStm(
        @SuppressWarnings("hiding") Token _token_,
        @SuppressWarnings("hiding") PIfdefExp _exp_,
        @SuppressWarnings("hiding") PStm _then_body_,
        @SuppressWarnings("hiding") PStm _else_body_,
        @SuppressWarnings("hiding") IfDefVarSet _var_set_,
        @SuppressWarnings("hiding") IfDefVarSet _reachable_set_,
        @SuppressWarnings("hiding") IfDefVarSet _completes_set_,
        @SuppressWarnings("hiding") boolean _reachable_,
        @SuppressWarnings("hiding") boolean _completes_,
        @SuppressWarnings("hiding") boolean _is_synthetic_)
    {
        // Constructor
        setToken(_token_);

        setExp(_exp_);

        setThenBody(_then_body_);

        setElseBody(_else_body_);

        setVarSet(_var_set_);

        setReachableSet(_reachable_set_);

        setCompletesSet(_completes_set_);

        setReachable(_reachable_);

        setCompletes(_completes_);

        setSynthetic(_is_synthetic_);

    }

    /**
     * Sets every field, including both type maps; the setters run in field order, so a
     * TreeInvariantException from a child stops before any analysis field is stored.
     */
    public AIfdefStm(
        @SuppressWarnings("hiding") Token _token_,
        @SuppressWarnings("hiding") PIfdefExp _exp_,
        @SuppressWarnings("hiding") PStm _then_body_,
        @SuppressWarnings("hiding") PStm _else_body_,
        @SuppressWarnings("hiding") IfDefVarSet _var_set_,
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

        setExp(_exp_);

        setThenBody(_then_body_);

        setElseBody(_else_body_);

        setVarSet(_var_set_);

        setReachableSet(_reachable_set_);

        setCompletesSet(_completes_set_);

        setReachable(_reachable_);

        setCompletes(_completes_);

        setTypeMapBefore(_type_map_before_);

        setTypeMapAfter(_type_map_after_);

        setSynthetic(_is_synthetic_);

    }

    /**
     * Copies the four children deeply with cloneNode, while the variable sets are shared by
     * reference with this node; the type maps are not passed, so the copy starts with null maps.
     */
    @Override
    public AIfdefStm clone()
    {
        return new AIfdefStm(
            cloneNode(this._token_),
            cloneNode(this._exp_),
            cloneNode(this._then_body_),
            cloneNode(this._else_body_),
            this._var_set_,
            this._reachable_set_,
            this._completes_set_,
            this._reachable_,
            this._completes_,
            this._is_synthetic_);
    }

    /**
     * Same copy as clone(), but each child is cloned through oldToNewMap, and this node's own
     * original-to-copy pair is recorded after its children have been cloned.
     */
    @Override
    public AIfdefStm clone(Map<Node, Node> oldToNewMap)
    {
        AIfdefStm node =
            new AIfdefStm(
                cloneNode(this._token_, oldToNewMap),
                cloneNode(this._exp_, oldToNewMap),
                cloneNode(this._then_body_, oldToNewMap),
                cloneNode(this._else_body_, oldToNewMap),
                this._var_set_,
                this._reachable_set_,
                this._completes_set_,
                this._reachable_,
                this._completes_,
                this._is_synthetic_);

        oldToNewMap.put(this, node);
        return node;
    }

    public String toString()
    {
        // Starting from the empty string makes + build a String; the children's text follows slot
        // order: token, condition, then body, else body.
        return ""
            + toString(this._token_)
            + toString(this._exp_)
            + toString(this._then_body_)
            + toString(this._else_body_);
    }

    /**
     * Fixed kind tag for this statement class.
     */
    @Override
    public EStm kindPStm()
    {
        return EStm.IFDEF;
    }

    public Token getToken()
    {
        return this._token_;
    }

    public void setToken(Token node)
    {
        // Passing the current child again is harmless: its link is cleared here, so the
        // removeChild step below is skipped and the link is then set back to this node.
        if(this._token_ != null)
        {
            this._token_.parent(null);
        }

        if(node != null)
        {
            // parent() holds a single node, so the incoming node is first taken out of its former
            // parent's slot.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }
        else if(is_optional_invariant)
        {
            // Null is rejected only when the invariant flag is on; otherwise the slot is simply
            // emptied.
            throw new TreeInvariantException(this, ".getToken() is null");
        }

        this._token_ = node;
    }

    public PIfdefExp getExp()
    {
        return this._exp_;
    }

    public void setExp(PIfdefExp node)
    {
        if(this._exp_ != null)
        {
            this._exp_.parent(null);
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
            throw new TreeInvariantException(this, ".getExp() is null");
        }

        this._exp_ = node;
    }

    public PStm getThenBody()
    {
        return this._then_body_;
    }

    public void setThenBody(PStm node)
    {
        if(this._then_body_ != null)
        {
            this._then_body_.parent(null);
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
            throw new TreeInvariantException(this, ".getThenBody() is null");
        }

        this._then_body_ = node;
    }

    public PStm getElseBody()
    {
        return this._else_body_;
    }

    /**
     * Unlike the other child setters, this one has no invariant check, so passing null just
     * removes the else body.
     */
    public void setElseBody(PStm node)
    {
        if(this._else_body_ != null)
        {
            this._else_body_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._else_body_ = node;
    }

    public IfDefVarSet getVarSet()
    {
        return this._var_set_;
    }

    /**
     * These analysis accessors only store and return the reference, with no copying and no parent
     * links.
     */
    public void setVarSet(IfDefVarSet set)
    {
        this._var_set_ = set;
    }

    @Override
    public IfDefVarSet getReachableSet()
    {
        return this._reachable_set_;
    }

    @Override
    public void setReachableSet(IfDefVarSet set)
    {
        this._reachable_set_ = set;
    }

    @Override
    public IfDefVarSet getCompletesSet()
    {
        return this._completes_set_;
    }

    @Override
    public void setCompletesSet(IfDefVarSet set)
    {
        this._completes_set_ = set;
    }

    @Override
    public boolean getReachable()
    {
        return this._reachable_;
    }

    @Override
    public void setReachable(boolean val)
    {
        this._reachable_ = val;
    }

    @Override
    public boolean getCompletes()
    {
        return this._completes_;
    }

    @Override
    public void setCompletes(boolean val)
    {
        this._completes_ = val;
    }

    @Override
    public TypeMap getTypeMapBefore()
    {
        return this._type_map_before_;
    }

    @Override
    public void setTypeMapBefore(TypeMap map)
    {
        this._type_map_before_ = map;
    }

    @Override
    public TypeMap getTypeMapAfter()
    {
        return this._type_map_after_;
    }

    @Override
    public void setTypeMapAfter(TypeMap map)
    {
        this._type_map_after_ = map;
    }

    public boolean isSynthetic()
    {
        return this._is_synthetic_;
    }

    public void setSynthetic(boolean val)
    {
        this._is_synthetic_ = val;
    }

    /**
     * The child setters call this on a node's former parent when the node moves. It finds the slot
     * by identity and clears it; for a required slot with the flag on, it throws after the field
     * has already been cleared.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._token_ == child)
        {
            this._token_ = null;

            if(is_optional_invariant)
            {
                throw new TreeInvariantException(this, ".getToken() is null");
            }

            return;
        }

        if(this._exp_ == child)
        {
            this._exp_ = null;

            if(is_optional_invariant)
            {
                throw new TreeInvariantException(this, ".getExp() is null");
            }

            return;
        }

        if(this._then_body_ == child)
        {
            this._then_body_ = null;

            if(is_optional_invariant)
            {
                throw new TreeInvariantException(this, ".getThenBody() is null");
            }

            return;
        }

        // The else body is optional, so removing it never throws.
        if(this._else_body_ == child)
        {
            this._else_body_ = null;

            return;
        }

        // Reached only when the argument is none of the four current children.
        throw new RuntimeException("Not a child.");
    }

    /**
     * Delegates to the matching setter so the new child gets its parent link and null check; a
     * newChild of the wrong node type fails with ClassCastException in the cast.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._token_ == oldChild)
        {
            setToken((Token) newChild);
            return;
        }

        if(this._exp_ == oldChild)
        {
            setExp((PIfdefExp) newChild);
            return;
        }

        if(this._then_body_ == oldChild)
        {
            setThenBody((PStm) newChild);
            return;
        }

        if(this._else_body_ == oldChild)
        {
            setElseBody((PStm) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Pre-order walk. This node is added when accepted, and a true guard stops the walk below it,
     * though the node itself may already be in the collection. Otherwise the accepted nodes under
     * the token, condition, then body and else body follow in that order.
     */
    @Override
    public <T extends NodeInterface> void getDescendants(Collection<T> collection, NodeFilter<T> filter)
    {
        if (filter.accept(this))
        {
            collection.add((T)this);
        }

        if (filter.guard(this))
        {
            return;
        }

        if(this._token_ != null)
        {
            this._token_.getDescendants(collection, filter);
        }

        if(this._exp_ != null)
        {
            this._exp_.getDescendants(collection, filter);
        }

        if(this._then_body_ != null)
        {
            this._then_body_.getDescendants(collection, filter);
        }

        if(this._else_body_ != null)
        {
            this._else_body_.getDescendants(collection, filter);
        }
    }

    /**
     * Looks at direct children only, with no recursion and no guard check; null slots are skipped.
     */
    @Override
    public <T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter)
    {
        if (_token_ != null && filter.accept((T) _token_))
        {
            collection.add((T) _token_);
        }
        if (_exp_ != null && filter.accept((T) _exp_))
        {
            collection.add((T) _exp_);
        }
        if (_then_body_ != null && filter.accept((T) _then_body_))
        {
            collection.add((T) _then_body_);
        }
        if (_else_body_ != null && filter.accept((T) _else_body_))
        {
            collection.add((T) _else_body_);
        }
    }

    /**
     * With the flag on, verifies the three required children first; then, in either case, passes
     * this node's flag to every present child, including the else body.
     */
    @Override
    public void checkOptionalInvariant()
    {
        if(is_optional_invariant)
        {
            if(this._token_ == null)
            {
                throw new TreeInvariantException(this, ".getToken() is null");
            }

            if(this._exp_ == null)
            {
                throw new TreeInvariantException(this, ".getExp() is null");
            }

            if(this._then_body_ == null)
            {
                throw new TreeInvariantException(this, ".getThenBody() is null");
            }
        }

        if(this._token_ != null)
        {
            this._token_.setOptionalInvariant(is_optional_invariant);
        }

        if(this._exp_ != null)
        {
            this._exp_.setOptionalInvariant(is_optional_invariant);
        }

        if(this._then_body_ != null)
        {
            this._then_body_.setOptionalInvariant(is_optional_invariant);
        }

        if(this._else_body_ != null)
        {
            this._else_body_.setOptionalInvariant(is_optional_invariant);
        }
    }

    /**
     * Double dispatch: each overload calls the visitor's caseAIfdefStm, passing the question along
     * where there is one and returning the visitor's answer where there is one.
     */
    @Override
    public void apply(Analysis caller) {
            caller.caseAIfdefStm(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) {
            return caller.caseAIfdefStm(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) {
            caller.caseAIfdefStm(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) {
            return caller.caseAIfdefStm(this, question);
    }
}
