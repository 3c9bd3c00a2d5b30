package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Map;

/**
 * Token for the TR tag; the text is fixed to TR and cannot be changed later.
 */
@SuppressWarnings({"nls"})
/**
 * TTrTag token element node.
 *
 */
public final class TTrTag
        extends Token
{

    /**
     * Creates a new TTrTag token with the content string "TR".
     */
    public TTrTag() {
        // super.setText is required; calling the overridden setText here would throw.
        super.setText("TR");
    }
  
    /**
     * Creates a new TTrTag token at the given line number and column position.
     */
    public TTrTag(int line, int pos) {
        super.setText("TR");
        setLine(line);
        setPos(pos);
    }

    /**
     * Wraps an existing token into a TTrTag object.
     * Will set the content string to "TR".
     */
    public TTrTag(Token token) {
        super(token);
        // Forces the text back to TR after copying from the wrapped token.
        super.setText("TR");
        setLine(token.getLine());
        setPos(token.getPos());
    }

    /**
     * Replicates the TTrTag element node.
     * @see java.lang.Object#clone()
     */
    @Override
    public TTrTag clone() {
        // Only line and position carry over; the text comes from the constructor.
        return new TTrTag(getLine(), getPos());
    }

    /**
     * Replicates the TTrTag element node and maintains a map between old and new nodes.
     * @param oldToNewMap The old-to-new map.
     * @see java.lang.Object#clone()
     */
    @Override
    public TTrTag clone(Map<Node,Node> oldToNewMap) {
        TTrTag token = new TTrTag(getLine(), getPos());
        // Registers this token's copy so a tree clone can rewire references to it.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.TRTAG;
    }

    /**
     * The content string cannot be changed.
     * @param text String content.
     * @throws java.lang.RuntimeException Always.
     */
    @Override
    public void setText(String text) {
        // Any attempt to change the text fails, keeping it TR for the token's lifetime.
        throw new RuntimeException("Cannot change TTrTag text.");
    }

    // These overloads dispatch to the TTrTag case of each visitor kind.
    @Override
    public void apply(Analysis caller) {
        caller.caseTTrTag(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) {
        return caller.caseTTrTag(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) {
        caller.caseTTrTag(this, question);
    }

    @Override
    public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question) {
        return caller.caseTTrTag(this, question);
    }

}
