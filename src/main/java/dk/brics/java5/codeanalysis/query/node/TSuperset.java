/*
 * Syntax-tree leaf for the SUPERSET token, whose text is fixed: each constructor sets it to
 * SUPERSET, and the overridden setText throws, so the text cannot change afterwards. The apply
 * overloads route the token to caseTSuperset on each of the four visitor kinds, and clones copy
 * only line and position.
 */
package dk.brics.java5.codeanalysis.query.node;

import dk.brics.java5.codeanalysis.query.analysis.Analysis;
import dk.brics.java5.codeanalysis.query.analysis.Answer;
import dk.brics.java5.codeanalysis.query.analysis.Question;
import dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TSuperset extends Token {
    public TSuperset() {
        // Uses super.setText, since calling this class's setText here would throw during
        // construction.
        super.setText("SUPERSET");
    }

    public TSuperset(int line, int pos) {
        super.setText("SUPERSET");
        setLine(line);
        setPos(pos);
    }

    public TSuperset(Token token) {
        super(token);
        // The text is reset to SUPERSET after super(token), whatever that copied.
        super.setText("SUPERSET");
        setLine(token.getLine());
        setPos(token.getPos());
    }

    public TSuperset clone() {
        return new TSuperset(getLine(), getPos());
    }

    public TSuperset clone(Map<Node, Node> oldToNewMap) {
        TSuperset token = new TSuperset(getLine(), getPos());
        // Stores the old-to-new pair so cloning a subtree can later remap references to this
        // token.
        oldToNewMap.put(this, token);
        return token;
    }

    public TokenEnum kindToken() {
        return TokenEnum.SUPERSET;
    }

    public void setText(String text) {
        throw new RuntimeException("Cannot change TSuperset text.");
    }

    @Override
    public void apply(Analysis caller) {
        caller.caseTSuperset(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) {
        return caller.caseTSuperset(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) {
        caller.caseTSuperset(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) {
        return caller.caseTSuperset(this, question);
    }
}
