/*
 * Stands for the "(" token as a leaf with fixed text. The constructors write the text once through
 * the superclass, and clones reproduce only line and position. apply sends the node to caseTLParen
 * on whichever of the four visitor kinds is given.
 */
package dk.brics.java5.codeanalysis.query.node;

import dk.brics.java5.codeanalysis.query.analysis.Analysis;
import dk.brics.java5.codeanalysis.query.analysis.Answer;
import dk.brics.java5.codeanalysis.query.analysis.Question;
import dk.brics.java5.codeanalysis.query.analysis.QuestionAnswer;

import java.util.Map;

public final class TLParen extends Token {
    public TLParen() {
        // Bypasses the overriding setText, which throws unconditionally, so that construction can
        // still install the "(" text.
        super.setText("(");
    }

    public TLParen(int line, int pos) {
        super.setText("(");
        setLine(line);
        setPos(pos);
    }

    public TLParen(Token token) {
        super(token);

        super.setText("(");
        this.setLine(token.getLine());
        this.setPos(token.getPos());
    }

    @Override
    public TLParen clone() {
        return new TLParen(getLine(), getPos());
    }

    @Override
    public TLParen clone(Map<Node, Node> oldToNewMap) {
        TLParen token = new TLParen(getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        // Reports LPAREN so code holding a plain Token can branch on its kind without casting.
        return TokenEnum.LPAREN;
    }

    @Override
    public void setText(String text) {
        throw new RuntimeException("Cannot change TLParen text.");
    }

    @Override
    public void apply(Analysis caller) {
        caller.caseTLParen(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) {
        return caller.caseTLParen(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) {
        caller.caseTLParen(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) {
        return caller.caseTLParen(this, question);
    }

}
