/*
 * Represents the MODIFIED keyword token of a query as a leaf whose text is always "MODIFIED".
 * setText is overridden to throw, so the text stays fixed after construction. The apply overloads
 * route the node to caseTModified with an optional question and result.
 */
package dk.brics.java5.codeanalysis.query.node;

import dk.brics.java5.codeanalysis.query.analysis.Analysis;
import dk.brics.java5.codeanalysis.query.analysis.Answer;
import dk.brics.java5.codeanalysis.query.analysis.Question;
import dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer;

import java.util.Map;

public final class TModified extends Token {
    public TModified() {
        super.setText("MODIFIED");
    }

    public TModified(int line, int pos) {
        super.setText("MODIFIED");
        setLine(line);
        setPos(pos);
    }

    public TModified(Token token) {
        super(token);

        // The text is reset after super(token) so the new node reads as the keyword no matter what
        // text the given token carried. Line and position are copied from that token.
        super.setText("MODIFIED");
        this.setLine(token.getLine());
        this.setPos(token.getPos());
    }

    @Override
    public TModified clone() {
        return new TModified(getLine(), getPos());
    }

    @Override
    public TModified clone(Map<Node, Node> oldToNewMap) {
        // Puts this node and its copy into the map, which callers use to rewire references when
        // copying a whole tree.
        TModified token = new TModified(getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.MODIFIED;
    }

    @Override
    public void setText(String text) {
        throw new RuntimeException("Cannot change TModified text.");
    }

    @Override
    public void apply(Analysis caller) {
        caller.caseTModified(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) {
        return caller.caseTModified(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) {
        caller.caseTModified(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) {
        return caller.caseTModified(this, question);
    }

}
