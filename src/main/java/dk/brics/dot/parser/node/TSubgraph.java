/*
 * Keyword token whose text is always subgraph. The constructors set it through super.setText,
 * because this class overrides setText to throw. Cloning keeps only the line and position, since
 * the text is implied by the type. kindToken returns SUBGRAPH, and apply dispatches to
 * caseTSubgraph on the Analysis, Answer, Question or QuestionAnswer visitor, returning the result
 * where there is one.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TSubgraph extends Token
{
    public TSubgraph()
    {
        super.setText("subgraph");
    }

    public TSubgraph(int line, int pos)
    {
        super.setText("subgraph");
        setLine(line);
        setPos(pos);
    }

    public TSubgraph(Token t)
    {
        super(t);

        super.setText("subgraph");
        setLine(t.getLine());
        setPos(t.getPos());
    }

    @Override
    public TSubgraph clone()
    {
        return new TSubgraph(getLine(), getPos());
    }

    @Override
    public TSubgraph clone(Map<Node, Node> oldToNewMap)
    {
        TSubgraph node = new TSubgraph(getLine(), getPos());
        oldToNewMap.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.SUBGRAPH;
    }

    @Override
    public void setText(String text)
    {
        // Throws for every call, so the keyword text set in the constructors cannot be altered
        // afterwards.
        throw new RuntimeException("Cannot change TSubgraph text.");
    }

    @Override
    public void apply(Analysis sw)
    {
        sw.caseTSubgraph(this);
    }

    @Override
    public <A> A apply(Answer<A> sw)
    {
        return sw.caseTSubgraph(this);
    }

    @Override
    public <Q> void apply(Question<Q> sw, Q q)
    {
        sw.caseTSubgraph(this, q);
    }
    
    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> sw, Q q)
    {
        return sw.caseTSubgraph(this, q);
    }    
}
