package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Map;

/**
 * Token for the TD tag; its text is set once in each constructor and never changes.
 */
@SuppressWarnings({"nls"})
/**
 * TTdTag token element node.
 *
 */
public final class TTdTag
        extends Token
{

    /**
     * Creates a new TTdTag token with the content string "TD".
     */
    public TTdTag() {
        // Uses super.setText because the overriding setText below always throws.
        super.setText("TD");
    }
  
    /**
     * Creates a new TTdTag token at the given line number and column position.
     */
    public TTdTag(int line, int pos) {
        super.setText("TD");
        setLine(line);
        setPos(pos);
    }

    /**
     * Wraps an existing token into a TTdTag object.
     * Will set the content string to "TD".
     */
    public TTdTag(Token token) {
        super(token);
        // Overwrites the text copied from the wrapped token, so it is TD regardless of the source.
        super.setText("TD");
        setLine(token.getLine());
        setPos(token.getPos());
    }

    /**
     * Replicates the TTdTag element node.
     * @see java.lang.Object#clone()
     */
    @Override
    public TTdTag clone() {
        // Copies line and position only, since the text is always TD.
        return new TTdTag(getLine(), getPos());
    }

    /**
     * Replicates the TTdTag element node and maintains a map between old and new nodes.
     * @param oldToNewMap The old-to-new map.
     * @see java.lang.Object#clone()
     */
    @Override
    public TTdTag clone(Map<Node,Node> oldToNewMap) {
        TTdTag token = new TTdTag(getLine(), getPos());
        // Keeps the old-to-new pairing so tree cloning can remap links to this token.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.TDTAG;
    }

    /**
     * The content string cannot be changed.
     * @param text String content.
     * @throws java.lang.RuntimeException Always.
     */
    @Override
    public void setText(String text) {
        // Always throws, so the text stays TD; only the constructors may set it.
        throw new RuntimeException("Cannot change TTdTag text.");
    }

    // Each apply overload sends the visitor to its TTdTag-specific case.
    @Override
    public void apply(Analysis caller) {
        caller.caseTTdTag(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) {
        return caller.caseTTdTag(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) {
        caller.caseTTdTag(this, question);
    }

    @Override
    public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question) {
        return caller.caseTTdTag(this, question);
    }

}
