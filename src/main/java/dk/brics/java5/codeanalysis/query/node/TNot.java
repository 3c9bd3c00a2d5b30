/*
 * The "!" token as a parse-tree leaf with fixed text. Line and position can be given at
 * construction or copied from another token. kindToken answers NOT, and each apply overload
 * forwards to caseTNot on the visitor passed in.
 */
package dk.brics.java5.codeanalysis.query.node;

import dk.brics.java5.codeanalysis.query.analysis.Analysis;
import dk.brics.java5.codeanalysis.query.analysis.Answer;
import dk.brics.java5.codeanalysis.query.analysis.Question;
import dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer;

import java.util.Map;

public final class TNot extends Token {
    public TNot() {
        // Calls the superclass setter because the local override throws, so new TNot() still ends
        // up with the text "!".
        super.setText("!");
    }

    public TNot(int line, int pos) {
        super.setText("!");
        setLine(line);
        setPos(pos);
    }

    public TNot(Token token) {
        super(token);

        super.setText("!");
        this.setLine(token.getLine());
        this.setPos(token.getPos());
    }

    @Override
    public TNot clone() {
        return new TNot(getLine(), getPos());
    }

    @Override
    public TNot clone(Map<Node, Node> oldToNewMap) {
        // Each call makes a distinct node and overwrites any earlier map entry for this token, so
        // cloning the same token twice leaves the map pointing at the second copy.
        TNot token = new TNot(getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.NOT;
    }

    @Override
    public void setText(String text) {
        throw new RuntimeException("Cannot change TNot text.");
    }

    @Override
    public void apply(Analysis caller) {
        caller.caseTNot(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) {
        return caller.caseTNot(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) {
        caller.caseTNot(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) {
        return caller.caseTNot(this, question);
    }

}
