/*
 * Holds a string token whose text is supplied per instance, so it keeps the inherited, settable
 * text. The constructors set the text plus an optional line and position. Clones copy all three,
 * and apply forwards to caseTString on the given visitor.
 */
package dk.brics.java5.codeanalysis.query.node;

import dk.brics.java5.codeanalysis.query.analysis.Analysis;
import dk.brics.java5.codeanalysis.query.analysis.Answer;
import dk.brics.java5.codeanalysis.query.analysis.Question;
import dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer;

import java.util.Map;

public final class TString extends Token {
    public TString(String text) {
        // Unlike the fixed-text tokens, this calls the ordinary setText, which is not overridden
        // here and accepts any text.
        setText(text);
    }

    public TString(String text, int line, int pos) {
        setText(text);
        setLine(line);
        setPos(pos);
    }

    public TString(String text, Token token) {
        super(token);

        setText(text);
        this.setLine(token.getLine());
        this.setPos(token.getPos());
    }

    @Override
    public TString clone() {
        // Copies the text along with the line and position, because TString nodes are told apart
        // by their text.
        return new TString(this.getText(), getLine(), getPos());
    }

    @Override
    public TString clone(Map<Node, Node> oldToNewMap) {
        // Also records the original-to-copy pair, so a tree copy can map this node to its clone.
        TString token = new TString(this.getText(), this.getLine(),
                this.getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.STRING;
    }

    @Override
    public void apply(Analysis caller) {
        caller.caseTString(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) {
        return caller.caseTString(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) {
        caller.caseTString(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) {
        return caller.caseTString(this, question);
    }

}
