/*
 * Token with the fixed text "digraph" and a line and position. Because its setText override
 * throws, every constructor writes the text through super.setText. Clones keep the position data,
 * and the map variant also records the pairing so a copied tree can remap references. The apply
 * overloads dispatch to the caseTDigraph method of the given visitor kind.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TDigraph extends Token
{
    public TDigraph()
    {
        // The superclass setter is needed because the override below throws on every call.
        super.setText("digraph");
    }

    public TDigraph(int line, int pos)
    {
        super.setText("digraph");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TDigraph clone()
    {
        return new TDigraph(getLine(), getPos());
    }

    @Override
    public TDigraph clone(final Map<Node, Node> oldToNewMap)
    {
        final TDigraph token = new TDigraph(getLine(), getPos());
        // Maps this token to its clone so a whole-tree copy can redirect node references.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.DIGRAPH;
    }

    @Override
    public void setText(@SuppressWarnings("hiding") final String text)
    {
        // Makes the text immutable after construction; it always reads "digraph".
        throw new RuntimeException("Cannot change TDigraph text.");
    }

    @Override
    public void apply(final Analysis caller)
    {
        caller.caseTDigraph(this);
    }

	public <A> A apply(final Answer<A> caller)
	{
		return caller.caseTDigraph(this);
	}

	public <Q> void apply(final Question<Q> caller, final Q question)
	{
		caller.caseTDigraph(this, question);
	}

	public <Q, A> A apply(final QuestionAnswer<Q, A> caller, final Q question)
	{
		return caller.caseTDigraph(this, question);
	}

    public TDigraph(final Token token)
    {
        // Runs the superclass step, then forces the text to "digraph" and takes the line and
        // position from the given token.
        super(token);
        super.setText("digraph");
        setLine(token.getLine());
        setPos(token.getPos());
    }
}
