/*
 * Token with the fixed text "BR" plus a line and position. Every constructor sets the text through
 * the superclass setter, because this class overrides setText to throw. Both clone variants keep
 * line and position. The four apply overloads hand the token to the caseTBrTag method of whichever
 * visitor kind is passed.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TBrTag extends Token
{
    public TBrTag()
    {
        // The call goes to super.setText because the overridden setText below rejects every call.
        super.setText("BR");
    }

    public TBrTag(int line, int pos)
    {
        super.setText("BR");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TBrTag clone()
    {
        return new TBrTag(getLine(), getPos());
    }

    @Override
    public TBrTag clone(final Map<Node, Node> oldToNewMap)
    {
        final TBrTag token = new TBrTag(getLine(), getPos());
        // Recording the old-to-new pairing lets a copy of a whole tree redirect references from
        // this token to its clone.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.BRTAG;
    }

    @Override
    public void setText(@SuppressWarnings("hiding") final String text)
    {
        // Locks the text to "BR"; the constructors bypass this by calling super.setText.
        throw new RuntimeException("Cannot change TBrTag text.");
    }

    @Override
    public void apply(final Analysis caller)
    {
        caller.caseTBrTag(this);
    }

	public <A> A apply(final Answer<A> caller)
	{
		return caller.caseTBrTag(this);
	}

	public <Q> void apply(final Question<Q> caller, final Q question)
	{
		caller.caseTBrTag(this, question);
	}

	public <Q, A> A apply(final QuestionAnswer<Q, A> caller, final Q question)
	{
		return caller.caseTBrTag(this, question);
	}

    public TBrTag(final Token token)
    {
        // The superclass step runs first; then the text is forced to "BR" and the line and
        // position are taken from the given token.
        super(token);
        super.setText("BR");
        setLine(token.getLine());
        setPos(token.getPos());
    }
}
