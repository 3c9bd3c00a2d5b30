/*
 * Syntax-tree leaf for whitespace; unlike the fixed-text tokens, its text is whatever the caller
 * supplies, and setText is not overridden here, so the plain setText is used. Each clone copies
 * text, line and position, and apply sends the token to caseTWhitespace on any of the four visitor
 * kinds.
 */
package dk.brics.java5.codeanalysis.query.node;

import dk.brics.java5.codeanalysis.query.analysis.Analysis;
import dk.brics.java5.codeanalysis.query.analysis.Answer;
import dk.brics.java5.codeanalysis.query.analysis.Question;
import dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TWhitespace extends Token {
    public TWhitespace(String text) {
        setText(text);
    }

    public TWhitespace(String text, int line, int pos) {
        setText(text);
        setLine(line);
        setPos(pos);
    }

    public TWhitespace(String text, Token token) {
        super(token);
        // Only the text comes from the argument; line and position are read from the given token.
        setText(text);
        setLine(token.getLine());
        setPos(token.getPos());
    }

    public TWhitespace clone() {
        return new TWhitespace(getText(), getLine(), getPos());
    }

    public TWhitespace clone(Map<Node, Node> oldToNewMap) {
        TWhitespace token = new TWhitespace(getText(), getLine(), getPos());
        // Records the pair so code cloning a subtree can remap references to this token.
        oldToNewMap.put(this, token);
        return token;
    }

    public TokenEnum kindToken() {
        return TokenEnum.WHITESPACE;
    }

    @Override
    public void apply(Analysis caller) {
        caller.caseTWhitespace(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) {
        return caller.caseTWhitespace(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) {
        caller.caseTWhitespace(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) {
        return caller.caseTWhitespace(this, question);
    }
}
