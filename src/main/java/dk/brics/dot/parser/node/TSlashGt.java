/*
 * Token for the two characters />, with constant text. Every constructor writes the text with
 * super.setText, bypassing the local setText, which always throws. clone(Map) creates the copy at
 * the same line and position and records the original-to-copy pair. kindToken reports SLASHGT, and
 * each apply overload delegates to caseTSlashGt on the visitor.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TSlashGt extends Token
{
    public TSlashGt()
    {
        super.setText("/>");
    }

    public TSlashGt(int line, int pos)
    {
        super.setText("/>");
        setLine(line);
        setPos(pos);
    }

    public TSlashGt(Token t)
    {
        super(t);

        super.setText("/>");
        setLine(t.getLine());
        setPos(t.getPos());
    }

    @Override
    public TSlashGt clone()
    {
        return new TSlashGt(getLine(), getPos());
    }

    @Override
    public TSlashGt clone(Map<Node, Node> oldToNewMap)
    {
        TSlashGt node = new TSlashGt(getLine(), getPos());

        // The pair is stored before the copy is returned, so a caller cloning a whole tree can
        // look up the copy from the original.
        oldToNewMap.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.SLASHGT;
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TSlashGt text.");
    }

    @Override
    public void apply(Analysis sw)
    {
        sw.caseTSlashGt(this);
    }

    @Override
    public <A> A apply(Answer<A> sw)
    {
        return sw.caseTSlashGt(this);
    }

    @Override
    public <Q> void apply(Question<Q> sw, Q q)
    {
        sw.caseTSlashGt(this, q);
    }
    
    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> sw, Q q)
    {
        return sw.caseTSlashGt(this, q);
    }    
}
