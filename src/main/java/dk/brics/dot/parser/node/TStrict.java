/*
 * Token whose text comes from the caller. The constructors use the inherited setText, which
 * TStrict does not override, so the stored text is whatever was passed and it can be replaced
 * later. Clones copy the current text, line and position. kindToken returns STRICT, and the apply
 * overloads route the token to caseTStrict on the visitor.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Map;

public final class TStrict extends Token
{
    public TStrict(String text)
    {
        setText(text);
    }

    public TStrict(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
    }

    public TStrict(String text, Token t)
    {
        // super(t) runs first, then the text passed in is set and the line and position are taken
        // from t.
        super(t);

        setText(text);
        setLine(t.getLine());
        setPos(t.getPos());
    }

    @Override
    public TStrict clone()
    {
        return new TStrict(getText(), getLine(), getPos());
    }

    @Override
    public TStrict clone(Map<Node, Node> oldToNewMap)
    {
        TStrict node = new TStrict(getText(), getLine(), getPos());
        oldToNewMap.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.STRICT;
    }

    @Override
    public void apply(Analysis sw)
    {
        sw.caseTStrict(this);
    }

    @Override
    public <A> A apply(Answer<A> sw)
    {
        return sw.caseTStrict(this);
    }

    @Override
    public <Q> void apply(Question<Q> sw, Q q)
    {
        sw.caseTStrict(this, q);
    }
    
    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> sw, Q q)
    {
        return sw.caseTStrict(this, q);
    }    
}
