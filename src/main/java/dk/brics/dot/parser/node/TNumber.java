/*
 * Token whose text is supplied by the caller, unlike the fixed-text tokens beside it. The
 * constructors use the ordinary setText, which this class does not override, so the text can also
 * be changed later. Copies carry the text, line and position. kindToken reports NUMBER, and each
 * apply overload passes the token to caseTNumber on the given visitor.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Map;

public final class TNumber extends Token
{
    public TNumber(String text)
    {
        setText(text);
    }

    public TNumber(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
    }

    public TNumber(String text, Token t)
    {
        super(t);

        setText(text);
        setLine(t.getLine());
        setPos(t.getPos());
    }

    @Override
    public TNumber clone()
    {
        return new TNumber(getText(), getLine(), getPos());
    }

    @Override
    public TNumber clone(Map<Node, Node> oldToNewMap)
    {
        // The copy takes the current text, so a number changed through setText before cloning
        // stays changed in the copy.
        TNumber node = new TNumber(getText(), getLine(), getPos());
        oldToNewMap.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.NUMBER;
    }

    @Override
    public void apply(Analysis sw)
    {
        sw.caseTNumber(this);
    }

    @Override
    public <A> A apply(Answer<A> sw)
    {
        return sw.caseTNumber(this);
    }

    @Override
    public <Q> void apply(Question<Q> sw, Q q)
    {
        sw.caseTNumber(this, q);
    }
    
    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> sw, Q q)
    {
        return sw.caseTNumber(this, q);
    }        
}
