/*
 * Syntax tree node for a compass point, holding a single TIdentifier token that must be present
 * while is_optional_invariant is set. The setter detaches the old token and takes the new one from
 * its former parent, so each token has one parent. Cloning, traversal and the invariant check all
 * go through that one child, and the apply overloads dispatch to caseACompass on the given
 * visitor.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

public final class ACompass extends PCompass {

    private TIdentifier _identifier_;

    public ACompass() {
        // Constructor
    }

    /**
     * Uses setIdentifier, so the token is reparented to this node.
     */
    public ACompass(TIdentifier _identifier_) {
        // Constructor
        setIdentifier(_identifier_);

    }

    @Override
    public ACompass clone() {
        return new ACompass(cloneNode(this._identifier_));
    }

    @Override
    public ACompass clone(Map<Node, Node> oldToNewMap) {
        // Adds the old-to-new pair so that callers can translate references into the copy.
        ACompass node = new ACompass(cloneNode(this._identifier_, oldToNewMap));
        oldToNewMap.put(this, node);
        return node;
    }

    @Override
    public String toString() {
        // Prints the token's text alone.
        return "" + toString(_identifier_);
    }

    public TIdentifier getIdentifier() {
        return _identifier_;
    }

    /**
     * A null value throws when the invariant is on; otherwise it clears the identifier.
     */
    public void setIdentifier(TIdentifier value) {
        if (_identifier_ != null) {
            _identifier_.parent(null);
        }

        if (value != null) {
            // Takes the token from its former parent so it is never shared by two nodes.
            if (value.parent() != null) {
                value.parent().removeChild(value);
            }

            value.parent(this);
        }
        else if (is_optional_invariant) throw new TreeInvariantException(this, ".getIdentifier() is null");

        _identifier_ = value;
    }

    @Override
    void removeChild(Node child) {
        // Remove child
        if (_identifier_ == child) {
            _identifier_ = null;
            if (is_optional_invariant) throw new TreeInvariantException(this, ".getIdentifier() is null");

            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild) {
        // Replace child
        if (_identifier_ == oldChild) {
            setIdentifier((TIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends NodeInterface> void getDescendants(Collection<T> collection, NodeFilter<T> filter) {
        if (filter.accept(this)) {
            ((Collection)collection).add(this);
        }
        if (filter.guard(this)) {
            return;
        }
        if (_identifier_ != null) {
            _identifier_.getDescendants(collection, filter);
        }
    }

    @Override
    public <T extends NodeInterface> void getChildren(Collection<T> col, NodeFilter<T> filter) {
        if (_identifier_ != null) {
            if (filter.accept(_identifier_)) {
                ((Collection)col).add(_identifier_);
            }
        }
    }

    @Override
    public void checkOptionalInvariant() {
        if (is_optional_invariant && _identifier_ == null) {
            throw new TreeInvariantException(this, ".getIdentifier() is null");
        }

        if (_identifier_ != null) {
            _identifier_.setOptionalInvariant(is_optional_invariant);
        }
    }

    @Override
    public void apply(Analysis caller) {
        caller.caseACompass(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) {
        return caller.caseACompass(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) {
        caller.caseACompass(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) {
        return caller.caseACompass(this, question);
    }

}
