/*
 * Token with the fixed text "=" plus a line and position. The text is set in every constructor
 * through super.setText, because the overriding setText throws. Clones copy line and position, and
 * the map variant records the pairing. Each apply overload forwards the token to caseTEq on the
 * supplied visitor.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TEq extends Token
{
    public TEq()
    {
        // The call must bypass the throwing setText override below.
        super.setText("=");
    }

    public TEq(int line, int pos)
    {
        super.setText("=");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TEq clone()
    {
        return new TEq(getLine(), getPos());
    }

    @Override
    public TEq clone(final Map<Node, Node> oldToNewMap)
    {
        final TEq token = new TEq(getLine(), getPos());
        // The map entry lets a whole-tree copy replace references to this token with its clone.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.EQ;
    }

    @Override
    public void setText(@SuppressWarnings("hiding") final String text)
    {
        // Any text change fails, so an instance always reads "=".
        throw new RuntimeException("Cannot change TEq text.");
    }

    @Override
    public void apply(final Analysis caller)
    {
        caller.caseTEq(this);
    }

	public <A> A apply(final Answer<A> caller)
	{
		return caller.caseTEq(this);
	}

	public <Q> void apply(final Question<Q> caller, final Q question)
	{
		caller.caseTEq(this, question);
	}

	public <Q, A> A apply(final QuestionAnswer<Q, A> caller, final Q question)
	{
		return caller.caseTEq(this, question);
	}

    public TEq(final Token token)
    {
        // After the superclass step, the text is forced back to "=" and the line and position are
        // taken from the source token.
        super(token);
        super.setText("=");
        setLine(token.getLine());
        setPos(token.getPos());
    }
}
