/*
 * Models the [ token as a leaf whose text cannot change. The text is fixed at construction through
 * super.setText, and the overridden setText rejects changes by throwing. Cloning builds a new
 * token at the same line and position, and kindToken reports LBRACKET. Each apply variant calls
 * caseTLBracket on the given visitor, so a visitor's handling of this token lives entirely in that
 * one case method.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TLBracket extends Token
{
    public TLBracket()
    {
        super.setText("[");
    }

    public TLBracket(int line, int pos)
    {
        super.setText("[");
        setLine(line);
        setPos(pos);
    }

    public TLBracket(Token t)
    {
        super(t);

        super.setText("[");
        setLine(t.getLine());
        setPos(t.getPos());
    }

    @Override
    public TLBracket clone()
    {
        return new TLBracket(getLine(), getPos());
    }

    @Override
    public TLBracket clone(Map<Node, Node> oldToNewMap)
    {
        // Only the line and position carry over, since the text is constant; the map entry lets a
        // tree copy resolve this token to its new twin.
        TLBracket node = new TLBracket(getLine(), getPos());
        oldToNewMap.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.LBRACKET;
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TLBracket text.");
    }

    @Override
    public void apply(Analysis sw)
    {
        sw.caseTLBracket(this);
    }

    @Override
    public <A> A apply(Answer<A> sw)
    {
        return sw.caseTLBracket(this);
    }

    @Override
    public <Q> void apply(Question<Q> sw, Q q)
    {
        sw.caseTLBracket(this, q);
    }
    
    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> sw, Q q)
    {
        return sw.caseTLBracket(this, q);
    }    
}
