/*
 * Syntax-tree leaf for the SUBSET token, whose text is fixed: every constructor sets it to SUBSET,
 * and setText throws, so the text cannot change later. The apply overloads send the token to
 * caseTSubset on each of the four visitor kinds, and both clone methods copy only line and
 * position.
 */
package dk.brics.java5.codeanalysis.query.node;

import dk.brics.java5.codeanalysis.query.analysis.Analysis;
import dk.brics.java5.codeanalysis.query.analysis.Answer;
import dk.brics.java5.codeanalysis.query.analysis.Question;
import dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TSubset extends Token {
    public TSubset() {
        // Goes through super.setText because this class's own setText always throws.
        super.setText("SUBSET");
    }

    public TSubset(int line, int pos) {
        super.setText("SUBSET");
        setLine(line);
        setPos(pos);
    }

    public TSubset(Token token) {
        super(token);
        // Whatever super(token) sets, the text is then forced back to SUBSET.
        super.setText("SUBSET");
        setLine(token.getLine());
        setPos(token.getPos());
    }

    public TSubset clone() {
        return new TSubset(getLine(), getPos());
    }

    public TSubset clone(Map<Node, Node> oldToNewMap) {
        TSubset token = new TSubset(getLine(), getPos());
        // The map gains this token's copy, so code cloning a whole tree can redirect references to
        // it.
        oldToNewMap.put(this, token);
        return token;
    }

    public TokenEnum kindToken() {
        return TokenEnum.SUBSET;
    }

    public void setText(String text) {
        throw new RuntimeException("Cannot change TSubset text.");
    }

    @Override
    public void apply(Analysis caller) {
        caller.caseTSubset(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) {
        return caller.caseTSubset(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) {
        caller.caseTSubset(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) {
        return caller.caseTSubset(this, question);
    }
}
