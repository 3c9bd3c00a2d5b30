/*
 * Models the two-character "!=" token as a leaf node. All three constructors install that text
 * through the superclass setter. The four apply methods pass the node to caseTNeq on the matching
 * visitor and return its result where the visitor produces one.
 */
package dk.brics.java5.codeanalysis.query.node;

import dk.brics.java5.codeanalysis.query.analysis.Analysis;
import dk.brics.java5.codeanalysis.query.analysis.Answer;
import dk.brics.java5.codeanalysis.query.analysis.Question;
import dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer;

import java.util.Map;

public final class TNeq extends Token {
    public TNeq() {
        super.setText("!=");
    }

    public TNeq(int line, int pos) {
        super.setText("!=");
        setLine(line);
        setPos(pos);
    }

    public TNeq(Token token) {
        super(token);

        super.setText("!=");
        this.setLine(token.getLine());
        this.setPos(token.getPos());
    }

    @Override
    public TNeq clone() {
        // Copies line and position only, because the constructor restores the fixed text.
        return new TNeq(getLine(), getPos());
    }

    @Override
    public TNeq clone(Map<Node, Node> oldToNewMap) {
        TNeq token = new TNeq(getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.NEQ;
    }

    @Override
    public void setText(String text) {
        // Thrown on every call, including one that passes "!=" itself, so any text assignment on
        // this class fails.
        throw new RuntimeException("Cannot change TNeq text.");
    }

    @Override
    public void apply(Analysis caller) {
        caller.caseTNeq(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) {
        return caller.caseTNeq(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) {
        caller.caseTNeq(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) {
        return caller.caseTNeq(this, question);
    }

}
