/*
 * Represents a single { token with fixed text. Because setText is overridden to throw, the
 * constructors install the text through super.setText, and any later attempt to change it fails
 * with a RuntimeException. kindToken answers LBRACE. The four apply overloads perform double
 * dispatch by calling caseTLBrace on the visitor, passing the extra question value through where
 * there is one.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TLBrace extends Token
{
    public TLBrace()
    {
        super.setText("{");
    }

    public TLBrace(int line, int pos)
    {
        super.setText("{");
        setLine(line);
        setPos(pos);
    }

    public TLBrace(Token t)
    {
        super(t);

        // The text is set after super(t), so it is always {, whatever t held; the line and
        // position are then copied from t.
        super.setText("{");
        setLine(t.getLine());
        setPos(t.getPos());
    }

    @Override
    public TLBrace clone()
    {
        return new TLBrace(getLine(), getPos());
    }

    @Override
    public TLBrace clone(Map<Node, Node> oldToNewMap)
    {
        TLBrace node = new TLBrace(getLine(), getPos());
        oldToNewMap.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.LBRACE;
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TLBrace text.");
    }

    @Override
    public void apply(Analysis sw)
    {
        sw.caseTLBrace(this);
    }

    @Override
    public <A> A apply(Answer<A> sw)
    {
        return sw.caseTLBrace(this);
    }

   @Override
    public <Q> void apply(Question<Q> sw, Q q)
    {
        sw.caseTLBrace(this, q);
    }
   
    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> sw, Q q)
    {
        return sw.caseTLBrace(this, q);
    }
}
