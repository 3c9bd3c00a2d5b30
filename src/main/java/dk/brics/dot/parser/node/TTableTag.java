package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Map;

/**
 * Token for the TABLE tag whose text is fixed at construction and can never be changed afterwards.
 */
@SuppressWarnings({"nls"})
/**
 * TTableTag token element node.
 *
 */
public final class TTableTag
        extends Token
{

    /**
     * Creates a new TTableTag token with the content string "TABLE".
     */
    public TTableTag() {
        // Must go through super.setText because this class's own setText always throws.
        super.setText("TABLE");
    }
  
    /**
     * Creates a new TTableTag token at the given line number and column position.
     */
    public TTableTag(int line, int pos) {
        super.setText("TABLE");
        setLine(line);
        setPos(pos);
    }

    /**
     * Wraps an existing token into a TTableTag object.
     * Will set the content string to "TABLE".
     */
    public TTableTag(Token token) {
        super(token);
        // Replaces whatever text the wrapped token held, so the result always reads TABLE.
        super.setText("TABLE");
        setLine(token.getLine());
        setPos(token.getPos());
    }

    /**
     * Replicates the TTableTag element node.
     * @see java.lang.Object#clone()
     */
    @Override
    public TTableTag clone() {
        // Only the position is copied; the constructor already fixes the text.
        return new TTableTag(getLine(), getPos());
    }

    /**
     * Replicates the TTableTag element node and maintains a map between old and new nodes.
     * @param oldToNewMap The old-to-new map.
     * @see java.lang.Object#clone()
     */
    @Override
    public TTableTag clone(Map<Node,Node> oldToNewMap) {
        TTableTag token = new TTableTag(getLine(), getPos());
        // Records the pairing so a whole-tree clone can redirect references from this token to its
        // copy.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.TABLETAG;
    }

    /**
     * The content string cannot be changed.
     * @param text String content.
     * @throws java.lang.RuntimeException Always.
     */
    @Override
    public void setText(String text) {
        // This is what keeps the text fixed; the constructors bypass it through super.setText.
        throw new RuntimeException("Cannot change TTableTag text.");
    }

    // Double dispatch: each visitor kind is routed to its TTableTag case.
    @Override
    public void apply(Analysis caller) {
        caller.caseTTableTag(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) {
        return caller.caseTTableTag(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) {
        caller.caseTTableTag(this, question);
    }

    @Override
    public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question) {
        return caller.caseTTableTag(this, question);
    }

}
