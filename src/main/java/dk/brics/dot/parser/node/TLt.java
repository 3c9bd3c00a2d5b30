/*
 * Token for a lone <, with its text set once through super.setText. The class's own setText always
 * throws, which keeps the text fixed. Clones reproduce only the line and position, and kindToken
 * gives LT. apply forwards to caseTLt on whichever kind of visitor is passed, and returns its
 * answer for Answer and QuestionAnswer visitors.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TLt extends Token
{
    public TLt()
    {
        super.setText("<");
    }

    public TLt(int line, int pos)
    {
        super.setText("<");
        setLine(line);
        setPos(pos);
    }

    public TLt(Token t)
    {
        super(t);

        super.setText("<");
        setLine(t.getLine());
        setPos(t.getPos());
    }

    @Override
    public TLt clone()
    {
        return new TLt(getLine(), getPos());
    }

    @Override
    public TLt clone(Map<Node, Node> oldToNewMap)
    {
        TLt node = new TLt(getLine(), getPos());
        oldToNewMap.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.LT;
    }

    @Override
    public void setText(String text)
    {
        // Overridden so that no caller can change this token's text; the constructors get around
        // it by calling super.setText.
        throw new RuntimeException("Cannot change TLt text.");
    }

    @Override
    public void apply(Analysis sw)
    {
        sw.caseTLt(this);
    }

    @Override
    public <A> A apply(Answer<A> sw)
    {
        return sw.caseTLt(this);
    }

    @Override
    public <Q> void apply(Question<Q> sw, Q q)
    {
        sw.caseTLt(this, q);
    }
    
    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> sw, Q q)
    {
        return sw.caseTLt(this, q);
    }    
}
