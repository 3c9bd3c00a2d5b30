/*
 * Leaf node for the token whose fixed text is "Ø". kindToken reports it as TokenEnum.EMPTY so code
 * can branch on its kind. apply forwards to caseTEmpty on each of the four visitor interfaces.
 */
package dk.brics.java5.codeanalysis.query.node;

import dk.brics.java5.codeanalysis.query.analysis.Analysis;
import dk.brics.java5.codeanalysis.query.analysis.Answer;
import dk.brics.java5.codeanalysis.query.analysis.Question;
import dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer;

import java.util.Map;

public final class TEmpty extends Token {
    public TEmpty() {
        // Uses the superclass setter directly, because the override below throws a
        // RuntimeException on any call, including one made from this constructor.
        super.setText("Ø");
    }

    public TEmpty(int line, int pos) {
        super.setText("Ø");
        setLine(line);
        setPos(pos);
    }

    public TEmpty(Token token) {
        super(token);

        super.setText("Ø");
        this.setLine(token.getLine());
        this.setPos(token.getPos());
    }

    @Override
    public TEmpty clone() {
        return new TEmpty(getLine(), getPos());
    }

    @Override
    public TEmpty clone(Map<Node, Node> oldToNewMap) {
        // Like clone(), this builds a fresh node at the same line and position, but it also stores
        // the mapping from this node to the copy so other cloned nodes can be pointed at it.
        TEmpty token = new TEmpty(getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.EMPTY;
    }

    @Override
    public void setText(String text) {
        throw new RuntimeException("Cannot change TEmpty text.");
    }

    @Override
    public void apply(Analysis caller) {
        caller.caseTEmpty(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) {
        return caller.caseTEmpty(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) {
        caller.caseTEmpty(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) {
        return caller.caseTEmpty(this, question);
    }

}
