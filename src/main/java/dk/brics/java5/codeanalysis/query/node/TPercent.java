/*
 * Leaf node for the "%" token, whose text cannot change after construction. The three constructors
 * differ only in where the line and position come from. apply routes the node to caseTPercent,
 * with or without a question and an answer type.
 */
package dk.brics.java5.codeanalysis.query.node;

import dk.brics.java5.codeanalysis.query.analysis.Analysis;
import dk.brics.java5.codeanalysis.query.analysis.Answer;
import dk.brics.java5.codeanalysis.query.analysis.Question;
import dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer;

import java.util.Map;

public final class TPercent extends Token {
    public TPercent() {
        // super.setText is required here: the overridden setText below throws, so calling it would
        // make the constructor fail.
        super.setText("%");
    }

    public TPercent(int line, int pos) {
        super.setText("%");
        setLine(line);
        setPos(pos);
    }

    public TPercent(Token token) {
        super(token);

        super.setText("%");
        this.setLine(token.getLine());
        this.setPos(token.getPos());
    }

    @Override
    public TPercent clone() {
        return new TPercent(getLine(), getPos());
    }

    @Override
    public TPercent clone(Map<Node, Node> oldToNewMap) {
        TPercent token = new TPercent(getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        // Reports PERCENT, letting code that holds a plain Token branch on its kind without a
        // cast.
        return TokenEnum.PERCENT;
    }

    @Override
    public void setText(String text) {
        throw new RuntimeException("Cannot change TPercent text.");
    }

    @Override
    public void apply(Analysis caller) {
        // Double dispatch: the visitor's caseTPercent runs with this node as its argument.
        caller.caseTPercent(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) {
        return caller.caseTPercent(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) {
        caller.caseTPercent(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) {
        return caller.caseTPercent(this, question);
    }

}
