/*
 * Leaf token for ], with constant text. Each constructor assigns the text through super.setText,
 * because this class overrides setText to throw a RuntimeException. Both clone methods create a
 * token at the same line and position, and the map variant also records the mapping. kindToken
 * yields RBRACKET, and every apply overload calls caseTRBracket on the visitor it receives.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TRBracket extends Token
{
    public TRBracket()
    {
        super.setText("]");
    }

    public TRBracket(int line, int pos)
    {
        super.setText("]");
        setLine(line);
        setPos(pos);
    }

    public TRBracket(Token t)
    {
        super(t);

        super.setText("]");
        setLine(t.getLine());
        setPos(t.getPos());
    }

    @Override
    public TRBracket clone()
    {
        // No text is passed to the new token, because the constructor hard-codes ], so the copy
        // matches the original exactly.
        return new TRBracket(getLine(), getPos());
    }

    @Override
    public TRBracket clone(Map<Node, Node> oldToNewMap)
    {
        TRBracket node = new TRBracket(getLine(), getPos());
        oldToNewMap.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.RBRACKET;
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TRBracket text.");
    }

    @Override
    public void apply(Analysis sw)
    {
        sw.caseTRBracket(this);
    }

    @Override
    public <A> A apply(Answer<A> sw)
    {
        return sw.caseTRBracket(this);
    }

    @Override
    public <Q> void apply(Question<Q> sw, Q q)
    {
        sw.caseTRBracket(this, q);
    }
    
    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> sw, Q q)
    {
        return sw.caseTRBracket(this, q);
    }    
}
