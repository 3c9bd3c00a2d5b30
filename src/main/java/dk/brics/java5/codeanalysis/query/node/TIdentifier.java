/*
 * Holds an identifier token of the query language whose text varies per instance. Unlike the
 * fixed-text tokens, it keeps the inherited setText, so the constructors take the text as an
 * argument. Clones copy text, line and position, and apply dispatches to caseTIdentifier.
 */
package dk.brics.java5.codeanalysis.query.node;

import dk.brics.java5.codeanalysis.query.analysis.Analysis;
import dk.brics.java5.codeanalysis.query.analysis.Answer;
import dk.brics.java5.codeanalysis.query.analysis.Question;
import dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer;

import java.util.Map;

public final class TIdentifier extends Token {
    public TIdentifier(String text) {
        // A plain setText call works here because this class does not override it with a throwing
        // version.
        setText(text);
    }

    public TIdentifier(String text, int line, int pos) {
        setText(text);
        setLine(line);
        setPos(pos);
    }

    public TIdentifier(String text, Token token) {
        super(token);

        setText(text);
        this.setLine(token.getLine());
        this.setPos(token.getPos());
    }

    @Override
    public TIdentifier clone() {
        return new TIdentifier(this.getText(), getLine(), getPos());
    }

    @Override
    public TIdentifier clone(Map<Node, Node> oldToNewMap) {
        // The text must be copied too, since identifiers differ in text. The map entry lets a
        // tree-wide copy swap this node for its clone.
        TIdentifier token = new TIdentifier(this.getText(), this.getLine(),
                this.getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.IDENTIFIER;
    }

    @Override
    public void apply(Analysis caller) {
        caller.caseTIdentifier(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) {
        return caller.caseTIdentifier(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) {
        caller.caseTIdentifier(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) {
        return caller.caseTIdentifier(this, question);
    }

}
