/*
 * Token with the fixed text "graph" plus a line and position. Every constructor writes the text
 * with super.setText because this class overrides setText to throw. Clones keep line and position,
 * and the map variant records the old and new token. The apply overloads hand the token to
 * caseTGraph on whichever visitor kind is given.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TGraph extends Token
{
    public TGraph()
    {
        // This bypasses the overriding setText, which always throws.
        super.setText("graph");
    }

    public TGraph(int line, int pos)
    {
        super.setText("graph");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TGraph clone()
    {
        return new TGraph(getLine(), getPos());
    }

    @Override
    public TGraph clone(final Map<Node, Node> oldToNewMap)
    {
        final TGraph token = new TGraph(getLine(), getPos());
        // Maps this token to its copy so a whole-tree clone can remap references.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.GRAPH;
    }

    @Override
    public void setText(@SuppressWarnings("hiding") final String text)
    {
        // Prevents any change to the text after construction; it always reads "graph".
        throw new RuntimeException("Cannot change TGraph text.");
    }

    @Override
    public void apply(final Analysis caller)
    {
        caller.caseTGraph(this);
    }

	public <A> A apply(final Answer<A> caller)
	{
		return caller.caseTGraph(this);
	}

	public <Q> void apply(final Question<Q> caller, final Q question)
	{
		caller.caseTGraph(this, question);
	}

	public <Q, A> A apply(final QuestionAnswer<Q, A> caller, final Q question)
	{
		return caller.caseTGraph(this, question);
	}

    public TGraph(final Token token)
    {
        // After the superclass step, the text is reset to "graph" and the line and position are
        // taken from the source token.
        super(token);
        super.setText("graph");
        setLine(token.getLine());
        setPos(token.getPos());
    }
}
