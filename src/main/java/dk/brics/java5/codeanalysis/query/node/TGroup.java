/*
 * The GROUP keyword token as a parse-tree leaf. Its text is set once to "GROUP" and then locked.
 * Line and position come from the constructor arguments or from another token, and visitors reach
 * the node through caseTGroup.
 */
package dk.brics.java5.codeanalysis.query.node;

import dk.brics.java5.codeanalysis.query.analysis.Analysis;
import dk.brics.java5.codeanalysis.query.analysis.Answer;
import dk.brics.java5.codeanalysis.query.analysis.Question;
import dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer;

import java.util.Map;

public final class TGroup extends Token {
    public TGroup() {
        super.setText("GROUP");
    }

    public TGroup(int line, int pos) {
        super.setText("GROUP");
        setLine(line);
        setPos(pos);
    }

    public TGroup(Token token) {
        super(token);

        // The text, line and position are all reset here after super(token), so the result depends
        // only on the given token's line and position plus the fixed keyword text.
        super.setText("GROUP");
        this.setLine(token.getLine());
        this.setPos(token.getPos());
    }

    @Override
    public TGroup clone() {
        return new TGroup(getLine(), getPos());
    }

    @Override
    public TGroup clone(Map<Node, Node> oldToNewMap) {
        // Registers the old-to-new pair in the shared map before returning, so a deep copy of the
        // enclosing tree can resolve this token to its clone.
        TGroup token = new TGroup(getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.GROUP;
    }

    @Override
    public void setText(String text) {
        throw new RuntimeException("Cannot change TGroup text.");
    }

    @Override
    public void apply(Analysis caller) {
        caller.caseTGroup(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) {
        return caller.caseTGroup(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) {
        caller.caseTGroup(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) {
        return caller.caseTGroup(this, question);
    }

}
