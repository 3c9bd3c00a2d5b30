/*
 * Expression node with no children, standing for an empty expression whose text is the empty
 * string.
 */
package dk.brics.java5.codeanalysis.query.node;

import dk.brics.java5.codeanalysis.query.analysis.Analysis;
import dk.brics.java5.codeanalysis.query.analysis.Answer;
import dk.brics.java5.codeanalysis.query.analysis.Question;
import dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

public final class AEmptyExp extends PExp {

    public AEmptyExp() {
        // Constructor
    }

    @Override
    public AEmptyExp clone() {
        return new AEmptyExp();
    }

    @Override
    public AEmptyExp clone(Map<Node, Node> oldToNewMap) {
        AEmptyExp node = new AEmptyExp();
        oldToNewMap.put(this, node);
        return node;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public EExp kindPExp() {
        return EExp.EMPTY;
    }

    /**
     * Each call builds a new TWhitespace with empty text. The token is not stored as a child here,
     * and repeated calls return different objects.
     */
    @Override
    public Token getToken() {
        return new TWhitespace("");
    }

    /**
     * With no children, removal here always throws.
     */
    @Override
    void removeChild(Node child) {
        // Remove child
        throw new RuntimeException("Not a child.");
    }

    /**
     * Replacement likewise always throws.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild) {
        // Replace child
        throw new RuntimeException("Not a child.");
    }

    /**
     * Only this node itself can be collected, so the guard has nothing to stop.
     */
    @Override
    public <T extends NodeInterface> void getDescendants(Collection<T> c, NodeFilter<T> f) {
        if (f.accept(this)) {
            c.add((T) this);
        }

        if (f.guard(this)) {
            return;
        }

    }

    @Override
    public <T extends NodeInterface> void getChildren(Collection<T> c, NodeFilter<T> f) {
        // Get children
    }

    /**
     * There are no children to check or pass the flag to.
     */
    @Override
    public void checkOptionalInvariant() {
    }

    @Override
    public void apply(Analysis caller) {
        caller.caseAEmptyExp(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) {
        return caller.caseAEmptyExp(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q q) {
        caller.caseAEmptyExp(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q q) {
        return caller.caseAEmptyExp(this, q);
    }
}
