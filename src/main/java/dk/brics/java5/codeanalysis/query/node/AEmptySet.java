/*
 * Set-expression node holding a single TEmpty token. setToken keeps parent links consistent by
 * detaching the current token, removing the new one from its former parent, and pointing it at
 * this node. The inherited is_optional_invariant flag decides whether a missing token is an error.
 * checkOptionalInvariant passes the flag on to the token. The apply overloads route to
 * caseAEmptySet on each visitor kind.
 */
package dk.brics.java5.codeanalysis.query.node;

import dk.brics.java5.codeanalysis.query.analysis.Analysis;
import dk.brics.java5.codeanalysis.query.analysis.Answer;
import dk.brics.java5.codeanalysis.query.analysis.Question;
import dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

public final class AEmptySet extends PSet {

    private TEmpty _token_;

    public AEmptySet() {
        // Constructor
    }

    public AEmptySet(
            final TEmpty _token_) {
        // Constructor
        setToken(_token_);

    }

    /**
     * Builds a new node around a cloneNode copy of the token.
     */
    @Override
    public AEmptySet clone() {
        return new AEmptySet(
                cloneNode(this._token_));
    }

    /**
     * Also records this node and its copy in oldToNewMap, which the token copy receives too.
     */
    @Override
    public AEmptySet clone(Map<Node, Node> oldToNewMap) {
        AEmptySet node = new AEmptySet(
                cloneNode(this._token_, oldToNewMap));
        oldToNewMap.put(this, node);
        return node;
    }

    @Override
    public String toString() {
        return ""
                + toString(_token_);
    }

    @Override
    public ESet kindPSet() {
        return ESet.EMPTY;
    }

    @Override
    public TEmpty getToken() {
        return this._token_;
    }

    /**
     * If node is already the current token, the first step clears its parent, so it is reattached
     * without a removeChild call. A former parent with the invariant set throws from its
     * removeChild.
     */
    public void setToken(final TEmpty node) {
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

    /**
     * Clears the slot but leaves the child's parent link for the new parent to overwrite. Under
     * the invariant the slot is cleared before the exception is thrown.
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

        throw new RuntimeException("Not a child.");
    }

    /**
     * A newChild that is not a TEmpty fails with ClassCastException at the cast.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild) {
        // Replace child
        if (this._token_ == oldChild) {
            setToken((TEmpty) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Collects this node if accepted, then visits the token unless the guard stops descent.
     */
    @Override
    public <T extends NodeInterface> void getDescendants(Collection<T> c, NodeFilter<T> f) {
        if (f.accept(this)) {
            c.add((T) this);
        }

        if (f.guard(this)) {
            return;
        }

        if (this._token_ != null) {
            this._token_.getDescendants(c, f);
        }
    }

    @Override
    public <T extends NodeInterface> void getChildren(Collection<T> c, NodeFilter<T> f) {
        // Get children

        if (this._token_ != null && f.accept(this._token_)) {
            c.add((T) this._token_);
        }

    }

    /**
     * Propagation runs even when the invariant is off, so clearing the flag reaches the token too.
     */
    @Override
    public void checkOptionalInvariant() {

        // Check optional invariants
        if (is_optional_invariant) {

            if (this._token_ == null) {
                throw new TreeInvariantException(this, ".getToken() is null");
            }

        }

        if (this._token_ != null) {
            this._token_.setOptionalInvariant(is_optional_invariant);
        }

    }

    @Override
    public void apply(Analysis caller) {
        caller.caseAEmptySet(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) {
        return caller.caseAEmptySet(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q q) {
        caller.caseAEmptySet(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q q) {
        return caller.caseAEmptySet(this, q);
    }
}
