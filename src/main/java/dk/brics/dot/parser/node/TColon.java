/*
 * Token with the fixed text ":" plus a line and position. Its own setText throws, so every
 * constructor writes the text through super.setText. Cloning preserves line and position, and the
 * map-taking clone also registers the copy. Each apply overload dispatches to the caseTColon
 * method of the given Analysis, Answer, Question or QuestionAnswer visitor.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TColon extends Token
{
    public TColon()
    {
        // The call must bypass the overriding setText, which always throws.
        super.setText(":");
    }

    public TColon(int line, int pos)
    {
        super.setText(":");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TColon clone()
    {
        return new TColon(getLine(), getPos());
    }

    @Override
    public TColon clone(final Map<Node, Node> oldToNewMap)
    {
        final TColon token = new TColon(getLine(), getPos());
        // Stores this token against its copy so a deep clone of the tree can remap node
        // references.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.COLON;
    }

    @Override
    public void setText(@SuppressWarnings("hiding") final String text)
    {
        // Keeps the text fixed at ":" after construction.
        throw new RuntimeException("Cannot change TColon text.");
    }

    @Override
    public void apply(final Analysis caller)
    {
        caller.caseTColon(this);
    }

	public <A> A apply(final Answer<A> caller)
	{
		return caller.caseTColon(this);
	}

	public <Q> void apply(final Question<Q> caller, final Q question)
	{
		caller.caseTColon(this, question);
	}

	public <Q, A> A apply(final QuestionAnswer<Q, A> caller, final Q question)
	{
		return caller.caseTColon(this, question);
	}

    public TColon(final Token token)
    {
        // After the superclass step, the text is reset to ":" and the line and position come from
        // the source token.
        super(token);
        super.setText(":");
        setLine(token.getLine());
        setPos(token.getPos());
    }
}
