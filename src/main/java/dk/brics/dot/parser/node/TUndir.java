package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Map;

/**
 * Token for the undirected edge operator, fixed to the text "--".
 */
@SuppressWarnings({"nls"})
/**
 * TUndir token element node.
 *
 */
public final class TUndir
        extends Token
{

    /**
     * Creates a new TUndir token with the content string "--".
     */
    public TUndir() {
        // Goes through super.setText because this class's setText always throws.
        super.setText("--");
    }
  
    /**
     * Creates a new TUndir token at the given line number and column position.
     */
    public TUndir(int line, int pos) {
        super.setText("--");
        setLine(line);
        setPos(pos);
    }

    /**
     * Wraps an existing token into a TUndir object.
     * Will set the content string to "--".
     */
    public TUndir(Token token) {
        super(token);
        // Replaces the wrapped token's text with "--" whatever it was before.
        super.setText("--");
        setLine(token.getLine());
        setPos(token.getPos());
    }

    /**
     * Replicates the TUndir element node.
     * @see java.lang.Object#clone()
     */
    @Override
    public TUndir clone() {
        // Copies line and position only; every constructor already sets the text to "--".
        return new TUndir(getLine(), getPos());
    }

    /**
     * Replicates the TUndir element node and maintains a map between old and new nodes.
     * @param oldToNewMap The old-to-new map.
     * @see java.lang.Object#clone()
     */
    @Override
    public TUndir clone(Map<Node,Node> oldToNewMap) {
        TUndir token = new TUndir(getLine(), getPos());
        // Stores the mapping so a tree clone can point references at the new token.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.UNDIR;
    }

    /**
     * The content string cannot be changed.
     * @param text String content.
     * @throws java.lang.RuntimeException Always.
     */
    @Override
    public void setText(String text) {
        // Rejects every change, so the operator text stays "--".
        throw new RuntimeException("Cannot change TUndir text.");
    }

    // Double dispatch to the TUndir case of each visitor type.
    @Override
    public void apply(Analysis caller) {
        caller.caseTUndir(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) {
        return caller.caseTUndir(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) {
        caller.caseTUndir(this, question);
    }

    @Override
    public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question) {
        return caller.caseTUndir(this, question);
    }

}
