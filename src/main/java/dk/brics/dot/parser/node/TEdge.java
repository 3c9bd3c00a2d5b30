/*
 * Token with the fixed text "edge" plus a line and position. Its own setText throws, so the
 * constructors write the text with super.setText. Clones carry line and position over, and the
 * map-taking clone also records the copy for whole-tree cloning. The apply overloads route to
 * caseTEdge on the given Analysis, Answer, Question or QuestionAnswer.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TEdge extends Token
{
    public TEdge()
    {
        // The superclass setter is used since this class's setText always throws.
        super.setText("edge");
    }

    public TEdge(int line, int pos)
    {
        super.setText("edge");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TEdge clone()
    {
        return new TEdge(getLine(), getPos());
    }

    @Override
    public TEdge clone(final Map<Node, Node> oldToNewMap)
    {
        final TEdge token = new TEdge(getLine(), getPos());
        // Stores old-to-new so references in a cloned tree can be redirected to this copy.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.EDGE;
    }

    @Override
    public void setText(@SuppressWarnings("hiding") final String text)
    {
        // Keeps the text fixed at "edge" for the token's whole life.
        throw new RuntimeException("Cannot change TEdge text.");
    }

    @Override
    public void apply(final Analysis caller)
    {
        caller.caseTEdge(this);
    }

	public <A> A apply(final Answer<A> caller)
	{
		return caller.caseTEdge(this);
	}

	public <Q> void apply(final Question<Q> caller, final Q question)
	{
		caller.caseTEdge(this, question);
	}

	public <Q, A> A apply(final QuestionAnswer<Q, A> caller, final Q question)
	{
		return caller.caseTEdge(this, question);
	}

    public TEdge(final Token token)
    {
        // The superclass step runs first; then the text is forced to "edge" and the line and
        // position come from the given token.
        super(token);
        super.setText("edge");
        setLine(token.getLine());
        setPos(token.getPos());
    }
}
