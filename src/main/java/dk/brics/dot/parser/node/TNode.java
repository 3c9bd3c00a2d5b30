/*
 * Keyword token whose text is fixed to node. Its constructors set the text through super.setText,
 * since the local setText override throws on every call. Copies are new TNode objects at the
 * original line and position, and kindToken identifies it as NODE. Each apply overload routes the
 * token to caseTNode on the supplied Analysis, Answer, Question or QuestionAnswer visitor.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TNode extends Token
{
    public TNode()
    {
        super.setText("node");
    }

    public TNode(int line, int pos)
    {
        super.setText("node");
        setLine(line);
        setPos(pos);
    }

    public TNode(Token t)
    {
        super(t);

        super.setText("node");
        setLine(t.getLine());
        setPos(t.getPos());
    }

    @Override
    public TNode clone()
    {
        // The copy needs no text argument, because the constructor always sets the text to node.
        return new TNode(getLine(), getPos());
    }

    @Override
    public TNode clone(Map<Node, Node> oldToNewMap)
    {
        TNode node = new TNode(getLine(), getPos());
        oldToNewMap.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.NODE;
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TNode text.");
    }

    @Override
    public void apply(Analysis sw)
    {
        sw.caseTNode(this);
    }

    @Override
    public <A> A apply(Answer<A> sw)
    {
        return sw.caseTNode(this);
    }

    @Override
    public <Q> void apply(Question<Q> sw, Q q)
    {
        sw.caseTNode(this, q);
    }
    
    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> sw, Q q)
    {
        return sw.caseTNode(this, q);
    }    
}
