/*
 * Models the "," token as a leaf node with fixed text. An instance can be built bare, at a line
 * and position, or from another token. The four apply overloads hand the node to the visitor's
 * caseTComma, with or without a question argument and a result.
 */
package dk.brics.java5.codeanalysis.query.node;

import dk.brics.java5.codeanalysis.query.analysis.Analysis;
import dk.brics.java5.codeanalysis.query.analysis.Answer;
import dk.brics.java5.codeanalysis.query.analysis.Question;
import dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer;

import java.util.Map;

public final class TComma extends Token {
    public TComma() {
        super.setText(",");
    }

    public TComma(int line, int pos) {
        super.setText(",");
        setLine(line);
        setPos(pos);
    }

    public TComma(Token token) {
        super(token);

        // After the superclass copy constructor runs, the text is forced back to "," and the line
        // and position are taken from the given token, so the new node carries the comma text
        // whatever the source token held.
        super.setText(",");
        this.setLine(token.getLine());
        this.setPos(token.getPos());
    }

    @Override
    public TComma clone() {
        // Only line and position need copying, since every TComma has the same text.
        return new TComma(getLine(), getPos());
    }

    @Override
    public TComma clone(Map<Node, Node> oldToNewMap) {
        TComma token = new TComma(getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.COMMA;
    }

    @Override
    public void setText(String text) {
        throw new RuntimeException("Cannot change TComma text.");
    }

    @Override
    public void apply(Analysis caller) {
        caller.caseTComma(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) {
        return caller.caseTComma(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) {
        caller.caseTComma(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) {
        return caller.caseTComma(this, question);
    }

}
