/*
 * A token node whose text is always IMG. Each constructor writes that text through super.setText,
 * because this class's own setText throws, so the text cannot change after construction. Copies
 * keep the line and position, and kindToken reports IMGTAG. Each apply overload hands the token to
 * the caseTImgTag method of the visitor it is given, and returns that method's result when the
 * visitor type yields one.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TImgTag extends Token
{
    public TImgTag()
    {
        super.setText("IMG");
    }

    public TImgTag(int line, int pos)
    {
        super.setText("IMG");
        setLine(line);
        setPos(pos);
    }

    public TImgTag(Token t)
    {
        super(t);

        super.setText("IMG");
        setLine(t.getLine());
        setPos(t.getPos());
    }

    @Override
    public TImgTag clone()
    {
        return new TImgTag(getLine(), getPos());
    }

    @Override
    public TImgTag clone(Map<Node, Node> oldToNewMap)
    {
        TImgTag node = new TImgTag(getLine(), getPos());
        // Records the pairing of original and copy, so a caller that clones a larger tree can find
        // this token's copy.
        oldToNewMap.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.IMGTAG;
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TImgTag text.");
    }

    @Override
    public void apply(Analysis sw)
    {
        sw.caseTImgTag(this);
    }

    @Override
    public <A> A apply(Answer<A> sw)
    {
        return sw.caseTImgTag(this);
    }

    @Override
    public <Q> void apply(Question<Q> sw, Q q)
    {
        sw.caseTImgTag(this, q);
    }
    
    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> sw, Q q)
    {
        return sw.caseTImgTag(this, q);
    }    
}
