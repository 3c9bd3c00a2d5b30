/*
 * Syntax tree node for an attribute assignment, with an attribute PId that is required while
 * is_optional_invariant is set and a value PId that may be null. Both setters keep parent links
 * consistent: the old child is detached, and the new child is removed from its former parent
 * before it is adopted. The cloning, traversal and invariant-check methods go over the same two
 * children, and the apply overloads dispatch to the matching caseAAttr visitor method.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

public final class AAttr extends PAttr {

    private PId _attribute_;

    private PId _value_;

    public AAttr() {
        // Constructor
    }

    /**
     * Goes through the setters, so the children are reparented to this node.
     */
    public AAttr(PId _attribute_, PId _value_) {
        // Constructor
        setAttribute(_attribute_);

        setValue(_value_);

    }

    @Override
    public AAttr clone() {
        return new AAttr(cloneNode(this._attribute_), cloneNode(this._value_));
    }

    @Override
    public AAttr clone(Map<Node, Node> oldToNewMap) {
        // Records the mapping so that callers can translate references from the old tree to the
        // cloned one.
        AAttr node = new AAttr(cloneNode(this._attribute_, oldToNewMap), cloneNode(this._value_, oldToNewMap));
        oldToNewMap.put(this, node);
        return node;
    }

    @Override
    public String toString() {
        // Concatenates both children's texts with no separator.
        return "" + toString(_attribute_) + toString(_value_);
    }

    public PId getAttribute() {
        return _attribute_;
    }

    /**
     * When value is null and the invariant is on, the old child is not detached; the exception
     * below leaves the field and the parent link unchanged.
     */
    public void setAttribute(PId value) {
        if (_attribute_ != null && (value != null || !is_optional_invariant)) {
            _attribute_.parent(null);
        }

        if (value != null) {
            // Removing the child from its former parent first means a node never has two parents.
            if (value.parent() != null) {
                value.parent().removeChild(value);
            }

            value.parent(this);
        }
        else if (is_optional_invariant) throw new TreeInvariantException(this, ".getAttribute() is null");

        _attribute_ = value;
    }

    public PId getValue() {
        return _value_;
    }

    /**
     * The value is optional, so null just clears it after detaching the old child.
     */
    public void setValue(PId value) {
        if (_value_ != null) {
            _value_.parent(null);
        }

        if (value != null) {
            if (value.parent() != null) {
                value.parent().removeChild(value);
            }

            value.parent(this);
        }

        _value_ = value;
    }

    @Override
    void removeChild(Node child) {
        // Remove child
        if (_attribute_ == child) {
            _attribute_ = null;
            if (is_optional_invariant) throw new TreeInvariantException(this, ".getAttribute() is null");

            return;
        }
        if (_value_ == child) {
            _value_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild) {
        // Replace child
        if (_attribute_ == oldChild) {
            setAttribute((PId) newChild);
            return;
        }

        if (_value_ == oldChild) {
            setValue((PId) newChild);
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
        if (_attribute_ != null) {
            _attribute_.getDescendants(collection, filter);
        }
        if (_value_ != null) {
            _value_.getDescendants(collection, filter);
        }
    }

    @Override
    public <T extends NodeInterface> void getChildren(Collection<T> col, NodeFilter<T> filter) {
        if (_attribute_ != null) {
            if (filter.accept(_attribute_)) {
                ((Collection)col).add(_attribute_);
            }
        }

        if (_value_ != null) {
            if (filter.accept(_value_)) {
                ((Collection)col).add(_value_);
            }
        }
    }

    @Override
    public void checkOptionalInvariant() {
        if (is_optional_invariant && _attribute_ == null) {
            throw new TreeInvariantException(this, ".getAttribute() is null");
        }

        if (_attribute_ != null) {
            _attribute_.setOptionalInvariant(is_optional_invariant);
        }

        if (_value_ != null) {
            _value_.setOptionalInvariant(is_optional_invariant);
        }
    }

    @Override
    public void apply(Analysis caller) {
        caller.caseAAttr(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) {
        return caller.caseAAttr(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) {
        caller.caseAAttr(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) {
        return caller.caseAAttr(this, question);
    }

}
