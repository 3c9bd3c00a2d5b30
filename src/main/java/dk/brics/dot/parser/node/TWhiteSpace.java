package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Map;

/**
 * This token is the white space token.
 */
@SuppressWarnings({"nls"})
public final class TWhiteSpace
    extends Token
{
    /**
     * Creates a new TWhiteSpace token with the given content.
     */
    public TWhiteSpace(String text) {
        // Unlike the fixed-text tokens, this class does not override setText, so the plain call
        // works.
        setText(text);
    }

    /**
     * Creates a new TWhiteSpace token with the given content, line number and column position.
     */
    public TWhiteSpace(String text, int line, int pos) {
        setText(text);
        setLine(line);
        setPos(pos);
    }



    /**
     * Creates a new TWhiteSpace token wrapping an existing version.
     */
    public TWhiteSpace(String text, Token token) {
        // Copies from the wrapped token first; the given text then replaces the copied text.
        super(token);
        setText(text);
        setLine(token.getLine());
        setPos(token.getPos());
    }

    /**
     * Replicates the TWhiteSpace token and its contents.
     */
    @Override
    public TWhiteSpace clone() {
        // The text must be copied here because it varies per token, unlike the fixed-text tokens.
        return new TWhiteSpace(getText(), getLine(), getPos());
    }

    /**
     * Replicates the TWhiteSpace token and its contents and
     * maintains a map between old and new nodes.
     */
    @Override
    public TWhiteSpace clone(Map<Node,Node> oldToNewMap) {
        TWhiteSpace token = new TWhiteSpace(getText(), getLine(), getPos());
        // Records the pairing so tree cloning can remap references to this token.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.WHITESPACE;
    }

    // Dispatches each visitor kind to its TWhiteSpace case.
    @Override
    public void apply(Analysis caller) {
        caller.caseTWhiteSpace(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) {
        return caller.caseTWhiteSpace(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) {
        caller.caseTWhiteSpace(this, question);
    }

    @Override
    public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question) {
        return caller.caseTWhiteSpace(this, question);
    }
}
