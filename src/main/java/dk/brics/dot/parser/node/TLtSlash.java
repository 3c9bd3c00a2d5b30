/*
 * Leaf token whose text is the two characters </. Every constructor writes the text with
 * super.setText, and a setText override that throws guards it afterwards. clone and clone(Map)
 * both make a new token at the same line and position, and clone(Map) also records the pairing.
 * kindToken gives LTSLASH, and the apply overloads dispatch to caseTLtSlash.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TLtSlash extends Token
{
    public TLtSlash()
    {
        super.setText("</");
    }

    public TLtSlash(int line, int pos)
    {
        super.setText("</");
        setLine(line);
        setPos(pos);
    }

    public TLtSlash(Token t)
    {
        // Passes t to the superclass first, then sets the text, line and position, so the result
        // is a </ token placed where t was.
        super(t);

        super.setText("</");
        setLine(t.getLine());
        setPos(t.getPos());
    }

    @Override
    public TLtSlash clone()
    {
        return new TLtSlash(getLine(), getPos());
    }

    @Override
    public TLtSlash clone(Map<Node, Node> oldToNewMap)
    {
        TLtSlash node = new TLtSlash(getLine(), getPos());
        oldToNewMap.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.LTSLASH;
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TLtSlash text.");
    }

    @Override
    public void apply(Analysis sw)
    {
        sw.caseTLtSlash(this);
    }

    @Override
    public <A> A apply(Answer<A> sw)
    {
        return sw.caseTLtSlash(this);
    }

    @Override
    public <Q> void apply(Question<Q> sw, Q q)
    {
        sw.caseTLtSlash(this, q);
    }
    
    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> sw, Q q)
    {
        return sw.caseTLtSlash(this, q);
    }    
}
