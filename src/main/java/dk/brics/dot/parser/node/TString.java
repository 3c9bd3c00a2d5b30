/*
 * Token that carries caller-supplied text. Unlike the fixed-text tokens, it keeps the inherited
 * setText, so its constructors call setText directly and the text stays changeable. Clones
 * reproduce the current text, line and position, and the map variant records the pairing.
 * kindToken reports STRING, and each apply overload passes the token to caseTString on the given
 * visitor.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TString extends Token
{
    public TString(String text)
    {
        setText(text);
    }

    public TString(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
    }

    public TString(String text, Token t)
    {
        super(t);

        setText(text);
        setLine(t.getLine());
        setPos(t.getPos());
    }

    @Override
    public TString clone()
    {
        return new TString(getText(), getLine(), getPos());
    }

    @Override
    public TString clone(Map<Node, Node> oldToNewMap)
    {
        // The text is read at clone time, so any setText call made before this point is reflected
        // in the copy.
        TString node = new TString(getText(), getLine(), getPos());
        oldToNewMap.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.STRING;
    }

    @Override
    public void apply(Analysis sw)
    {
        sw.caseTString(this);
    }

    @Override
    public <A> A apply(Answer<A> sw)
    {
        return sw.caseTString(this);
    }

    @Override
    public <Q> void apply(Question<Q> sw, Q q)
    {
        sw.caseTString(this, q);
    }
    
    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> sw, Q q)
    {
        return sw.caseTString(this, q);
    }    
}
