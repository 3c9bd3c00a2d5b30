/*
 * Syntax-tree node for a conjunction, holding a TAnd token and left and right operand expressions.
 * The setters keep parent links consistent: they detach the child being replaced, remove the
 * incoming node from its current parent, and point it at this node. The inherited
 * is_optional_invariant flag decides whether null children are refused. checkOptionalInvariant
 * checks all three slots and passes the flag down to the children. The apply overloads dispatch to
 * the matching caseAAndExp of each of the four visitor kinds.
 */
package dk.brics.java5.codeanalysis.query.node;

import dk.brics.java5.codeanalysis.query.analysis.Analysis;
import dk.brics.java5.codeanalysis.query.analysis.Answer;
import dk.brics.java5.codeanalysis.query.analysis.Question;
import dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

public final class AAndExp extends PExp {

    private TAnd _token_;
    private PExp _left_;
    private PExp _right_;

    public AAndExp() {
        // Constructor
    }

    public AAndExp(
            final TAnd _token_,
            final PExp _left_,
            final PExp _right_) {
        // Constructor
        setToken(_token_);

        setLeft(_left_);

        setRight(_right_);

    }

    /**
     * Builds a new node from cloneNode copies of each child; the constructor attaches them through
     * the setters.
     */
    @Override
    public AAndExp clone() {
        return new AAndExp(
                cloneNode(this._token_),
                cloneNode(this._left_),
                cloneNode(this._right_));
    }

    /**
     * Also records this node and its copy in oldToNewMap, and passes the same map to every child
     * copy.
     */
    @Override
    public AAndExp clone(Map<Node, Node> oldToNewMap) {
        AAndExp node = new AAndExp(
                cloneNode(this._token_, oldToNewMap),
                cloneNode(this._left_, oldToNewMap),
                cloneNode(this._right_, oldToNewMap));
        oldToNewMap.put(this, node);
        return node;
    }

    /**
     * Concatenates the children's text in token, left, right order, adding nothing of its own.
     */
    @Override
    public String toString() {
        return ""
                + toString(_token_)
                + toString(_left_)
                + toString(_right_);
    }

    @Override
    public EExp kindPExp() {
        return EExp.AND;
    }

    @Override
    public TAnd getToken() {
        return this._token_;
    }

    /**
     * The old token loses its parent first. If node is already this token, that step leaves its
     * parent null, so it is reattached without calling removeChild. If node's former parent has
     * the invariant set, that parent's removeChild clears the slot and then throws.
     */
    public void setToken(final TAnd node) {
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

    public PExp getLeft() {
        return this._left_;
    }

    /**
     * Follows the same detach-then-attach steps as setToken.
     */
    public void setLeft(final PExp node) {
        if (this._left_ != null) {
            this._left_.parent(null);
        }

        if (node != null) {
            if (node.parent() != null) {
                node.parent().removeChild(node);
            }

            node.parent(this);
        } else if (is_optional_invariant) {
            throw new TreeInvariantException(this, ".getLeft() is null");
        }

        this._left_ = node;
    }

    public PExp getRight() {
        return this._right_;
    }

    public void setRight(final PExp node) {
        if (this._right_ != null) {
            this._right_.parent(null);
        }

        if (node != null) {
            if (node.parent() != null) {
                node.parent().removeChild(node);
            }

            node.parent(this);
        } else if (is_optional_invariant) {
            throw new TreeInvariantException(this, ".getRight() is null");
        }

        this._right_ = node;
    }

    /**
     * Called when a child moves to a new parent. It clears the matching slot but leaves the
     * child's parent link for the caller to overwrite. Under the invariant the slot is already
     * null when the exception is thrown.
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

        if (this._left_ == child) {
            this._left_ = null;
            if (is_optional_invariant) {
                throw new TreeInvariantException(this, ".getLeft() is null");
            }
            return;
        }

        if (this._right_ == child) {
            this._right_ = null;
            if (is_optional_invariant) {
                throw new TreeInvariantException(this, ".getRight() is null");
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Routes through the setters so parent links are updated. A newChild of the wrong class fails
     * with ClassCastException.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild) {
        // Replace child
        if (this._token_ == oldChild) {
            setToken((TAnd) newChild);
            return;
        }

        if (this._left_ == oldChild) {
            setLeft((PExp) newChild);
            return;
        }

        if (this._right_ == oldChild) {
            setRight((PExp) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Preorder walk: this node is collected if accepted, and a true guard stops descent into the
     * children while keeping this node.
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
        if (this._left_ != null) {
            this._left_.getDescendants(c, f);
        }
        if (this._right_ != null) {
            this._right_.getDescendants(c, f);
        }
    }

    /**
     * Tests only the direct children, in token, left, right order, without searching below them.
     */
    @Override
    public <T extends NodeInterface> void getChildren(Collection<T> c, NodeFilter<T> f) {
        // Get children

        if (this._token_ != null && f.accept(this._token_)) {
            c.add((T) this._token_);
        }

        if (this._left_ != null && f.accept(this._left_)) {
            c.add((T) this._left_);
        }

        if (this._right_ != null && f.accept(this._right_)) {
            c.add((T) this._right_);
        }

    }

    /**
     * Under the invariant, the first null slot found throws before the flag reaches any child.
     * Propagation still runs when the flag is off, so clearing it reaches the children too.
     */
    @Override
    public void checkOptionalInvariant() {

        // Check optional invariants
        if (is_optional_invariant) {

            if (this._token_ == null) {
                throw new TreeInvariantException(this, ".getToken() is null");
            }

            if (this._left_ == null) {
                throw new TreeInvariantException(this, ".getLeft() is null");
            }

            if (this._right_ == null) {
                throw new TreeInvariantException(this, ".getRight() is null");
            }

        }

        if (this._token_ != null) {
            this._token_.setOptionalInvariant(is_optional_invariant);
        }

        if (this._left_ != null) {
            this._left_.setOptionalInvariant(is_optional_invariant);
        }

        if (this._right_ != null) {
            this._right_.setOptionalInvariant(is_optional_invariant);
        }

    }

    /**
     * Double dispatch: the visitor's caseAAndExp receives this node typed as AAndExp.
     */
    @Override
    public void apply(Analysis caller) {
        caller.caseAAndExp(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) {
        return caller.caseAAndExp(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q q) {
        caller.caseAAndExp(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q q) {
        return caller.caseAAndExp(this, q);
    }
}
