/*
 * Token for a single }, with text that never changes. The constructors set it through
 * super.setText, and the local setText override throws, so only construction decides the text.
 * Clones copy the line and position and, in the map variant, register themselves against the
 * original. kindToken returns RBRACE, and apply dispatches to caseTRBrace on the visitor.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TRBrace extends Token
{
    public TRBrace()
    {
        super.setText("}");
    }

    public TRBrace(int line, int pos)
    {
        super.setText("}");
        setLine(line);
        setPos(pos);
    }

    public TRBrace(Token t)
    {
        super(t);

        super.setText("}");
        setLine(t.getLine());
        setPos(t.getPos());
    }

    @Override
    public TRBrace clone()
    {
        return new TRBrace(getLine(), getPos());
    }

    @Override
    public TRBrace clone(Map<Node, Node> oldToNewMap)
    {
        TRBrace node = new TRBrace(getLine(), getPos());
        oldToNewMap.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.RBRACE;
    }

    @Override
    public void setText(String text)
    {
        // Always throws, whatever the argument, null included; code that needs a different text
        // has to build a different token instead.
        throw new RuntimeException("Cannot change TRBrace text.");
    }

    @Override
    public void apply(Analysis sw)
    {
        sw.caseTRBrace(this);
    }

    @Override
    public <A> A apply(Answer<A> sw)
    {
        return sw.caseTRBrace(this);
    }

    @Override
    public <Q> void apply(Question<Q> sw, Q q)
    {
        sw.caseTRBrace(this, q);
    }
    
    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> sw, Q q)
    {
        return sw.caseTRBrace(this, q);
    }    
}
